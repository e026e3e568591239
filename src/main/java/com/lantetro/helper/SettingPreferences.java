/*
 * Typed getters and setters over the "SETTINGS" preferences file. The constructor opens the file
 * once and keeps a single Editor that every setter reuses; each setter puts one key and commits at
 * once. Getters read from the SharedPreferences object directly, so a value committed here is
 * visible to the next get. A setter and its getter are linked only by their shared key string.
 */
package com.lantetro.helper;

import android.content.Context;
import android.content.SharedPreferences;

public class SettingPreferences {

    private SharedPreferences preferences;
    /**
     * Shared by all setters; since each setter commits right after its put, no edit is left
     * pending between calls.
     */
    private SharedPreferences.Editor editor;

    public SettingPreferences(Context context) {
        // The file is readable only by this app.
        preferences = context.getSharedPreferences("SETTINGS", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    /**
     * commit writes to disk synchronously on the calling thread, so each setter call is a blocking
     * write; every other setter here works the same way.
     */
    public void setCapitalization(boolean Capitalization) {
        editor.putBoolean("Capitalization", Capitalization);
        editor.commit();
    }

    /**
     * Defaults differ by key. Capitalization and Lantetro default to true, the other booleans to
     * false, and the counts to 0.
     */
    public boolean getCapitalization() {
        return preferences.getBoolean("Capitalization", true);
    }

    public void setVibration(boolean Vibration) {
        editor.putBoolean("Vibration", Vibration);
        editor.commit();
    }

    public boolean getVibration() {
        return preferences.getBoolean("Vibration", false);
    }


    public void setSound(boolean Sound) {
        editor.putBoolean("Sound", Sound);
        editor.commit();
    }

    public boolean getSound() {
        return preferences.getBoolean("Sound", false);
    }
    public void setLantetro(boolean Lantetro) {
        editor.putBoolean("Lantetro", Lantetro);
        editor.commit();
    }

    public boolean getLantetro() {
        return preferences.getBoolean("Lantetro", true);
    }

    public void setPopup(boolean Popup) {
        editor.putBoolean("Popup", Popup);
        editor.commit();
    }

    public boolean getPopup() {
        return preferences.getBoolean("Popup", false);
    }
    public void setRatingCount(int count) {
        editor.putInt("RatingCount", count);
        editor.commit();
    }

    public int getRatingCount() {
        return preferences.getInt("RatingCount", 0);
    }
    public void setCount(int count) {
        editor.putInt("Count", count);
        editor.commit();
    }

    public int getCount() {
        return preferences.getInt("Count", 0);
    }
    
    
    /**
     * Rating and RatingFirst are separate keys, so setting one leaves the other at false until it
     * is set too.
     */
    public void setRating(boolean rating) {
        editor.putBoolean("Rating", rating);
        editor.commit();
    }

    public boolean getRating() {
        return preferences.getBoolean("Rating",false);
    }
    public void setRatingFirstTime(boolean rating) {
        editor.putBoolean("RatingFirst", rating);
        editor.commit();
    }

    public boolean getRatingFirstTime() {
        return preferences.getBoolean("RatingFirst",false);
    }
    /**
     * The stored key is "TutorialCoun", and the getter reads the same string; changing either one
     * alone would make saved counts read back as the default 0.
     */
    public void setTutorialCount(int count) {
        editor.putInt("TutorialCoun", count);
        editor.commit();
    }

    public int getTutorialCount() {
        return preferences.getInt("TutorialCoun",0);
    }
    
        /**
         * The key "NotiCount" differs from the method name; getNotificationCount must keep using
         * the same string.
         */
        public void setNotificationCount(int NotiCount) {
        editor.putInt("NotiCount", NotiCount);
        editor.commit();
    }
    public int getNotificationCount() {
        return preferences.getInt("NotiCount",0);
    }

    /**
     * One paid flag per tab category, plus AnimalPaid for the face tab's animal pack. Each flag
     * stays false until it is set.
     */
    public void setBasePaid(boolean BasePaid) {
        editor.putBoolean("BasePaid", BasePaid);
        editor.commit();
    }
    public boolean getBasePaid() {
        return preferences.getBoolean("BasePaid",false);
    }

    public void setEyesPaid(boolean EyesPaid) {
        editor.putBoolean("EyesPaid", EyesPaid);
        editor.commit();
    }
    public boolean getEyesPaid() {
        return preferences.getBoolean("EyesPaid",false);
    }

    public void setEyebrowPaid(boolean EyebrowPaid) {
        editor.putBoolean("EyebrowPaid", EyebrowPaid);
        editor.commit();
    }
    public boolean getEyebrowPaid() {
        return preferences.getBoolean("EyebrowPaid",false);
    }

    public void setMouthPaid(boolean MouthPaid) {
        editor.putBoolean("MouthPaid", MouthPaid);
        editor.commit();
    }
    public boolean getMouthPaid() {
        return preferences.getBoolean("MouthPaid",false);
    }

    /**
     * FacialPaid pairs with the facial hair category, which Constants stores as weardImages.
     */
    public void setFacialPaid(boolean FacialPaid) {
        editor.putBoolean("FacialPaid", FacialPaid);
        editor.commit();
    }
    public boolean getFacialPaid() {
        return preferences.getBoolean("FacialPaid",false);
    }

    public void setHandPaid(boolean HandPaid) {
        editor.putBoolean("HandPaid", HandPaid);
        editor.commit();
    }
    public boolean getHandPaid() {
        return preferences.getBoolean("HandPaid",false);
    }

    public void setHatPaid(boolean HatPaid) {
        editor.putBoolean("HatPaid", HatPaid);
        editor.commit();
    }
    public boolean getHatPaid() {
        return preferences.getBoolean("HatPaid",false);
    }

    public void setAnimalPaid(boolean AnimalPaid) {
        editor.putBoolean("AnimalPaid", AnimalPaid);
        editor.commit();
    }
    public boolean getAnimalPaid() {
        return preferences.getBoolean("AnimalPaid",false);
    }
    
}
