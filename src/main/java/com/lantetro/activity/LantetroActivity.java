/*
 * Builds an emoji from seven stacked image layers: base face, eyes, eyebrows, mouth, weard, hand
 * and hat. They are held as children 0 to 6 of emoji_lay, and each one matches a bottom tab.
 * Picking a tab swaps in the IconsFragment for that position and enables only the matching layer.
 * The set* methods put a fresh ImageView at that child index, and MOnTouchListener lets the
 * enabled layer be dragged, pinched and rotated while it records the layer's x, y, scale and angle
 * in fields. Saving passes the layout to FileUtil.saveShot and, when a file comes back, writes the
 * layer tags, selected indices and transforms to the database: an insert first, then updates. With
 * an imageName extra, the record is loaded in onCreate and replayed by init half a second later,
 * and isSave decides whether closing asks for confirmation.
 */
package com.lantetro.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lantetro.collection.EmojiImages;
import com.lantetro.dbHelper.DbHelper;
import com.lantetro.fragment.IconsFragment;
import com.lantetro.helper.Constants;
import com.lantetro.helper.ElasticAction;
import com.lantetro.helper.FileUtil;
import com.lantetro.helper.MyBounceInterpolator;
import com.lantetro.helper.SettingPreferences;
import com.zepni.lantetro.MyApplication;
import com.zepni.lantetro.R;

import java.io.File;

/**
 * Depends on emoji_lay holding exactly seven children in layer order, because tab positions,
 * MOnTouchListener indices, the removeViewAt and addView pairs in the setters, and EnableView all
 * address a layer by its child index.
 */
public class LantetroActivity extends BaseActivity {

    /**
     * Static, so the values outlive this activity and are shared by every instance; onCreate
     * reloads them from the record or resets them on each creation. For a new image the face
     * starts at 0 and every other part at -1, and all seven are written as strings by saveImage
     * and read back with Integer.parseInt.
     */
    public static int SELECTED_INDEX_FACE = 0;
    public static int SELECTED_INDEX_EYE = -1;
    public static int SELECTED_INDEX_EYEBROWS = -1;
    public static int SELECTED_INDEX_MOUTH = -1;
    public static int SELECTED_INDEX_WEARD = -1;
    public static int SELECTED_INDEX_HAND = -1;
    public static int SELECTED_INDEX_HAT = -1;

    /**
     * Resource id of the current face, static and written by setBase and by init when a record is
     * replayed.
     */
    public static int baseEmoji = R.drawable.base;

