/*
 * Posts a notification each time its broadcast arrives, and tapping the notification opens the
 * splash screen. onReceive stores the context in a static field that showNotification then reads,
 * so the field must be set before the call. On Android O and newer, a high-importance channel with
 * the default notification sound is registered first, and the notification is built against that
 * channel id.
 */
package com.bridavik.sbfitness.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.bridavik.sbfitness.Activities.SplashActivity;
import com.bridavik.sbfitness.R;

public class MyReceiver extends BroadcastReceiver {
    /**
     * Static, so it is shared by all instances and replaced on every broadcast.
     */
    private static Context ctx;

    @Override
    public void onReceive(Context context, Intent intent) {
        ctx = context;
        showNotification();
    }

    private void showNotification() {

        NotificationManager notificationManager = (NotificationManager)
                ctx.getSystemService(Context.NOTIFICATION_SERVICE);

        int importance = NotificationManager.IMPORTANCE_HIGH;
        // Must match the channel id given to the builder below, or Android O and newer will not
        // show the notification.
        String id = "channel-01";
        String name = "SB Fitness";
        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // Channels only exist from API 26 on. Older versions use the sound set on the builder
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(id, name, importance);

            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_ALARM)
                    .build();

            // A channel's sound is fixed once it is registered, so it is set first.
            mChannel.setSound(alarmSound, audioAttributes);
            assert notificationManager != null;
            notificationManager.createNotificationChannel(mChannel);


        }


        Intent intent = new Intent(ctx, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(ctx, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(ctx, id)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(true)
                .setContentTitle(ctx.getResources().getString(R.string.app_name))
                .setContentText(ctx.getResources().getString(R.string.message))
                .setContentIntent(pendingIntent);

        notificationBuilder.setSound(alarmSound);
        // Sound is left out of the defaults so that the sound set just above is kept.
        notificationBuilder.setDefaults(Notification.DEFAULT_LIGHTS | Notification.DEFAULT_VIBRATE);


        TaskStackBuilder stackBuilder = TaskStackBuilder.create(ctx);
        stackBuilder.addNextIntent(intent);
        PendingIntent resultPendingIntent =
                stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
        // Replaces the content intent set in the builder chain, so a tap goes through the
        // task-stack intent.
        notificationBuilder.setContentIntent(resultPendingIntent);

        // The current time in milliseconds, cast to int, is used as the id, so successive
        // notifications usually stack rather than replace one another.
        notificationManager.notify((int) System.currentTimeMillis(), notificationBuilder.build());
    }
}
