/*
 * After the device finishes booting, schedules the repeating broadcast to AlarmReceiver, using the
 * same request code 12345 that AlarmReceiver uses to cancel it. Broadcasts with any other action
 * are ignored.
 */
package com.lantetro.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class DeviceBootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();

        if (action.equals(Intent.ACTION_BOOT_COMPLETED)) {

            try {

                Intent workingIntent = new Intent(context, AlarmReceiver.class);
                PendingIntent pending = PendingIntent.getBroadcast(context, 12345, workingIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                // A trigger time of 0 on the elapsed-realtime clock is already past, so the first
                // broadcast fires at once and then repeats every two days. The WAKEUP type wakes
                // the device for each broadcast.
                alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, 0, AlarmManager.INTERVAL_DAY * 2, pending);

            } catch (Exception e) {
            }
            return;
        }

    }

}
