/*
 * Runs an in-app shop screen: it sets up a billing helper, asks the store for prices and
 * already-owned products, shows the prices on the price labels, and starts a purchase when a label
 * is tapped. When setup succeeds, a receiver for purchase-update broadcasts is registered and the
 * first inventory query starts. Every inventory result and every finished purchase ends in
 * setButtonStatus, which puts a tick on the matching labels, disables them and records ownership
 * in SettingPreferences. Tapping a pack tile slides it in or out and swaps its artwork, and one
 * boolean per tile remembers whether it is expanded. A "shop" intent extra can pre-expand one tile
 * when the screen opens.
 */
package com.lantetro.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.lantetro.helper.ElasticAction;
import com.lantetro.helper.MyBounceInterpolator;
import com.lantetro.helper.SettingPreferences;
import com.lantetro.util.IabBroadcastReceiver;
import com.lantetro.util.IabHelper;
import com.lantetro.util.IabResult;
import com.lantetro.util.InAppConst;
import com.lantetro.util.Inventory;
import com.lantetro.util.Purchase;
import com.zepni.lantetro.MyApplication;
import com.zepni.lantetro.R;

import java.util.Arrays;

/**
 * Implementing InAppConst supplies skusArray, which is used unqualified for the inventory query
 * and the ownership loop. The IabBroadcastListener side receives receivedBroadcast when the store
 * reports changed purchases.
 */
public class ShopActivity extends BaseActivity implements InAppConst, IabBroadcastReceiver.IabBroadcastListener {

    @BindView(R.id.btn_close_shope)
    ImageView btn_close_shope;

    @BindView(R.id.unlock)
    ImageView unlock;

    @BindView(R.id.more_emoji)
    ImageView more_emoji;

    @BindView(R.id.animals)
    ImageView animals;

    @BindView(R.id.eyes_pack)
    ImageView eyes_pack;

    @BindView(R.id.eyebrows_pack)
    ImageView eyebrows_pack;

    @BindView(R.id.mouth_pack)
    ImageView mouth_pack;

    @BindView(R.id.facial_hair)
    ImageView facial_hair;

    @BindView(R.id.hands_pack)
    ImageView hands_pack;

    @BindView(R.id.jobs_and_culture)
    ImageView jobs_and_culture;

    @BindView(R.id.tv_emoji)
    TextView tv_emoji;

    @BindView(R.id.tv_jobs)
    TextView tv_jobs;

    @BindView(R.id.tv_unlockall)
    TextView tv_unlockall;

    @BindView(R.id.tv_mouth_pack)
    TextView tv_mouth_pack;

    @BindView(R.id.tv_animals)
    TextView tv_animals;

    @BindView(R.id.tv_eyebrows_pack)
    TextView tv_eyebrows_pack;

    @BindView(R.id.tv_eyes_pack)
    TextView tv_eyes_pack;

    @BindView(R.id.tv_facial_hair)
    TextView tv_facial_hair;

    @BindView(R.id.tv_hands_pack)
    TextView tv_hands_pack;

    @BindView(R.id.img_logo)
    ImageView img_logo;

    @BindView(R.id.img_unlock)
    ImageView img_unlock;

    @BindView(R.id.img_more_emoji)
    ImageView img_more_emoji;

    @BindView(R.id.img_animals)
    ImageView img_animals;

    @BindView(R.id.img_eyes_pack)
    ImageView img_eyes_pack;

    @BindView(R.id.img_eyebrows_pack)
    ImageView img_eyebrows_pack;

    @BindView(R.id.img_hands_pack)
    ImageView img_hands_pack;

    @BindView(R.id.img_facial_hair)
    ImageView img_facial_hair;

    @BindView(R.id.img_jobs_and_culture)
    ImageView img_jobs_and_culture;

    @BindView(R.id.img_mouth_pack)
    ImageView img_mouth_pack;

    /**
     * Bounce animation loaded in onCreate and started once on the logo.
     */
    private Animation upBottom;

    /**
     * Expanded state of each tile, false meaning collapsed. The matching click handler reads and
     * flips its flag, and UnlockEmoji sets one to true so that the next tap on that tile collapses
     * it.
     */
    boolean isUnlock = false, isEmoji = false, isAnimals = false, isEyes_pack = false, isEyebrows_pack = false, isMouth_pack = false, isFacial_hair = false, isHands_pack = false, isJob = false;

