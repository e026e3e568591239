/*
 * Connects a ShopActivity to its layout by filling 29 of its view fields. Twenty are ImageViews:
 * ten are clickable and each forwards taps to its own handler, and ten are only stored. The other
 * nine are TextViews whose taps all go to the single onClick method. Each of the 19 clickable
 * views is also kept in a private field here. unbind may be called once, after construction. It
 * nulls all 29 activity fields and detaches and drops all 19 listeners, in that order.
 */
package com.lantetro.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zepni.lantetro.R;

public class ShopActivity_ViewBinding<T extends ShopActivity> implements Unbinder {
    protected T target;
    /**
     * These are the ten clickable ImageViews, held only so that unbind can remove their listeners.
     */
    private View closeShopeView;
    private View unlockImageView;
    private View moreEmojiImageView;
    private View animalsImageView;
    private View eyesPackImageView;
    private View eyebrowsPackImageView;
    private View mouthPackImageView;
    private View facialHairImageView;
    private View handsPackImageView;
    private View jobsImageView;
    /**
     * These are the nine clickable TextViews, all routed to target.onClick and held for the same
     * reason.
     */
    private View unlockAllTextView;
    private View emojiTextView;
    private View eyesPackTextView;
    private View eyebrowsPackTextView;
    private View mouthPackTextView;
    private View facialHairTextView;
    private View handsPackTextView;
    private View jobsTextView;
    private View animalsTextView;

