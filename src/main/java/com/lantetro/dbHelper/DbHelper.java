/*
 * Stores and reads emoji compositions in the emoji_image table, matched by the image_name column.
 * Each method takes a handle from the DatabaseManager singleton with openDatabase and hands it
 * back with closeDatabase before returning, so those calls stay paired in that order. Writes turn
 * the 43 layer strings into ContentValues, and reads turn each cursor row back into an EmojiImages
 * through its 43-argument constructor, with camelCase transform names mapped to snake_case
 * columns. Insert refuses a name that is already present, while update and delete act on every row
 * with the given name.
 */
package com.lantetro.dbHelper;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import com.lantetro.collection.EmojiImages;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state of its own; all persistence goes through DatabaseManager, so any instance behaves
 * the same.
 */
public class DbHelper {
    public DbHelper() {
    }

    /**
     * A null where clause makes delete remove every row of the named table while the table itself
     * remains. The name goes straight to delete, so it has to be an existing table.
     */
    public static void clearTable(String tableName) {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        db.delete(tableName, null, null);
        DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * Writes a new row unless a row with this image_name already exists. It returns the new row id
     * cast to int. A result of -1 means either that the name was taken, in which case a long Toast
     * is shown on context, or that insert itself returned -1. For example, saving "smile" twice
     * returns a row id the first time and -1 with the Toast the second time.
     */
    public int insertImageFile(Context context, String image_name, String iv_base, String iv_eyes, String iv_eyebrows, String iv_mouth, String iv_weard, String iv_hand, String iv_hat, String iv_base_posi, String iv_eyes_posi, String iv_eyebrows_posi, String iv_mouth_posi, String iv_weard_posi, String iv_hand_posi, String iv_hat_posi, String baseX, String baseY, String baseScale, String baseAngle, String eyesX, String eyesY, String eyesScale, String eyesAngle, String eyebrowX, String eyebrowY, String eyebrowScale, String eyebrowAngle, String mouthX, String mouthY, String mouthScale, String mouthAngle, String weardX, String weardY, String weardScale, String weardAngle, String handX, String handY, String handScale, String handAngle, String hatX, String hatY, String hatScale, String hatAngle) {
        int rowId = -1;
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        // The values are collected before the duplicate check, so they are built even when nothing
        // ends up inserted.
        ContentValues cv = new ContentValues();
        cv.put("image_name", image_name);
        cv.put("iv_base", iv_base);
        cv.put("iv_eyes", iv_eyes);
        cv.put("iv_eyebrows", iv_eyebrows);
        cv.put("iv_mouth", iv_mouth);
        cv.put("iv_weard", iv_weard);
        cv.put("iv_hand", iv_hand);
        cv.put("iv_hat", iv_hat);
        cv.put("iv_base_posi", iv_base_posi);
        cv.put("iv_eyes_posi", iv_eyes_posi);
        cv.put("iv_eyebrows_posi", iv_eyebrows_posi);
        cv.put("iv_mouth_posi", iv_mouth_posi);
        cv.put("iv_weard_posi", iv_weard_posi);
        cv.put("iv_hand_posi", iv_hand_posi);
        cv.put("iv_hat_posi", iv_hat_posi);
        // Transform arguments go to snake_case columns, such as baseX to base_x and baseScale to
        // base_scale; the layer image and position arguments above keep their own names as column
        // names.
        cv.put("base_x", baseX);
        cv.put("base_y", baseY);
        cv.put("base_scale", baseScale);
        cv.put("base_angle", baseAngle);
        cv.put("eyes_x", eyesX);
        cv.put("eyes_y", eyesY);
        cv.put("eyes_scale", eyesScale);
        cv.put("eyes_angle", eyesAngle);
        cv.put("eyebrow_x", eyebrowX);
        cv.put("eyebrow_y", eyebrowY);
        cv.put("eyebrow_scale", eyebrowScale);
        cv.put("eyebrow_angle", eyebrowAngle);
        cv.put("mouth_x", mouthX);
        cv.put("mouth_y", mouthY);
        cv.put("mouth_scale", mouthScale);
        cv.put("mouth_angle", mouthAngle);
        cv.put("weard_x", weardX);
        cv.put("weard_y", weardY);
        cv.put("weard_scale", weardScale);
        cv.put("weard_angle", weardAngle);
        cv.put("hand_x", handX);
        cv.put("hand_y", handY);
        cv.put("hand_scale", handScale);
        cv.put("hand_angle", handAngle);
        cv.put("hat_x", hatX);
        cv.put("hat_y", hatY);
        cv.put("hat_scale", hatScale);
        cv.put("hat_angle", hatAngle);
        // String.valueOf turns a null name into the text "null", so a null argument looks for a
        // row literally named that instead of failing.
        Cursor c2 = db.rawQuery("select * from emoji_image where image_name = ?", new String[]{String.valueOf(image_name)});
        if (c2.getCount() > 0) {
            Toast.makeText(context, "Record already inserted ", Toast.LENGTH_LONG).show();
        } else {
            // insert returns a long row id; the cast keeps the method's int return type.
            rowId = (int) db.insert("emoji_image", null, cv);
        }
        // Reached on both branches, so the cursor and handle are closed whether or not a row was
        // written.
        c2.close();
        DatabaseManager.getInstance().closeDatabase();
        return rowId;
    }

    /**
     * Returns true when at least one row was removed.
     */
    public boolean deleteImageFile(String image_name) {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        // Removes every row with this name. A name with no row deletes nothing, raises no error
        // and returns false.
        int deleted = db.delete("emoji_image", "image_name = ?", new String[]{String.valueOf(image_name)});
        DatabaseManager.getInstance().closeDatabase();
        return deleted > 0;
    }

    /**
     * The Range suppression covers getColumnIndex, which returns -1 for a column it cannot find.
     * Every name read below therefore has to exist in emoji_image.
     */
    @SuppressLint("Range")
    public EmojiImages getImage(String image_name) {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        // The bound name is matched exactly and gets the same null-to-text conversion as in
        // insertImageFile.
        Cursor c1 = db.rawQuery("select * from emoji_image where image_name = ?", new String[]{String.valueOf(image_name)});
        // Stays null when no row matches, so callers have to check the result for null.
        EmojiImages emojiImages = null;
        // Each matching row replaces the object built from the previous one, so with duplicate
        // names the last row the cursor yields is the one returned.
        while (c1.moveToNext()) {
            // Columns are read in the constructor's order. The constructor binds by position, not
            // by name, so any reordering here has to match EmojiImages.
            String imageName = c1.getString(c1.getColumnIndex("image_name"));
            String iv_base = c1.getString(c1.getColumnIndex("iv_base"));
            String iv_eyes = c1.getString(c1.getColumnIndex("iv_eyes"));
            String iv_eyebrows = c1.getString(c1.getColumnIndex("iv_eyebrows"));
            String iv_mouth = c1.getString(c1.getColumnIndex("iv_mouth"));
            String iv_weard = c1.getString(c1.getColumnIndex("iv_weard"));
            String iv_hand = c1.getString(c1.getColumnIndex("iv_hand"));
            String iv_hat = c1.getString(c1.getColumnIndex("iv_hat"));
            String iv_base_posi = c1.getString(c1.getColumnIndex("iv_base_posi"));
            String iv_eyes_posi = c1.getString(c1.getColumnIndex("iv_eyes_posi"));
            String iv_eyebrows_posi = c1.getString(c1.getColumnIndex("iv_eyebrows_posi"));
            String iv_mouth_posi = c1.getString(c1.getColumnIndex("iv_mouth_posi"));
            String iv_weard_posi = c1.getString(c1.getColumnIndex("iv_weard_posi"));
            String iv_hand_posi = c1.getString(c1.getColumnIndex("iv_hand_posi"));
            String iv_hat_posi = c1.getString(c1.getColumnIndex("iv_hat_posi"));
            String baseX = c1.getString(c1.getColumnIndex("base_x"));
            String baseY = c1.getString(c1.getColumnIndex("base_y"));
            String baseScale = c1.getString(c1.getColumnIndex("base_scale"));
            String baseAngle = c1.getString(c1.getColumnIndex("base_angle"));
            String eyesX = c1.getString(c1.getColumnIndex("eyes_x"));
            String eyesY = c1.getString(c1.getColumnIndex("eyes_y"));
            String eyesScale = c1.getString(c1.getColumnIndex("eyes_scale"));
            String eyesAngle = c1.getString(c1.getColumnIndex("eyes_angle"));
            String eyebrowX = c1.getString(c1.getColumnIndex("eyebrow_x"));
            String eyebrowY = c1.getString(c1.getColumnIndex("eyebrow_y"));
            String eyebrowScale = c1.getString(c1.getColumnIndex("eyebrow_scale"));
            String eyebrowAngle = c1.getString(c1.getColumnIndex("eyebrow_angle"));
            String mouthX = c1.getString(c1.getColumnIndex("mouth_x"));
            String mouthY = c1.getString(c1.getColumnIndex("mouth_y"));
            String mouthScale = c1.getString(c1.getColumnIndex("mouth_scale"));
            String mouthAngle = c1.getString(c1.getColumnIndex("mouth_angle"));
            String weardX = c1.getString(c1.getColumnIndex("weard_x"));
            String weardY = c1.getString(c1.getColumnIndex("weard_y"));
            String weardScale = c1.getString(c1.getColumnIndex("weard_scale"));
            String weardAngle = c1.getString(c1.getColumnIndex("weard_angle"));
            String handX = c1.getString(c1.getColumnIndex("hand_x"));
            String handY = c1.getString(c1.getColumnIndex("hand_y"));
            String handScale = c1.getString(c1.getColumnIndex("hand_scale"));
            String handAngle = c1.getString(c1.getColumnIndex("hand_angle"));
            String hatX = c1.getString(c1.getColumnIndex("hat_x"));
            String hatY = c1.getString(c1.getColumnIndex("hat_y"));
            String hatScale = c1.getString(c1.getColumnIndex("hat_scale"));
            String hatAngle = c1.getString(c1.getColumnIndex("hat_angle"));

            emojiImages = new EmojiImages(imageName, iv_base, iv_eyes, iv_eyebrows, iv_mouth, iv_weard, iv_hand, iv_hat, iv_base_posi, iv_eyes_posi, iv_eyebrows_posi, iv_mouth_posi, iv_weard_posi, iv_hand_posi, iv_hat_posi, baseX, baseY, baseScale, baseAngle, eyesX, eyesY, eyesScale, eyesAngle, eyebrowX, eyebrowY, eyebrowScale, eyebrowAngle, mouthX, mouthY, mouthScale, mouthAngle, weardX, weardY, weardScale, weardAngle, handX, handY, handScale, handAngle, hatX, hatY, hatScale, hatAngle);
        }
        // The cursor is closed before the handle goes back to DatabaseManager.
        c1.close();
        DatabaseManager.getInstance().closeDatabase();
        return emojiImages;
    }

    /**
     * Returns every row as an EmojiImages, in whatever order SQLite yields them, since the query
     * has no ORDER BY.
     */
    @SuppressLint("Range")
    public List<EmojiImages> getImages() {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        // EmojiImages here is only a table alias for emoji_image and does not change the result.
        Cursor c1 = db.rawQuery("select * from emoji_image EmojiImages", null);
        // An empty table gives an empty list, never null.
        List<EmojiImages> emojiImages = new ArrayList<>();
        while (c1.moveToNext()) {
            EmojiImages emojiImage;
            // Same column list as getImage, so adding a column means changing both readers, both
            // writers and the EmojiImages constructor together.
            String image_name = c1.getString(c1.getColumnIndex("image_name"));
            String iv_base = c1.getString(c1.getColumnIndex("iv_base"));
            String iv_eyes = c1.getString(c1.getColumnIndex("iv_eyes"));
            String iv_eyebrows = c1.getString(c1.getColumnIndex("iv_eyebrows"));
            String iv_mouth = c1.getString(c1.getColumnIndex("iv_mouth"));
            String iv_weard = c1.getString(c1.getColumnIndex("iv_weard"));
            String iv_hand = c1.getString(c1.getColumnIndex("iv_hand"));
            String iv_hat = c1.getString(c1.getColumnIndex("iv_hat"));
            String iv_base_posi = c1.getString(c1.getColumnIndex("iv_base_posi"));
            String iv_eyes_posi = c1.getString(c1.getColumnIndex("iv_eyes_posi"));
            String iv_eyebrows_posi = c1.getString(c1.getColumnIndex("iv_eyebrows_posi"));
            String iv_mouth_posi = c1.getString(c1.getColumnIndex("iv_mouth_posi"));
            String iv_weard_posi = c1.getString(c1.getColumnIndex("iv_weard_posi"));
            String iv_hand_posi = c1.getString(c1.getColumnIndex("iv_hand_posi"));
            String iv_hat_posi = c1.getString(c1.getColumnIndex("iv_hat_posi"));
            String baseX = c1.getString(c1.getColumnIndex("base_x"));
            String baseY = c1.getString(c1.getColumnIndex("base_y"));
            String baseScale = c1.getString(c1.getColumnIndex("base_scale"));
            String baseAngle = c1.getString(c1.getColumnIndex("base_angle"));
            String eyesX = c1.getString(c1.getColumnIndex("eyes_x"));
            String eyesY = c1.getString(c1.getColumnIndex("eyes_y"));
            String eyesScale = c1.getString(c1.getColumnIndex("eyes_scale"));
            String eyesAngle = c1.getString(c1.getColumnIndex("eyes_angle"));
            String eyebrowX = c1.getString(c1.getColumnIndex("eyebrow_x"));
            String eyebrowY = c1.getString(c1.getColumnIndex("eyebrow_y"));
            String eyebrowScale = c1.getString(c1.getColumnIndex("eyebrow_scale"));
            String eyebrowAngle = c1.getString(c1.getColumnIndex("eyebrow_angle"));
            String mouthX = c1.getString(c1.getColumnIndex("mouth_x"));
            String mouthY = c1.getString(c1.getColumnIndex("mouth_y"));
            String mouthScale = c1.getString(c1.getColumnIndex("mouth_scale"));
            String mouthAngle = c1.getString(c1.getColumnIndex("mouth_angle"));
            String weardX = c1.getString(c1.getColumnIndex("weard_x"));
            String weardY = c1.getString(c1.getColumnIndex("weard_y"));
            String weardScale = c1.getString(c1.getColumnIndex("weard_scale"));
            String weardAngle = c1.getString(c1.getColumnIndex("weard_angle"));
            String handX = c1.getString(c1.getColumnIndex("hand_x"));
            String handY = c1.getString(c1.getColumnIndex("hand_y"));
            String handScale = c1.getString(c1.getColumnIndex("hand_scale"));
            String handAngle = c1.getString(c1.getColumnIndex("hand_angle"));
            String hatX = c1.getString(c1.getColumnIndex("hat_x"));
            String hatY = c1.getString(c1.getColumnIndex("hat_y"));
            String hatScale = c1.getString(c1.getColumnIndex("hat_scale"));
            String hatAngle = c1.getString(c1.getColumnIndex("hat_angle"));

            // A fresh object is built for each row, unlike getImage, which keeps only the last
            // one.
            emojiImage = new EmojiImages(image_name, iv_base, iv_eyes, iv_eyebrows, iv_mouth, iv_weard, iv_hand, iv_hat, iv_base_posi, iv_eyes_posi, iv_eyebrows_posi, iv_mouth_posi, iv_weard_posi, iv_hand_posi, iv_hat_posi, baseX, baseY, baseScale, baseAngle, eyesX, eyesY, eyesScale, eyesAngle, eyebrowX, eyebrowY, eyebrowScale, eyebrowAngle, mouthX, mouthY, mouthScale, mouthAngle, weardX, weardY, weardScale, weardAngle, handX, handY, handScale, handAngle, hatX, hatY, hatScale, hatAngle);
            emojiImages.add(emojiImage);
        }
        c1.close();
        DatabaseManager.getInstance().closeDatabase();
        return emojiImages;
    }

    /**
     * Overwrites every column of every row whose image_name matches and returns how many rows
     * changed. A result of 0 means no row has that name, and no row is created in that case. For
     * example, updating "smile" when one row has that name returns 1.
     */
    public int updateImageFile(Context context, String image_name, String iv_base, String iv_eyes, String iv_eyebrows, String iv_mouth, String iv_weard, String iv_hand, String iv_hat, String iv_base_posi, String iv_eyes_posi, String iv_eyebrows_posi, String iv_mouth_posi, String iv_weard_posi, String iv_hand_posi, String iv_hat_posi, String baseX, String baseY, String baseScale, String baseAngle, String eyesX, String eyesY, String eyesScale, String eyesAngle, String eyebrowX, String eyebrowY, String eyebrowScale, String eyebrowAngle, String mouthX, String mouthY, String mouthScale, String mouthAngle, String weardX, String weardY, String weardScale, String weardAngle, String handX, String handY, String handScale, String handAngle, String hatX, String hatY, String hatScale, String hatAngle) {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        ContentValues cv = new ContentValues();
        // image_name is written back with the same value it is matched on, so this method cannot
        // rename a row.
        cv.put("image_name", image_name);
        cv.put("iv_base", iv_base);
        cv.put("iv_eyes", iv_eyes);
        cv.put("iv_eyebrows", iv_eyebrows);
        cv.put("iv_mouth", iv_mouth);
        cv.put("iv_weard", iv_weard);
        cv.put("iv_hand", iv_hand);
        cv.put("iv_hat", iv_hat);
        cv.put("iv_base_posi", iv_base_posi);
        cv.put("iv_eyes_posi", iv_eyes_posi);
        cv.put("iv_eyebrows_posi", iv_eyebrows_posi);
        cv.put("iv_mouth_posi", iv_mouth_posi);
        cv.put("iv_weard_posi", iv_weard_posi);
        cv.put("iv_hand_posi", iv_hand_posi);
        cv.put("iv_hat_posi", iv_hat_posi);
        cv.put("base_x", baseX);
        cv.put("base_y", baseY);
        cv.put("base_scale", baseScale);
        cv.put("base_angle", baseAngle);
        cv.put("eyes_x", eyesX);
        cv.put("eyes_y", eyesY);
        cv.put("eyes_scale", eyesScale);
        cv.put("eyes_angle", eyesAngle);
        cv.put("eyebrow_x", eyebrowX);
        cv.put("eyebrow_y", eyebrowY);
        cv.put("eyebrow_scale", eyebrowScale);
        cv.put("eyebrow_angle", eyebrowAngle);
        cv.put("mouth_x", mouthX);
        cv.put("mouth_y", mouthY);
        cv.put("mouth_scale", mouthScale);
        cv.put("mouth_angle", mouthAngle);
        cv.put("weard_x", weardX);
        cv.put("weard_y", weardY);
        cv.put("weard_scale", weardScale);
        cv.put("weard_angle", weardAngle);
        cv.put("hand_x", handX);
        cv.put("hand_y", handY);
        cv.put("hand_scale", handScale);
        cv.put("hand_angle", handAngle);
        cv.put("hat_x", hatX);
        cv.put("hat_y", hatY);
        cv.put("hat_scale", hatScale);
        cv.put("hat_angle", hatAngle);
        // The where argument goes through the same String.valueOf conversion as the other lookups,
        // so a null name matches rows whose name is the text "null".
        int updated = db.update("emoji_image", cv, "image_name = ?", new String[]{String.valueOf(image_name)});
        DatabaseManager.getInstance().closeDatabase();
        return updated;
    }
}
