/*
 * Sends a text message through the default SmsManager, using the Context given at construction.
 * Two broadcast PendingIntents, with actions SMS_SENT and SMS_DELIVERED, fire when the message is
 * sent and when it is delivered.
 */
package galbeza.framework.utility;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsManager;
import android.util.Log;

public class SMSUtil {

    Context ctx;

    public SMSUtil(Context ctx) {
        this.ctx = ctx;
    }



    public void sendSMS(String phoneNumber, String message) {

        Log.d("SMS",phoneNumber+","+message);
        String SENT = "SMS_SENT";
        String DELIVERED = "SMS_DELIVERED";

        // Request code 0 with no flags, so repeated calls match the same PendingIntent for each
        // action.
        PendingIntent sentPI = PendingIntent.getBroadcast(ctx, 0, new Intent(SENT), 0);

        PendingIntent deliveredPI = PendingIntent.getBroadcast(ctx, 0, new Intent(DELIVERED), 0);

        SmsManager sms = SmsManager.getDefault();
        // The null second argument leaves the service center address at the default.
        sms.sendTextMessage(phoneNumber, null, message, sentPI, deliveredPI);
    }

    private Context getBaseContext() {
        return ctx;
    }
}
