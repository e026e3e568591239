/*
 * Drives the home screen under Robolectric and checks what it shows and starts: the saved-emoji
 * grid, the buttons and drawer rows that open screens or intents, the rating dialog, the reminder
 * alarm and the return to the keyboard set-up screen. Each test builds a fresh activity through
 * start(), acts through the Device helpers, then reads the queue of started activities from the
 * shadow application or activity. setUp empties the saved-emoji folders and table first, so grid
 * counts depend only on files a test writes itself.
 */
package com.lantetro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lantetro.Device;
import com.lantetro.helper.Constants;
import com.lantetro.helper.SettingPreferences;
import com.lantetro.receiver.AlarmReceiver;
import com.zepni.lantetro.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Runs before any activity is built, so the grid lists only files the test creates
        // afterwards.
        Device.clearSavedEmoji();
    }

    /**
     * Runs the activity through create, start and resume, then advances the main looper 100 ms so
     * work it posts with a short delay has run before a test reads the screen.
     */
    private HomeActivity start() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Device.idle(100);
        return home;
    }

    /**
     * Returns the next intent the activity itself started, or null if none. Each call takes one
     * intent off the queue, so calls in a row each see the intent from their own tap.
     */
    private Intent clickAndNextStarted(HomeActivity home, int id) {
        Device.tap(home.findViewById(id));
        return shadowOf(home).getNextStartedActivity();
    }

    /**
     * Clicks a drawer row without opening the drawer and without idling the looper.
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, so this relies
     * on all six rows being bound after start().
     */
    private void tapRow(HomeActivity home, int row) {
        RecyclerView rows = home.findViewById(R.id.nav_recycler);
        rows.findViewHolderForAdapterPosition(row).itemView.performClick();
    }

    @Test
    public void homeShowsSavedEmojiAndOpensEachScreen() throws Exception {
        // The two empty files are written before start(), so the activity finds them when it fills
        // the grid.
        new File(Constants.STORE_IMAGES).mkdirs();
        for (String name : new String[]{"image_1.png", "image_2.png"})
            new FileOutputStream(new File(Constants.STORE_IMAGES, name)).close();
        HomeActivity home = start();

        RecyclerView grid = home.findViewById(R.id.recycler_save_emoji);
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals(5, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());

        // The second cell opens the viewer with the image's path in the imageUri extra; this start
        // is read from the application's queue.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent viewer = shadowOf(app).getNextStartedActivity();
        assertEquals(TransparentActivity.class.getName(), viewer.getComponent().getClassName());
        assertTrue(viewer.getStringExtra("imageUri").endsWith(".png"));

        // Each helper call consumes one started intent, so the four buttons are checked in turn
        // against the screen each one opens.
        assertEquals(LantetroActivity.class.getName(), clickAndNextStarted(home, R.id.btn_normal).getComponent().getClassName());
        assertEquals(RandomActivity.class.getName(), clickAndNextStarted(home, R.id.btn_random).getComponent().getClassName());
        assertEquals(ShopActivity.class.getName(), clickAndNextStarted(home, R.id.btn_shop).getComponent().getClassName());
        assertEquals(EnableEmojiKeyboardActivity.class.getName(), clickAndNextStarted(home, R.id.img_imessage).getComponent().getClassName());

        // The collage button shows a dialog instead of starting a screen.
        Device.tap(home.findViewById(R.id.btn_collage));
        assertTrue(ShadowAlertDialog.getLatestDialog().isShowing());
    }

    @Test
    public void drawerHasSixRowsAndBackClosesItFirst() {
        HomeActivity home = start();
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // The drawer opens from the end edge; settle runs 60 frames of 16 ms so its slide has
        // finished before isDrawerOpen is read.
        Device.tap(home.findViewById(R.id.btn_setting));
        Device.settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.END));

        RecyclerView rows = home.findViewById(R.id.nav_recycler);
        assertEquals(6, rows.getAdapter().getItemCount());
        assertEquals("Snapchat", ((TextView) rows.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.tv_nav)).getText().toString());

        // Back with the drawer open closes only the drawer and leaves the activity running.
        home.onBackPressed();
        Device.settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.END));
        assertFalse(home.isFinishing());
    }

    @Test
    public void drawerRowsStartTheirIntents() {
        HomeActivity home = start();
        tapRow(home, 0);
        assertEquals(Uri.parse("market://details?id=com.zepni.lantetro"), shadowOf(app).getNextStartedActivity().getData());

        tapRow(home, 1);
        // The share row wraps its ACTION_SEND in a chooser, so the real intent is read from the
        // chooser's EXTRA_INTENT.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Lantetro"));

        tapRow(home, 2);
        // The mail row puts the address in the first slot of the EXTRA_EMAIL array.
        assertEquals("support@contact.example", shadowOf(app).getNextStartedActivity().getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        tapRow(home, 3);
        assertEquals("https://www.facebook.com/sampleapppage", shadowOf(app).getNextStartedActivity().getDataString());

        tapRow(home, 4);
        // This row targets the app by package name rather than by address.
        assertEquals("com.instagram.android", shadowOf(app).getNextStartedActivity().getPackage());

        tapRow(home, 5);
        assertEquals("https://www.snapchat.com/add/sampleapppage", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void rateAndInstagramFallBackToTheWebWithoutTheirApps() {
        // With checkActivities on, starting an intent that nothing resolves throws, as on a device
        // without the store or the app. The loop registers a browser for only the two web
        // addresses, so only the web fallbacks can start.
        shadowOf(app).checkActivities(true);
        for (String url : new String[]{"http://play.google.com/store/apps/details?id=com.zepni.lantetro", "https://www.instagram.com/sampleapppage/"}) {
            ResolveInfo browser = new ResolveInfo();
            browser.activityInfo = new ActivityInfo();
            browser.activityInfo.packageName = "browser";
            browser.activityInfo.name = "browser.Main";
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), browser);
        }
        HomeActivity home = start();
        tapRow(home, 0);
        // The rate row falls back to an http address instead of the store scheme.
        assertEquals("http", shadowOf(app).getNextStartedActivity().getData().getScheme());
        tapRow(home, 4);
        Intent web = shadowOf(app).getNextStartedActivity();
        // The fallback has no package set, so the browser registered above can handle it.
        assertEquals(null, web.getPackage());
        assertEquals("https://www.instagram.com/sampleapppage/", web.getDataString());
    }

    @Test
    public void ratingDialogAtCountFourAndItsButtons() {
        // A stored rating count of 4 makes the dialog show when the screen starts.
        SettingPreferences prefs = new SettingPreferences(app);
        prefs.setRatingCount(4);
        start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_not_now).performClick();
        // Not now resets the count to 0 and dismisses the dialog.
        assertEquals(0, prefs.getRatingCount());
        assertFalse(dialog.isShowing());

        prefs.setRatingCount(4);
        // The second start() builds a new activity, so getLatestDialog returns that activity's
        // dialog. Rate this sets the count to 5, records that the user rated and opens the store
        // page.
        start();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_rate_this).performClick();
        assertEquals(5, prefs.getRatingCount());
        assertTrue(prefs.getRating());
        assertEquals(Uri.parse("market://details?id=com.zepni.lantetro"), shadowOf(app).getNextStartedActivity().getData());
    }

    @Test
    public void resumeCancelsTheReminderAlarm() {
        AlarmManager alarms = (AlarmManager) app.getSystemService(Application.ALARM_SERVICE);
        // The test passes only if the activity cancels with a PendingIntent that matches this one:
        // request code 12345 and an intent for AlarmReceiver.
        PendingIntent reminder = PendingIntent.getBroadcast(app, 12345, new Intent(app, AlarmReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);
        alarms.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, 0, AlarmManager.INTERVAL_DAY * 2, reminder);
        assertNotNull(shadowOf(alarms).getNextScheduledAlarm());
        start();
        assertEquals(null, shadowOf(alarms).getNextScheduledAlarm());
    }

    @Test
    public void comingBackAfterTheFirstKeyboardVisitReopensIt() {
        SettingPreferences prefs = new SettingPreferences(app);
        // A count of 1 means the set-up screen has been visited once; stop then restart is the
        // path of a user coming back, and that reopens it. At count 2 nothing is started.
        prefs.setCount(1);
        Robolectric.buildActivity(HomeActivity.class).setup().stop().restart();
        assertEquals(EnableEmojiKeyboardActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        prefs.setCount(2);
        Robolectric.buildActivity(HomeActivity.class).setup().stop().restart();
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
