/*
 * Holds the app's shared constant data: a 48-hour span in milliseconds, paired tab icon ids, one
 * ordered array of drawable ids per part category, and two folders under external storage. As
 * interface fields they are implicitly public static final, but final only fixes the array
 * references, so any class can still change their elements. Every category array follows the order
 * base, eyes, eyebrows, mouth, facial hair, hands, hats, which is also the order of
 * IconsFragment's index 0 to 6. Each image array's length equals the item count IconsFragment
 * passes to EmojiAdapter.
 */
package com.lantetro.helper;

import android.os.Environment;

import com.zepni.lantetro.R;

public interface Constants {
    /**
     * The product is computed in int: 1000 * 60 * 60 * 48 = 172,800,000, below the int maximum of
     * 2,147,483,647, and only then widened to long; a span beyond about 24 days would overflow in
     * int before the widening.
     */
    long scheduledTime = 1000 * 60*60*48;
    /**
     * Normal tab icons, seven entries; index i belongs to the same tab as tabIconsSelected[i] and
     * IconsFragment index i.
     */
    int[] tabIcons = {
            R.drawable.nav_base_normal,
            R.drawable.nav_eyes_normal,
            R.drawable.nav_eyebrows_normal,
            R.drawable.nav_mouth_normal,
            R.drawable.nav_beard_normal,
            R.drawable.nav_hands_normal,
            R.drawable.nav_hats_normal
    };

    /**
     * Selected-state icons; must keep the same length and order as tabIcons so each tab's two
     * states stay paired.
     */
    int[] tabIconsSelected = {
            R.drawable.nav_base_selected,
            R.drawable.nav_eyes_selected,
            R.drawable.nav_eyebrows_selected,
            R.drawable.nav_mouth_selected,
            R.drawable.nav_beard_selected,
            R.drawable.nav_hands_selected,
            R.drawable.nav_hats_selected
    };


    /**
     * Boxed Integer rather than int, so the array can feed APIs that need object arrays. Entry n
     * holds base_(n+1), e.g. position 0 is base_1 and position 56 is base_57, giving the 57 items
     * IconsFragment expects for index 0.
     */
    Integer[] baseImages = {R.drawable.base_1, R.drawable.base_2, R.drawable.base_3, R.drawable.base_4, R.drawable.base_5, R.drawable.base_6, R.drawable.base_7, R.drawable.base_8, R.drawable.base_9,
            R.drawable.base_10, R.drawable.base_11, R.drawable.base_12, R.drawable.base_13, R.drawable.base_14, R.drawable.base_15, R.drawable.base_16, R.drawable.base_17, R.drawable.base_18,
            R.drawable.base_19, R.drawable.base_20, R.drawable.base_21, R.drawable.base_22, R.drawable.base_23, R.drawable.base_24, R.drawable.base_25, R.drawable.base_26, R.drawable.base_27,
            R.drawable.base_28, R.drawable.base_29, R.drawable.base_30, R.drawable.base_31, R.drawable.base_32, R.drawable.base_33, R.drawable.base_34, R.drawable.base_35, R.drawable.base_36,
            R.drawable.base_37, R.drawable.base_38, R.drawable.base_39, R.drawable.base_40, R.drawable.base_41, R.drawable.base_42, R.drawable.base_43, R.drawable.base_44, R.drawable.base_45,
            R.drawable.base_46, R.drawable.base_47, R.drawable.base_48, R.drawable.base_49, R.drawable.base_50, R.drawable.base_51, R.drawable.base_52, R.drawable.base_53, R.drawable.base_54,
            R.drawable.base_55, R.drawable.base_56, R.drawable.base_57};

