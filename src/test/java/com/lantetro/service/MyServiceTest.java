/*
 * Drives the input method service end to end under Robolectric. bind() starts a new MyService and
 * takes its input view. It wraps the view's action listener so each key code is recorded in sent
 * before it reaches the service. It then puts the view under an EditText in a new activity and
 * starts input on that field. press and longPress find a key by its label and touch its centre,
 * and the tests read results back from the field's text, the sent codes and the sounds list. Tests
 * write settings through SettingPreferences first and then call bind(), and they bind again to see
 * a changed setting.
 */
package com.lantetro.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.media.AudioManager;
import android.os.SystemClock;
import android.os.Vibrator;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lantetro.Device;
import com.lantetro.activity.SettingActivity;
import com.lantetro.helper.SettingPreferences;
import com.lantetro.keyboard.EmojiKeyboardView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * The keyboard as the system runs it: the service bound to a text field, its view on screen, and
 * keys pressed by touch.
 */
@RunWith(RobolectricTestRunner.class)
public class MyServiceTest {
    private Application app;
    private SettingPreferences prefs;
    private MyService ime;
    private EmojiKeyboardView keyboard;
    private EditText field;
    /**
     * Key codes in the order the view passed them to onKey. The list is never cleared between
     * binds in one test, so checks look at the last entry or use contains.
     */
    private final List<Integer> sent = new ArrayList<>();
    /**
     * Effect types passed to playSoundEffect on the audio service installed in setUp.
     */
    private final List<Integer> sounds = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = new SettingPreferences(app);
        // Replaces the application's audio service with one that records each requested effect
        // instead of playing it. It is installed before any bind, and the sound test depends on
        // the service reaching this instance.
        shadowOf(app).setSystemService(Context.AUDIO_SERVICE, new AudioManager(app) {
            @Override
            public void playSoundEffect(int effectType) {
                sounds.add(effectType);
            }
        });
    }

    /**
     * Binds the keyboard to a new text field with the settings as they are now.
     */
    private void bind() {
        ime = Robolectric.setupService(MyService.class);
        keyboard = (EmojiKeyboardView) ime.onCreateInputView();
        // Held as the listener interface so the wrapper below forwards to the service's own
        // handlers.
        final KeyboardView.OnKeyboardActionListener service = ime;
        // Records what the view sends, then hands it on as before.
        keyboard.setOnKeyboardActionListener(new KeyboardView.OnKeyboardActionListener() {
            public void onPress(int code) { service.onPress(code); }
            public void onRelease(int code) { service.onRelease(code); }
            public void onKey(int code, int[] codes) { sent.add(code); service.onKey(code, codes); }
            public void onText(CharSequence text) { service.onText(text); }
            // Swipes are dropped, not forwarded.
            public void swipeLeft() { }
            public void swipeRight() { }
            public void swipeDown() { }
            public void swipeUp() { }
        });
        ActivityController<Activity> window = Robolectric.buildActivity(Activity.class).setup();
        Activity host = window.get();
        field = new EditText(host);
        LinearLayout screen = new LinearLayout(host);
        screen.setOrientation(LinearLayout.VERTICAL);
        screen.addView(field);
        screen.addView(keyboard);
        host.setContentView(screen);
        // The field and its window have the focus, as when someone types into it.
        window.windowFocusChanged(true);
        field.requestFocus();
        Device.idle(100);

        EditorInfo info = new EditorInfo();
        info.inputType = InputType.TYPE_CLASS_TEXT;
        InputConnection connection = field.onCreateInputConnection(info);
        // startInput gives the service the field's connection to write through. onStartInputView
        // with false marks this as a fresh input, not a restart.
        ime.onCreateInputMethodInterface().startInput(connection, info);
        ime.onStartInputView(info, false);
    }

    /**
     * Looks a key up on the layout that is showing now, so after ?123 or ☺ only that layout's
     * labels are found. A missing label fails the test.
     */
    private Keyboard.Key key(String label) {
        for (Keyboard.Key key : keyboard.getKeyboard().getKeys())
            if (label.equals(String.valueOf(key.label)))
                return key;
        throw new AssertionError("no key " + label);
    }

    private void touch(Keyboard.Key key, int action) {
        long now = SystemClock.uptimeMillis();
        // Key positions lie inside the view's padding, so the padding is added. For example, a key
        // at x 0 and width 100 with left padding 10 is touched at x 60.
        float x = keyboard.getPaddingLeft() + key.x + key.width / 2f;
        float y = keyboard.getPaddingTop() + key.y + key.height / 2f;
        // Meta state 0 means no modifier keys are held.
        keyboard.onTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /**
     * Each label gets a down and an up with no wait between them, then a wait before the next key.
     */
    private void press(String... labels) {
        for (String label : labels) {
            Keyboard.Key key = key(label);
            touch(key, MotionEvent.ACTION_DOWN);
            touch(key, MotionEvent.ACTION_UP);
            Device.idle(300);
        }
    }

    /**
     * Waits 1500 between down and up, where press has no wait, so the view can tell a held key
     * from a tap.
     */
    private void longPress(String label) {
        Keyboard.Key key = key(label);
        touch(key, MotionEvent.ACTION_DOWN);
        Device.idle(1500);
        touch(key, MotionEvent.ACTION_UP);
        Device.idle(300);
    }

    private String text() {
        return field.getText().toString();
    }

    @Test
    public void keysTypeIntoTheField() {
        // Capitalization is off so the first letter stays lower case.
        prefs.setCapitalization(false);
        bind();
        press("h", "i");
        assertEquals("hi", text());
        // Shift applies only to the next letter: O is upper and k is lower.
        press("shift", "o", "k");
        assertEquals("hiOk", text());
        // The 7 typed on the number layout is deleted after switching back with ABC, so the text
        // before the space is "hiOk" again.
        press("?123", "7", "ABC", "del", "space");
        assertEquals("hiOk ", text());
        // After ☺ and 2, the layout has 😍 and 😘. The del after 😘 removes both UTF-16 halves of it,
        // leaving only the surrogate pair of 😍.
        press("☺", "2");
        press("😍", "😘", "del");
        assertEquals("hiOk \uD83D\uDE0D", text());
        press("ABC", "a");
        assertEquals("hiOk \uD83D\uDE0Da", text());
        // With "Ok" (chars 2 to 4) selected, del removes the selection, giving "hi " plus the
        // emoji and "a".
        field.setSelection(2, 4);
        press("del");
        assertEquals("hi \uD83D\uDE0Da", text());

        List<KeyEvent> keys = new ArrayList<>();
        // add returns true, so the listener consumes the event, and only the first event's key
        // code is checked.
        field.setOnKeyListener((view, code, event) -> keys.add(event));
        press("enter");
        assertEquals(KeyEvent.KEYCODE_ENTER, keys.get(0).getKeyCode());
    }

    @Test
    public void longPressesSendOptionsSettingsAndCaps() {
        prefs.setCapitalization(false);
        bind();
        longPress("enter");
        // Checks only the code the view reported last for the held enter key.
        assertEquals(-100, (int) sent.get(sent.size() - 1));

        longPress(",");
        assertTrue(sent.contains(-1000));
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), settings.getComponent().getClassName());
        // The intent is started from the service, not from an activity, so it has to carry
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((settings.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // After the held shift, letters stay upper case: n and o give "NO". The tap on shift then
        // ends it, so w is lower case.
        longPress("shift");
        assertTrue(sent.contains(-10000));
        press("n", "o");
        assertEquals("NO", text());
        press("shift", "w");
        assertEquals("NOw", text());
    }

    @Test
    public void capitalizationShiftsAtTheStartAndAfterASentence() {
        bind();
        // With capitalization at its default, the first letter and the letter after ". " shift up.
        // The letters after them stay lower case.
        press("h", "i", ".", "space", "y", "o");
        assertEquals("Hi. Yo", text());
        // A new line from enter also starts the next letter upper case.
        press("enter", "y");
        assertEquals("Hi. Yo\nY", text());

        // Turning the setting off and binding a new service drops all automatic capitals.
        prefs.setCapitalization(false);
        bind();
        press("h", "i", ".", "space", "y");
        assertEquals("hi. y", text());
    }

    @Test
    public void vibrationAndSoundFollowTheirSettings() {
        // By default a key press gives no vibration and plays no sound.
        bind();
        press("a");
        Vibrator vibrator = (Vibrator) ime.getSystemService(Context.VIBRATOR_SERVICE);
        assertEquals(0, shadowOf(vibrator).getMilliseconds());
        assertTrue(sounds.isEmpty());

        prefs.setVibration(true);
        prefs.setSound(true);
        bind();
        press("a");
        // Asks the newly bound service for its vibrator. 40 is the length the shadow recorded for
        // one key press.
        assertEquals(40, shadowOf((Vibrator) ime.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        assertEquals(AudioManager.FX_KEYPRESS_STANDARD, (int) sounds.get(0));
    }

    @Test
    public void popupAndEmojiKeyFollowTheirSettings() {
        bind();
        // Key previews are off by default.
        assertFalse(keyboard.isPreviewEnabled());
        press("☺");
        // ☺ switches to the emoji layout, which is found by its 😀 key.
        assertEquals("😀", key("😀").label.toString());

        prefs.setPopup(true);
        // With setLantetro(false), the letter layout is still showing after ☺; key("q") fails the
        // test if it is gone.
        prefs.setLantetro(false);
        bind();
        assertTrue(keyboard.isPreviewEnabled());
        press("☺");
        key("q");
    }
}
