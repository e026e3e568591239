/*
 * Responds to each firing of the repeating alarm by posting a notification with one random message
 * from the push_noti string array. A counter kept in SettingPreferences limits the run. Starting
 * from 0, firings one to three raise it to 1, 2 and 3 and each posts a notification. The fourth
 * firing sees 3, resets the counter to 0 and cancels the alarm.
 */
package com.lantetro.receiver;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;

import com.lantetro.activity.HomeActivity;
import com.lantetro.helper.SettingPreferences;
import com.zepni.lantetro.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class AlarmReceiver extends BroadcastReceiver {

    private SettingPreferences sp;
    private AlarmManager am;

    @Override
    public void onReceive(Context context, Intent workingIntent) {
        sp = new SettingPreferences(context);
        am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // after three notifications the repeating alarm is cancelled
        if (sp.getNotificationCount() > 2) {
            sp.setNotificationCount(0);
            // The cancel only matches the scheduled alarm if this intent and the request code
            // 12345 equal those used when the alarm was set. Changing either in only one place
            // would leave the alarm running.
            Intent intent = new Intent(context, AlarmReceiver.class);
            PendingIntent p = PendingIntent.getBroadcast(context, 12345, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            am.cancel(p);
            p.cancel();
        } else {
            sp.setNotificationCount(sp.getNotificationCount() + 1);
            sendNotification(context);
        }
    }

    private void sendNotification(Context context) {
        // push_noti must have at least one entry, because get(0) on an empty list throws.
        // Shuffling the fixed-size list reorders its backing array, so element 0 is a random
        // message.
        String[] notiMessages = context.getResources().getStringArray(R.array.push_noti);
        List<String> notiMessagesList = Arrays.asList(notiMessages);
        Collections.shuffle(notiMessagesList);

        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("tabPosition", 0);
        // CLEAR_TOP removes any activities stacked above an existing HomeActivity, so that
        // instance handles the tap.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notif = new Notification.Builder(context)
                .setContentIntent(pIntent)
                .setContentTitle("Lantetro")
                .setContentText(notiMessagesList.get(0))
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setSmallIcon(R.drawable.app_icon)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.app_icon))
                .getNotification();

        // With AUTO_CANCEL, the notification is removed when the user taps it.
        notif.flags |= Notification.FLAG_AUTO_CANCEL;
        // Using the fixed id 0 means each new notification replaces the previous one instead of
        // stacking.
        notificationManager.notify(0, notif);
    }

}
