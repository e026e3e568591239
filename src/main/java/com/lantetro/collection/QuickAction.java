/*
 * Builds a popup of tappable icons, one per added ActionItem, in a LinearLayout, and show drops it
 * below an anchor. A tap reports the icon's index and the item's action id to the listener, if one
 * is set, and then closes the popup unless the item is sticky.
 */
package com.lantetro.collection;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * A popup by an anchor view with one icon per ActionItem, laid out in the given orientation
 * (LinearLayout.HORIZONTAL or VERTICAL). A tap reports the item's position and action id.
 */
public class QuickAction {

    public interface OnActionItemClickListener {
        void onItemClick(QuickAction source, int pos, int actionId);
    }

    private Context context;
    private LinearLayout track;
    private PopupWindow window;
    /**
     * Kept in the order items are added, so an item's index here is the pos its icon reports.
     */
    private List<ActionItem> actionItems = new ArrayList<>();
    private OnActionItemClickListener listener;

    public QuickAction(Context context, int orientation) {
        this.context = context;
        track = new LinearLayout(context);
        track.setOrientation(orientation);
        // The final true makes the popup focusable.
        window = new PopupWindow(track, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background lets a touch outside the popup dismiss it.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOutsideTouchable(true);
    }

    public void addActionItem(final ActionItem action) {
        // Read before the add, so the first item gets 0 and the second gets 1.
        final int pos = actionItems.size();
        actionItems.add(action);
        ImageView icon = new ImageView(context);
        icon.setImageDrawable(action.getIcon());
        // The padding is in raw pixels, not dp.
        icon.setPadding(8, 8, 8, 8);
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so it may be set before or after items are
                // added; the callback runs before the popup closes.
                if (listener != null)
                    listener.onItemClick(QuickAction.this, pos, action.getActionId());
                if (!action.isSticky())
                    dismiss();
            }
        });
        track.addView(icon);
    }

    public void setOnActionItemClickListener(OnActionItemClickListener listener) {
        this.listener = listener;
    }

    public void show(View anchor) {
        window.showAsDropDown(anchor);
    }

    public void dismiss() {
        window.dismiss();
    }
}
