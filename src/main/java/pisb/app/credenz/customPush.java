/*
 * Receives push broadcasts from the Pushbots library and handles two actions. For an opened
 * notification, it starts MainActivity in a new task only when MainActivity.isActive() reports
 * false. For a received notification, it wraps the message and a timestamp in an HTML paragraph
 * and prepends that to the "updates_message" string in private shared preferences, then sets
 * "check_write" to true.
 */
package pisb.app.credenz;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.pushbots.push.Pushbots;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class customPush extends BroadcastReceiver {
    private static final String TAG = "customPushReceiver";

    /**
     * The timestamp is formatted once, when the receiver instance is created, and that same string
     * is put on stored messages. The pattern gives an abbreviated weekday, day, abbreviated month,
     * four-digit year and 24-hour time, followed by a trailing space.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, d MMM yyyy, HH:mm ");

    Date date = new Date();

    String current_date = dateFormat.format(date);

    // Handles push broadcasts: an opened notification launches the main screen,
    // a received one is prepended to the stored updates.

    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();
        Log.d(TAG, "action=" + action + "Message is : "
                + intent.getExtras().get("com.pushbots.MSG_OPEN"));

        if (action.equals("com.pushbots.MSG_OPENED")) {

            // Message Opened
            @SuppressWarnings("unchecked")
            HashMap<String, String> PushdataOpen = (HashMap<String, String>) intent
                    .getExtras().get("com.pushbots.MSG_OPEN");
            Log.w(TAG,"User clicked notification with Message: " + PushdataOpen.get("message"));
            
            if(!MainActivity.isActive())
            {
	            Intent pushingIntent = new Intent(Intent.ACTION_MAIN);
	            pushingIntent.setClass(Pushbots.getInstance().getAppContext(), MainActivity.class);
	            // The new-task flag is needed because startActivity is called from the application
	            // context, not from an activity.
	            pushingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	            Pushbots.getInstance().getAppContext().startActivity(pushingIntent);
            }
            
        } else if (action.equals("com.pushbots.MSG_RECEIVE")) {

			// Message Received
			@SuppressWarnings("unchecked")
			HashMap<String, String> Pushdata = (HashMap<String, String>) intent
					.getExtras().get("com.pushbots.MSG_RECEIVE");
			Log.w(TAG,"User Received notification with Message: " + Pushdata.get("message"));
            
            SharedPreferences shd= context.getSharedPreferences("pisb.app.credenz", Context.MODE_PRIVATE);
			
			SharedPreferences.Editor editor= shd.edit();
			
			// Newest messages come first, because the new paragraph goes in front of the earlier
			// stored HTML. That stored HTML defaults to an empty string on the first message.
			String message_to_file="<p>" + "<font color=\"#0073CF\">" + current_date + "</font>" + "<br>" + "<font color=\"black\">" 
			+ Pushdata.get("message") + "</font>" + "</p>" + "\n" + shd.getString("updates_message", "");
			
			// check_write marks that fresh updates were stored; commit writes synchronously before
			// onReceive returns.
			editor.putBoolean("check_write", true);
			editor.putString("updates_message", message_to_file);
            editor.commit();
        }
    }

}