    /**
     * 56 eye images for index 1, position n holding eyes_(n+1).
     */
    Integer[] eyesImages = {R.drawable.eyes_1, R.drawable.eyes_2, R.drawable.eyes_3, R.drawable.eyes_4, R.drawable.eyes_5, R.drawable.eyes_6, R.drawable.eyes_7, R.drawable.eyes_8, R.drawable.eyes_9,
            R.drawable.eyes_10, R.drawable.eyes_11, R.drawable.eyes_12, R.drawable.eyes_13, R.drawable.eyes_14, R.drawable.eyes_15, R.drawable.eyes_16, R.drawable.eyes_17, R.drawable.eyes_18,
            R.drawable.eyes_19, R.drawable.eyes_20, R.drawable.eyes_21, R.drawable.eyes_22, R.drawable.eyes_23, R.drawable.eyes_24, R.drawable.eyes_25, R.drawable.eyes_26, R.drawable.eyes_27,
            R.drawable.eyes_28, R.drawable.eyes_29, R.drawable.eyes_30, R.drawable.eyes_31, R.drawable.eyes_32, R.drawable.eyes_33, R.drawable.eyes_34, R.drawable.eyes_35, R.drawable.eyes_36,
            R.drawable.eyes_37, R.drawable.eyes_38, R.drawable.eyes_39, R.drawable.eyes_40, R.drawable.eyes_41, R.drawable.eyes_42, R.drawable.eyes_43, R.drawable.eyes_44, R.drawable.eyes_45,
            R.drawable.eyes_46, R.drawable.eyes_47, R.drawable.eyes_48, R.drawable.eyes_49, R.drawable.eyes_50, R.drawable.eyes_51, R.drawable.eyes_52, R.drawable.eyes_53, R.drawable.eyes_54,
            R.drawable.eyes_55, R.drawable.eyes_56};

    /**
     * 43 eyebrow images for index 2; adding one means raising the 43 in IconsFragment too.
     */
    Integer[] eyebrowImages = {R.drawable.eyebrows_1, R.drawable.eyebrows_2, R.drawable.eyebrows_3, R.drawable.eyebrows_4, R.drawable.eyebrows_5, R.drawable.eyebrows_6, R.drawable.eyebrows_7, R.drawable.eyebrows_8, R.drawable.eyebrows_9,
            R.drawable.eyebrows_10, R.drawable.eyebrows_11, R.drawable.eyebrows_12, R.drawable.eyebrows_13, R.drawable.eyebrows_14, R.drawable.eyebrows_15, R.drawable.eyebrows_16, R.drawable.eyebrows_17, R.drawable.eyebrows_18,
            R.drawable.eyebrows_19, R.drawable.eyebrows_20, R.drawable.eyebrows_21, R.drawable.eyebrows_22, R.drawable.eyebrows_23, R.drawable.eyebrows_24, R.drawable.eyebrows_25, R.drawable.eyebrows_26, R.drawable.eyebrows_27,
            R.drawable.eyebrows_28, R.drawable.eyebrows_29, R.drawable.eyebrows_30, R.drawable.eyebrows_31, R.drawable.eyebrows_32, R.drawable.eyebrows_33, R.drawable.eyebrows_34, R.drawable.eyebrows_35, R.drawable.eyebrows_36,
            R.drawable.eyebrows_37, R.drawable.eyebrows_38, R.drawable.eyebrows_39, R.drawable.eyebrows_40, R.drawable.eyebrows_41, R.drawable.eyebrows_42, R.drawable.eyebrows_43};

    /**
     * 60 mouth images for index 3.
     */
    Integer[] mouthImages = {R.drawable.mouth_1, R.drawable.mouth_2, R.drawable.mouth_3, R.drawable.mouth_4, R.drawable.mouth_5, R.drawable.mouth_6, R.drawable.mouth_7, R.drawable.mouth_8, R.drawable.mouth_9,
            R.drawable.mouth_10, R.drawable.mouth_11, R.drawable.mouth_12, R.drawable.mouth_13, R.drawable.mouth_14, R.drawable.mouth_15, R.drawable.mouth_16, R.drawable.mouth_17, R.drawable.mouth_18,
            R.drawable.mouth_19, R.drawable.mouth_20, R.drawable.mouth_21, R.drawable.mouth_22, R.drawable.mouth_23, R.drawable.mouth_24, R.drawable.mouth_25, R.drawable.mouth_26, R.drawable.mouth_27,
            R.drawable.mouth_28, R.drawable.mouth_29, R.drawable.mouth_30, R.drawable.mouth_31, R.drawable.mouth_32, R.drawable.mouth_33, R.drawable.mouth_34, R.drawable.mouth_35, R.drawable.mouth_36,
            R.drawable.mouth_37, R.drawable.mouth_38, R.drawable.mouth_39, R.drawable.mouth_40, R.drawable.mouth_41, R.drawable.mouth_42, R.drawable.mouth_43, R.drawable.mouth_44, R.drawable.mouth_45,
            R.drawable.mouth_46, R.drawable.mouth_47, R.drawable.mouth_48, R.drawable.mouth_49, R.drawable.mouth_50, R.drawable.mouth_51, R.drawable.mouth_52, R.drawable.mouth_53, R.drawable.mouth_54,
            R.drawable.mouth_55, R.drawable.mouth_56, R.drawable.mouth_57, R.drawable.mouth_58, R.drawable.mouth_59, R.drawable.mouth_60};

