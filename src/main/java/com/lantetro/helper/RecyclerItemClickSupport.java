package com.lantetro.helper;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Holds the item click callback that the part grids report through.
 */
public class RecyclerItemClickSupport {

    public interface OnItemClickListener<T> {
        void onItemClicked(RecyclerView recyclerView, int position, View v, T t);
    }
}
