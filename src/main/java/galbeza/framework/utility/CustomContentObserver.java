/*
 * Forwards content change notifications to a listener together with an int tag fixed at
 * construction. The Handler goes to ContentObserver, which uses it to pick the thread that runs
 * onChange. A null listener makes notifications do nothing.
 */
package galbeza.framework.utility;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

public class CustomContentObserver extends ContentObserver {
    private ObserverListener listener;
    /**
     * Returned unchanged, so one listener can serve several observers and tell them apart.
     */
    private int observerType;

    public interface ObserverListener{
        public void onChange(boolean selfChange, Uri uri, int observerType);
    }


    public CustomContentObserver(Handler handler,int observerType,ObserverListener listener) {
        super(handler);
        this.observerType=observerType;
        this.listener=listener;
    }

    @Override
    public void onChange(boolean selfChange) {
        this.onChange(selfChange,null);
        if (listener!=null){
            listener.onChange(selfChange,null,observerType);
        }
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        if (listener!=null){
            listener.onChange(selfChange,null,observerType);
        }
    }
}
