/*
 * Checks the in-app shop screen against a billing store that tests install through
 * Device.installStore. Without a store, setup is logged as failed and every price label stays
 * blank and inert. With a store, prices are read off the main thread and shown on the nine labels.
 * Owned packs get a tick mark and their paid flag in SettingPreferences, and the unlock-all item
 * marks every pack. Row headers expand and collapse their rows, and an extra given at launch can
 * open a row up front.
 */
package com.lantetro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.android.vending.billing.StandInBillingService;
import com.lantetro.Device;
import com.lantetro.helper.SettingPreferences;
import com.lantetro.util.InAppConst;
import com.zepni.lantetro.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ShopActivityTest {
    /**
     * The nine price labels. The price checks expect the label at position i to show the price of
     * skusArray[i].
     */
    private static final int[] LABELS = {R.id.tv_unlockall, R.id.tv_emoji, R.id.tv_animals, R.id.tv_eyes_pack,
            R.id.tv_eyebrows_pack, R.id.tv_mouth_pack, R.id.tv_facial_hair, R.id.tv_hands_pack, R.id.tv_jobs};
    private Application app;
    private SettingPreferences prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = new SettingPreferences(app);
    }

    /**
     * Prices every SKU by its position at "$(i+1).99": the first sells for $1.99, the fifth for
     * $5.99 and the ninth for $9.99. This lets each label's text be matched to one SKU.
     */
    private StandInBillingService installStore() {
        StandInBillingService store = Device.installStore();
        for (int i = 0; i < InAppConst.skusArray.length; i++)
            store.sell(InAppConst.skusArray[i], "$" + (i + 1) + ".99");
        return store;
    }

    private ActivityController<ShopActivity> open(Intent intent) {
        ActivityController<ShopActivity> shop = Robolectric.buildActivity(ShopActivity.class, intent).setup();
        // Drains the tasks that setup posted to the main looper before the screen is inspected.
        shadowOf(Looper.getMainLooper()).idle();
        return shop;
    }

    /**
     * The inventory is read off the main thread; waits for its answer to reach the screen.
     */
    private static void awaitInventory(ShopActivity shop) throws InterruptedException {
        // tv_jobs is the last label and serves as the signal that the answer has arrived. The
        // price tests wait on it before reading any other label.
        TextView label = shop.findViewById(R.id.tv_jobs);
        Device.awaitMain(() -> label.getText().length() > 0);
    }

    private static String text(ShopActivity shop, int id) {
        return ((TextView) shop.findViewById(id)).getText().toString();
    }

    @Test
    public void withoutAStoreSetUpFailsQuietly() {
        ShopActivity shop = open(new Intent(app, ShopActivity.class)).get();
        // The failure is expected as the first log entry under the tag "ShopActivity.this", and
        // the screen must otherwise stay unchanged.
        assertTrue(ShadowLog.getLogsForTag("ShopActivity.this").get(0).msg.contains("setUp failed"));
        for (int label : LABELS) {
            assertEquals("", text(shop, label));
            // Tapping a blank label must start no purchase flow, which the empty started-activity
            // queue below confirms.
            Device.tap(shop.findViewById(label));
        }
        assertNull(shadowOf(app).getNextStartedActivity());
        Device.tap(shop.findViewById(R.id.btn_close_shope));
        assertTrue(shop.isFinishing());
    }

    @Test
    public void rowHeadersOpenAndCloseTheirRows() {
        ShopActivity shop = open(new Intent(app, ShopActivity.class)).get();
        View row = shop.findViewById(R.id.hands_pack);
        assertEquals(View.GONE, row.getVisibility());
        Device.tap(shop.findViewById(R.id.img_hands_pack));
        assertEquals(View.VISIBLE, row.getVisibility());
        Device.tap(shop.findViewById(R.id.img_hands_pack));
        // The collapse only shows as GONE after 400 ms of idling, so unlike the expand it
        // completes some time after the tap.
        Device.idle(400);
        assertEquals(View.GONE, row.getVisibility());
    }

    @Test
    public void theLockedPartsPackOpensOnArrival() {
        // With the extra "shop" set to 7, the animals row starts open and more_emoji stays closed.
        ShopActivity shop = open(new Intent(app, ShopActivity.class).putExtra("shop", 7)).get();
        assertEquals(View.VISIBLE, shop.findViewById(R.id.animals).getVisibility());
        assertEquals(View.GONE, shop.findViewById(R.id.more_emoji).getVisibility());
    }

    @Test
    public void pricesComeFromTheStoreAndItsRefusalUnlocksNothing() throws Exception {
        installStore();
        ShopActivity shop = open(new Intent(app, ShopActivity.class)).get();
        awaitInventory(shop);
        assertEquals("$1.99", text(shop, R.id.tv_unlockall));
        assertEquals("$2.99", text(shop, R.id.tv_emoji));
        assertEquals("$3.99", text(shop, R.id.tv_animals));
        assertEquals("$9.99", text(shop, R.id.tv_jobs));

        // No purchase completes on this tap, so the base pack stays unpaid and its label keeps the
        // price and stays enabled.
        Device.tap(shop.findViewById(R.id.tv_emoji));
        assertFalse(prefs.getBasePaid());
        assertEquals("$2.99", text(shop, R.id.tv_emoji));
        assertTrue(shop.findViewById(R.id.tv_emoji).isEnabled());
    }

    @Test
    public void anOwnedPackIsTickedAndPaid() throws Exception {
        // Owning only the hands SKU must tick and disable that label and set only the matching
        // paid flag. Other labels keep their prices, such as $5.99 for the fifth SKU.
        installStore().own(InAppConst.HAND_SKU);
        ActivityController<ShopActivity> controller = open(new Intent(app, ShopActivity.class));
        ShopActivity shop = controller.get();
        awaitInventory(shop);
        assertEquals(shop.getString(R.string.tick_mark), text(shop, R.id.tv_hands_pack));
        assertFalse(shop.findViewById(R.id.tv_hands_pack).isEnabled());
        assertTrue(prefs.getHandPaid());
        assertFalse(prefs.getEyesPaid());
        assertEquals("$5.99", text(shop, R.id.tv_eyebrows_pack));
        controller.destroy();
    }

    @Test
    public void unlockAllPaysEveryPack() throws Exception {
        installStore().own(InAppConst.UNLOCK_ALL_SKU);
        ShopActivity shop = open(new Intent(app, ShopActivity.class)).get();
        awaitInventory(shop);
        // Owning the unlock-all SKU is expected to tick all nine labels and set all eight pack
        // flags.
        for (int label : LABELS)
            assertEquals(shop.getString(R.string.tick_mark), text(shop, label));
        assertTrue(prefs.getBasePaid() && prefs.getAnimalPaid() && prefs.getEyesPaid() && prefs.getEyebrowPaid()
                && prefs.getMouthPaid() && prefs.getFacialPaid() && prefs.getHandPaid() && prefs.getHatPaid());
    }
}
