/*
 * A custom keyboard view that changes two behaviours of the stock KeyboardView. On a long press,
 * the Enter, mode-switch and comma keys send custom key codes to the registered action listener,
 * and the Shift key sends a caps code before the default popup handling runs. After each normal
 * draw, it paints a small grey hint over every letter key, plus the period key, showing a digit or
 * symbol, and paints a settings icon on the comma key. Both behaviours depend on a keyboard
 * already being set on the view.
 */
package com.lantetro.keyboard;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

import com.zepni.lantetro.R;

import java.util.List;

public class EmojiKeyboardView extends KeyboardView {

    /**
     * The custom codes are negative so they cannot collide with character codes, and they sit
     * outside Keyboard's built-in range of -1 to -6. Each one is compared against codes[0] of a
     * pressed key.
     */
    static final int KEYCODE_SYMBOL = -12;
    static final int KEYCODE_ABC = -11;
    static final int KEYCODE_EMOJI = -10;
    /**
     * A separate code from Keyboard.KEYCODE_SHIFT (-1), so the listener can tell a long-pressed
     * Shift, which means caps lock, from an ordinary Shift tap.
     */
    static final int KEYCODE_CAPS = -10000;
    static final int KEYCODE_EMOJI_1 = -21;
    static final int KEYCODE_EMOJI_2 = -31;
    static final int KEYCODE_EMOJI_3 = -41;
    static final int KEYCODE_EMOJI_4 = -51;
    static final int KEYCODE_EMOJI_5 = -61;
    static final int KEYCODE_OPTIONS = -100;
    static final int SETTING = -1000;

    public EmojiKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiKeyboardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Returning true consumes the long press, so the stock popup keyboard does not open for the
     * keys that send custom codes. Only Shift and unlisted keys reach super.onLongPress and its
     * default popup.
     */
    @Override
    protected boolean onLongPress(Keyboard.Key popupKey) {

        if(popupKey.codes[0] == '\n'){
            getOnKeyboardActionListener().onKey(KEYCODE_OPTIONS, null);
        } else if(popupKey.codes[0] == KEYCODE_ABC){
            getOnKeyboardActionListener().onKey(KEYCODE_OPTIONS, null);
        } else if(popupKey.codes[0] == KEYCODE_SYMBOL){
            getOnKeyboardActionListener().onKey(KEYCODE_OPTIONS, null);
        } else if(popupKey.codes[0] == KEYCODE_EMOJI){
            getOnKeyboardActionListener().onKey(KEYCODE_OPTIONS, null);
        } else if(popupKey.codes[0] == ','){
            getOnKeyboardActionListener().onKey(SETTING, null);
        }
        else if(popupKey.codes[0] == Keyboard.KEYCODE_SHIFT){
            // Clearing modifier and sticky stops the Shift key from staying drawn as a latched
            // toggle. The listener then receives KEYCODE_CAPS as a separate event.
            popupKey.modifier = false;
            popupKey.sticky = false;
            getOnKeyboardActionListener().onKey(KEYCODE_CAPS, null);
            return super.onLongPress(popupKey);
        }
        else {
            return super.onLongPress(popupKey);
        }

        return true;

    }

