/*
 * Checks the viewer for one saved emoji image. Edit hands the image back to the editor, share
 * sends the file, and delete asks through a popup before removing the file and its row. A tap on
 * the root closes the viewer. Before each test the saved store is cleared and a fixture is built
 * from an empty PNG file plus one database row for it.
 */
package com.lantetro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.lantetro.Device;
import com.lantetro.dbHelper.DbHelper;
import com.lantetro.helper.Constants;
import com.zepni.lantetro.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class TransparentActivityTest {
    private Application app;
    private File image;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Device.clearSavedEmoji();
        new File(Constants.STORE_IMAGES).mkdirs();
        image = new File(Constants.STORE_IMAGES, "image_1.png");
        // Writes an empty file; only its existence and its path matter to these tests.
        new FileOutputStream(image).close();
        String zero = "0.0";
        // Stores base tag base_2 with index "1", the other six tags as null with index "-1", and
        // "0.0" for the remaining 28 values. The edit test reads the base tag and index back.
        new DbHelper().insertImageFile(app, image.toString(), String.valueOf(R.drawable.base_2), null, null, null, null, null, null,
                "1", "-1", "-1", "-1", "-1", "-1", "-1", zero, zero, zero, zero, zero, zero, zero, zero, zero, zero, zero, zero,
                zero, zero, zero, zero, zero, zero, zero, zero, zero, zero, zero, zero, zero, zero, zero, zero);
    }

    private TransparentActivity open() {
        // The viewer learns which image to show from its absolute path in the "imageUri" extra.
        Intent intent = new Intent(app, TransparentActivity.class).putExtra("imageUri", image.getAbsolutePath());
        return Robolectric.buildActivity(TransparentActivity.class, intent).setup().get();
    }

    /**
     * Opens the delete confirmation and returns its content view. Child 0 is expected to dismiss
     * it and child 1 to confirm the delete.
     */
    private ViewGroup deletePopup(TransparentActivity viewer) {
        Device.tap(viewer.findViewById(R.id.img_delete));
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return (ViewGroup) popup.getContentView();
    }

    @Test
    public void editReopensTheEditorOnThatRecord() {
        TransparentActivity viewer = open();
        Device.tap(viewer.findViewById(R.id.img_edit));
        // Edit must start LantetroActivity with the image path as "imageName" and must finish the
        // viewer.
        Intent edit = shadowOf(app).getNextStartedActivity();
        assertEquals(LantetroActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(image.getAbsolutePath(), edit.getStringExtra("imageName"));
        assertTrue(viewer.isFinishing());

        LantetroActivity editor = LantetroActivityTest.open(edit);
        // Opening the editor with that intent must restore the base layer from the row: tag base_2
        // and face index 1.
        assertEquals(R.drawable.base_2, LantetroActivityTest.face(editor).getChildAt(0).getTag());
        assertEquals(1, LantetroActivity.SELECTED_INDEX_FACE);
    }

    @Test
    public void shareSendsTheImageFile() {
        TransparentActivity viewer = open();
        Device.tap(viewer.findViewById(R.id.img_share));
        Intent share = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(Uri.fromFile(image), share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void deleteAsksThenRemovesRowAndFile() {
        TransparentActivity viewer = open();
        // Dismissing must keep the file, the row and the viewer.
        deletePopup(viewer).getChildAt(0).performClick();
        assertFalse(shadowOf(app).getLatestPopupWindow().isShowing());
        assertTrue(image.exists());
        assertNotNull(new DbHelper().getImage(image.toString()));
        assertFalse(viewer.isFinishing());

        // Confirming must delete both the file and the row, then finish the viewer.
        deletePopup(viewer).getChildAt(1).performClick();
        assertFalse(image.exists());
        assertNull(new DbHelper().getImage(image.toString()));
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void aTapBesideTheImageCloses() {
        TransparentActivity viewer = open();
        Device.tap(viewer.findViewById(R.id.root));
        assertTrue(viewer.isFinishing());
    }
}
