package sct.layermenu.popupmenu;

import android.graphics.drawable.Drawable;

/**
 * One entry of a QuickAction popup: an id reported on click, a title and an icon. A sticky item
 * leaves the popup open after its click.
 */
public class ActionItem {
    private final int mActionId;
    private final String mTitle;
    private final Drawable mIcon;
    /**
     * False by default, so an item closes its popup after a click unless setSticky(true) is
     * called.
     */
    private boolean mSticky;

    public ActionItem(int actionId, String title, Drawable icon) {
        mActionId = actionId;
        mTitle = title;
        mIcon = icon;
    }

    public void setSticky(boolean sticky) {
        mSticky = sticky;
    }

    /**
     * These getters are package-private: only QuickAction reads them.
     */
    boolean isSticky() {
        return mSticky;
    }

    int getActionId() {
        return mActionId;
    }

    String getTitle() {
        return mTitle;
    }

    Drawable getIcon() {
        return mIcon;
    }
}
