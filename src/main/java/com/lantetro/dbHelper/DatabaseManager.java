/*
 * Gives the whole app one shared SQLiteOpenHelper and counts its callers: each openDatabase must
 * be matched by one closeDatabase, and only the close that brings the count back to zero closes
 * the connection. The helper creates the emoji_image table the first time the database file is
 * made.
 */
package com.lantetro.dbHelper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zepni.lantetro.MyApplication;

/**
 * The app's one SQLite database. Opens are counted; the last close closes the database.
 */
public class DatabaseManager {
    private static final String DATABASE_NAME = "lantetro.db";
    private static final int DATABASE_VERSION = 1;

    private static DatabaseManager instance;
    /**
     * Created with the instance; the table SQL in onCreate runs only when the database file does
     * not exist yet.
     */
    private SQLiteOpenHelper helper;
    private SQLiteDatabase database;
    /**
     * Open calls minus close calls; the shared database is open only while this is above zero.
     */
    private int openCounter;

    private DatabaseManager(Context context) {
        helper = new SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // One row per saved image: each part's tag and grid index, then its x, y, scale and
                // angle, all kept as text.
                db.execSQL("CREATE TABLE emoji_image (id INTEGER PRIMARY KEY AUTOINCREMENT, image_name TEXT,"
                        + " iv_base TEXT, iv_eyes TEXT, iv_eyebrows TEXT, iv_mouth TEXT, iv_weard TEXT, iv_hand TEXT, iv_hat TEXT,"
                        + " iv_base_posi TEXT, iv_eyes_posi TEXT, iv_eyebrows_posi TEXT, iv_mouth_posi TEXT, iv_weard_posi TEXT, iv_hand_posi TEXT, iv_hat_posi TEXT,"
                        + " base_x TEXT, base_y TEXT, base_scale TEXT, base_angle TEXT,"
                        + " eyes_x TEXT, eyes_y TEXT, eyes_scale TEXT, eyes_angle TEXT,"
                        + " eyebrow_x TEXT, eyebrow_y TEXT, eyebrow_scale TEXT, eyebrow_angle TEXT,"
                        + " mouth_x TEXT, mouth_y TEXT, mouth_scale TEXT, mouth_angle TEXT,"
                        + " weard_x TEXT, weard_y TEXT, weard_scale TEXT, weard_angle TEXT,"
                        + " hand_x TEXT, hand_y TEXT, hand_scale TEXT, hand_angle TEXT,"
                        + " hat_x TEXT, hat_y TEXT, hat_scale TEXT, hat_angle TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /**
     * Built on the first call from MyApplication's context and reused after that; synchronized so
     * two threads cannot build two instances.
     */
    public static synchronized DatabaseManager getInstance() {
        if (instance == null)
            instance = new DatabaseManager(MyApplication.getContext());
        return instance;
    }

    public synchronized SQLiteDatabase openDatabase() {
        // Only the first of overlapping opens asks the helper. For example, two opens followed by
        // one close leave the count at 1 and the database open; the second close shuts it.
        if (++openCounter == 1)
            database = helper.getWritableDatabase();
        return database;
    }

    public synchronized void closeDatabase() {
        if (--openCounter == 0)
            database.close();
    }
}
