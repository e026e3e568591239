/*
 * Follows the reminder chain end to end. A boot broadcast schedules a repeating alarm for
 * AlarmReceiver. Each firing posts a notification that uses one of the push_noti texts, opens
 * HomeActivity and raises the stored notification count. The fourth firing posts nothing, leaves
 * no alarm scheduled and resets the count to zero.
 */
package com.lantetro.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.lantetro.activity.HomeActivity;
import com.lantetro.helper.SettingPreferences;
import com.zepni.lantetro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RemindersTest {

    @Test
    public void bootSetsTheAlarmAndEachAlarmPostsAReminderUntilTheFourth() {
        Application app = RuntimeEnvironment.getApplication();
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED);
        assertTrue(shadowOf(app).hasReceiverForIntent(boot));
        app.sendBroadcast(boot);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();
        assertNotNull(alarm);
        // The repeat interval must be two days, and the alarm's PendingIntent must target
        // AlarmReceiver.
        assertEquals(AlarmManager.INTERVAL_DAY * 2, alarm.getIntervalMs());
        assertEquals(AlarmReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        List<String> messages = Arrays.asList(app.getResources().getStringArray(R.array.push_noti));
        for (int fired = 1; fired <= 3; fired++) {
            // Clearing first makes notification id 0, and the size check at the end, reflect only
            // the current firing.
            notifications.cancelAll();
            shadowOf(alarms).fireAlarm(shadowOf(alarms).peekNextScheduledAlarm());
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Notification reminder = shadowOf(notifications).getNotification(0);
            // The text comes from the string array without a fixed choice, so only membership is
            // checked, not which entry.
            assertTrue(messages.contains(shadowOf(reminder).getContentText().toString()));
            Intent opens = shadowOf(reminder.contentIntent).getSavedIntent();
            assertEquals(HomeActivity.class.getName(), opens.getComponent().getClassName());
            assertEquals(fired, new SettingPreferences(app).getNotificationCount());
        }

        notifications.cancelAll();
        shadowOf(alarms).fireAlarm(shadowOf(alarms).peekNextScheduledAlarm());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // After the fourth firing, no notification is posted, no alarm remains and the count is
        // back to 0.
        assertEquals(0, shadowOf(notifications).size());
        assertNull(shadowOf(alarms).peekNextScheduledAlarm());
        assertEquals(0, new SettingPreferences(app).getNotificationCount());
    }
}