    /**
     * Index 4's images take the facialhair_ prefix, not the array's name; 40 entries, matching the
     * count passed with that prefix.
     */
    Integer[] weardImages = {R.drawable.facialhair_1, R.drawable.facialhair_2, R.drawable.facialhair_3, R.drawable.facialhair_4, R.drawable.facialhair_5, R.drawable.facialhair_6, R.drawable.facialhair_7, R.drawable.facialhair_8, R.drawable.facialhair_9,
            R.drawable.facialhair_10, R.drawable.facialhair_11, R.drawable.facialhair_12, R.drawable.facialhair_13, R.drawable.facialhair_14, R.drawable.facialhair_15, R.drawable.facialhair_16, R.drawable.facialhair_17, R.drawable.facialhair_18,
            R.drawable.facialhair_19, R.drawable.facialhair_20, R.drawable.facialhair_21, R.drawable.facialhair_22, R.drawable.facialhair_23, R.drawable.facialhair_24, R.drawable.facialhair_25, R.drawable.facialhair_26, R.drawable.facialhair_27,
            R.drawable.facialhair_28, R.drawable.facialhair_29, R.drawable.facialhair_30, R.drawable.facialhair_31, R.drawable.facialhair_32, R.drawable.facialhair_33, R.drawable.facialhair_34, R.drawable.facialhair_35, R.drawable.facialhair_36,
            R.drawable.facialhair_37, R.drawable.facialhair_38, R.drawable.facialhair_39, R.drawable.facialhair_40};

    /**
     * 50 hand images for index 5.
     */
    Integer[] handImages = {R.drawable.hand_1, R.drawable.hand_2, R.drawable.hand_3, R.drawable.hand_4, R.drawable.hand_5, R.drawable.hand_6, R.drawable.hand_7, R.drawable.hand_8, R.drawable.hand_9,
            R.drawable.hand_10, R.drawable.hand_11, R.drawable.hand_12, R.drawable.hand_13, R.drawable.hand_14, R.drawable.hand_15, R.drawable.hand_16, R.drawable.hand_17, R.drawable.hand_18,
            R.drawable.hand_19, R.drawable.hand_20, R.drawable.hand_21, R.drawable.hand_22, R.drawable.hand_23, R.drawable.hand_24, R.drawable.hand_25, R.drawable.hand_26, R.drawable.hand_27,
            R.drawable.hand_28, R.drawable.hand_29, R.drawable.hand_30, R.drawable.hand_31, R.drawable.hand_32, R.drawable.hand_33, R.drawable.hand_34, R.drawable.hand_35, R.drawable.hand_36,
            R.drawable.hand_37, R.drawable.hand_38, R.drawable.hand_39, R.drawable.hand_40, R.drawable.hand_41, R.drawable.hand_42, R.drawable.hand_43, R.drawable.hand_44, R.drawable.hand_45,
            R.drawable.hand_46, R.drawable.hand_47, R.drawable.hand_48, R.drawable.hand_49, R.drawable.hand_50};

    /**
     * 24 hat images for index 6, the shortest category.
     */
    Integer[] hatImages = {R.drawable.hat_1, R.drawable.hat_2, R.drawable.hat_3, R.drawable.hat_4, R.drawable.hat_5, R.drawable.hat_6, R.drawable.hat_7, R.drawable.hat_8, R.drawable.hat_9,
            R.drawable.hat_10, R.drawable.hat_11, R.drawable.hat_12, R.drawable.hat_13, R.drawable.hat_14, R.drawable.hat_15, R.drawable.hat_16, R.drawable.hat_17, R.drawable.hat_18,
            R.drawable.hat_19, R.drawable.hat_20, R.drawable.hat_21, R.drawable.hat_22, R.drawable.hat_23, R.drawable.hat_24};


    /**
     * Evaluated once, when the interface is first initialized, from the external storage root; the
     * trailing slash lets a file name be appended directly.
     */
    String STORE_IMAGES = Environment.getExternalStorageDirectory().toString() + "/Lantetro/Lantetro/";
    /**
     * Sibling folder under the same Lantetro directory as STORE_IMAGES, built the same way.
     */
    String SHARE_IMAGES = Environment.getExternalStorageDirectory().toString() + "/Lantetro/temp/";
}
