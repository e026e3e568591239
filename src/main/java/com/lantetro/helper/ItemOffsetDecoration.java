/*
 * Gives every RecyclerView item the same inset on all four sides.
 */
package com.lantetro.helper;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Puts the given dimension around every item of a RecyclerView.
 */
public class ItemOffsetDecoration extends RecyclerView.ItemDecoration {
    private final int itemOffset;

    public ItemOffsetDecoration(Context context, int itemOffsetId) {
        // Resolved to pixels once, when the decoration is built.
        itemOffset = context.getResources().getDimensionPixelSize(itemOffsetId);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Each side gets the offset, so neighbours sit twice as far apart: a 4 px offset leaves 8
        // px between items and 4 px at the edges.
        outRect.set(itemOffset, itemOffset, itemOffset, itemOffset);
    }
}
