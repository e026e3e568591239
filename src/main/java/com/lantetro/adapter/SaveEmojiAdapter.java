/*
 * Shows each given image file as one grid cell loaded by Glide, and on a tap starts
 * TransparentActivity with that file's absolute path. The file array is read by position, so its
 * order is the grid's order and its length is the item count.
 */
package com.lantetro.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lantetro.activity.TransparentActivity;
import com.zepni.lantetro.R;

import java.io.File;

/**
 * Grid of the saved emoji files. A tap opens the file in TransparentActivity.
 */
public class SaveEmojiAdapter extends RecyclerView.Adapter<SaveEmojiAdapter.ViewHolder> {
    private Context context;
    /**
     * Held as given and never reloaded here, so a new set of files needs a new adapter.
     */
    private File[] files;

    public SaveEmojiAdapter(Context context, File[] files) {
        this.context = context;
        this.files = files;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row layout's root becomes the holder's image view, so that root must be an
        // ImageView.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_save_emoji, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final File file = files[position];
        // Saving an edited emoji rewrites the same file, so no cached copy is used.
        Glide.with(context).load(file).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(holder.imageView);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TransparentActivity.class);
                // The extra named "imageUri" carries a plain file path, not a URI.
                intent.putExtra("imageUri", file.getAbsolutePath());
                // Lets the start work when context is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return files.length;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        ViewHolder(View itemView) {
            super(itemView);
            // Casts the whole row to ImageView; a row root of any other type throws here.
            imageView = (ImageView) itemView;
        }
    }
}