    /**
     * Key of the record being edited: the imageName extra, or the saved file path after the first
     * insert. Null or empty makes saveImage insert a new record instead of updating one.
     */
    private String fileName = "";
    /**
     * Declared UI Components
     */
    @BindView(R.id.bottomNavigation)
    TabLayout bottomNav;
    @BindView(R.id.emoji_lay)
    RelativeLayout emoji_lay;
    /**
     * After a set* call each of these layer fields points at the newly created view at that child
     * index, not at the view inflated from the layout, so code that reads them later sees the
     * current layer.
     */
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
    /**
     * Shown only while the selected layer has a tag and is not the base; EnableView, the part
     * setters and onDeleteEvent switch it.
     */
    @BindView(R.id.iv_delete)
    ImageView iv_delete;
    @BindView(R.id.iv_save)
    ImageView iv_save;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.img_logo)
    ImageView img_logo;


    /**
     * True once the current state is stored. onSaveEvent and a replayed record in init set it.
     * Every set* method, onDeleteEvent and each touch handled on the selected layer clear it.
     * While it is false and any layer has a tag, closing shows the confirm dialog instead of
     * finishing.
     */
    private boolean isSave = false;

    /**
     * Image loaded from data base when editing
     */
    EmojiImages emojiImages;
    /**
     * Keeps the launch and rating counters bumped in onCreate and the tutorial count read when tab
     * 1 is picked.
     */
    SettingPreferences settingPreferences;

    /**
     * Touch Actions
     */
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;

    /**
     * Data Base Helper for insert to Data Base
     */
    private DbHelper dbHelper;
    private Matrix mBase;
    /**
     * The finger angle in degrees at the last move, or when the second finger went down.
     */
    private float oldRot = 0f;
    /**
     * Latest two-finger angle from rotation(); after each rotation step it is copied into oldRot
     * so the next step is measured from here.
     */
    private float newRot = 0f;
    /**
     * One gesture state for the whole activity, shared by all seven listeners. ACTION_DOWN sets
     * DRAG, a second finger landing more than 10 px from the first sets ZOOM, and lifting any
     * extra finger sets NONE.
     */
    private int mode = NONE;
    private float[] lastEvent = null;
    /**
     * The finger spread in pixels at the last applied scale, or when the second finger went down.
     */
    private float oldDist = 1f;


    /**
     * Layer transforms as last applied to the views. x and y come from view.getX and getY after a
     * drag, scale from the pinch, and angle from view.getRotation. Zero means untouched: the
     * update* methods reset to zero, saveImage stores the values as they are, and setImageScale
     * skips any zero, so a layer never moved stays centered by its layout rule.
     */
    private float baseX = 0.0f;
    private float baseY = 0.0f;
    private float eyesX = 0.0f;
    private float eyesY = 0.0f;
    private float eyebrowX = 0.0f;
    private float eyebrowY = 0.0f;
    private float mouthX = 0.0f;
    private float mouthY = 0.0f;

    float scalediff;
    private float weardX = 0.0f;
    private float weardY = 0.0f;
    private float handX = 0.0f;
    private float handY = 0.0f;
    private float hatX = 0.0f;
    private float hatY = 0.0f;


    private float baseScale = 0.0f;
    private float eyesScale = 0.0f;
    private float eyebrowScale = 0.0f;
    private float mouthScale = 0.0f;
    private float weardScale = 0.0f;
    private float handScale = 0.0f;
    private float hatScale = 0.0f;

    private float baseangle = 0.0f;
    private float eyesangle = 0.0f;
    private float eyebrowangle = 0.0f;
    private float mouthangle = 0.0f;
    private float weardangle = 0.0f;
    private float handangle = 0.0f;
    private float hatangle = 0.0f;

    /**
     * Both animations are loaded from anim resources and share one MyBounceInterpolator; upBottom
     * plays once on the logo, and bottomUp plays on each newly set layer view.
     */
    private Animation upBottom;
    private Animation bottomUp;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /**
         * Set Content
         */
        setContentView(R.layout.activity_lantetro);

        /**
         * SharedPreferences Object
         */
        settingPreferences = new SettingPreferences(getApplicationContext());
        // Counts every creation of this screen; the rating counter grows only while getRating()
        // returns false.
        settingPreferences.setCount(settingPreferences.getCount() + 1);
        if (!settingPreferences.getRating()) {
            settingPreferences.setRatingCount(settingPreferences.getRatingCount() + 1);
        }

        /**
         * Animation for bottom to up
         */
        MyBounceInterpolator interpolatorBottomUp = new MyBounceInterpolator(0.2, 10);
        bottomUp = AnimationUtils.loadAnimation(MyApplication.getContext(), R.anim.slide);
        bottomUp.setInterpolator(interpolatorBottomUp);

        /**
         * Animation for up to bottom
         */
        upBottom = AnimationUtils.loadAnimation(MyApplication.getContext(), R.anim.bounce);
        upBottom.setInterpolator(interpolatorBottomUp);


        /**
         * Object of data Base Helper
         */
        dbHelper = new DbHelper();

        /**
         * Show Logo Methode
         */

        img_logo.startAnimation(upBottom);

        /**
         * Get if is editing or create new image
         */
        fileName = getIntent().getStringExtra("imageName");
        // A non-empty imageName extra means edit mode. The record is loaded now so the selected
        // indices are restored at once, while the drawings and transforms wait for init, which
        // reads emojiImages later.
        if (fileName != null && !fileName.equals("")) {
            /**
             * Edit Situation
             */
            emojiImages = dbHelper.getImage(fileName);

            /**
             * Get Last Selected Index
             */
            SELECTED_INDEX_FACE = Integer.parseInt(emojiImages.iv_base_posi);
            SELECTED_INDEX_EYE = Integer.parseInt(emojiImages.iv_eyes_posi);
            SELECTED_INDEX_EYEBROWS = Integer.parseInt(emojiImages.iv_eyebrows_posi);
            SELECTED_INDEX_MOUTH = Integer.parseInt(emojiImages.iv_mouth_posi);
            SELECTED_INDEX_WEARD = Integer.parseInt(emojiImages.iv_weard_posi);
            SELECTED_INDEX_HAND = Integer.parseInt(emojiImages.iv_hand_posi);
            SELECTED_INDEX_HAT = Integer.parseInt(emojiImages.iv_hat_posi);


        } else {
            // The static indices still hold whatever the last editor left, so a new image must
            // reset them here or it would start with another image's selections.
            SELECTED_INDEX_FACE = 0;
            SELECTED_INDEX_EYE = -1;
            SELECTED_INDEX_EYEBROWS = -1;
            SELECTED_INDEX_MOUTH = -1;
            SELECTED_INDEX_WEARD = -1;
            SELECTED_INDEX_HAND = -1;
            SELECTED_INDEX_HAT = -1;
        }

        // init is posted 500 ms later on this thread's looper, so it runs after onPostCreate has
        // added the tabs and shown fragment 0, and only then are the layers built and EnableView
        // applied.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                /**
                 * Initial changes
                 */
                init();
            }
        }, 500);


    }

    /**
     * Initial
     */
    private void init() {

        /**
         * Set Changed that fetch from data base
         */

        if (emojiImages != null) {

            /**
             * Set Base Face Emoji
             */
            if (emojiImages.iv_base != null) {
                // Each layer is replayed in the same order. The setter swaps in a new view and
                // zeroes the layer's fields. setImageScale then applies the saved transform to
                // that new view, since the field now refers to it, and only after that are the
                // fields copied. Assigning the fields before the setter would have them wiped by
                // its update call. Float.parseFloat throws unless each stored transform is a
                // number string.
                baseEmoji = Integer.parseInt(emojiImages.iv_base);
                setBase(Integer.parseInt(emojiImages.iv_base));
                setImageScale(ivBase, Float.parseFloat(emojiImages.baseScale)
                        , Float.parseFloat(emojiImages.baseX),
                        Float.parseFloat(emojiImages.baseY),
                        Float.parseFloat(emojiImages.baseAngle));
                baseX = Float.parseFloat(emojiImages.baseX);
                baseY = Float.parseFloat(emojiImages.baseY);
                baseScale = Float.parseFloat(emojiImages.baseScale);
                baseangle = Float.parseFloat(emojiImages.baseAngle);

            }

            /**
             * Show Emoji eyes if it's not null
             */
            if (emojiImages.iv_eyes != null) {
                // Eyes follow the same sequence; setEyes also makes the delete icon visible, and
                // EnableView(0) at the end of init hides it again because tab 0 is selected.
                setEyes(Integer.parseInt(emojiImages.iv_eyes));
                setImageScale(ivEyes, Float.parseFloat(emojiImages.eyesScale),
                        Float.parseFloat(emojiImages.eyesX)
                        , Float.parseFloat(emojiImages.eyesY),
                        Float.parseFloat(emojiImages.eyesAngle));
                eyesX = Float.parseFloat(emojiImages.eyesX);
                eyesY = Float.parseFloat(emojiImages.eyesY);
                eyesScale = Float.parseFloat(emojiImages.eyesScale);
                eyesangle = Float.parseFloat(emojiImages.eyesAngle);

            }

            /**
             * Show Emoji eyes brows it's not null
             */

            if (emojiImages.iv_eyebrows != null) {
                // A null resource string means the layer was empty at save time, since saveImage
                // writes null for untagged views; such a layer keeps its inflated view and its
                // fields stay zero.
                setEyeBrows(Integer.parseInt(emojiImages.iv_eyebrows));
                setImageScale(ivEyeBrows, Float.parseFloat(emojiImages.eyebrowScale),
                        Float.parseFloat(emojiImages.eyebrowX)
                        , Float.parseFloat(emojiImages.eyebrowY),
                        Float.parseFloat(emojiImages.eyebrowAngle));
                eyebrowX = Float.parseFloat(emojiImages.eyebrowX);
                eyebrowY = Float.parseFloat(emojiImages.eyebrowY);
                eyebrowScale = Float.parseFloat(emojiImages.eyebrowScale);
                eyebrowangle = Float.parseFloat(emojiImages.eyebrowAngle);

            }

            /**
             * Show Emoji Mouth if it's not null
             */
            if (emojiImages.iv_mouth != null) {
                // For example, a saved mouthScale of "1.2" with mouthX "0.0" rescales the mouth
                // but leaves it centered, because setImageScale applies a position only for a
                // non-zero x.
                setMouth(Integer.parseInt(emojiImages.iv_mouth));
                setImageScale(ivMouth, Float.parseFloat(emojiImages.mouthScale),
                        Float.parseFloat(emojiImages.mouthX)
                        , Float.parseFloat(emojiImages.mouthY)
                        , Float.parseFloat(emojiImages.mouthAngle));
                mouthX = Float.parseFloat(emojiImages.mouthX);
                mouthY = Float.parseFloat(emojiImages.mouthY);
                mouthScale = Float.parseFloat(emojiImages.mouthScale);
                mouthangle = Float.parseFloat(emojiImages.mouthAngle);


            }

            /**
             * Show Emoji Weard if it's not null
             */
            if (emojiImages.iv_weard != null) {
                setWeard(Integer.parseInt(emojiImages.iv_weard));
                setImageScale(ivWeard, Float.parseFloat(emojiImages.weardScale),
                        Float.parseFloat(emojiImages.weardX)
                        , Float.parseFloat(emojiImages.weardY),
                        Float.parseFloat(emojiImages.weardAngle));
                weardX = Float.parseFloat(emojiImages.weardX);
                weardY = Float.parseFloat(emojiImages.weardY);
                weardScale = Float.parseFloat(emojiImages.weardScale);
                weardangle = Float.parseFloat(emojiImages.weardAngle);


            }

            /**
             * Show Emoji hand if it's not null
             */
            if (emojiImages.iv_hand != null) {
                // The strings are parsed twice, once for the view and once for the fields. Both
                // must agree so that a later save after edits to other layers writes this layer
                // back unchanged.
                setHand(Integer.parseInt(emojiImages.iv_hand));
                setImageScale(ivHand, Float.parseFloat(emojiImages.handScale),
                        Float.parseFloat(emojiImages.handX)
                        , Float.parseFloat(emojiImages.handY),
                        Float.parseFloat(emojiImages.handAngle));
                handX = Float.parseFloat(emojiImages.handX);
                handY = Float.parseFloat(emojiImages.handY);
                handScale = Float.parseFloat(emojiImages.handScale);
                handangle = Float.parseFloat(emojiImages.handAngle);

            }

            /**
             * Show Emoji hat if it's not null
             */
            if (emojiImages.iv_hat != null) {
                setHat(Integer.parseInt(emojiImages.iv_hat));
                setImageScale(ivHat, Float.parseFloat(emojiImages.hatScale),
                        Float.parseFloat(emojiImages.hatX)
                        , Float.parseFloat(emojiImages.hatY),
                        Float.parseFloat(emojiImages.hatAngle));
                hatX = Float.parseFloat(emojiImages.hatX);
                hatY = Float.parseFloat(emojiImages.hatY);
                hatScale = Float.parseFloat(emojiImages.hatScale);
                hatangle = Float.parseFloat(emojiImages.hatAngle);

            }

            /**
             * When There is Save. Set after the parts, because each setter clears it.
             */
            isSave = true;

        } else {
            /**
             * In case that it's new image!!!
             */
            setBase(R.drawable.base_1);


        }


        /**
         * Get base Image Matrix
         */
        mBase = ivBase.getImageMatrix();


        /**
         * Disable all Views but Base emotion face
         */
        EnableView(0);


    }


    /**
     * Zeroes the base transform fields only; the view keeps whatever position, scale and rotation
     * it has. setBase calls it for a fresh view, and onDeleteEvent calls it on tab 0.
     */
    private void updateBase() {
        baseX = 0.0f;
        baseY = 0.0f;
        baseScale = 0.0f;
        baseangle = 0.0f;

    }

    /**
     * Called by setEyes, and by onDeleteEvent on tab 1 after the eyes image and tag are cleared.
     * The next save then stores zeros, and a reload leaves the layer at its default placement.
     */
    private void updateEyes() {
        eyesX = 0.0f;
        eyesY = 0.0f;
        eyesScale = 0.0f;
        eyesangle = 0.0f;

    }

    /**
     * Same reset for eyebrows, layer 2, used by setEyeBrows and by onDeleteEvent on tab 2.
     */
    private void updateEyebrow() {
        eyebrowX = 0.0f;
        eyebrowY = 0.0f;
        eyebrowScale = 0.0f;
        eyebrowangle = 0.0f;

    }

    /**
     * Same reset for the mouth, layer 3.
     */
    private void updateMouth() {
        mouthX = 0.0f;
        mouthY = 0.0f;
        mouthScale = 0.0f;
        mouthangle = 0.0f;

    }

    /**
     * Same reset for weard, layer 4.
     */
    private void updateWeard() {
        weardX = 0.0f;
        weardY = 0.0f;
        weardScale = 0.0f;
        weardangle = 0.0f;
    }

    /**
     * Same reset for the hand, layer 5.
     */
    private void updateHand() {
        handX = 0.0f;
        handY = 0.0f;
        handScale = 0.0f;
        handangle = 0.0f;
    }

    /**
     * Same reset for the hat, layer 6, the last child of emoji_lay.
     */
    private void updateHat() {
        hatX = 0.0f;
        hatY = 0.0f;
        hatScale = 0.0f;
        hatangle = 0.0f;
    }


    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        // Runs after onCreate and before the delayed init. It adds seven tabs in the same order as
        // the layers in emoji_lay, so a tab's position doubles as the layer index everywhere else.
        super.onPostCreate(savedInstanceState);


        /**
         * Insert Icon to bottom tab layout
         */
        for (int i = 0; i < 7; i++) {
            /**
             * For Default Select First Item !!!
             */
            if (i == 0) {
                // TabLayout selects the first tab added to an empty layout, and the listener below
                // is attached only after all tabs exist, so no onTabSelected fires for tab 0. Its
                // selected icon and its fragment are therefore set here by hand.
                bottomNav.addTab(bottomNav.newTab().setIcon(tabIconsSelected[i]));

                /**
                 * Set View to Default Selected Item
                 */
                setFragment(0);


            } else {
                bottomNav.addTab(bottomNav.newTab().setIcon(tabIcons[i]));


            }

        }


        /**
         * Check Tab change
         */
        bottomNav.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                /**
                 * When Tab is selected change it's fragment
                 */
                setFragment(tab.getPosition());

                /**
                 * Change current tab Icon
                 */
                tab.setIcon(Constants.tabIconsSelected[tab.getPosition()]);

                /**
                 * Disable Child views that not selected now!!!
                 */
                EnableView(tab.getPosition());

                // Tab 1 opens TutorialActivity while the stored tutorial count is zero; this class
                // only reads that count and never changes it.
                if (tab.getPosition() == 1 && settingPreferences.getTutorialCount() == 0) {
                    startActivity(new Intent(getApplicationContext(), TutorialActivity.class));
                }


            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // An unselected tab goes back to the plain icon at the same position in
                // Constants.tabIcons.
                tab.setIcon(Constants.tabIcons[tab.getPosition()]);

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {


            }
        });


    }

    /**
     * Walks every child of emoji_lay and compares its index with the tab position, so child order
     * must match tab order. The matching child is made clickable, focusable and enabled, and the
     * rest are switched off so touches reach only the selected layer. Example: tab 3 enables the
     * mouth, child 3, and disables the other six.
     */
    private void EnableView(int tabPosition) {
        for (int i = 0; i < emoji_lay.getChildCount(); i++) {
            if (i == tabPosition) {
                emoji_lay.getChildAt(i).setClickable(true);
                emoji_lay.getChildAt(i).setFocusable(true);
                emoji_lay.getChildAt(i).setEnabled(true);
                // The delete icon follows the enabled layer's tag: no tag means nothing to remove.
                // The check below then hides it for the base layer even when the base is tagged.
                if (emoji_lay.getChildAt(i).getTag() == null) {
                    iv_delete.setVisibility(View.GONE);
                } else {
                    iv_delete.setVisibility(View.VISIBLE);

                }
                /**
                 * return visibility gone for first item
                 */
                if (i == 0) {
                    iv_delete.setVisibility(View.GONE);
                }

            } else {
                emoji_lay.getChildAt(i).setClickable(false);
                emoji_lay.getChildAt(i).setFocusable(false);
                emoji_lay.getChildAt(i).setEnabled(false);
            }
        }

    }


    /**
     * Change Fragment Methode
     *
     * @param position
     */
    private void setFragment(int position) {
        /**
         * Get Current Fragment
         */
        IconsFragment fragment = IconsFragment.getInstance(position);

        /**
         * FragmentManager with Fragment
         */
        FragmentManager fm = getSupportFragmentManager();

        /**
         * fragment transaction
         */
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        // replace drops whatever fragment sits in container_emoji, so onDeleteEvent later finds
        // the one for the current tab. commit is asynchronous, so the new fragment is attached on
        // a later pass of the main thread, not before this method returns.
        fragmentTransaction.replace(R.id.container_emoji, fragment);
        fragmentTransaction.commit();
    }


    /**
     * Methode
     *
     * @param view Close Activity
     */
    @OnClick(R.id.img_close)
    public void onCloseEvent(View view) {
        ElasticAction.doAction(view, 200, 0.85f, 0.85f);
        // Same exit rule as onBackPressed. With no tagged layer the default back handling runs,
        // and super is called directly so the overridden check is not repeated.
        if (ivBase.getTag() == null && ivEyes.getTag() == null
                && ivEyeBrows.getTag() == null && ivMouth.getTag() == null &&
                ivWeard.getTag() == null && ivHand.getTag() == null
                && ivHat.getTag() == null) {

            super.onBackPressed();
        } else {
            if (isSave) {
                finish();
            } else {
                showDialog();
            }

        }
    }

    /**
     * Save Click Event
     *
     * @param view Save
     */
    @OnClick(R.id.iv_save)
    public void onSaveEvent(View view) {
        ElasticAction.doAction(view, 200, 0.85f, 0.85f);
        // Saves only when something changed since the last save. isSave is set whatever saveImage
        // did, so repeated taps do nothing until an edit, a delete or a touch clears it.
        if (!isSave) {
            saveImage();
            isSave = true;
        }

    }

    /**
     * Share click event
     *
     * @param view Share
     */
    @OnClick(R.id.iv_share)
    public void onShareEvent(View view) {
        ElasticAction.doAction(view, 200, 0.85f, 0.85f);
        FileUtil fileUtil = new FileUtil();
        // Hands the whole layer container to FileUtil.buildShotAndShare; unlike save, this neither
        // checks nor changes isSave and writes nothing to the database.
        fileUtil.buildShotAndShare(this, emoji_lay);
    }

    /**
     * Trash Click Event.
     *
     * @param view delete
     */
    @OnClick(R.id.iv_delete)
    public void onDeleteEvent(View view) {
        ElasticAction.doAction(view, 200, 0.85f, 0.85f);
        /**
         * Determine current selected position
         */


        int tabPosition = bottomNav.getSelectedTabPosition();


        // Cleans up the layer of the selected tab. Layers 1 to 6 lose their drawable and tag, so
        // the close check, EnableView and saveImage treat them as empty. Tab 0 only zeroes the
        // base transform fields and leaves the face image and its tag in place.
        switch (tabPosition) {
            case 0:
                updateBase();
                break;
            case 1:
                ivEyes.setImageDrawable(null);
                ivEyes.setTag(null);
                updateEyes();
                break;
            case 2:
                ivEyeBrows.setImageDrawable(null);
                ivEyeBrows.setTag(null);
                updateEyebrow();
                break;
            case 3:
                ivMouth.setImageDrawable(null);
                ivMouth.setTag(null);
                updateMouth();
                break;
            case 4:
                ivWeard.setImageDrawable(null);
                ivWeard.setTag(null);
                updateWeard();
                break;
            case 5:
                ivHand.setImageDrawable(null);
                ivHand.setTag(null);
                updateHand();
                break;
            case 6:
                ivHat.setImageDrawable(null);
                ivHat.setTag(null);
                updateHat();
                break;
        }

        /**
         * Set visibility to Gone
         */
        iv_delete.setVisibility(View.GONE);

        /**
         * Set No Save State
         */
        isSave = false;

        /**
         * Tell the current fragment about the removal
         */

        IconsFragment f =
                (IconsFragment) getSupportFragmentManager().findFragmentById(R.id.container_emoji);

        // findFragmentById returns null when no fragment is attached to container_emoji, for
        // example before a replace from setFragment has run; in that case no fragment is told
        // about the removal.
        if (f != null) {
            f.remove();
        }
    }

    /**
     * Set Base Emoji Face
     */
    public void setBase(int resourceId) {
        /**
         * No Save State
         */
        isSave = false;
        /**
         * Clear Animation from View
         */
        ivBase.clearAnimation();

        // Unlike the other part setters, this one never shows the delete icon, because the base
        // layer cannot be removed.
        baseEmoji = resourceId;

        // A new ImageView replaces the old one at child 0 instead of being reused, so any drag,
        // scale or rotation left on the old view goes with it.
        ivBase = new ImageView(MyApplication.getContext());

        /**
         * Set Layout Params!!!
         */
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.
                LayoutParams.WRAP_CONTENT
                , ViewGroup.LayoutParams.WRAP_CONTENT);

        /**
         * Declared Gravity to center
         */
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        // The centering rule puts the new layer in the middle of emoji_lay; setImageScale drops it
        // only when a saved non-zero x is restored.
        ivBase.setLayoutParams(params);

        /**
         * Remove Before View
         */
        emoji_lay.removeViewAt(0);
        // Removing and adding at the same index keeps the child order that EnableView and the tab
        // positions rely on. removeViewAt needs a child already present at index 0.
        emoji_lay.addView(ivBase, 0);

        /**
         * Add Move or Scale Methode to this object
         */
        ivBase.setOnTouchListener(new MOnTouchListener(0));

        /**
         * Set Position to default!!!
         */
        updateBase();
        /**
         * Set Source Image or cover
         */
        ivBase.setImageResource(resourceId);
        /**
         * Set Tag to View
         */
        ivBase.setTag(resourceId);

        /**
         * Set Start Animation Slide
         */
        ivBase.startAnimation(bottomUp);


    }

    /**
     * Set Eyes Emoji
     */
    public void setEyes(int resourceId) {
        /**
         * No Save State
         */
        isSave = false;
        /**
         * Clear Animation from View
         */
        ivEyes.clearAnimation();

        // Same swap as setBase, at child 1. The listener gets index 1, so it reacts only while tab
        // 1 is selected.
        ivEyes = new ImageView(MyApplication.getContext());

        /**
         * Set Layout Params!!!
         */
        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        /**
         * Declared Gravity to center
         */
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        ivEyes.setLayoutParams(params);

        /**
         * Remove Before View
         */
        emoji_lay.removeViewAt(1);
        // The resource id becomes the view's tag below. The tag is what marks a layer as present
        // for the close check, EnableView and saveImage, and its string form is what the database
        // stores.
        emoji_lay.addView(ivEyes, 1);

        /**
         * Add Move or Scale Methode to this object
         */
        ivEyes.setOnTouchListener(new MOnTouchListener(1));

        /**
         * Set Position to default!!!
         */
        updateEyes();

        /**
         * Set Source Image or cover
         */
        ivEyes.setImageResource(resourceId);

        /**
         * Set Tag to View
         */
        ivEyes.setTag(resourceId);

        /**
         * Set visibility to Visible
         */
        iv_delete.setVisibility(View.VISIBLE);

        /**
         * Set Start Animation Slide
         */
        ivEyes.startAnimation(bottomUp);
    }

    /**
     * Set Eyebrows
     */
    public void setEyeBrows(int resourceId) {
        /**
         * No Save State
         */
        isSave = false;
        /**
         * Clear Animation from View
         */
        ivEyeBrows.clearAnimation();

        // Child 2. Calling updateEyebrow here means a replaced eyebrow image starts centered with
        // no position, scale or angle stored, even if the old one had been moved.
        ivEyeBrows = new ImageView(MyApplication.getContext());

        /**
         * Set Layout Params!!!
         */
        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        /**
         * Declared Gravity to center
         */
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        ivEyeBrows.setLayoutParams(params);

        /**
         * Remove Before View
         */
        emoji_lay.removeViewAt(2);
        emoji_lay.addView(ivEyeBrows, 2);

        /**
         * Add Move or Scale Methode to this object
         */
        ivEyeBrows.setOnTouchListener(new MOnTouchListener(2));

        /**
         * Set Position to default!!!
         */
        updateEyebrow();

        /**
         * Set Source Image or cover
         */
        ivEyeBrows.setImageResource(resourceId);

        /**
         * Set Tag to View
         */
        ivEyeBrows.setTag(resourceId);

        /**
         * Set visibility to Visible
         */
        iv_delete.setVisibility(View.VISIBLE);

        /**
         * Set Start Animation Slide
         */
        ivEyeBrows.startAnimation(bottomUp);
    }

    /**
     * Set Mouth
     */
    public void setMouth(int resourceId) {
        /**
         * No Save State
         */
        isSave = false;
        /**
         * Clear Animation from View
         */
        ivMouth.clearAnimation();

        // Child 3 with listener index 3; apart from the index, the steps match the eyes setter.
        ivMouth = new ImageView(MyApplication.getContext());

        /**
         * Set Layout Params!!!
         */
        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        /**
         * Declared Gravity to center
         */
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        ivMouth.setLayoutParams(params);

        /**
         * Remove Before View
         */
        emoji_lay.removeViewAt(3);
        emoji_lay.addView(ivMouth, 3);

        /**
         * Add Move or Scale Methode to this object
         */
        ivMouth.setOnTouchListener(new MOnTouchListener(3));

        /**
         * Set Position to default!!!
         */
        updateMouth();

        /**
         * Set Source Image or cover
         */
        ivMouth.setImageResource(resourceId);

        /**
         * Set Tag to View
         */
        ivMouth.setTag(resourceId);

        /**
         * Set visibility to Visible
         */
        iv_delete.setVisibility(View.VISIBLE);

        /**
         * Set Start Animation Slide
         */
        ivMouth.startAnimation(bottomUp);
    }

    /**
     * Set Weard
     */
    public void setWeard(int resourceId) {
        /**
         * No Save State
         */
        isSave = false;
        /**
         * Clear Animation from View
         */
        ivWeard.clearAnimation();

        // Child 4. As with the other part setters, the delete icon becomes visible because the new
        // view gets a tag.
        ivWeard = new ImageView(MyApplication.getContext());

        /**
         * Set Layout Params!!!
         */
        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        /**
         * Declared Gravity to center
         */
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        ivWeard.setLayoutParams(params);

        /**
         * Remove Before View
         */
        emoji_lay.removeViewAt(4);
        emoji_lay.addView(ivWeard, 4);

        /**
         * Add Move or Scale Methode to this object
         */
        ivWeard.setOnTouchListener(new MOnTouchListener(4));

        /**
         * Set Position to default!!!
         */
        updateWeard();

        /**
         * Set Source Image or cover
         */
        ivWeard.setImageResource(resourceId);

        /**
         * Set Tag to View
         */
        ivWeard.setTag(resourceId);

        /**
         * Set visibility to Visible
         */
        iv_delete.setVisibility(View.VISIBLE);

        /**
         * Set Start Animation Slide
         */
        ivWeard.startAnimation(bottomUp);
    }

    /**
     * Set Hand
     */
    public void setHand(int resourceId) {
        /**
         * No Save State
         */
        isSave = false;
        /**
         * Clear Animation from View
         */
        ivHand.clearAnimation();

        // Child 5 with listener index 5, reset through updateHand.
        ivHand = new ImageView(MyApplication.getContext());

        /**
         * Set Layout Params!!!
         */
        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        /**
         * Declared Gravity to center
         */
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        ivHand.setLayoutParams(params);

        /**
         * Remove Before View
         */
        emoji_lay.removeViewAt(5);
        emoji_lay.addView(ivHand, 5);

        /**
         * Add Move or Scale Methode to this object
         */
        ivHand.setOnTouchListener(new MOnTouchListener(5));

        /**
         * Set Position to default!!!
         */
        updateHand();

        /**
         * Set Source Image or cover
         */
        ivHand.setImageResource(resourceId);

        /**
         * Set Tag to View
         */
        ivHand.setTag(resourceId);

        /**
         * Set visibility to Visible
         */
        iv_delete.setVisibility(View.VISIBLE);

        /**
         * Set Start Animation Slide
         */
        ivHand.startAnimation(bottomUp);
    }

    /**
     * Set Hat
     */
    public void setHat(int resourceId) {
        /**
         * No Save State
         */
        isSave = false;
        /**
         * Clear Animation from View
         */
        ivHat.clearAnimation();

        // Child 6, the last child of the RelativeLayout, so this layer is drawn over all the
        // others.
        ivHat = new ImageView(MyApplication.getContext());

        /**
         * Set Layout Params!!!
         */
        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        /**
         * Declared Gravity to center
         */
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        ivHat.setLayoutParams(params);

        /**
         * Remove Before View
         */
        emoji_lay.removeViewAt(6);
        emoji_lay.addView(ivHat, 6);

        /**
         * Add Move or Scale Methode to this object
         */
        ivHat.setOnTouchListener(new MOnTouchListener(6));

        /**
         * Set Position to default!!!
         */
        updateHat();

        /**
         * Set Source Image or cover
         */
        ivHat.setImageResource(resourceId);

        /**
         * Set Tag to View
         */
        ivHat.setTag(resourceId);

        /**
         * Set visibility to Visible
         */
        iv_delete.setVisibility(View.VISIBLE);

        /**
         * Set Start Animation Slide
         */
        ivHat.startAnimation(bottomUp);
    }


    /**
     * Back Press main
     */
    @Override
    public void onBackPressed() {
        // The tags checked belong to the current layer views. Before the delayed init has run,
        // these are still the views inflated from the layout.
        if (ivBase.getTag() == null && ivEyes.getTag() == null
                && ivEyeBrows.getTag() == null && ivMouth.getTag() == null &&
                ivWeard.getTag() == null && ivHand.getTag() == null
                && ivHat.getTag() == null) {
            /**
             * Nothing to save, just go back
             */
            super.onBackPressed();
        } else {
            /**
             * Ask before exit when not saved
             */
            if (isSave) {
                finish();
            } else {
                showDialog();
            }

        }
    }

    /**
     * Show Exit Dialog
     */
    public void showDialog() {
        // Builds a dialog with no title from custom_back_dialog, which must contain btn_cancel and
        // btn_ok. setCancelable(false) keeps back presses and outside taps from closing it, so one
        // of the two buttons must be used.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.custom_back_dialog);
        Button btn_cancel, btn_ok;

        btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);
        btn_ok = (Button) dialog.findViewById(R.id.btn_ok);



        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Leaves without saving; the current layers and their transforms are dropped.
                finish();

            }
        });


        dialog.show();


    }

    /**
     * save Image To SD Card
     */
    private void saveImage() {

        /**
         * Get FileUtil object
         */
        FileUtil fileUtil = new FileUtil();
        /**
         * Save Bitmap to sd card
         */
        File file = fileUtil.saveShot(this, emoji_lay, "image", fileName);
        // A null file from saveShot skips the database write entirely, so fileName and the record
        // stay as they were.
        if (file != null && !file.equals("")) {
            // A name passed in when the activity opened, or kept from an earlier save, updates that
            // record. Otherwise a new record is inserted.
            if (fileName != null && !fileName.equals("")) {
                // The argument order must match DbHelper: the file path, then the seven tags as
                // strings (null for empty layers, which init skips), the seven selected indices,
                // and then x, y, scale and angle for each layer from base to hat. Numbers go
                // through String.valueOf, so 1.2f becomes "1.2", which Float.parseFloat reads back
                // in init.
                dbHelper.updateImageFile(getApplicationContext(), file.toString(),
                        ivBase.getTag() == null ? null : ivBase.getTag().toString(),
                        ivEyes.getTag() == null ? null : ivEyes.getTag().toString(),
                        ivEyeBrows.getTag() == null ? null : ivEyeBrows.getTag().toString(),
                        ivMouth.getTag() == null ? null : ivMouth.getTag().toString(),
                        ivWeard.getTag() == null ? null : ivWeard.getTag().toString(),
                        ivHand.getTag() == null ? null : ivHand.getTag().toString(),
                        ivHat.getTag() == null ? null : ivHat.getTag().toString(),
                        String.valueOf(SELECTED_INDEX_FACE),
                        String.valueOf(SELECTED_INDEX_EYE),
                        String.valueOf(SELECTED_INDEX_EYEBROWS),
                        String.valueOf(SELECTED_INDEX_MOUTH),
                        String.valueOf(SELECTED_INDEX_WEARD),
                        String.valueOf(SELECTED_INDEX_HAND),
                        String.valueOf(SELECTED_INDEX_HAT),
                        String.valueOf(baseX),
                        String.valueOf(baseY),
                        String.valueOf(baseScale),
                        String.valueOf(baseangle),
                        String.valueOf(eyesX),
                        String.valueOf(eyesY),
                        String.valueOf(eyesScale),
                        String.valueOf(eyesangle),
                        String.valueOf(eyebrowX),
                        String.valueOf(eyebrowY),
                        String.valueOf(eyebrowScale),
                        String.valueOf(eyebrowangle),
                        String.valueOf(mouthX),
                        String.valueOf(mouthY),
                        String.valueOf(mouthScale),
                        String.valueOf(mouthangle),
                        String.valueOf(weardX),
                        String.valueOf(weardY),
                        String.valueOf(weardScale),
                        String.valueOf(weardangle),
                        String.valueOf(handX),
                        String.valueOf(handY),
                        String.valueOf(handScale),
                        String.valueOf(handangle),
                        String.valueOf(hatX),
                        String.valueOf(hatY),
                        String.valueOf(hatScale),
                        String.valueOf(hatangle)

                );
            } else {
                // Same arguments as the update, in the same order, for a record that does not
                // exist yet.
                dbHelper.insertImageFile(getApplicationContext(), file.toString(),
                        ivBase.getTag() == null ? null : ivBase.getTag().toString(),
                        ivEyes.getTag() == null ? null : ivEyes.getTag().toString(),
                        ivEyeBrows.getTag() == null ? null : ivEyeBrows.getTag().toString(),
                        ivMouth.getTag() == null ? null : ivMouth.getTag().toString(),
                        ivWeard.getTag() == null ? null : ivWeard.getTag().toString(),
                        ivHand.getTag() == null ? null : ivHand.getTag().toString(),
                        ivHat.getTag() == null ? null : ivHat.getTag().toString(),
                        String.valueOf(SELECTED_INDEX_FACE),
                        String.valueOf(SELECTED_INDEX_EYE),
                        String.valueOf(SELECTED_INDEX_EYEBROWS),
                        String.valueOf(SELECTED_INDEX_MOUTH),
                        String.valueOf(SELECTED_INDEX_WEARD),
                        String.valueOf(SELECTED_INDEX_HAND),
                        String.valueOf(SELECTED_INDEX_HAT),
                        String.valueOf(baseX),
                        String.valueOf(baseY),
                        String.valueOf(baseScale),
                        String.valueOf(baseangle),
                        String.valueOf(eyesX),
                        String.valueOf(eyesY),
                        String.valueOf(eyesScale),
                        String.valueOf(eyesangle),
                        String.valueOf(eyebrowX),
                        String.valueOf(eyebrowY),
                        String.valueOf(eyebrowScale),
                        String.valueOf(eyebrowangle),
                        String.valueOf(mouthX),
                        String.valueOf(mouthY),
                        String.valueOf(mouthScale),
                        String.valueOf(mouthangle),
                        String.valueOf(weardX),
                        String.valueOf(weardY),
                        String.valueOf(weardScale),
                        String.valueOf(weardangle),
                        String.valueOf(handX),
                        String.valueOf(handY),
                        String.valueOf(handScale),
                        String.valueOf(handangle),
                        String.valueOf(hatX),
                        String.valueOf(hatY),
                        String.valueOf(hatScale),
                        String.valueOf(hatangle)
                );
                // Keeping the path makes every later save in this session update the record just
                // inserted instead of adding another one.
                fileName = file.toString();
            }


        }


    }


    /**
     * MOnTouchListener for Move and Scale
     */
    private class MOnTouchListener implements View.OnTouchListener {

        /**
         * DownPT is the finger position inside the view at ACTION_DOWN and stays fixed for the
         * whole drag. StartPT is the view's position, refreshed after each move.
         */
        PointF DownPT;
        PointF StartPT;
        /**
         * The last rotation step in degrees, handed to rotationBy; the view's total rotation is
         * read back from the view itself.
         */
        float angle = 0.0f;
        /**
         * Layer index, equal to the child index and tab position of the view this listener was
         * attached to.
         */
        private int index;

        MOnTouchListener(int i) {
            index = i;
            DownPT = new PointF(); // Record Mouse Position When Pressed Down
            StartPT = new PointF(); // Record Start Position of 'img'
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            // Get the view
            ImageView view = (ImageView) v;
            // Acts only while this layer's tab is selected. The method still returns true in every
            // case, which claims the gesture so its later events come to this view.
            if (index == bottomNav.getSelectedTabPosition()) {
                // Handle touch events here...
                isSave = false;

                ((BitmapDrawable) view.getDrawable()).setAntiAlias(true);

                // Masking with ACTION_MASK strips the pointer index bits, so second-finger events
                // match ACTION_POINTER_DOWN and ACTION_POINTER_UP.
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        DownPT.x = event.getX();
                        DownPT.y = event.getY();
                        StartPT = new PointF(view.getX(), view.getY());
                        mode = DRAG;
                        lastEvent = null;
                        break;
                    case MotionEvent.ACTION_POINTER_DOWN:
                        oldDist = spacing(event);
                        // A second finger closer than 10 px to the first does not start a pinch;
                        // mode stays DRAG, though oldRot is still recorded.
                        if (oldDist > 10f) {
                            mode = ZOOM;
                        }

                        // This is the reference angle for the first move of the pinch.
                        oldRot = rotation(event);

                        break;
                    case MotionEvent.ACTION_POINTER_UP:
                        // Lifting any extra finger ends the gesture. With mode NONE, the remaining
                        // finger neither drags nor zooms until a new ACTION_DOWN.
                        mode = NONE;
                        break;
                    case MotionEvent.ACTION_MOVE:

                        if (mode == DRAG) {
                            view.clearAnimation();
                            // Event coordinates are relative to the view, which moves with the
                            // finger, so subtracting the fixed DownPT gives the step since the
                            // last move. Example: down at local x 50 with the view at 100; a 10 px
                            // move reads 60, so mv is 10 and the view goes to 110. The next 10 px
                            // move again reads 60 and puts it at 120.
                            PointF mv = new PointF(event.getX() - DownPT.x, event.getY() - DownPT.y);
                            view.setX(StartPT.x + mv.x);
                            view.setY(StartPT.y + mv.y);
                            StartPT = new PointF(view.getX(), view.getY());

                            // Stores the new absolute position in this layer's fields; saveImage
                            // writes them, and setImageScale restores them on reload.
                            switch (index) {
                                case 0:
                                    baseX = view.getX();
                                    baseY = view.getY();

                                    break;
                                case 1:
                                    eyesX = view.getX();
                                    eyesY = view.getY();

                                    break;
                                case 2:

                                    eyebrowX = view.getX();
                                    eyebrowY = view.getY();
                                    break;
                                case 3:
                                    mouthX = view.getX();
                                    mouthY = view.getY();

                                    break;
                                case 4:
                                    weardX = view.getX();
                                    weardY = view.getY();
                                    break;
                                case 5:
                                    handX = view.getX();
                                    handY = view.getY();

                                    break;
                                case 6:
                                    hatX = view.getX();
                                    hatY = view.getY();
                                    break;
                            }


                        } else if (mode == ZOOM) {

                            // The spread is only trusted above 10 px, the same floor used to enter
                            // ZOOM.
                            float newDist = spacing(event);
                            if (newDist > 10f) {
                                // The spread ratio since the last applied scale multiplies the
                                // view's current scale. For example, oldDist 100, newDist 120 and
                                // scale 1.0 give 1.2, and that spread becomes the new oldDist.
                                final float scale = (newDist / oldDist) * view.getScaleX();
                                // A step that would take the scale to 0.6 or below, or to 1.5 or
                                // above, is dropped and oldDist is kept, so the next ratio still
                                // starts from the last applied spread. Example: scale 1.4, oldDist
                                // 100 and newDist 110 give 1.54, which is rejected.
                                if (scale > 0.6 && scale < 1.5) {

                                    scalediff = scale;
                                    view.setScaleX(scale);
                                    view.setScaleY(scale);
                                    oldDist = newDist;
                                    Log.e("scale", "" + scale);
                                    switch (index) {
                                        case 0:

                                            baseScale = scale;
                                            break;
                                        case 1:

                                            eyesScale = scale;
                                            break;
                                        case 2:
                                            eyebrowScale = scale;
                                            break;
                                        case 3:
                                            mouthScale = scale;
                                            break;
                                        case 4:
                                            weardScale = scale;
                                            break;
                                        case 5:
                                            handScale = scale;
                                            break;
                                        case 6:
                                            hatScale = scale;
                                            break;
                                    }


                                }
                            }


                            // Rotation is tracked only in ZOOM mode with exactly two fingers down,
                            // even when the spread check above skipped the scale step.
                            if (event.getPointerCount() == 2) {

                                newRot = rotation(event);
                                // The angle is measured from oldRot, the angle at the previous move
                                // or when the second finger went down. Because atan2 wraps at ±180,
                                // a 20 degree turn from 170 to -170 gives r = -340.
                                float r = newRot - oldRot;
                                angle = r;
                                oldRot = newRot;

                                // rotationBy adds the step to the view's current rotation through
                                // a ViewPropertyAnimator with zero duration.
                                view.animate().rotationBy(angle).setDuration(0).
                                        setInterpolator
                                                (new LinearInterpolator()).start();


                                view.clearAnimation();

                                Log.e("rotation", "" + view.getRotation());

                                // Records view.getRotation() for the layer. That value, not the
                                // step, is what gets saved and later passed to setRotation on
                                // reload.
                                switch (index) {
                                    case 0:

                                        baseangle = view.getRotation();
                                        break;
                                    case 1:

                                        eyesangle = view.getRotation();
                                        break;
                                    case 2:
                                        eyebrowangle = view.getRotation();
                                        break;
                                    case 3:
                                        mouthangle = view.getRotation();
                                        break;
                                    case 4:
                                        weardangle = view.getRotation();
                                        break;
                                    case 5:
                                        handangle = view.getRotation();
                                        break;
                                    case 6:
                                        hatangle = view.getRotation();
                                        break;
                                }

                            }
                        }
                        break;
                }

            }
            return true;
        }

    }


    /**
     * Applies a saved transform to a newly set layer, treating zero as "leave default" for each
     * part. A non-zero x brings y along with it, so y is applied only together with a non-zero x.
     * A non-zero scale sets both axes, and a non-zero angle sets the rotation. Any exception is
     * printed and the remaining steps are skipped.
     */
    private void setImageScale(ImageView view, float scale, float x, float y, float angle) {
        try {
            if (x != 0.0f) {
                RelativeLayout.LayoutParams params =
                        new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                // Plain params drop CENTER_IN_PARENT, so the layout origin becomes the container's
                // top-left corner, and setX and setY place the view at the saved coordinates,
                // which were read with getX and getY.
                view.setLayoutParams(params);

                view.setX(x);
                view.setY(y);

            }

            if (scale != 0.0f) {
                view.setScaleX(scale);
                view.setScaleY(scale);
            }

            if (angle != 0.0f) {
                view.setRotation(angle);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    // Determine the space between the first two fingers
    private float spacing(MotionEvent event) {
        // Euclidean distance between pointers 0 and 1: fingers 30 px apart across and 40 px apart
        // down give 50. It needs at least two pointers, which ACTION_POINTER_DOWN and ZOOM mode
        // provide.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    // Calculate the degree to be rotated by.
    /** @param event
     @return Degrees */
    private float rotation(MotionEvent event) {
        // atan2 gives the direction from pointer 1 to pointer 0 in the range -180 to 180 degrees;
        // dx 0 and dy 10 give 90.
        double delta_x = (event.getX(0) - event.getX(1));
        double delta_y = (event.getY(0) - event.getY(1));
        double radians = Math.atan2(delta_y, delta_x);
        return (float) Math.toDegrees(radians);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Empties the share-images folder when the screen is destroyed. listFiles returns null
        // when the path is not a readable directory. Only direct children are deleted, and a
        // failed delete is ignored.
        try {
            File myShareImages = new File(Constants.SHARE_IMAGES);
            File[] files = myShareImages.listFiles();
            if (files != null) {
                for (File file : files) {
                    file.delete();

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
