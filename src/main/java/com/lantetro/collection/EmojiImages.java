/*
 * Holds one saved emoji composition as plain strings: a name, then for each of seven layers (base,
 * eyes, eyebrows, mouth, weard, hand, hat) an image value, a position value and four transform
 * values. DbHelper fills it from one emoji_image row, copying each column into the matching field.
 * No value is parsed or checked here.
 */
package com.lantetro.collection;

public class EmojiImages {
    /**
     * One image value and one position value per layer, plus the row's image_name; DbHelper reads
     * these from columns with the same names.
     */
    public String image_name, iv_base, iv_eyes, iv_eyebrows, iv_mouth, iv_weard, iv_hand, iv_hat, iv_base_posi, iv_eyes_posi, iv_eyebrows_posi, iv_mouth_posi, iv_weard_posi, iv_hand_posi, iv_hat_posi;
    /**
     * Transform values, four per layer in X, Y, Scale, Angle order. Each comes from a snake_case
     * column, so baseScale comes from base_scale and eyebrowAngle from eyebrow_angle.
     */
    public String baseX, baseY, baseScale, baseAngle, eyesX, eyesY, eyesScale, eyesAngle, eyebrowX, eyebrowY, eyebrowScale, eyebrowAngle, mouthX, mouthY, mouthScale, mouthAngle,
    weardX, weardY, weardScale, weardAngle, handX, handY, handScale, handAngle, hatX, hatY, hatScale, hatAngle;

    /**
     * Takes 43 strings in a fixed order: the name, the seven layer images, the seven positions,
     * then 28 transforms grouped by layer. Every argument is a String, so the compiler cannot
     * catch two swapped neighbours; calls must stay in step with the column reads in DbHelper.
     */
    public EmojiImages(String image_name, String iv_base, String iv_eyes, String iv_eyebrows, String iv_mouth, String iv_weard, String iv_hand, String iv_hat, String iv_base_posi, String iv_eyes_posi, String iv_eyebrows_posi, String iv_mouth_posi, String iv_weard_posi, String iv_hand_posi, String iv_hat_posi, String baseX, String baseY, String baseScale, String baseAngle, String eyesX, String eyesY, String eyesScale, String eyesAngle, String eyebrowX, String eyebrowY, String eyebrowScale, String eyebrowAngle, String mouthX, String mouthY, String mouthScale, String mouthAngle, String weardX, String weardY, String weardScale, String weardAngle, String handX, String handY, String handScale, String handAngle, String hatX, String hatY, String hatScale, String hatAngle) {
        this.image_name = image_name;
        this.iv_base = iv_base;
        this.iv_eyes = iv_eyes;
        this.iv_eyebrows = iv_eyebrows;
        this.iv_mouth = iv_mouth;
        this.iv_weard = iv_weard;
        this.iv_hand = iv_hand;
        this.iv_hat = iv_hat;
        this.iv_base_posi = iv_base_posi;
        this.iv_eyes_posi = iv_eyes_posi;
        this.iv_eyebrows_posi = iv_eyebrows_posi;
        this.iv_mouth_posi = iv_mouth_posi;
        this.iv_weard_posi = iv_weard_posi;
        this.iv_hand_posi = iv_hand_posi;
        this.iv_hat_posi = iv_hat_posi;
        this.baseX = baseX;
        this.baseY = baseY;
        this.baseScale = baseScale;
        this.baseAngle = baseAngle;
        this.eyesX = eyesX;
        this.eyesY = eyesY;
        this.eyesScale = eyesScale;
        this.eyesAngle = eyesAngle;
        this.eyebrowX = eyebrowX;
        this.eyebrowY = eyebrowY;
        this.eyebrowScale = eyebrowScale;
        this.eyebrowAngle = eyebrowAngle;
        this.mouthX = mouthX;
        this.mouthY = mouthY;
        this.mouthScale = mouthScale;
        this.mouthAngle = mouthAngle;
        this.weardX = weardX;
        this.weardY = weardY;
        this.weardScale = weardScale;
        this.weardAngle = weardAngle;
        this.handX = handX;
        this.handY = handY;
        this.handScale = handScale;
        this.handAngle = handAngle;
        this.hatX = hatX;
        this.hatY = hatY;
        this.hatScale = hatScale;
        this.hatAngle = hatAngle;
    }

    /**
     * Leaves every field null, for callers that set fields one by one.
     */
    public EmojiImages() {

    }

}
