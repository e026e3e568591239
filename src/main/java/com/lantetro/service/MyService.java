/*
 * Runs an input method whose view switches among a letter keyboard, a symbol keyboard and five
 * emoji keyboards. onKey routes each key code: switch codes swap the view's keyboard, and shift
 * and caps codes change the shifted, capsLock and capsChanged fields, which setShifted mirrors
 * onto the letter keyboard. Other non-negative codes commit one character. Auto-capitalisation
 * rereads the text before the cursor after edits, and every key first gives the vibration and
 * sound feedback the settings ask for.
 */
package com.lantetro.service;

import android.content.Context;
import android.content.Intent;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.media.AudioManager;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

import com.lantetro.activity.SettingActivity;
import com.lantetro.helper.SettingPreferences;
import com.lantetro.keyboard.EmojiKeyboardView;
import com.zepni.lantetro.R;

/**
 * The Lantetro keyboard: letters, symbols and five emoji pages, obeying the settings that
 * SettingActivity stores.
 */
public class MyService extends InputMethodService implements KeyboardView.OnKeyboardActionListener {

    // Codes the keyboards in res/xml and EmojiKeyboardView's long presses send.
    private static final int KEYCODE_SYMBOL = -12;
    private static final int KEYCODE_ABC = -11;
    private static final int KEYCODE_EMOJI = -10;
    private static final int KEYCODE_CAPS = -10000;
    private static final int KEYCODE_OPTIONS = -100;
    private static final int KEYCODE_SETTING = -1000;
    /**
     * Entry i selects emojiPages[i], so both arrays must keep the same length and order.
     */
    private static final int[] KEYCODE_EMOJI_PAGES = {-21, -31, -41, -51, -61};

    private EmojiKeyboardView keyboardView;
    private Keyboard qwerty;
    private Keyboard symbols;
    private Keyboard[] emojiPages;
    private SettingPreferences settings;
    /**
     * Whether the next letter is upper case; setShifted keeps it equal to the letter keyboard's
     * shift.
     */
    private boolean shifted;
    private boolean capsLock;
    /**
     * True between a caps code and the shift code that ends the same long press.
     */
    private boolean capsChanged;

    @Override
    public View onCreateInputView() {
        // The input view is built before any field starts, so settings and keyboards exist by the
        // time onStartInputView runs.
        settings = new SettingPreferences(this);
        qwerty = new Keyboard(this, R.xml.qwerty);
        symbols = new Keyboard(this, R.xml.symbols);
        emojiPages = new Keyboard[]{new Keyboard(this, R.xml.emoji_1), new Keyboard(this, R.xml.emoji_2),
                new Keyboard(this, R.xml.emoji_3), new Keyboard(this, R.xml.emoji_4), new Keyboard(this, R.xml.emoji_5)};
        keyboardView = (EmojiKeyboardView) getLayoutInflater().inflate(R.layout.keyboard, null);
        keyboardView.setKeyboard(qwerty);
        keyboardView.setOnKeyboardActionListener(this);
        return keyboardView;
    }

