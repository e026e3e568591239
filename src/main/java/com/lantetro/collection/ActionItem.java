package com.lantetro.collection;

import android.graphics.drawable.Drawable;

/**
 * One icon of a QuickAction. A sticky item leaves the popup open when it is tapped.
 */
public class ActionItem {
    private int actionId;
    private Drawable icon;
    private boolean sticky;

    public ActionItem(int actionId, Drawable icon) {
        this.actionId = actionId;
        this.icon = icon;
    }

    public int getActionId() {
        return actionId;
    }

    public Drawable getIcon() {
        return icon;
    }

    public boolean isSticky() {
        return sticky;
    }

    public void setSticky(boolean sticky) {
        this.sticky = sticky;
    }
}
