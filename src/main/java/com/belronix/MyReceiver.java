/*
 * Posts a notification titled with the app name and showing the notiftext string. It makes a
 * sound, dismisses itself when tapped, and the tap opens MainActivity.
 */
package com.belronix;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

public class MyReceiver extends BroadcastReceiver {
	private NotificationManager mManager;

	@Override
	public void onReceive(Context context, Intent intent) {
		
		
		mManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
	    Intent mIntent = new Intent(context, MainActivity.class);	   
	    String notiftitle=context.getResources().getString(R.string.app_name);
	    String notiftext=context.getString(R.string.notiftext);
	   
	   
	    // Together these flags make the tap reuse a MainActivity already on top of the task,
	    // rather than stacking a new copy.
	    mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		
	    PendingIntent pendingNotificationIntent = PendingIntent.getActivity(context, 0,
	    		mIntent, PendingIntent.FLAG_UPDATE_CURRENT);
	    
	    NotificationCompat.Builder builder = new NotificationCompat.Builder(context);

        Notification n  = builder.setContentIntent(pendingNotificationIntent)
                .setSmallIcon(R.drawable.logo)
                .setTicker(notiftext)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setContentTitle(notiftitle)
                .setContentText(notiftext).build();

          
        // Set after build, this replaces any defaults on the built notification, so only the
        // default sound is turned on.
        n.defaults = Notification.DEFAULT_SOUND;

        // The fixed id 0 means each new notification replaces the previous one instead of adding
        // another.
        mManager.notify(0, n);
	}
}
