package com.lantetro.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Renders a view to a PNG file and shares images.
 */
public class FileUtil {

    /**
     * Writes the view as a PNG: to fileName when one is given (an edited emoji keeps its file),
     * else to a new file in STORE_IMAGES named from the prefix. Returns null when it fails.
     */
    public File saveShot(Activity activity, View view, String prefix, String fileName) {
        File file = TextUtils.isEmpty(fileName)
                ? new File(Constants.STORE_IMAGES, prefix + "_" + System.currentTimeMillis() + ".png")
                : new File(fileName);
        return writeShot(view, file);
    }

    /**
     * Writes the view under SHARE_IMAGES and shares it.
     */
    public void buildShotAndShare(Activity activity, View view) {
        File file = writeShot(view, new File(Constants.SHARE_IMAGES, "share_" + System.currentTimeMillis() + ".png"));
        if (file != null)
            shareShot("", activity, Uri.fromFile(file));
    }

    public void shareShot(String text, Context context, Uri uri) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/png");
        share.putExtra(Intent.EXTRA_STREAM, uri);
        share.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(share, "Share emoji"));
    }

    private File writeShot(View view, File file) {
        try {
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            file.getParentFile().mkdirs();
            FileOutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                out.close();
            }
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