    @Override
    public void onDraw(Canvas canvas) {
        // The stock key drawing runs first, so the hints below are painted on top of the key
        // backgrounds.
        super.onDraw(canvas);
        Paint paint = new Paint();
        paint.setTextAlign(Paint.Align.CENTER);
        // The size is in raw pixels and is not scaled by screen density, like the fixed offsets
        // used below.
        paint.setTextSize(24);
        paint.setColor(Color.LTGRAY);

        List<Keyboard.Key> keys = getKeyboard().getKeys(); // keyboard's current keys

        // draw the secondary character hint in the top-right corner of each letter key
        for(Keyboard.Key key : keys) {
            // Keys drawn only as an icon have a null label and get no hint. Matching is exact and
            // case-sensitive.
            if(key.label != null) {
                if(key.label.equals("q")) {
                    // With center alignment, the hint is centered 20 px in from the key's right
                    // edge and its baseline sits 30 px below the key's top. For example, a key at
                    // x=100 with width 80 gets its hint centered at x=160.
                    canvas.drawText("1", key.x + (key.width - 20), key.y + 30, paint);
                } else if(key.label.equals("w")) {
                    canvas.drawText("2", key.x + (key.width - 20), key.y + 30, paint);
                } else if(key.label.equals("e")) {
                    canvas.drawText("3", key.x + (key.width - 20), key.y + 30, paint);
                } else if(key.label.equals("r")) {
                    canvas.drawText("4", key.x + (key.width - 20), key.y + 30, paint);
                } else if(key.label.equals("t")) {
                    canvas.drawText("5", key.x + (key.width - 20), key.y + 30, paint);
                } else if(key.label.equals("y")) {
                    canvas.drawText("6", key.x + (key.width - 20), key.y + 30, paint);
                } else if(key.label.equals("u")) {
                    canvas.drawText("7", key.x + (key.width - 20), key.y + 30, paint);
                } else if(key.label.equals("i")) {
                    canvas.drawText("8", key.x + (key.width - 20), key.y + 30, paint);
                } else if(key.label.equals("o")) {
                    canvas.drawText("9", key.x + (key.width - 20), key.y + 30, paint);
                } else if(key.label.equals("p")) {
                    canvas.drawText("0", key.x + (key.width - 20), key.y + 30, paint);
                }

                if(key.label.equals("a")) {
                    canvas.drawText("@", key.x + (key.width - 20), key.y + 30, paint);
                } else if(key.label.equals("s")) {
                    canvas.drawText("#", key.x + (key.width - 20), key.y + 30, paint);
                } else if(key.label.equals("d")) {
                    canvas.drawText("$", key.x + (key.width - 20), key.y + 30, paint);
                } else if(key.label.equals("f")) {
                    canvas.drawText("%", key.x + (key.width - 20), key.y + 30, paint);
                } else if(key.label.equals("g")) {
                    canvas.drawText("&", key.x + (key.width - 20), key.y + 30, paint);
                } else if(key.label.equals("h")) {
                    canvas.drawText("-", key.x + (key.width - 20), key.y + 30, paint);
                } else if(key.label.equals("j")) {
                    canvas.drawText("+", key.x + (key.width - 20), key.y + 30, paint);
                } else if(key.label.equals("k")) {
                    canvas.drawText("(", key.x + (key.width - 20), key.y + 30, paint);
                } else if(key.label.equals("l")) {
                    canvas.drawText(")", key.x + (key.width - 20), key.y + 30, paint);
                }

                if(key.label.equals("z")) {
                    canvas.drawText("*", key.x + (key.width - 20), key.y + 30, paint);
                } else if(key.label.equals("x")) {
                    canvas.drawText("\"", key.x + (key.width - 20), key.y + 30, paint);
                } else if(key.label.equals("c")) {
                    canvas.drawText("'", key.x + (key.width - 20), key.y + 30, paint);
                } else if(key.label.equals("v")) {
                    canvas.drawText(":", key.x + (key.width - 20), key.y + 30, paint);
                } else if(key.label.equals("b")) {
                    canvas.drawText(";", key.x + (key.width - 20), key.y + 30, paint);
                } else if(key.label.equals("n")) {
                    canvas.drawText("!", key.x + (key.width - 20), key.y + 30, paint);
                } else if(key.label.equals("m")) {
                    canvas.drawText("?", key.x + (key.width - 20), key.y + 30, paint);
                } else if(key.label.equals(".")) {
                    canvas.drawText(",", key.x + (key.width - 20), key.y + 30, paint);
                } else if(key.label.equals(",")) {
                    // Unlike the text hints, drawBitmap places the icon by its top-left corner, 40
                    // px in from the right edge and 26 px down. The resource is decoded again on
                    // every draw.
                    canvas.drawBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.key_setting), key.x + (key.width - 40), key.y + 26, paint);
                }
            }
        }

    }

}
