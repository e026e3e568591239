/*
 * Checks the billing helper against a billing service running in this process. IabResult and
 * getResponseDesc turn codes into text. Setup reports billing unavailable when no store answers.
 * With a store that sells one product, setup succeeds, queries are limited to one at a time, a buy
 * comes back cancelled, and disposal leaves no service bound.
 */
package com.lantetro.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;


import com.lantetro.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IabTest {

    @Test
    public void resultsDescribeTheirResponse() {
        // A blank message is replaced by the description alone, in the form "code:text", so index
        // 1 is the text. A real message keeps the description in brackets after it, as the next
        // lines show.
        assertEquals("Billing Unavailable", new IabResult(3, " ").getMessage().split(":")[1]);
        IabResult failed = new IabResult(-1001, "Setup");
        assertEquals("IabResult: Setup (response: -1001:Remote exception during initialization)", failed.toString());
        assertTrue(failed.isFailure());
        assertTrue(new IabResult(0, null).isSuccess());
        // A code with no description comes back as the number followed by Unknown.
        assertEquals("42:Unknown", IabHelper.getResponseDesc(42));
    }

    @Test
    public void setUpFailsWhenNoStoreAnswers() {
        Application app = RuntimeEnvironment.getApplication();
        List<IabResult> setup = new ArrayList<>();
        new IabHelper(app, InAppConst.LICENSE_KEY).startSetup(setup::add);
        // Both setups, the one before Device.resolveStore() and the one after it, end with billing
        // unavailable once the main looper has run.
        Device.resolveStore();
        new IabHelper(app, InAppConst.LICENSE_KEY).startSetup(setup::add);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, setup.size());
        for (IabResult result : setup)
            assertEquals(IabHelper.BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, result.getResponse());
    }

    @Test
    public void oneOperationAtATimeAndOnlyItsOwnResults() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Device.installStore().sell("eye1", "$1.00");

        IabHelper helper = new IabHelper(app, InAppConst.LICENSE_KEY);
        List<IabResult> setup = new ArrayList<>();
        helper.startSetup(setup::add);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(setup.get(0).isSuccess());

        List<Inventory> found = new ArrayList<>();
        helper.queryInventoryAsync(true, Collections.singletonList("eye1"), null, (result, inventory) -> found.add(inventory));
        try {
            // The first query has not finished, so this second call throws
            // IabAsyncInProgressException.
            helper.queryInventoryAsync(true, null, null, (result, inventory) -> { });
            fail("a second query ran while the first was running");
        } catch (IabHelper.IabAsyncInProgressException expected) {
        }
        // Runs main-thread work until the first query's listener has added its inventory.
        Device.awaitMain(() -> !found.isEmpty());
        assertEquals("$1.00", found.get(0).getSkuDetails("eye1").getPrice());

        List<IabResult> bought = new ArrayList<>();
        helper.launchPurchaseFlow(null, "eye1", 4, (result, purchase) -> bought.add(result), "");
        // The cancelled result is already there when the call returns. handleActivityResult for
        // request code 4 then returns false.
        assertEquals(IabHelper.BILLING_RESPONSE_RESULT_USER_CANCELED, bought.get(0).getResponse());
        assertFalse(helper.handleActivityResult(4, 0, null));

        helper.disposeWhenFinished();
        // Disposal leaves no service connection bound on the application.
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
    }
}
