/*
 * Checks the keyboard's two set-up screens and its settings screen under Robolectric.
 * enableKeyboard makes the input method manager report one enabled keyboard, and that list decides
 * whether the first set-up screen stays open or goes straight on to the switch screen. The
 * settings test checks that each checkbox is stored as soon as it is clicked and that a new
 * activity reads the stored values back.
 */
package com.lantetro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;

import com.lantetro.Device;
import com.lantetro.helper.SettingPreferences;
import com.lantetro.service.MyService;
import com.zepni.lantetro.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

/**
 * The keyboard's set-up screens and its settings screen.
 */
@RunWith(RobolectricTestRunner.class)
public class KeyboardSetupTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Makes the shadow input method manager list exactly one enabled keyboard, MyService from the
     * given package with SettingActivity as its settings screen. It must run before the activity
     * is built, since the screen reads the list during setup.
     */
    private void enableKeyboard(String packageName) {
        InputMethodInfo info = new InputMethodInfo(packageName, MyService.class.getName(), "Lantetro Keyboard", SettingActivity.class.getName());
        InputMethodManager imm = (InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE);
        shadowOf(imm).setEnabledInputMethodInfoList(Collections.singletonList(info));
    }

    @Test
    public void skipCloses() {
        EnableEmojiKeyboardActivity setup = Robolectric.buildActivity(EnableEmojiKeyboardActivity.class).setup().get();
        Device.tap(setup.findViewById(R.id.tv_skip));
        assertTrue(setup.isFinishing());
    }

    @Test
    public void enableStartsTheKeyboardAndOpensInputSettings() {
        // Another app's keyboard of the same class name does not count.
        enableKeyboard("other.app");
        // With no keyboard from this package enabled, the screen stays open.
        EnableEmojiKeyboardActivity setup = Robolectric.buildActivity(EnableEmojiKeyboardActivity.class).setup().get();
        assertFalse(setup.isFinishing());
        Device.tap(setup.findViewById(R.id.btn_enable_keyboard));
        // Enable starts the keyboard service and the system's input method settings screen, then
        // closes itself.
        assertEquals(MyService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        assertTrue(setup.isFinishing());
    }

    @Test
    public void onceEnabledItGoesOnToTheSwitchScreen() {
        // With this package's keyboard enabled, setup alone moves on to the switch screen and
        // finishes.
        enableKeyboard(app.getPackageName());
        EnableEmojiKeyboardActivity setup = Robolectric.buildActivity(EnableEmojiKeyboardActivity.class).setup().get();
        assertEquals(KeyboardSwichActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(setup.isFinishing());

        KeyboardSwichActivity swich = Robolectric.buildActivity(KeyboardSwichActivity.class).setup().get();
        Device.tap(swich.findViewById(R.id.tv_switch_keyboard));
        // Switch keyboard leaves the screen open; only Finish closes it.
        assertFalse(swich.isFinishing());
        Device.tap(swich.findViewById(R.id.tv_finish));
        assertTrue(swich.isFinishing());
    }

    @Test
    public void settingsAreStoredAtOnceAndShownOnReopening() {
        SettingPreferences prefs = new SettingPreferences(app);
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity settings = controller.get();
        // The two arrays line up by index: capitalization and emoji start checked, the other three
        // unchecked. Each click flips one box.
        int[] boxes = {R.id.ch_capitalization, R.id.ch_vibrate, R.id.ch_sound, R.id.ch_popup, R.id.ch_emoji};
        boolean[] defaults = {true, false, false, false, true};
        for (int i = 0; i < boxes.length; i++) {
            CheckBox box = settings.findViewById(boxes[i]);
            assertEquals(defaults[i], box.isChecked());
            box.performClick();
        }
        // Read through a separate SettingPreferences before leaving the screen, so each flip has
        // already been stored.
        assertFalse(prefs.getCapitalization());
        assertTrue(prefs.getVibration());
        assertTrue(prefs.getSound());
        assertTrue(prefs.getPopup());
        assertFalse(prefs.getLantetro());

        // Up navigation is handled and finishes the screen.
        assertTrue(settings.onSupportNavigateUp());
        assertTrue(settings.isFinishing());
        // Destroys the first activity, so the second can get its values only from the stored
        // preferences.
        controller.destroy();

        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        for (int i = 0; i < boxes.length; i++)
            assertEquals(!defaults[i], ((CheckBox) again.findViewById(boxes[i])).isChecked());
    }
}
