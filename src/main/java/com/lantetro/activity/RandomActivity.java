/*
 * Builds a random emoji from up to seven stacked image layers. onCreate copies the free slice of
 * each constant image array into a pool and appends paid slices when the matching preference flag
 * is set; after a delay it calls init. init also runs on the randomize button and on a horizontal
 * swipe. It shuffles each pool, shows the first entry and tags the view with that resource id.
 * Base, eyes and mouth are always shown, while eyebrows, facial wear, hand and hat appear on
 * exactly three of every ten init calls. Saving snapshots the layout to a file and stores the tags
 * and array positions in the database.
 */
package com.lantetro.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lantetro.dbHelper.DbHelper;
import com.lantetro.helper.Constants;
import com.lantetro.helper.ElasticAction;
import com.lantetro.helper.FileUtil;
import com.lantetro.helper.MyBounceInterpolator;
import com.lantetro.helper.SettingPreferences;
import com.zepni.lantetro.MyApplication;
import com.zepni.lantetro.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class RandomActivity extends BaseActivity implements Constants {

    /**
     * Coordinates of touch-down and touch-up. Only the x values are compared to decide whether a
     * gesture randomizes.
     */
    float x1, x2;
    float y1, y2;

    @BindView(R.id.emoji_lay)
    RelativeLayout emoji_lay;
    @BindView(R.id.iv1_base)
    ImageView ivBase;
    @BindView(R.id.iv2_eyes)
    ImageView ivEyes;
    @BindView(R.id.iv3_eyebrows)
    ImageView ivEyeBrows;
    @BindView(R.id.iv4_mouth)
    ImageView ivMouth;
    @BindView(R.id.iv5_weard)
    ImageView ivWeard;
    @BindView(R.id.iv6_hand)
    ImageView ivHand;
    @BindView(R.id.iv7_hat)
    ImageView ivHat;

    private SettingPreferences sp;
    private DbHelper dbHelper;
    /**
     * Pools of drawable ids for each layer. init shuffles each pool in place, so whenever a view's
     * tag is non-null, index 0 of its pool is the item currently shown.
     */
    private List<Integer> tempBase;
    private List<Integer> tempEyes;
    private List<Integer> tempEyebrow;
    private List<Integer> tempMouth;
    private List<Integer> tempHand;
    private List<Integer> tempHat;
    private List<Integer> tempWeard;

    /**
     * Set by a successful save and cleared by init, so pressing save twice on the same emoji
     * writes only once.
     */
    private boolean isSaved = false;
    private String fileName = "";

    /**
     * Position of each optional layer in a ten-call cycle. A value of -1 means a new cycle begins;
     * init raises it to 0..9 and resets it to -1 after 9.
     */
    private int eyebrowCount = -1;
    private int weardCount = -1;
    private int handCount = -1;
    private int hatCount = -1;

    /**
     * Three distinct cycle positions from 0 to 8 at which the layer is shown. For example, {1, 4,
     * 7} shows eyebrows on the 2nd, 5th and 8th init of the cycle.
     */
    private List<Integer> eyebrowRandom = new ArrayList<>();
    private List<Integer> weardRandom = new ArrayList<>();
    private List<Integer> handRandom = new ArrayList<>();
    private List<Integer> hatRandom = new ArrayList<>();
    /**
     * Slide-in animations: left_to_right for the base and right_to_left for every other layer.
     * Both use one shared bounce interpolator.
     */
    Animation left_to_right;
    Animation right_to_left;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_random);
        sp = new SettingPreferences(getApplicationContext());

        MyBounceInterpolator myBounceInterpolator = new MyBounceInterpolator(0.2, 10);
        left_to_right = AnimationUtils.loadAnimation(MyApplication.getContext(), R.anim.left_to_right);
        left_to_right.setInterpolator(myBounceInterpolator);
        right_to_left = AnimationUtils.loadAnimation(MyApplication.getContext(), R.anim.right_to_left);
        right_to_left.setInterpolator(myBounceInterpolator);

        dbHelper = new DbHelper();
        // Copying into a new ArrayList lets the pool take addAll and be shuffled, because an
        // Arrays.asList view is fixed-size. For base, indices 0-17 give 18 items, 18-40 add 23
        // more when base is paid, and 41-55 add 15 when animal is paid, up to 56 in all.
        tempBase = new ArrayList<>(Arrays.asList(baseImages).subList(0, 18));
        Log.e("", "" + tempBase.size());
        if (sp.getBasePaid()) {
            List<Integer> base = new ArrayList<>(Arrays.asList(baseImages).subList(18, 41));
            tempBase.addAll(base);
        }
        if (sp.getAnimalPaid()) {
            List<Integer> animal = new ArrayList<>(Arrays.asList(baseImages).subList(41, 56));
            tempBase.addAll(animal);
        }

        tempEyes = new ArrayList<>(Arrays.asList(eyesImages).subList(0, 25));
        if (sp.getEyesPaid()) {
            List<Integer> eyes = new ArrayList<>(Arrays.asList(eyesImages).subList(25, 56));
            tempEyes.addAll(eyes);
        }

        tempEyebrow = new ArrayList<>(Arrays.asList(eyebrowImages).subList(0, 19));
        if (sp.getEyebrowPaid()) {
            List<Integer> eyebrow = new ArrayList<>(Arrays.asList(eyebrowImages).subList(19, 43));
            tempEyebrow.addAll(eyebrow);
        }

        tempMouth = new ArrayList<>(Arrays.asList(mouthImages).subList(0, 22));
        if (sp.getMouthPaid()) {
            List<Integer> mouth = new ArrayList<>(Arrays.asList(mouthImages).subList(22, 60));
            tempMouth.addAll(mouth);
        }

        tempWeard = new ArrayList<>(Arrays.asList(weardImages).subList(0, 18));
        if (sp.getFacialPaid()) {
            List<Integer> weard = new ArrayList<>(Arrays.asList(weardImages).subList(18, 40));
            tempWeard.addAll(weard);
        }

        tempHand = new ArrayList<>(Arrays.asList(handImages).subList(0, 24));
        if (sp.getHandPaid()) {
            List<Integer> hand = new ArrayList<>(Arrays.asList(handImages).subList(24, 50));
            tempHand.addAll(hand);
        }

        // Hat has the smallest free pool, 7 items (0-6), plus 17 more (7-23) when paid.
        tempHat = new ArrayList<>(Arrays.asList(hatImages).subList(0, 7));
        if (sp.getHatPaid()) {
            List<Integer> hat = new ArrayList<>(Arrays.asList(hatImages).subList(7, 24));
            tempHat.addAll(hat);
        }

        // Handler() binds to the current thread's looper, here the main thread, so the first init
        // runs on the UI thread about 500 ms after onCreate.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                init();
            }
        }, 500);

    }

    @OnClick(R.id.img_close)
    public void onCloseEvent(View view) {
        ElasticAction.doAction(view, 200, 0.85f, 0.85f);
        finish();
    }

    @OnClick(R.id.btn_save)
    public void onSaveEvent(View view) {
        // Once the current emoji is saved, save does nothing until init produces a new one.
        if (!isSaved) {
            saveImage();
        }
    }

    @OnClick(R.id.img_randomize)
    public void onRandomEvent(View view) {
        init();
    }

    @OnClick(R.id.img_share)
    public void onShareEvent(View view) {
        // Snapshots emoji_lay and shares it. Unlike save, this writes no database row and leaves
        // isSaved unchanged.
        FileUtil fileUtil = new FileUtil();
        fileUtil.buildShotAndShare(this, emoji_lay);

    }

    private void init() {

        // A freshly randomized emoji may be saved again.
        isSaved = false;

        // Base
        Collections.shuffle(tempBase);
        // Shuffling and then taking index 0 picks one item uniformly. The same id is stored in the
        // tag so that saveImage can read back what is displayed.
        ivBase.setImageResource(tempBase.get(0));
        ivBase.startAnimation(left_to_right);
        ivBase.setTag(tempBase.get(0));

        //eye
        Collections.shuffle(tempEyes);
        ivEyes.setImageResource(tempEyes.get(0));
        ivEyes.startAnimation(right_to_left);
        ivEyes.setTag(tempEyes.get(0));

        // mouth
        Collections.shuffle(tempMouth);
        ivMouth.setImageResource(tempMouth.get(0));
        ivMouth.startAnimation(right_to_left);
        ivMouth.setTag(tempMouth.get(0));

        // At the start of a cycle, choose the three positions at which eyebrows will appear.
        if (eyebrowCount == -1) {
            eyebrowRandom = sampleRandomNumbersWithoutRepetition(0, 9, 3);
            Log.e(">>>>>", "" + String.valueOf(eyebrowRandom.get(0)) + String.valueOf(eyebrowRandom.get(1)) + String.valueOf(eyebrowRandom.get(2)));
        }

        eyebrowCount++;
        // The layer is drawn only at a sampled position. Otherwise both image and tag are cleared,
        // so saveImage records null and "-1" for it.
        if (eyebrowRandom.contains(eyebrowCount)) {
            // eyebrows
            Collections.shuffle(tempEyebrow);
            ivEyeBrows.setImageResource(tempEyebrow.get(0));
            ivEyeBrows.startAnimation(right_to_left);
            ivEyeBrows.setTag(tempEyebrow.get(0));
        } else {
            ivEyeBrows.setImageDrawable(null);
            ivEyeBrows.setTag(null);
        }

        if (weardCount == -1) {
            weardRandom = sampleRandomNumbersWithoutRepetition(0, 9, 3);
            Log.e(">>>>>", "" + String.valueOf(weardRandom.get(0)) + String.valueOf(weardRandom.get(1)) + String.valueOf(weardRandom.get(2)));
        }
        weardCount++;
        if (weardRandom.contains(weardCount)) {
            //wear
            Collections.shuffle(tempWeard);
            ivWeard.setImageResource(tempWeard.get(0));
            ivWeard.startAnimation(right_to_left);
            ivWeard.setTag(tempWeard.get(0));
        } else {
            ivWeard.setImageDrawable(null);
            ivWeard.setTag(null);
        }

        if (handCount == -1) {
            handRandom = sampleRandomNumbersWithoutRepetition(0, 9, 3);
            Log.e(">>>>>", "" + String.valueOf(handRandom.get(0)) + String.valueOf(handRandom.get(1)) + String.valueOf(handRandom.get(2)));
        }
        handCount++;
        if (handRandom.contains(handCount)) {
            // hand
            Collections.shuffle(tempHand);
            ivHand.setImageResource(tempHand.get(0));
            ivHand.startAnimation(right_to_left);
            ivHand.setTag(tempHand.get(0));
        } else {
            ivHand.setImageDrawable(null);
            ivHand.setTag(null);
        }

        if (hatCount == -1) {
            Random rand = new Random();
            for (int idx = 1; idx <= 3; ++idx) {
                int randomInt = rand.nextInt(10);
                hatRandom.add(randomInt);
            }
            hatRandom = sampleRandomNumbersWithoutRepetition(0, 9, 3);
            Log.e(">>>>>", "" + String.valueOf(hatRandom.get(0)) + String.valueOf(hatRandom.get(1)) + String.valueOf(hatRandom.get(2)));
        }
        hatCount++;
        if (hatRandom.contains(hatCount)) {
            // hat
            Collections.shuffle(tempHat);
            ivHat.setImageResource(tempHat.get(0));
            ivHat.startAnimation(right_to_left);
            ivHat.setTag(tempHat.get(0));
        } else {
            ivHat.setImageDrawable(null);
            ivHat.setTag(null);
        }

        // After the tenth call (count 9) a counter returns to -1, so the next init samples fresh
        // positions. The four counters advance together, but each layer keeps its own set of
        // positions.
        if (eyebrowCount == 9) {
            eyebrowCount = -1;
        }
        if (weardCount == 9) {
            weardCount = -1;
        }
        if (handCount == 9) {
            handCount = -1;
        }
        if (hatCount == 9) {
            hatCount = -1;
        }
    }

    private void saveImage() {
        FileUtil fileUtil = new FileUtil();

        // When saveShot returns null, isSaved stays false and no row is written.
        File f = fileUtil.saveShot(this, emoji_lay, "image", fileName);
        if (f != null && !f.equals("")) {
            isSaved = true;

            // The row holds the file path, the seven tag strings (null for hidden layers), each
            // shown id's position in its full constant array ("-1" for hidden layers), and then 28
            // fixed "0" values. A paid base item at array position 20 is stored as "20", not as
            // its position in tempBase.
            dbHelper.insertImageFile(
                    getApplicationContext(),
                    f.toString(),
                    (ivBase.getTag() == null) ? null : ivBase.getTag().toString(),
                    (ivEyes.getTag() == null) ? null : ivEyes.getTag().toString(),
                    (ivEyeBrows.getTag() == null) ? null : ivEyeBrows.getTag().toString(),
                    (ivMouth.getTag() == null) ? null : ivMouth.getTag().toString(),
                    (ivWeard.getTag() == null) ? null : ivWeard.getTag().toString(),
                    (ivHand.getTag() == null) ? null : ivHand.getTag().toString(),
                    (ivHat.getTag() == null) ? null : ivHat.getTag().toString(),
                    (ivBase.getTag() == null) ? "-1" : getIndex(baseImages, tempBase.get(0)),
                    (ivEyes.getTag() == null) ? "-1" : getIndex(eyesImages, tempEyes.get(0)),
                    (ivEyeBrows.getTag() == null) ? "-1" : getIndex(eyebrowImages, tempEyebrow.get(0)),
                    (ivMouth.getTag() == null) ? "-1" : getIndex(mouthImages, tempMouth.get(0)),
                    (ivWeard.getTag() == null) ? "-1" : getIndex(weardImages, tempWeard.get(0)),
                    (ivHand.getTag() == null) ? "-1" : getIndex(handImages, tempHand.get(0)),
                    (ivHat.getTag() == null) ? "-1" : getIndex(hatImages, tempHat.get(0)),
                    "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0","0", "0", "0", "0",
                    "0", "0", "0", "0", "0", "0", "0", "0","0", "0", "0", "0");
        }

    }

    /**
     * Scans the whole array for an id's position. If the id occurs more than once, the last
     * position wins; if it is absent, the result is null. The Integer element is unboxed, so the
     * comparison is by value.
     */
    private String getIndex(Integer[] intArray, int toTarget) {
        String i = null;
        for (int temp = 0; temp < intArray.length; temp++) {
            if(intArray[temp] == toTarget)
                i = String.valueOf(temp);
        }
        return i;
    }


    @Override
    public boolean onTouchEvent(MotionEvent touchevent) {
        // Only down and up are handled; move and cancel events change nothing.
        switch (touchevent.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                x1 = touchevent.getX();
                y1 = touchevent.getY();
                break;
            }
            case MotionEvent.ACTION_UP: {
                x2 = touchevent.getX();
                y2 = touchevent.getY();
                // Any horizontal difference between down and up randomizes, in either direction. A
                // tap with identical x does nothing. The two tests exclude each other, so init
                // runs at most once per gesture.
                if (x1 < x2) {
                   init();
                }
                if (x1 > x2) {
                   init();
                }
                break;
            }
        }
        // Returning false reports the event as not consumed.
        return false;
    }

    /**
     * Selection sampling walks start to end-1 once and keeps each value with probability (picks
     * still needed)/(values left). This returns exactly count distinct values in ascending order
     * when count <= end - start. For (0, 9, 3), the first chance is 3/9; once the values left
     * equal the picks needed, the chance becomes 1. end is exclusive, so 9 is never returned.
     */
    public static List<Integer> sampleRandomNumbersWithoutRepetition(int start, int end, int count) {
        Random rng = new Random();
        List<Integer> list = new ArrayList<Integer>();
        int[] result = new int[count];
        int cur = 0;
        // Values not yet visited. It drops by one at every step, whether or not the value was
        // taken.
        int remaining = end - start;
        for (int i = start; i < end && count > 0; i++) {
            double probability = rng.nextDouble();
            if (probability < ((double) count) / (double) remaining) {
                count--;
                result[cur++] = i;
            }
            remaining--;
        }
        // Any slot never filled would stay 0, which can happen only when count exceeds end -
        // start.
        for (int i : result) {
            list.add(i);
        }
        return list;
    }

}
