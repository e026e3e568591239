package com.lantetro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Looper;
import android.view.View;

import com.android.vending.billing.StandInBillingService;
import com.lantetro.dbHelper.DbHelper;
import com.lantetro.helper.Constants;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Test helpers that play the device's and the user's part: no saved emoji, a store, taps and time
 * passing on the main thread.
 */
public final class Device {

    private static final Intent BILLING_BIND =
            new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");

    private Device() {
    }

    public static void clearSavedEmoji() {
        for (String folder : new String[]{Constants.STORE_IMAGES, Constants.SHARE_IMAGES}) {
            File[] files = new File(folder).listFiles();
            if (files != null)
                for (File f : files) f.delete();
        }
        DbHelper.clearTable("emoji_image");
    }

    /**
     * Registers a stand-in store for the billing service's bind intent, as a device with a store
     * answers it.
     */
    public static StandInBillingService installStore() {
        StandInBillingService store = new StandInBillingService();
        ResolveInfo resolved = resolveStore();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(BILLING_BIND,
                new ComponentName(resolved.serviceInfo.packageName, resolved.serviceInfo.name), store);
        return store;
    }

    /**
     * Lets the billing service's bind intent resolve, with no service behind it yet.
     */
    public static ResolveInfo resolveStore() {
        Application app = RuntimeEnvironment.getApplication();
        ResolveInfo resolved = new ResolveInfo();
        resolved.serviceInfo = new ServiceInfo();
        resolved.serviceInfo.packageName = "com.android.vending";
        resolved.serviceInfo.name = "com.android.vending.billing.InAppBillingService";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(BILLING_BIND, resolved);
        return resolved;
    }

    /**
     * Clicks a view and lets the main thread run, which re-enables ButterKnife's click debouncing
     * for the next click.
     */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Drawers and pagers slide frame by frame as they are drawn; runs the frames until they rest.
     */
    public static void settle(View view) {
        for (int frame = 0; frame < 60; frame++) {
            view.computeScroll();
            idle(16);
        }
    }

    /**
     * Waits, up to five seconds, for work done off the main thread to post its answer back.
     */
    public static void awaitMain(BooleanSupplier answered) throws InterruptedException {
        for (int i = 0; i < 250 && !answered.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
