/*
 * Exercises the emoji editor: seven tabs of parts, a face with one image view per tab, touch
 * gestures on the selected part, delete, save, share, the close confirmation, locked parts that
 * open the shop, and the first-time tutorial. Tests open the editor through open(), switch tabs
 * with selectTab and choose parts with pick, and each of these advances the main looper so the
 * grid and face have updated before checks. Face children are read by tab index, child 0 the base
 * through child 6 the hat. Saved state is checked on disk and in database rows, then reloaded by
 * opening the editor with an imageName extra.
 */
package com.lantetro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lantetro.Device;
import com.lantetro.collection.EmojiImages;
import com.lantetro.dbHelper.DbHelper;
import com.lantetro.helper.Constants;
import com.lantetro.helper.SettingPreferences;
import com.zepni.lantetro.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LantetroActivityTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Files and rows left by an earlier test would change the counts the save test checks.
        Device.clearSavedEmoji();
        // The tutorial has been seen, unless a test says otherwise.
        new SettingPreferences(app).setTutorialCount(1);
    }

    static LantetroActivity open(Intent intent) {
        // Advances the main looper 700 ms after setup, so work the editor posts with a delay up to
        // that long has run before a test reads the face.
        ActivityController<LantetroActivity> controller = Robolectric.buildActivity(LantetroActivity.class, intent).setup();
        Device.idle(700);
        return controller.get();
    }

    static RelativeLayout face(LantetroActivity editor) {
        return editor.findViewById(R.id.emoji_lay);
    }

    static RecyclerView grid(LantetroActivity editor) {
        return editor.findViewById(R.id.recycler_view);
    }

    static void selectTab(LantetroActivity editor, int position) {
        ((TabLayout) editor.findViewById(R.id.bottomNavigation)).getTabAt(position).select();
        // Lets 100 ms pass, so the grid shows the new tab's parts before a pick.
        Device.idle(100);
    }

    /**
     * Taps the part at the grid position, as a user scrolls to it and taps.
     */
    static void pick(LantetroActivity editor, int position) {
        RecyclerView grid = grid(editor);
        // The view holder exists only for laid-out positions, so without scrolling a far position
        // such as 45 would give null.
        grid.scrollToPosition(position);
        Device.idle(50);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Idles after the click, so the face update or shop start it causes has happened before
        // checks.
        Device.idle(50);
    }

    private static void touch(View view, int action, float... xy) {
        // Turns x,y pairs into one event with one pointer per pair and ids 0, 1 and so on; an odd
        // trailing value is dropped. Example: (80, 50, 40, 50) gives pointer 0 at (80,50) and
        // pointer 1 at (40,50).
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now; the action passed in may carry a pointer index in
        // its high bits.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, count, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    @Test
    public void editorShowsSevenTabsAndPutsEachPickedPartInPlace() {
        LantetroActivity editor = open(new Intent(app, LantetroActivity.class));
        assertEquals(7, ((TabLayout) editor.findViewById(R.id.bottomNavigation)).getTabCount());
        // The editor opens with base_1 on the base layer and the base tab's 57 parts in the grid.
        assertEquals(R.drawable.base_1, face(editor).getChildAt(0).getTag());
        assertEquals(57, grid(editor).getAdapter().getItemCount());

        // Part counts and drawable name prefixes, indexed by tab. Part names count from 1, so
        // picking grid position 2 should put part 3 on that tab's layer.
        int[] counts = {57, 56, 43, 60, 40, 50, 24};
        String[] names = {"base_", "eyes_", "eyebrows_", "mouth_", "facialhair_", "hand_", "hat_"};
        for (int tab = 0; tab < 7; tab++) {
            selectTab(editor, tab);
            assertEquals(counts[tab], grid(editor).getAdapter().getItemCount());
            pick(editor, 2);
            // Looks the drawable up by name, e.g. eyes_ plus 3 gives the id of eyes_3.
            int expected = app.getResources().getIdentifier(names[tab] + 3, "drawable", app.getPackageName());
            assertEquals(expected, face(editor).getChildAt(tab).getTag());
            assertNotNull(((ImageView) face(editor).getChildAt(tab)).getDrawable());
        }
        // The selected index is static and holds the grid position, so the hat picked at position
        // 2 leaves it at 2.
        assertEquals(2, LantetroActivity.SELECTED_INDEX_HAT);
    }

    @Test
    public void theSelectedPartDragsPinchesAndRotates() {
        LantetroActivity editor = open(new Intent(app, LantetroActivity.class));
        // Tab 0 is selected on opening, so the base layer is the one that takes gestures.
        View base = face(editor).getChildAt(0);
        float x = base.getX(), y = base.getY();

        // A one-finger drag moves the part by the finger's offset: from (50,50) to (70,80) shifts
        // it by 20 and 30.
        touch(base, MotionEvent.ACTION_DOWN, 50, 50);
        touch(base, MotionEvent.ACTION_MOVE, 70, 80);
        touch(base, MotionEvent.ACTION_UP, 70, 80);
        assertEquals(x + 20, base.getX(), 0.01);
        assertEquals(y + 30, base.getY(), 0.01);

        // The second finger goes down with index 1 in the action's pointer bits. The fingers start
        // 40 apart; moving the second to (32,50) makes them 48 apart, and 48 / 40 gives scale 1.2.
        touch(base, MotionEvent.ACTION_DOWN, 80, 50);
        touch(base, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 80, 50, 40, 50);
        touch(base, MotionEvent.ACTION_MOVE, 80, 50, 32, 50);
        assertEquals(1.2f, base.getScaleX(), 0.01);
        // Fingers held still keep the scale, and a quarter turn in two moves turns a quarter.
        touch(base, MotionEvent.ACTION_MOVE, 80, 50, 32, 50);
        assertEquals(1.2f, base.getScaleX(), 0.01);
        assertEquals(0f, base.getRotation(), 0.01);
        // The second finger circles the first at radius 48: (46.06,16.06) lies 45 degrees on from
        // (32,50) and (80,2) lies 90 degrees on, so the rotation reaches 90 while the spread and
        // the scale stay the same.
        touch(base, MotionEvent.ACTION_MOVE, 80, 50, 46.06f, 16.06f);
        touch(base, MotionEvent.ACTION_MOVE, 80, 50, 80, 2);
        assertEquals(90f, base.getRotation(), 0.5);
        assertEquals(1.2f, base.getScaleX(), 0.01);

        // A part of another tab does not move.
        View eyes = face(editor).getChildAt(1);
        float eyesX = eyes.getX();
        // Dragging the eyes layer while the base tab is selected leaves it where it was.
        touch(eyes, MotionEvent.ACTION_DOWN, 50, 50);
        touch(eyes, MotionEvent.ACTION_MOVE, 90, 50);
        assertEquals(eyesX, eyes.getX(), 0.01);
    }

    @Test
    public void deleteRemovesTheSelectedPart() {
        LantetroActivity editor = open(new Intent(app, LantetroActivity.class));
        // Picking mouth part 0 shows the delete button; delete clears that layer's tag and
        // drawable, sets the mouth index to -1 and hides the button again.
        selectTab(editor, 3);
        pick(editor, 0);
        View delete = editor.findViewById(R.id.iv_delete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        Device.tap(delete);
        assertNull(face(editor).getChildAt(3).getTag());
        assertNull(((ImageView) face(editor).getChildAt(3)).getDrawable());
        assertEquals(-1, LantetroActivity.SELECTED_INDEX_MOUTH);
        assertEquals(View.GONE, delete.getVisibility());
    }

    @Test
    public void saveWritesThePngAndItsRowAndReopeningRestoresEveryPart() {
        LantetroActivity editor = open(new Intent(app, LantetroActivity.class));
        selectTab(editor, 1);
        // Position 4 puts eyes_5 on the face; with the eyes tab selected, the drag moves that
        // layer, and its place is recorded before the first save.
        pick(editor, 4);
        View eyes = face(editor).getChildAt(1);
        touch(eyes, MotionEvent.ACTION_DOWN, 50, 50);
        touch(eyes, MotionEvent.ACTION_MOVE, 60, 65);
        float eyesX = eyes.getX(), eyesY = eyes.getY();
        Device.tap(editor.findViewById(R.id.iv_save));
        // A change saved again in the same session rewrites that file and row.
        selectTab(editor, 5);
        pick(editor, 0);
        Device.tap(editor.findViewById(R.id.iv_save));

        // Both saves together leave one non-empty file and one row.
        File[] saved = new File(Constants.STORE_IMAGES).listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
        List<EmojiImages> rows = new DbHelper().getImages();
        assertEquals(1, rows.size());
        EmojiImages row = rows.get(0);
        // The row stores the file's full path, the same value reopening passes as the imageName
        // extra.
        assertEquals(saved[0].toString(), row.image_name);
        // Layer ids are stored as strings. An empty layer, here the hat, has a null id and
        // position "-1", while the eyes keep grid position 4.
        assertEquals(String.valueOf(R.drawable.base_1), row.iv_base);
        assertEquals(String.valueOf(R.drawable.eyes_5), row.iv_eyes);
        assertEquals("4", row.iv_eyes_posi);
        assertEquals(String.valueOf(R.drawable.hand_1), row.iv_hand);
        assertNull(row.iv_hat);
        assertEquals("-1", row.iv_hat_posi);
        assertEquals(eyesX, Float.parseFloat(row.eyesX), 0.01);

        // Back after saving leaves without asking.
        editor.onBackPressed();
        assertTrue(editor.isFinishing());

        // Opening by path restores each layer's drawable and place, and sets the static eye index
        // back to 4.
        Intent edit = new Intent(app, LantetroActivity.class).putExtra("imageName", saved[0].toString());
        LantetroActivity again = open(edit);
        assertEquals(R.drawable.eyes_5, face(again).getChildAt(1).getTag());
        assertEquals(eyesX, face(again).getChildAt(1).getX(), 0.01);
        assertEquals(eyesY, face(again).getChildAt(1).getY(), 0.01);
        assertEquals(4, LantetroActivity.SELECTED_INDEX_EYE);

        // A change on a reopened record rewrites the same file and row instead of adding new ones,
        // and the earlier eyes stay in the row.
        selectTab(again, 6);
        pick(again, 1);
        Device.tap(again.findViewById(R.id.iv_save));
        assertEquals(1, new File(Constants.STORE_IMAGES).listFiles().length);
        rows = new DbHelper().getImages();
        assertEquals(1, rows.size());
        assertEquals(String.valueOf(R.drawable.hat_2), rows.get(0).iv_hat);
        assertEquals(String.valueOf(R.drawable.eyes_5), rows.get(0).iv_eyes);

        // Back on a reopened record with no change leaves without asking.
        LantetroActivity unchanged = open(edit);
        unchanged.onBackPressed();
        assertTrue(unchanged.isFinishing());
    }

    @Test
    public void shareSendsTheRenderedImage() {
        LantetroActivity editor = open(new Intent(app, LantetroActivity.class));
        // Share writes a rendered image under the share folder and sends its Uri as EXTRA_STREAM
        // of an ACTION_SEND wrapped in a chooser.
        Device.tap(editor.findViewById(R.id.iv_share));
        Intent chooser = shadowOf(app).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        File image = new File(((android.net.Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        assertTrue(image.getPath().startsWith(Constants.SHARE_IMAGES));
        assertTrue(image.length() > 0);
    }

    @Test
    public void closingWithUnsavedChangesAsksFirst() {
        LantetroActivity editor = open(new Intent(app, LantetroActivity.class));
        // A freshly opened face counts as unsaved, so close asks first; cancel keeps the editor
        // open.
        Device.tap(editor.findViewById(R.id.btn_close));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(editor.isFinishing());

        // Back asks the same question; OK leaves without writing any row.
        editor.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        assertTrue(editor.isFinishing());
        assertTrue(new DbHelper().getImages().isEmpty());
    }

    @Test
    public void lockedPartsOpenTheShopOnTheirPack() {
        LantetroActivity editor = open(new Intent(app, LantetroActivity.class));
        // Base parts at positions 20 and 45 are locked: each starts the shop with its pack index
        // in the shop extra, 0 and then 7, and the base layer keeps base_1.
        pick(editor, 20);
        assertEquals(0, shadowOf(app).getNextStartedActivity().getIntExtra("shop", -1));
        pick(editor, 45);
        assertEquals(7, shadowOf(app).getNextStartedActivity().getIntExtra("shop", -1));
        assertEquals(R.drawable.base_1, face(editor).getChildAt(0).getTag());

        selectTab(editor, 5);
        // A locked hand at position 30 opens the shop on pack 5.
        pick(editor, 30);
        Intent shop = shadowOf(app).getNextStartedActivity();
        assertEquals(ShopActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals(5, shop.getIntExtra("shop", -1));

        // Once the pack is paid, the same part is picked instead.
        new SettingPreferences(app).setHandPaid(true);
        // Switching away and back builds the hand grid again after the paid flag has changed.
        selectTab(editor, 0);
        selectTab(editor, 5);
        pick(editor, 30);
        // No shop this time; position 30 puts hand_31 on the hand layer.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(R.drawable.hand_31, face(editor).getChildAt(5).getTag());
    }

    @Test
    public void tutorialOpensTheFirstTimeEyesAreChosen() {
        // With tutorial count 0, choosing the eyes tab starts the tutorial screen.
        new SettingPreferences(app).setTutorialCount(0);
        LantetroActivity editor = open(new Intent(app, LantetroActivity.class));
        selectTab(editor, 1);
        assertEquals(TutorialActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
