/*
 * Passes a broadcast with action WEBVIEW_FINISHED to the one callback given to the constructor,
 * and sendBroadcast sends that action from any Context. removeListener drops the callback, so
 * later broadcasts reach nobody.
 */
package galbeza.framework.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

public class WebViewFinishReceiver extends BroadcastReceiver {

    public ArrayList<WebViewFinishedListner> listeners;
    private WebViewFinishedListner listener;

    public final static String ACTION_WEBVIEW_FINISHED="WEBVIEW_FINISHED";

    public WebViewFinishReceiver(WebViewFinishedListner listener) {
        this.listeners= new ArrayList<>();
        this.listener=listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts with any other action are ignored.
        if (intent.getAction().equals(ACTION_WEBVIEW_FINISHED)) {
            // After removeListener the field is null, so a matching broadcast does nothing.
            if(this.listener!=null)
                listener.onReceive(intent);
        }
    }



    public void removeListener(WebViewFinishedListner listner){
        this.listener=null;
    }

    public interface WebViewFinishedListner {
        public void onReceive(Intent intent);
    }


    /**
     * The intent carries only the action and no extras.
     */
    public static void sendBroadcast(Context context){
        Intent intent = new Intent(ACTION_WEBVIEW_FINISHED);
        context.sendBroadcast(intent);
    }

}
