/*
 * Builds a popup menu in which each added ActionItem is inflated into a row of a LinearLayout
 * track, and a focusable PopupWindow wraps that track; show drops the window below an anchor. A
 * row's click reports the item's position and action id to the current listener, then closes the
 * popup unless the item is sticky.
 */
package sct.layermenu.popupmenu;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import sct.sphoto.R;

/**
 * Popup menu of ActionItems shown next to an anchor view, in the order they were added: one under
 * another for orientation 1 (VERTICAL), side by side otherwise.
 */
public class QuickAction {
    public static final int VERTICAL = 1;

    public interface OnActionItemClickListener {
        void onItemClick(QuickAction source, int pos, int actionId);
    }

    private final PopupWindow mWindow;
    private final LinearLayout mTrack;
    private final LayoutInflater mInflater;
    private OnActionItemClickListener mItemClickListener;

    public QuickAction(Context context, int orientation) {
        mInflater = LayoutInflater.from(context);
        mTrack = (LinearLayout) mInflater.inflate(R.layout.popup_quick_action, null);
        // Any orientation other than 1, for example 0 or 2, gives a horizontal track.
        mTrack.setOrientation(orientation == VERTICAL ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        mWindow = new PopupWindow(mTrack, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background lets a touch outside the popup close it.
        mWindow.setBackgroundDrawable(new ColorDrawable());
        mWindow.setOutsideTouchable(true);
    }

    public void addActionItem(final ActionItem item) {
        // The position is the child count before this row is added, so items are numbered from 0
        // in the order they were added.
        final int pos = mTrack.getChildCount();
        View row = mInflater.inflate(R.layout.action_item, mTrack, false);
        ((ImageView) row.findViewById(R.id.iv_icon)).setImageDrawable(item.getIcon());
        ((TextView) row.findViewById(R.id.tv_title)).setText(item.getTitle());
        row.setOnClickListener(v -> {
            // The listener is read at click time, so one set after the items were added still
            // receives their clicks; with none set, a click only dismisses the popup.
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(this, pos, item.getActionId());
            }
            if (!item.isSticky()) {
                mWindow.dismiss();
            }
        });
        mTrack.addView(row);
    }

    public void setOnActionItemClickListener(OnActionItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void show(View anchor) {
        mWindow.showAsDropDown(anchor);
    }
}
