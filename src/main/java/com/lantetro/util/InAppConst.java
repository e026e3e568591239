/*
 * Product identifier strings for in-app purchases, gathered into one array so callers can iterate
 * over all nine.
 */
package com.lantetro.util;

public interface InAppConst {

    public static final String UNLOCK_ALL_SKU = "unlockall";
    public static final String BASE_SKU = "base1";
    public static final String ANIMAL_SKU = "base2";
    public static final String EYES_SKU = "eye1";
    public static final String EYEBROW_SKU = "eyebrow1";
    public static final String MOUTH_SKU = "mouth1";
    public static final String FACIAL_SKU = "facial1";
    public static final String HAND_SKU = "hand1";
    public static final String JOB_SKU = "job1";

    /**
     * The entries appear in the same order as the constants declared above, with UNLOCK_ALL_SKU
     * first.
     */
    public static final String[] skusArray = { UNLOCK_ALL_SKU, BASE_SKU, ANIMAL_SKU, EYES_SKU, EYEBROW_SKU, MOUTH_SKU, FACIAL_SKU, HAND_SKU, JOB_SKU };

    public static final String LICENSE_KEY = "YOUR_LICENSE_KEY";

}
