/*
 * Exercises the image table directly: unique names, updates keyed by name, deletion, and whether
 * insert and the reads close their cursors. Both helpers spread a 42-value array over the
 * positional arguments that follow the name, so a test can fill every column with one string.
 */
package com.lantetro.dbHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.StrictMode;
import android.os.strictmode.Violation;
import android.widget.Toast;

import com.lantetro.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DbHelperTest {

    /**
     * Fills all 42 columns with the same string. Inserting "1" and then updating with "3" lets the
     * change be seen in any column, such as hatAngle.
     */
    private static String[] values(String first) {
        String[] v = new String[42];
        Arrays.fill(v, first);
        return v;
    }

    private static int insert(DbHelper db, Application app, String name, String[] v) {
        return db.insertImageFile(app, name, v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9], v[10], v[11], v[12], v[13],
                v[14], v[15], v[16], v[17], v[18], v[19], v[20], v[21], v[22], v[23], v[24], v[25], v[26], v[27], v[28], v[29],
                v[30], v[31], v[32], v[33], v[34], v[35], v[36], v[37], v[38], v[39], v[40], v[41]);
    }

    private static int update(DbHelper db, Application app, String name, String[] v) {
        return db.updateImageFile(app, name, v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9], v[10], v[11], v[12], v[13],
                v[14], v[15], v[16], v[17], v[18], v[19], v[20], v[21], v[22], v[23], v[24], v[25], v[26], v[27], v[28], v[29],
                v[30], v[31], v[32], v[33], v[34], v[35], v[36], v[37], v[38], v[39], v[40], v[41]);
    }

    @Test
    public void namesAreUniqueUpdatesMatchByNameAndDeleteRemovesTheRow() {
        Application app = RuntimeEnvironment.getApplication();
        Device.clearSavedEmoji();
        DbHelper db = new DbHelper();
        // A second insert under the same name must return -1, show the long "Record already
        // inserted " toast (trailing space included), and keep the first row.
        assertTrue(insert(db, app, "/a.png", values("1")) > 0);
        assertEquals(-1, insert(db, app, "/a.png", values("2")));
        assertEquals("Record already inserted ", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
        assertEquals("1", db.getImage("/a.png").iv_base);

        // Update matches by name and returns the number of rows changed: 0 for an unknown name, 1
        // for the existing one.
        assertEquals(0, update(db, app, "/b.png", values("3")));
        assertEquals(1, update(db, app, "/a.png", values("3")));
        assertEquals("3", db.getImage("/a.png").hatAngle);
        assertEquals(1, db.getImages().size());

        db.deleteImageFile("/a.png");
        assertNull(db.getImage("/a.png"));
        assertTrue(db.getImages().isEmpty());
    }

    @Test
    public void insertAndReadsCloseTheirCursors() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Device.clearSavedEmoji();
        List<Violation> leaks = new ArrayList<>();
        // Unclosed SQLite objects are reported when they are collected. Through Runnable::run the
        // listener runs on the reporting thread, which during finalization is not the test thread,
        // so the list is locked.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectLeakedSqlLiteObjects()
                .penaltyListener(Runnable::run, v -> { synchronized (leaks) { leaks.add(v); } }).build());
        try {
            DbHelper db = new DbHelper();
            insert(db, app, "/a.png", values("1"));
            db.getImage("/a.png");
            db.getImages();
            // Several collection and finalization passes give any leaked cursor a chance to be
            // finalized and reported before the policy is reset.
            for (int i = 0; i < 3; i++) {
                System.gc();
                System.runFinalization();
            }
        } finally {
            // Restores the lax policy even when the body fails, so later tests in the same VM are
            // not checked for leaks.
            StrictMode.setVmPolicy(StrictMode.VmPolicy.LAX);
        }
        synchronized (leaks) {
            assertTrue(leaks.toString(), leaks.isEmpty());
        }
    }
}