    private static final String TAG = "ShopActivity.this";

    /**
     * Set to null in onDestroy, and every billing callback returns early on null, so results that
     * arrive after teardown are dropped.
     */
    IabHelper mHelper;
    /**
     * Created only when billing setup succeeds, so it stays null otherwise and onDestroy must
     * check before unregistering.
     */
    IabBroadcastReceiver mBroadcastReceiver;
    /**
     * Persists the per-pack paid flags written by setButtonStatus.
     */
    SettingPreferences sp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop);
        sp = new SettingPreferences(getApplicationContext());

        mHelper = new IabHelper(this, "YOUR_BASE64_ENCODED_PUBLIC_KEY");

        // Setup finishes asynchronously. Registering the receiver and the first query both wait
        // for a successful result, because neither can work with a helper that failed to set up.
        mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            public void onIabSetupFinished(IabResult result) {
                if (!result.isSuccess()) {
                    Log.e(TAG, "in app billing setUp failed" + result);
                } else {
                    mBroadcastReceiver = new IabBroadcastReceiver(ShopActivity.this);
                    // Listens for the store's purchase-update action, and the receiver calls back
                    // into receivedBroadcast on this activity.
                    IntentFilter broadcastFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                    registerReceiver(mBroadcastReceiver, broadcastFilter);

                    Log.d(TAG, "Setup successful. Querying inventory.");
                    try {
                        // The true flag asks for item details as well as purchases, so that the
                        // listener can read prices with getSkuDetails. The null argument adds no
                        // subscription SKUs. Only one async operation may run at a time, and a
                        // clash is just logged.
                        mHelper.queryInventoryAsync(true, Arrays.asList(skusArray), null, mGotInventoryListener);
                    } catch (IabHelper.IabAsyncInProgressException e) {
                        complain("Error querying inventory. Another async operation in progress.");
                    }
                }
            }
        });

        // Interpolator that gives the logo animation its bounce.
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);

        // Loaded through the application context and started right away, so the logo bounces once
        // each time the activity is created.
        upBottom = AnimationUtils.loadAnimation(MyApplication.getContext(), R.anim.bounce);
        upBottom.setInterpolator(interpolator);
        img_logo.startAnimation(upBottom);

        // Runs only when the intent carries extras. A missing "shop" key defaults to 0, which
        // expands the more-emoji tile; for example an extra of 7 expands the animals tile, and
        // values outside 0 to 7 match no case and expand nothing.
        if (getIntent().getExtras() != null) {
            int shop_pos = getIntent().getIntExtra("shop", 0);
            UnlockEmoji(shop_pos);
        }
    }

    /**
     * First tap expands the tile, shows its selected artwork and highlights its price label; the
     * next tap reverses all three. The other tile handlers below follow the same pattern with
     * their own views and flag.
     */
    @OnClick(R.id.unlock)
    public void onUnlockEvent(View view) {
        if (!isUnlock) {
            expandOrCollapse(unlock, "expand");
            img_unlock.setBackgroundResource((R.drawable.shop_unlockall_selected));
            tv_unlockall.setBackgroundDrawable(getResources().getDrawable(R.drawable.greenbox_selected));
            isUnlock = true;
        } else {
            expandOrCollapse(unlock, "collapse");
            img_unlock.setBackgroundResource((R.drawable.shop_unlockall_normal));
            tv_unlockall.setBackgroundDrawable(getResources().getDrawable(R.drawable.green_button_effect));
            isUnlock = false;
        }
    }

    /**
     * Same expand/collapse toggle for the more-emoji tile, kept in step by isEmoji.
     */
    @OnClick(R.id.more_emoji)
    public void onMoreEmojiEvent(View view) {
        if (!isEmoji) {
            expandOrCollapse(more_emoji, "expand");
            img_more_emoji.setBackgroundResource((R.drawable.list_01_more_emojis_selected));
            tv_emoji.setBackgroundDrawable(getResources().getDrawable(R.drawable.greenbox_selected));
            isEmoji = true;
        } else {
            expandOrCollapse(more_emoji, "collapse");
            img_more_emoji.setBackgroundResource((R.drawable.list_01_more_emojis_normal));
            tv_emoji.setBackgroundDrawable(getResources().getDrawable(R.drawable.green_button_effect));
            isEmoji = false;
        }
    }

    /**
     * Toggle for the animals tile; UnlockEmoji reaches this tile through position 7, not 1.
     */
    @OnClick(R.id.animals)
    public void onAnimalsEvent(View view) {
        if (!isAnimals) {
            expandOrCollapse(animals, "expand");
            img_animals.setBackgroundResource((R.drawable.list_02_animals_selected));
            tv_animals.setBackgroundDrawable(getResources().getDrawable(R.drawable.greenbox_selected));
            isAnimals = true;
        } else {
            expandOrCollapse(animals, "collapse");
            img_animals.setBackgroundResource((R.drawable.list_02_animals_normal));
            tv_animals.setBackgroundDrawable(getResources().getDrawable(R.drawable.green_button_effect));
            isAnimals = false;
        }
    }


    /**
     * Toggle for the eyes tile, driven by isEyes_pack.
     */
    @OnClick(R.id.eyes_pack)
    public void onEyes_packEmojiEvent(View view) {
        if (!isEyes_pack) {
            expandOrCollapse(eyes_pack, "expand");
            img_eyes_pack.setBackgroundResource((R.drawable.list_03_eyes_pack_selected));
            tv_eyes_pack.setBackgroundDrawable(getResources().getDrawable(R.drawable.greenbox_selected));
            isEyes_pack = true;
        } else {
            expandOrCollapse(eyes_pack, "collapse");
            img_eyes_pack.setBackgroundResource((R.drawable.list_03_eyes_pack_normal));
            tv_eyes_pack.setBackgroundDrawable(getResources().getDrawable(R.drawable.green_button_effect));
            isEyes_pack = false;
        }
    }


    /**
     * Toggle for the eyebrows tile, driven by isEyebrows_pack.
     */
    @OnClick(R.id.eyebrows_pack)
    public void onEyebrows_packEvent(View view) {
        if (!isEyebrows_pack) {
            expandOrCollapse(eyebrows_pack, "expand");
            img_eyebrows_pack.setBackgroundResource((R.drawable.list_04_eyebrows_pack_selected));
            tv_eyebrows_pack.setBackgroundDrawable(getResources().getDrawable(R.drawable.greenbox_selected));
            isEyebrows_pack = true;
        } else {
            expandOrCollapse(eyebrows_pack, "collapse");
            img_eyebrows_pack.setBackgroundResource((R.drawable.list_04_eyebrows_pack_normal));
            tv_eyebrows_pack.setBackgroundDrawable(getResources().getDrawable(R.drawable.green_button_effect));
            isEyebrows_pack = false;
        }
    }


    /**
     * Toggle for the mouth tile, driven by isMouth_pack.
     */
    @OnClick(R.id.mouth_pack)
    public void onMouth_packEmojiEvent(View view) {
        if (!isMouth_pack) {
            expandOrCollapse(mouth_pack, "expand");
            img_mouth_pack.setBackgroundResource((R.drawable.list_05_mouth_pack_selected));
            tv_mouth_pack.setBackgroundDrawable(getResources().getDrawable(R.drawable.greenbox_selected));
            isMouth_pack = true;
        } else {
            expandOrCollapse(mouth_pack, "collapse");
            img_mouth_pack.setBackgroundResource((R.drawable.list_05_mouth_pack_normal));
            tv_mouth_pack.setBackgroundDrawable(getResources().getDrawable(R.drawable.green_button_effect));
            isMouth_pack = false;
        }
    }


    /**
     * Toggle for the facial-hair tile; its artwork names have no list number, unlike the other
     * tiles.
     */
    @OnClick(R.id.facial_hair)
    public void onFacial_hairEvent(View view) {
        if (!isFacial_hair) {
            expandOrCollapse(facial_hair, "expand");
            img_facial_hair.setBackgroundResource((R.drawable.facial_hair_selected));
            tv_facial_hair.setBackgroundDrawable(getResources().getDrawable(R.drawable.greenbox_selected));
            isFacial_hair = true;
        } else {
            expandOrCollapse(facial_hair, "collapse");
            img_facial_hair.setBackgroundResource((R.drawable.facial_hair_normal));
            tv_facial_hair.setBackgroundDrawable(getResources().getDrawable(R.drawable.green_button_effect));
            isFacial_hair = false;
        }
    }


    /**
     * Toggle for the hands tile, driven by isHands_pack.
     */
    @OnClick(R.id.hands_pack)
    public void onHands_packEvent(View view) {
        if (!isHands_pack) {
            expandOrCollapse(hands_pack, "expand");
            img_hands_pack.setBackgroundResource((R.drawable.list_06_hands_pack_selected));
            tv_hands_pack.setBackgroundDrawable(getResources().getDrawable(R.drawable.greenbox_selected));
            isHands_pack = true;
        } else {
            expandOrCollapse(hands_pack, "collapse");
            img_hands_pack.setBackgroundResource((R.drawable.list_06_hands_pack_normal));
            tv_hands_pack.setBackgroundDrawable(getResources().getDrawable(R.drawable.green_button_effect));
            isHands_pack = false;
        }
    }

    /**
     * Toggle for the jobs tile, whose price label is tv_jobs.
     */
    @OnClick(R.id.jobs_and_culture)
    public void onJobEvent(View view) {
        if (!isJob) {
            expandOrCollapse(jobs_and_culture, "expand");
            img_jobs_and_culture.setBackgroundResource((R.drawable.list_07_jobs_and_culture_selected));
            tv_jobs.setBackgroundDrawable(getResources().getDrawable(R.drawable.greenbox_selected));
            isJob = true;
        } else {
            expandOrCollapse(jobs_and_culture, "collapse");
            img_jobs_and_culture.setBackgroundResource((R.drawable.list_07_jobs_and_culture_normal));
            tv_jobs.setBackgroundDrawable(getResources().getDrawable(R.drawable.green_button_effect));
            isJob = false;
        }
    }


    /**
     * Plays the press effect on the close button, then finishes the activity at once without
     * waiting for the effect to end.
     */
    @OnClick(R.id.btn_close_shope)
    public void onCLoseEvent(View view) {
        ElasticAction.doAction(view, 200, 0.85f, 0.85f);
        finish();
    }

    /**
     * Any value other than "expand" is treated as collapse. Expanding slides the view down from
     * one view-height above into place. Collapsing slides it up by its height and hides it only
     * when the slide ends, so the view stays visible while it moves.
     */
    public void expandOrCollapse(final View v, String exp_or_colpse) {
        TranslateAnimation anim = null;
        if (exp_or_colpse.equals("expand")) {
            // A height of 0 (not yet laid out, or currently GONE) falls back to a 500-pixel start
            // offset. For example, a 120-pixel view starts at -120 and moves to 0, while a GONE
            // view starts at -500.
            anim = new TranslateAnimation(0.0f, 0.0f,v.getHeight() == 0 ? -500 : -v.getHeight(), 0.0f);
            // Made visible before the animation starts, because a GONE view would not draw the
            // slide.
            v.setVisibility(View.VISIBLE);
        } else {
            anim = new TranslateAnimation(0.0f, 0.0f, 0.0f, -v.getHeight());
            Animation.AnimationListener collapselistener = new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Hiding only after the animation ends keeps the upward slide on screen. GONE
                    // also frees the view's layout space.
                    v.setVisibility(View.GONE);
                }
            };
            anim.setAnimationListener(collapselistener);
        }
        //to collapse or expand
        anim.setDuration(300);
        // Both directions last 300 ms and use the same mild acceleration, so they start slowly and
        // speed up toward the end.
        anim.setInterpolator(new AccelerateInterpolator(0.5f));
        v.startAnimation(anim);
    }


    /**
     * Maps the "shop" extra to a tile: 0 more emoji, 1 eyes, 2 eyebrows, 3 mouth, 4 facial hair, 5
     * hands, 6 jobs, 7 animals. It only expands and sets the flag true, so a later tap on that
     * tile collapses it.
     */
    private void UnlockEmoji(int position) {

        switch (position) {
            case 0:
                expandOrCollapse(more_emoji, "expand");
                img_more_emoji.setBackgroundResource((R.drawable.list_01_more_emojis_selected));
                tv_emoji.setBackgroundDrawable(getResources().getDrawable(R.drawable.greenbox_selected));
                isEmoji = true;
                break;
            case 1:
                expandOrCollapse(eyes_pack, "expand");
                img_eyes_pack.setBackgroundResource((R.drawable.list_03_eyes_pack_selected));
                tv_eyes_pack.setBackgroundDrawable(getResources().getDrawable(R.drawable.greenbox_selected));
                isEyes_pack = true;
                break;
            case 2:
                expandOrCollapse(eyebrows_pack, "expand");
                img_eyebrows_pack.setBackgroundResource((R.drawable.list_04_eyebrows_pack_selected));
                tv_eyebrows_pack.setBackgroundDrawable(getResources().getDrawable(R.drawable.greenbox_selected));
                isEyebrows_pack = true;
                break;
            case 3:
                expandOrCollapse(mouth_pack, "expand");
                img_mouth_pack.setBackgroundResource((R.drawable.list_05_mouth_pack_selected));
                tv_mouth_pack.setBackgroundDrawable(getResources().getDrawable(R.drawable.greenbox_selected));
                isMouth_pack = true;
                break;
            case 4:
                expandOrCollapse(facial_hair, "expand");
                img_facial_hair.setBackgroundResource((R.drawable.facial_hair_selected));
                tv_facial_hair.setBackgroundDrawable(getResources().getDrawable(R.drawable.greenbox_selected));
                isFacial_hair = true;
                break;
            case 5:
                expandOrCollapse(hands_pack, "expand");
                img_hands_pack.setBackgroundResource((R.drawable.list_06_hands_pack_selected));
                tv_hands_pack.setBackgroundDrawable(getResources().getDrawable(R.drawable.greenbox_selected));
                isHands_pack = true;
                break;
            case 6:
                expandOrCollapse(jobs_and_culture, "expand");
                img_jobs_and_culture.setBackgroundResource((R.drawable.list_07_jobs_and_culture_selected));
                tv_jobs.setBackgroundDrawable(getResources().getDrawable(R.drawable.greenbox_selected));
                isJob = true;
                break;
            case 7:
                expandOrCollapse(animals, "expand");
                img_animals.setBackgroundResource((R.drawable.list_02_animals_selected));
                tv_animals.setBackgroundDrawable(getResources().getDrawable(R.drawable.greenbox_selected));
                isAnimals = true;
                break;

        }
    }

    /**
     * Gives the result to the billing helper first, so the purchase flows started with request
     * codes 1 to 9 reach mOnIabPurchaseFinishedListener. Only results the helper does not consume
     * go to the superclass.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult(" + requestCode + "," + resultCode + "," + data);
        if (mHelper != null) {
            if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
                super.onActivityResult(requestCode, resultCode, data);
            } else {
                Log.d(TAG, "onActivityResult handled by IABUtil.");
            }
        }
    }

    /**
     * Unregisters the receiver only if setup created it, then disposes of the helper and clears
     * the field so that later billing callbacks see null and return.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mBroadcastReceiver != null) {
            unregisterReceiver(mBroadcastReceiver);
        }

        Log.d(TAG, "Destroying helper.");
        if (mHelper != null) {
            mHelper.disposeWhenFinished();
            mHelper = null;
        }
    }

    /**
     * Handles each inventory result, from the first query after setup and from every
     * broadcast-triggered re-query. It fills in prices and then marks owned packs.
     */
    IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
            Log.d(TAG, "Query inventory finished.");
            // The activity was destroyed while the query ran, so its views and helper must not be
            // touched.
            if (mHelper == null) return;
            if (result.isFailure()) {
                complain("Failed to query inventory: " + result);
                return;
            }else {
                Log.d(TAG, "Query inventory was successful.");
                try {
                    // All nine lookups run before any label changes. If any one throws, for
                    // example because a SKU has no details, the catch skips every price update
                    // instead of leaving some labels filled and others not.
                    String priceAll = inventory.getSkuDetails("unlockall").getPrice();
                    String priceBase = inventory.getSkuDetails("base1").getPrice();
                    String priceAnimal = inventory.getSkuDetails("base2").getPrice();
                    String priceEyes = inventory.getSkuDetails("eye1").getPrice();
                    String priceEyebrow = inventory.getSkuDetails("eyebrow1").getPrice();
                    String priceMouth = inventory.getSkuDetails("mouth1").getPrice();
                    String priceFacial = inventory.getSkuDetails("facial1").getPrice();
                    String priceHand = inventory.getSkuDetails("hand1").getPrice();
                    String priceJob = inventory.getSkuDetails("job1").getPrice();

                    // Labels map to SKUs as follows: base1 to the emoji label, base2 to the
                    // animals label, the others by name.
                    tv_unlockall.setText(priceAll);
                    tv_emoji.setText(priceBase);
                    tv_eyes_pack.setText(priceEyes);
                    tv_eyebrows_pack.setText(priceEyebrow);
                    tv_mouth_pack.setText(priceMouth);
                    tv_facial_hair.setText(priceFacial);
                    tv_hands_pack.setText(priceHand);
                    tv_jobs.setText(priceJob);
                    tv_animals.setText(priceAnimal);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Kept in a separate try so that ownership is still marked when the price step
                // failed. It runs after the prices, so a tick replaces the price on owned items.
                try {
                    for (int i = 0; i < skusArray.length; i++) {
                        Purchase purchase = inventory.getPurchase(skusArray[i]);
                        if (purchase != null) {
                            setButtonStatus(skusArray[i]);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Called with the outcome of a purchase started in onClick. A failure is only logged, and a
     * success marks the bought SKU the same way the inventory loop does.
     */
    IabHelper.OnIabPurchaseFinishedListener mOnIabPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
        public void onIabPurchaseFinished(IabResult result, Purchase info) {
            // The activity was destroyed, so the result is dropped.
            if (mHelper == null) {
            } else if (result.isFailure()) {
                String message = "Error purchasing: " + result;
                complain(message);
            } else {
                try {
                    // Uses the SKU reported in the purchase rather than the label that was tapped,
                    // so an unlockall purchase ticks every pack.
                    setButtonStatus(info.getSku());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    @OnClick({R.id.tv_unlockall, R.id.tv_emoji, R.id.tv_animals, R.id.tv_eyes_pack, R.id.tv_eyebrows_pack, R.id.tv_mouth_pack, R.id.tv_facial_hair, R.id.tv_hands_pack, R.id.tv_jobs})
    @Optional
    public void onClick(View view) {
        try {
            if (mHelper == null) {
            } else {
                // The cast holds because every id bound above is a TextView price label.
                TextView tvPrice = (TextView) view;

                // A label with empty text starts no purchase. Owned labels are disabled by
                // setButtonStatus, so they no longer send clicks.
                if (!TextUtils.isEmpty(tvPrice.getText().toString())) {
                    switch (view.getId()) {
                        // Each label starts its SKU's purchase flow with a distinct request code
                        // from 1 to 9 and an empty developer payload. The result comes back
                        // through onActivityResult and then mOnIabPurchaseFinishedListener.
                        case R.id.tv_unlockall:

                            mHelper.launchPurchaseFlow(this, "unlockall", 1, mOnIabPurchaseFinishedListener, "");
                            break;
                        case R.id.tv_emoji:
                            mHelper.launchPurchaseFlow(this, "base1", 2, mOnIabPurchaseFinishedListener, "");
                            break;
                        case R.id.tv_animals:
                            mHelper.launchPurchaseFlow(this, "base2", 3, mOnIabPurchaseFinishedListener, "");

                            break;
                        case R.id.tv_eyes_pack:
                            mHelper.launchPurchaseFlow(this, "eye1", 4, mOnIabPurchaseFinishedListener, "");

                            break;
                        case R.id.tv_eyebrows_pack:
                            mHelper.launchPurchaseFlow(this, "eyebrow1", 5, mOnIabPurchaseFinishedListener, "");
                            break;
                        case R.id.tv_mouth_pack:
                            mHelper.launchPurchaseFlow(this, "mouth1", 6, mOnIabPurchaseFinishedListener, "");
                            break;
                        case R.id.tv_facial_hair:
                            mHelper.launchPurchaseFlow(this, "facial1", 7, mOnIabPurchaseFinishedListener, "");
                            break;
                        case R.id.tv_hands_pack:
                            mHelper.launchPurchaseFlow(this, "hand1", 8, mOnIabPurchaseFinishedListener, "");
                            break;
                        case R.id.tv_jobs:
                            mHelper.launchPurchaseFlow(this, "job1", 9, mOnIabPurchaseFinishedListener, "");
                            break;
                    }
                }
            }
        } catch (IabHelper.IabAsyncInProgressException e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks ownership for one SKU. "unlockall" ticks and disables its own label and all eight pack
     * labels and sets every paid flag. Each single SKU affects only its own label and flag, and an
     * unknown SKU changes nothing. The jobs pack is recorded through setHatPaid.
     */
    private void setButtonStatus(String strSku) {

        if (strSku.equals("unlockall")) {
            tv_unlockall.setText(getString(R.string.tick_mark));
            tv_unlockall.setEnabled(false);

            tv_emoji.setText(getString(R.string.tick_mark));
            tv_emoji.setEnabled(false);
            sp.setBasePaid(true);

            tv_animals.setText(getString(R.string.tick_mark));
            tv_animals.setEnabled(false);
            sp.setAnimalPaid(true);


            tv_eyes_pack.setText(getString(R.string.tick_mark));
            tv_eyes_pack.setEnabled(false);
            sp.setEyesPaid(true);

            tv_eyebrows_pack.setText(getString(R.string.tick_mark));
            tv_eyebrows_pack.setEnabled(false);
            sp.setEyebrowPaid(true);

            tv_mouth_pack.setText(getString(R.string.tick_mark));
            tv_mouth_pack.setEnabled(false);
            sp.setMouthPaid(true);


            tv_facial_hair.setText(getString(R.string.tick_mark));
            tv_facial_hair.setEnabled(false);
            sp.setFacialPaid(true);


            tv_hands_pack.setText(getString(R.string.tick_mark));
            tv_hands_pack.setEnabled(false);
            sp.setHandPaid(true);


            tv_jobs.setText(getString(R.string.tick_mark));
            tv_jobs.setEnabled(false);
            sp.setHatPaid(true);

        } else if (strSku.equals("base1")) {
            tv_emoji.setText(getString(R.string.tick_mark));
            tv_emoji.setEnabled(false);
            sp.setBasePaid(true);

        } else if (strSku.equals("base2")) {
            tv_animals.setText(getString(R.string.tick_mark));
            tv_animals.setEnabled(false);
            sp.setAnimalPaid(true);

        } else if (strSku.equals("eye1")) {
            tv_eyes_pack.setText(getString(R.string.tick_mark));
            tv_eyes_pack.setEnabled(false);
            sp.setEyesPaid(true);

        } else if (strSku.equals("eyebrow1")) {

            tv_eyebrows_pack.setText(getString(R.string.tick_mark));
            tv_eyebrows_pack.setEnabled(false);
            sp.setEyebrowPaid(true);

        } else if (strSku.equals("mouth1")) {

            tv_mouth_pack.setText(getString(R.string.tick_mark));
            tv_mouth_pack.setEnabled(false);
            sp.setMouthPaid(true);

        } else if (strSku.equals("facial1")) {

            tv_facial_hair.setText(getString(R.string.tick_mark));
            tv_facial_hair.setEnabled(false);
            sp.setFacialPaid(true);

        } else if (strSku.equals("hand1")) {

            tv_hands_pack.setText(getString(R.string.tick_mark));
            tv_hands_pack.setEnabled(false);
            sp.setHandPaid(true);

        } else if (strSku.equals("job1")) {

            tv_jobs.setText(getString(R.string.tick_mark));
            tv_jobs.setEnabled(false);
            sp.setHatPaid(true);
        }
    }

    /**
     * Billing failures are only written to the error log; nothing is shown to the user.
     */
    void complain(String message) {
        Log.e(TAG, "**** TrivialDrive Error: " + message);
    }

    /**
     * Triggered by the store's purchase-update broadcast. It re-runs the inventory query with the
     * same listener, so newly owned packs get ticked. The price lookups there sit in their own
     * try, so ownership marking still runs if they fail.
     */
    @Override
    public void receivedBroadcast() {
        Log.d(TAG, "Received broadcast notification. Querying inventory.");
        try {
            mHelper.queryInventoryAsync(mGotInventoryListener);
        } catch (IabHelper.IabAsyncInProgressException e) {
            complain("Error querying inventory. Another async operation in progress.");
        }
    }

}