    @Override
    public void onStartInputView(EditorInfo info, boolean restarting) {
        super.onStartInputView(info, restarting);
        // The settings are read again each time a field starts, so changes apply at once.
        keyboardView.setPreviewEnabled(settings.getPopup());
        // Each field begins on letters with shift and caps lock cleared; autoCapitalize may then
        // shift for the field's start.
        keyboardView.setKeyboard(qwerty);
        capsLock = false;
        shifted = false;
        autoCapitalize();
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        InputConnection ic = getCurrentInputConnection();
        // Feedback comes for every key, including keyboard switches.
        feedback();
        switch (primaryCode) {
            case Keyboard.KEYCODE_DELETE:
                // Deletes the selection, or else the whole character before the cursor.
                if (ic != null && !TextUtils.isEmpty(ic.getSelectedText(0))) {
                    ic.commitText("", 1);
                } else if (ic != null) {
                    // Two characters are enough to see a whole surrogate pair: if the last two
                    // form one code point, charCount gives 2 and both are deleted, otherwise 1.
                    // With no text before the cursor it still asks to delete one.
                    CharSequence before = ic.getTextBeforeCursor(2, 0);
                    ic.deleteSurroundingText(TextUtils.isEmpty(before) ? 1
                            : Character.charCount(Character.codePointBefore(before, before.length())), 0);
                }
                autoCapitalize();
                break;
            case Keyboard.KEYCODE_SHIFT:
                // A long press on shift sends caps, then shift again on release: that shift
                // changes nothing. Otherwise shift toggles and ends caps lock.
                if (!capsChanged) {
                    capsLock = false;
                    setShifted(!shifted);
                }
                capsChanged = false;
                break;
            case KEYCODE_CAPS:
                // Example: with caps off, this sets capsLock and shift to true, and the release's
                // shift is then skipped, so caps lock stays on.
                capsLock = !capsLock;
                capsChanged = true;
                setShifted(capsLock);
                break;
            case '\n':
                if (ic != null) {
                    ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
                    ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
                }
                // The field handles the key events later: the shift is worked out after them.
                keyboardView.post(new Runnable() {
                    @Override
                    public void run() {
                        autoCapitalize();
                    }
                });
                break;
            case KEYCODE_SYMBOL:
                keyboardView.setKeyboard(symbols);
                break;
            case KEYCODE_ABC:
                keyboardView.setKeyboard(qwerty);
                // Redraws the letters with the shift state they had when the letter keyboard was
                // left.
                setShifted(shifted);
                break;
            case KEYCODE_EMOJI:
                // With this setting off, the emoji key does nothing.
                if (settings.getLantetro())
                    keyboardView.setKeyboard(emojiPages[0]);
                break;
            case KEYCODE_OPTIONS:
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showInputMethodPicker();
                break;
            case KEYCODE_SETTING:
                startActivity(new Intent(this, SettingActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            default:
                // Page codes are negative, so they are matched before the guard below drops other
                // negative codes.
                for (int page = 0; page < KEYCODE_EMOJI_PAGES.length; page++) {
                    if (primaryCode == KEYCODE_EMOJI_PAGES[page]) {
                        keyboardView.setKeyboard(emojiPages[page]);
                        return;
                    }
                }
                // Any other negative code commits nothing, and with no connection nothing is
                // typed.
                if (primaryCode < 0 || ic == null)
                    return;
                // Each code is taken as one UTF-16 char, and only letters change case under shift.
                char code = (char) primaryCode;
                if (shifted && Character.isLetter(code))
                    code = Character.toUpperCase(code);
                ic.commitText(String.valueOf(code), 1);
                // Shift lasts one letter; caps lock stays.
                if (shifted && !capsLock)
                    setShifted(false);
                autoCapitalize();
        }
    }

    @Override
    public void onText(CharSequence text) {
        InputConnection ic = getCurrentInputConnection();
        // Unlike onKey, this commits the text without resetting shift or running autoCapitalize.
        if (ic == null) return;
        feedback();
        ic.commitText(text, 1);
    }

    /**
     * With capitalization on, shifts at the start of a field and after the end of a sentence.
     */
    private void autoCapitalize() {
        InputConnection ic = getCurrentInputConnection();
        // Caps lock wins over the sentence rule, and with the setting off the shift is left as the
        // user set it.
        if (capsLock || ic == null || !settings.getCapitalization())
            return;
        // Up to 100 characters are read so getCapsMode can find the last sentence end.
        CharSequence before = ic.getTextBeforeCursor(100, 0);
        // A null read leaves the shift as it is. Example: "Hi. " gives a sentence caps mode, so
        // shift turns on, while "Hi" gives 0, so shift turns off.
        if (before != null)
            setShifted(TextUtils.getCapsMode(before, before.length(), TextUtils.CAP_MODE_SENTENCES) != 0);
    }

    private void setShifted(boolean shift) {
        shifted = shift;
        // Only the letter keyboard carries shift; the symbol and emoji keyboards are never
        // shifted.
        qwerty.setShifted(shift);
        // Key labels change with shift, so every key is redrawn.
        keyboardView.invalidateAllKeys();
    }

    private void feedback() {
        // Each key gives a 40 ms buzz when vibration is on.
        if (settings.getVibration())
            ((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(40);
        if (settings.getSound())
            ((AudioManager) getSystemService(Context.AUDIO_SERVICE)).playSoundEffect(AudioManager.FX_KEYPRESS_STANDARD);
    }

    /**
     * The listener interface requires these; presses, releases and swipes do nothing here.
     */
    @Override
    public void onPress(int primaryCode) {
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }
}
