/*
 * Posts one reminder notification each time the service is started, then returns. The notification
 * plays the default sound, clears itself when tapped and opens MainActivity. It is posted under
 * the fixed id 0, so a new reminder replaces one that is still showing.
 */
package com.belronix;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

public class MyAlarmService extends Service {
  
  private NotificationManager mManager;

  @Override
  public IBinder onBind(Intent arg0) {
    // Binding is not supported; the service only works by being started.
    return null;
  }

  @Override
  public void onCreate() {
    super.onCreate();
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    super.onStartCommand(intent, flags, startId);
    
    Log.d("myLogs", "alarmYES");
    
    mManager = (NotificationManager) this.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

    Intent intent1 = new Intent(this.getApplicationContext(), MainActivity.class);
    
    String notiftitle, notiftext;
    
    notiftitle = this.getResources().getString(R.string.app_name);
    notiftext = this.getResources().getString(R.string.notiftext);
    

    // CLEAR_TOP together with SINGLE_TOP reuses a MainActivity already on top of its task instead
    // of stacking a new copy.
    intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    PendingIntent pendingNotificationIntent = PendingIntent.getActivity(
        this.getApplicationContext(), 0, intent1,
        PendingIntent.FLAG_UPDATE_CURRENT);

    NotificationCompat.Builder builder = new NotificationCompat.Builder(
        this);

    Notification notification = builder
        .setContentIntent(pendingNotificationIntent)
        .setSmallIcon(R.drawable.logo).setTicker(notiftext)
        .setWhen(System.currentTimeMillis()).setAutoCancel(true)
        .setContentTitle(notiftitle).setContentText(notiftext)
        .build();

    // Assigned after build, this sets the defaults to sound only.
    notification.defaults = Notification.DEFAULT_SOUND;

    mManager.notify(0, notification);

    // The reminder is posted; a restart after the process is killed would post it again at a
    // wrong time.
    return START_NOT_STICKY;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }
}
