/*
 * Tap callback reporting the position with either the tapped view or a file.
 */
package com.lantetro.helper;

import android.view.View;

import java.io.File;

public interface OnItemClickListener {
    void onItemClick(View view, int position);

    void onItemClick(File file, int position);
}