    public ShopActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;
        View view;
        // Views that are both a field and a click source are found once and then cast, so the
        // activity field and the listener share one view instance. The quoted text appears in the
        // error if the id is missing.
        view = finder.findRequiredView(source, R.id.btn_close_shope, "field 'btn_close_shope' and method 'onCLoseEvent'");
        // castView throws if the view is not an ImageView, so a change of type in the layout fails
        // here at bind time and not later inside the activity.
        target.btn_close_shope = finder.castView(view, R.id.btn_close_shope, "field 'btn_close_shope'", ImageView.class);
        closeShopeView = view;
        // The debouncing listener drops a tap that comes before the previous tap's re-enable has
        // run on the main thread, even across different bound views. A quick double tap on close
        // therefore calls onCLoseEvent only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onCLoseEvent(view);
            }
        });
        // img_logo is only stored. It gets no listener and no private holder, because unbind has
        // no listener to remove from it.
        target.img_logo = finder.findRequiredViewAsType(source, R.id.img_logo, "field 'img_logo'", ImageView.class);
        view= finder.findRequiredView(source, R.id.img_unlock, "field 'img_unlock' and method 'onUnlockEvent'");
        target.img_unlock = finder.castView(view, R.id.img_unlock, "field 'img_unlock'", ImageView.class);
        unlockImageView= view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onUnlockEvent(view);
            }
        });
        // unlock and img_unlock are separate views: this one is only stored, while img_unlock
        // above is the clickable one.
        target.unlock = finder.findRequiredViewAsType(source, R.id.unlock, "field 'unlock'", ImageView.class);
        // Each pack from here on follows the same pair: a plain ImageView stored with
        // findRequiredViewAsType, then a clickable img_ view with its own handler.
        target.more_emoji = finder.findRequiredViewAsType(source, R.id.more_emoji, "field 'more_emoji'", ImageView.class);
        view = finder.findRequiredView(source, R.id.img_more_emoji, "field 'img_more_emoji' and method 'onMoreEmojiEvent'");
        target.img_more_emoji = finder.castView(view, R.id.img_more_emoji, "field 'img_more_emoji'", ImageView.class);
        moreEmojiImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onMoreEmojiEvent(view);
            }
        });
        target.animals = finder.findRequiredViewAsType(source, R.id.animals, "field 'animals'", ImageView.class);
        view = finder.findRequiredView(source, R.id.img_animals, "field 'img_animals' and method 'onAnimalsEvent'");
        target.img_animals = finder.castView(view, R.id.img_animals, "field 'img_animals'", ImageView.class);
        animalsImageView= view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onAnimalsEvent(view);
            }
        });
        target.eyes_pack = finder.findRequiredViewAsType(source, R.id.eyes_pack, "field 'eyes_pack'", ImageView.class);
        // The method name in the quoted text is only used in the missing-view message. The call
        // inside doClick is what must match a method on ShopActivity, and it would not compile
        // otherwise.
        view=finder.findRequiredView(source, R.id.img_eyes_pack, "field 'img_eyes_pack' and method 'onEyes_packEmojiEvent'");
        target.img_eyes_pack = finder.castView(view, R.id.img_eyes_pack, "field 'img_eyes_pack'", ImageView.class);
        eyesPackImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onEyes_packEmojiEvent(view);
            }
        });
        target.eyebrows_pack = finder.findRequiredViewAsType(source, R.id.eyebrows_pack, "field 'eyebrows_pack'", ImageView.class);
        view =  finder.findRequiredView(source, R.id.img_eyebrows_pack, "field 'img_eyebrows_pack' and method 'onEyebrows_packEvent'");
        target.img_eyebrows_pack = finder.castView(view, R.id.img_eyebrows_pack, "field 'img_eyebrows_pack'", ImageView.class);
        eyebrowsPackImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onEyebrows_packEvent(view);
            }
        });
        target.mouth_pack = finder.findRequiredViewAsType(source, R.id.mouth_pack, "field 'mouth_pack'", ImageView.class);
        view =finder.findRequiredView(source, R.id.img_mouth_pack, "field 'img_mouth_pack' and method 'onMouth_packEmojiEvent'");
        target.img_mouth_pack = finder.castView(view, R.id.img_mouth_pack, "field 'img_mouth_pack'", ImageView.class);
        mouthPackImageView= view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onMouth_packEmojiEvent(view);
            }
        });
        target.facial_hair = finder.findRequiredViewAsType(source, R.id.facial_hair, "field 'facial_hair'", ImageView.class);
        // The same steps apply: find, cast into img_facial_hair, remember the view in
        // facialHairImageView, then attach the forwarding listener.
        view =finder.findRequiredView(source, R.id.img_facial_hair, "field 'img_facial_hair' and method 'onFacial_hairEvent'");
        target.img_facial_hair = finder.castView(view, R.id.img_facial_hair, "field 'img_facial_hair'", ImageView.class);
        facialHairImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onFacial_hairEvent(view);
            }
        });
        target.hands_pack = finder.findRequiredViewAsType(source, R.id.hands_pack, "field 'hands_pack'", ImageView.class);
        view= finder.findRequiredView(source, R.id.img_hands_pack, "field 'img_hands_pack' and method 'onHands_packEvent'");
        target.img_hands_pack = finder.castView(view, R.id.img_hands_pack, "field 'img_hands_pack'", ImageView.class);
        handsPackImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onHands_packEvent(view);
            }
        });
        target.jobs_and_culture = finder.findRequiredViewAsType(source, R.id.jobs_and_culture, "field 'jobs_and_culture'", ImageView.class);
        // Handler names do not follow field names here (img_jobs_and_culture forwards to
        // onJobEvent). Renaming either side means changing the doClick call by hand.
        view =  finder.findRequiredView(source, R.id.img_jobs_and_culture, "field 'img_jobs_and_culture' and method 'onJobEvent'");
        target.img_jobs_and_culture = finder.castView(view, R.id.img_jobs_and_culture, "field 'img_jobs_and_culture'", ImageView.class);
        jobsImageView = view ;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onJobEvent(view);
            }
        });
        // From here, all nine TextViews share one handler. Each listener passes the tapped view to
        // target.onClick, so onClick must tell them apart by that view, for example by its id.
        view =finder.findRequiredView(source, R.id.tv_unlockall, "field 'tv_unlockall'");
        // As with the images, the single found view is both cast into the activity field and kept
        // in a holder, so onClick receives the same object as tv_unlockall.
        target.tv_unlockall = finder.castView(view, R.id.tv_unlockall, "field 'tv_unlockall'", TextView.class);
        unlockAllTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // This follows the same pattern as tv_unlockall; only the id, the field and the private
        // holder differ.
        view = finder.findRequiredView(source, R.id.tv_emoji, "field 'tv_emoji'");
        target.tv_emoji = finder.castView(view, R.id.tv_emoji, "field 'tv_emoji'", TextView.class);
       emojiTextView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view=finder.findRequiredView(source, R.id.tv_eyes_pack, "field 'tv_eyes_pack'");
        target.tv_eyes_pack = finder.castView(view, R.id.tv_eyes_pack, "field 'tv_eyes_pack'", TextView.class);
        eyesPackTextView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view =finder.findRequiredView(source, R.id.tv_eyebrows_pack, "field 'tv_eyebrows_pack'");
        target.tv_eyebrows_pack = finder.castView(view, R.id.tv_eyebrows_pack, "field 'tv_eyebrows_pack'", TextView.class);
      eyebrowsPackTextView =  view ;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view=finder.findRequiredView(source, R.id.tv_mouth_pack, "field 'tv_mouth_pack'");
        target.tv_mouth_pack = finder.castView(view, R.id.tv_mouth_pack, "field 'tv_mouth_pack'", TextView.class);
     mouthPackTextView=  view ;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view=finder.findRequiredView(source, R.id.tv_facial_hair, "field 'tv_facial_hair'");
        target.tv_facial_hair = finder.castView(view, R.id.tv_facial_hair, "field 'tv_facial_hair'", TextView.class);
       facialHairTextView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view= finder.findRequiredView(source, R.id.tv_hands_pack, "field 'tv_hands_pack'");
        target.tv_hands_pack = finder.castView(view, R.id.tv_hands_pack, "field 'tv_hands_pack'", TextView.class);
      handsPackTextView= view ;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // tv_jobs pairs with the holder jobsTextView, which unbind clears just before
        // animalsTextView.
        view=finder.findRequiredView(source, R.id.tv_jobs, "field 'tv_jobs'");
        target.tv_jobs = finder.castView(view, R.id.tv_jobs, "field 'tv_jobs'", TextView.class);
      jobsTextView=  view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // This is the last binding. If any earlier lookup throws, the constructor never finishes,
        // so no half-built binding is returned to unbind later.
        view= finder.findRequiredView(source, R.id.tv_animals, "field 'tv_animals'");
        target.tv_animals = finder.castView(view, R.id.tv_animals, "field 'tv_animals'", TextView.class);
        animalsTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call throws here, before it reaches the holders that the first call nulled.
        // Without the check it would fail with a NullPointerException at closeShopeView instead.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After these lines, any activity code that reads one of these fields gets null and must
        // not run once the binding is cleared.
        target.btn_close_shope = null;
        target.img_logo = null;
        target.img_unlock = null;
        target.unlock = null;
        target.more_emoji = null;
        target.img_more_emoji = null;
        target.animals = null;
        target.img_animals = null;
        target.eyes_pack = null;
        target.img_eyes_pack = null;
        target.eyebrows_pack = null;
        target.img_eyebrows_pack = null;
        target.mouth_pack = null;
        target.img_mouth_pack = null;
        target.facial_hair = null;
        target.img_facial_hair = null;
        target.hands_pack = null;
        target.img_hands_pack = null;
        target.jobs_and_culture = null;
        target.img_jobs_and_culture = null;
        target.tv_unlockall = null;
        target.tv_emoji = null;
        target.tv_eyes_pack = null;
        target.tv_eyebrows_pack = null;
        target.tv_mouth_pack = null;
        target.tv_facial_hair = null;
        target.tv_hands_pack = null;
        target.tv_jobs = null;
        target.tv_animals = null;

        // Each listener is an anonymous class that captures target. Clearing it stops the view
        // from keeping the activity reachable, and nulling the holder afterwards lets this object
        // release the view as well.
        closeShopeView.setOnClickListener(null);
        closeShopeView= null;
        unlockImageView.setOnClickListener(null);
        unlockImageView= null;
        moreEmojiImageView.setOnClickListener(null);
        moreEmojiImageView= null;
        animalsImageView .setOnClickListener(null);
        animalsImageView= null;
        eyesPackImageView.setOnClickListener(null);
        eyesPackImageView= null;
        eyebrowsPackImageView.setOnClickListener(null);
        eyebrowsPackImageView= null;
        // Every holder is still non-null on the first call, because the constructor assigns all 19
        // before it returns.
        mouthPackImageView.setOnClickListener(null);
        mouthPackImageView= null;
        facialHairImageView.setOnClickListener(null);
        facialHairImageView= null;
        handsPackImageView.setOnClickListener(null);
        handsPackImageView= null;
        jobsImageView.setOnClickListener(null);
        jobsImageView = null;
        // The nine text holders are cleared the same way as the image holders above; the order
        // among them does not matter.
        unlockAllTextView.setOnClickListener(null);
        unlockAllTextView= null;
        emojiTextView.setOnClickListener(null);
        emojiTextView= null;
        eyesPackTextView.setOnClickListener(null);
        eyesPackTextView= null;
        eyebrowsPackTextView.setOnClickListener(null);
        eyebrowsPackTextView= null;
        mouthPackTextView.setOnClickListener(null);
        mouthPackTextView= null;
        facialHairTextView.setOnClickListener(null);
        facialHairTextView= null;
        handsPackTextView.setOnClickListener(null);
        handsPackTextView= null;
        jobsTextView.setOnClickListener(null);
        jobsTextView= null;
        animalsTextView.setOnClickListener(null);
        animalsTextView= null;
        // Nulling target last marks the binding as spent, and the check at the top of unbind
        // relies on it.
        this.target = null;
    }
}
