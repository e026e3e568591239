package com.lantetro.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lantetro.collection.ActionItem;
import com.lantetro.collection.EmojiImages;
import com.lantetro.collection.QuickAction;
import com.lantetro.dbHelper.DbHelper;
import com.lantetro.helper.ElasticAction;
import com.lantetro.helper.FileUtil;
import com.zepni.lantetro.R;

import java.io.File;

public class TransparentActivity extends BaseActivity {
    @BindView(R.id.img_emoji)
    ImageView img_emoji;
    @BindView(R.id.img_edit)
    ImageView img_edit;
    @BindView(R.id.img_share)
    ImageView img_share;
    @BindView(R.id.img_delete)
    ImageView img_delete;

    /**
     * Set once in onCreate and read by every click handler, including the QuickAction listener,
     * which reads it only at click time and so sees the assigned value.
     */
    String imagePath;
    Uri uri;
    QuickAction quickAction;
    DbHelper dbHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transparent);
        // The ids 0 and 1 passed here are the actionId values the listener below switches on.
        final ActionItem cancelItem = new ActionItem(0, getResources()
                .getDrawable(R.drawable.delete_click_x_normal));
        final ActionItem confirmItem = new ActionItem(1, getResources()
                .getDrawable(R.drawable.delete_click_tick_normal));

        confirmItem.setSticky(true);
        cancelItem.setSticky(true);

        quickAction = new QuickAction(this, 0);
        quickAction.addActionItem(cancelItem);
        quickAction.addActionItem(confirmItem);

        quickAction.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
            @Override
            public void onItemClick(QuickAction source, int pos, int actionId) {

                if (actionId == 0) { // cancel

                    quickAction.dismiss();

                } else if (actionId == 1) { // confirm delete
                    // The database record is removed first, then the file, and the popup is
                    // dismissed before finish() so it does not outlive the activity.
                    File f = new File(imagePath);
                    DbHelper dbHelper = new DbHelper();
                    dbHelper.deleteImageFile(imagePath);

                    f.delete();
                    quickAction.dismiss();
                    finish();

                }
            }
        });
        // If the extra is missing, imagePath is null and new File(null) on the next line throws
        // NullPointerException.
        imagePath = getIntent().getStringExtra("imageUri");

        File f = new File(imagePath);
        uri = Uri.parse("file://" + f.getAbsolutePath());

        // Skipping both Glide caches forces the file at this path to be read again rather than
        // reusing a cached bitmap.
        Glide.with(this).load(imagePath).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).
                into(img_emoji);

    }

    @OnClick(R.id.img_edit)
    public void onEditClickEvent(View view) {
        ElasticAction.doAction(view, 200, 0.85f, 0.85f);
        dbHelper = new DbHelper();
        // When getImage returns null, nothing happens and this activity stays open.
        EmojiImages emojiImages= dbHelper.getImage(imagePath);
        if (emojiImages!=null) {
            Intent intent = new Intent(getApplicationContext(), LantetroActivity.class);
            intent.putExtra("imageName", imagePath);
            startActivity(intent);
            finish();
        }
    }

    @OnClick(R.id.img_share)
    public void onShareClickEvent(View view) {
        ElasticAction.doAction(view, 200, 0.85f, 0.85f);
        FileUtil fileUtil = new FileUtil();
        fileUtil.shareShot("", this, uri);
    }

    @OnClick(R.id.root)
    public void onCloseEvent(View view) {
        finish();
    }


    @OnClick(R.id.img_delete)
    public void onDeleteClickEvent(View view) {
        ElasticAction.doAction(view, 200, 0.85f, 0.85f);
        quickAction.show(view);
    }
}
