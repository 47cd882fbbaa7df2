/*
 * Posts the daily training reminder when the alarm broadcast arrives. It makes sure the
 * notification channel exists, then builds a notification that opens the splash screen when tapped
 * and shows it. Every alarm posts under the same id, so a new reminder replaces one that is still
 * showing instead of stacking.
 */
package com.quick.fitness;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

/**
 * Receives the daily alarm that SettingActivity sets and posts the training reminder, which opens
 * the app when tapped.
 */
public class AlarmNotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26. Creating a channel whose id already exists does not add
        // a second one, so this can run on every alarm.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel("reminder", "Daily reminder",
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        PendingIntent open = PendingIntent.getActivity(context, 0, new Intent(context, FirstActivity.class), 0);
        // The builder's channel id must match the one created above, or the notification is not
        // shown on API 26 and later.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "reminder")
                .setSmallIcon(R.drawable.splash)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText("Time for today's workout!")
                .setContentIntent(open)
                .setAutoCancel(true);
        manager.notify(1, builder.build());
    }
}
