/*
 * Backs MainActivity's list of layers and the popup menu of per-layer actions. It works on state
 * held by the activity: the selected index, the layer views stacked in the frame (sViewLayer), the
 * layer entries, the working bitmap sPicChanged and the unsaved flag. All code here assumes a
 * layer's index in this list matches its view's index in sViewLayer. Each row has a visibility
 * toggle, the layer's icon and an edit button. The edit button selects the layer, copies its icon
 * into sPicChanged and opens the menu. Each menu action edits, rotates, flips or deletes the
 * selected layer and marks the picture unsaved.
 */
package sct.layermenu.adapter;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import sct.MainActivity;
import sct.layermenu.items.LayerInfo;
import sct.layermenu.popupmenu.ActionItem;
import sct.layermenu.popupmenu.QuickAction;
import sct.manager.PictureManager;
import sct.manager.TouchImageView;
import sct.sphoto.R;
import sct.textbox.DialogTextImage;
import sct.textbox.item.TextInfo;

public class LayerAdapter extends BaseAdapter {

    private ArrayList<LayerInfo> lLayer;
    private final MainActivity mActivity;
    private final LayoutInflater mInflater;
    private LayerAdapter.ViewHolder mViewHolder;
    private final QuickAction mQuickAction;
    /**
     * Ids passed to each ActionItem and matched in the click listener to pick the action.
     */
    private static final int ID_EDIT_IMAGE = 1;
    private static final int ID_DELETE_IMAGE = 2;
    private static final int ID_FLIP_HORIZONTAL = 3;
    private static final int ID_FLIP_VERTICAL = 4;
    private static final int ID_ROTATION = 5;
    private DialogTextImage dlTextImage;
    private final DialogTextImage.ReadyListener mReadyListener;

    public LayerAdapter(final MainActivity activity, ArrayList<LayerInfo> lLayerInfo) {
        lLayer = lLayerInfo;
        mActivity = activity;
        mInflater = LayoutInflater.from(mActivity);
        mViewHolder = new ViewHolder();
        mQuickAction = new QuickAction(activity, QuickAction.VERTICAL);

        ActionItem editMenu = new ActionItem(ID_EDIT_IMAGE, activity.getString(R.string.string_menu_editor),
                activity.getResources().getDrawable(R.drawable.image_edit));
        ActionItem deleteMenu = new ActionItem(ID_DELETE_IMAGE, activity.getString(R.string.string_menu_delete),
                activity.getResources().getDrawable(R.drawable.delete_edit));
        ActionItem flipHMenu = new ActionItem(ID_FLIP_HORIZONTAL, activity.getString(R.string.string_menu_flip_horizontal),
                activity.getResources().getDrawable(R.drawable.icon_flip_horizontal));
        ActionItem flipVMenu = new ActionItem(ID_FLIP_VERTICAL, activity.getString(R.string.string_menu_flip_vertical),
                activity.getResources().getDrawable(R.drawable.icon_flip_vertical));
        ActionItem rotateMenu = new ActionItem(ID_ROTATION, activity.getString(R.string.string_menu_rotation),
                activity.getResources().getDrawable(R.drawable.rotate_icon));

        deleteMenu.setSticky(false);
        editMenu.setSticky(false);
        flipHMenu.setSticky(true);
        flipVMenu.setSticky(true);
        rotateMenu.setSticky(true);

        mQuickAction.addActionItem(editMenu);
        mQuickAction.addActionItem(rotateMenu);
        mQuickAction.addActionItem(flipHMenu);
        mQuickAction.addActionItem(flipVMenu);
        mQuickAction.addActionItem(deleteMenu);

        // Runs when the text dialog finishes. It puts the rendered bitmap into the selected
        // layer's view and list entry and stores the new TextInfo so that reopening the dialog
        // restores these settings. It reads sPositionLayerSelected at callback time, so the
        // selection must not change while the dialog is open.
        mReadyListener = (bitmap, text, background, color, fontName, size, shadow, gravity) -> {
            int position = activity.sPositionLayerSelected;
            ((TouchImageView) activity.sViewLayer.get(position)).setImageBitmap(bitmap);
            activity.sLayer.get(position).setIcon(bitmap);
            activity.sLayer.get(position).setTextInfo(new TextInfo(text, background, color,fontName, size, shadow, gravity));
            activity.sLayerAdapter.notifyDataSetChanged();
            activity.sImageSaved = false;
        };

        mQuickAction.setOnActionItemClickListener((quickAction, pos, actionId) -> {
            if (actionId == ID_EDIT_IMAGE) {
                // A layer with text info is a text layer and reopens the text dialog prefilled
                // with its settings.
                LayerInfo layer = activity.sLayerAdapter.getItem(activity.sPositionLayerSelected);
                TextInfo textInfo = layer.getTextInfo();
                if (textInfo != null) {
                    dlTextImage = new DialogTextImage(activity, mReadyListener);
                    dlTextImage.showDialog(textInfo);
                } else {
                    // Layers without text info open the image filter on the current picture; its
                    // result replaces this layer's picture.
                    PictureManager.openFilterImage(activity, activity.sPicChanged, MainActivity.LAYER_EDITOR);
                }
            } else if (actionId == ID_DELETE_IMAGE) {
                // Removes the entry, clears the check state at the same index, then drops the view
                // at that index and re-adds the rest to the frame in order, so list and frame stay
                // index-aligned.
                LayerInfo layer = activity.sLayerAdapter.getItem(activity.sPositionLayerSelected);
                activity.sLayerAdapter.remove(layer);
                activity.sDragLayout.removeCheckState(activity.sPositionLayerSelected);
                activity.sLayerAdapter.notifyDataSetChanged();

                activity.sViewLayer.remove(activity.sPositionLayerSelected);
                activity.sFrame.removeAllViews();
                for (View view : activity.sViewLayer) {
                    activity.sFrame.addView(view);
                }

                // After a delete, the next layer is selected, or the new last one if the last was
                // removed. With 3 layers, deleting index 2 leaves size 2, equal to the position,
                // so index 1 is selected. Deleting index 0 selects the former second layer, now at
                // 0.
                if (activity.sViewLayer.size() > 0) {
                    if (activity.sPositionLayerSelected == activity.sViewLayer.size()) {
                        setClickLayout(activity.sPositionLayerSelected - 1);
                    } else {
                        setClickLayout(activity.sPositionLayerSelected);
                    }
                } else {
                    // With no layers left, the layer panel is hidden and the navigation arrow
                    // reset.
                    activity.sShowListLayers = false;
                    activity.sDragLayout.setVisibility(View.GONE);
                    activity.mLayerNavigation.setImageResource(R.drawable.navigation_up);
                }

                activity.sImageSaved = false;
            } else if (actionId == ID_FLIP_HORIZONTAL) {
                TouchImageView iv = (TouchImageView) activity.sViewLayer.get(activity.sPositionLayerSelected);
                // Flips work on sPicChanged, which the edit button sets to the layer's icon, and
                // store the result back so transforms chain. Horizontal is PictureManager's
                // left-to-right mirror (type 2), vertical its top-to-bottom one (type 1).
                Bitmap bmpFlip = PictureManager.flip(activity.sPicChanged, 2);
                iv.setImageBitmap(bmpFlip);
                activity.sLayerAdapter.getItem(activity.sPositionLayerSelected).setIcon(bmpFlip);
                activity.sLayerAdapter.notifyDataSetChanged();
                activity.sPicChanged = bmpFlip;
                activity.sImageSaved = false;
            } else if (actionId == ID_FLIP_VERTICAL) {
                // Same steps as the horizontal flip, using PictureManager's type 1.
                Bitmap bmpFlip = PictureManager.flip(activity.sPicChanged, 1);
                TouchImageView iv = (TouchImageView) activity.sViewLayer.get(activity.sPositionLayerSelected);
                iv.setImageBitmap(bmpFlip);
                activity.sLayerAdapter.getItem(activity.sPositionLayerSelected).setIcon(bmpFlip);
                activity.sLayerAdapter.notifyDataSetChanged();
                activity.sPicChanged = bmpFlip;
                activity.sImageSaved = false;
            } else if (actionId == ID_ROTATION) {
                // Like the flips, the rotated bitmap goes into the view, the list entry and
                // sPicChanged, keeping all three in step for the next action.
                Bitmap bitRotation = PictureManager.rotationPicture(90, activity.sPicChanged);
                TouchImageView iv = (TouchImageView) activity.sViewLayer.get(activity.sPositionLayerSelected);
                iv.setImageBitmap(bitRotation);
                activity.sLayerAdapter.getItem(activity.sPositionLayerSelected).setIcon(bitRotation);
                activity.sLayerAdapter.notifyDataSetChanged();
                activity.sPicChanged = bitRotation;
                activity.sImageSaved = false;
            }
        });
    }

    @Override
    public int getCount() {
        if (lLayer != null) {
            return lLayer.size();
        } else {
            return 0;
        }
    }

    @Override
    public LayerInfo getItem(int i) {
        if (lLayer != null) {
            return lLayer.get(i);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0.
        return 0;
    }

    /**
     * Removes the first entry equal to info without notifying; the caller must call
     * notifyDataSetChanged, as the delete action does.
     */
    public void remove(LayerInfo info) {
        if (lLayer != null) {
            lLayer.remove(info);
        }
    }

    /**
     * Shifts later entries up by one and does not notify; the matching view in sViewLayer is not
     * moved here.
     */
    public void insert(int pos, LayerInfo info) {
        if (lLayer != null) {
            lLayer.add(pos, info);
        }
    }

    @Override
    public View getView(final int pos, View convertView, ViewGroup parent) {
        try {
            // A recycled row already carries its holder as its tag, so findViewById runs only for
            // newly inflated rows.
            if (convertView != null) {
                mViewHolder = (LayerAdapter.ViewHolder) convertView.getTag();
            } else {
                convertView = mInflater.inflate(R.layout.row_layer, null);
                mViewHolder = new ViewHolder();

                mViewHolder.layoutLayer = (LinearLayout) convertView.findViewById(R.id.lLayout);
                mViewHolder.ivShow = (ImageView) convertView.findViewById(R.id.ivShow);
                mViewHolder.ivImage = (ImageView) convertView.findViewById(R.id.drag_handle);
                mViewHolder.ivEdit = (ImageView) convertView.findViewById(R.id.click_remove);

                convertView.setTag(mViewHolder);
            }

            if (lLayer != null && lLayer.size() > 0) {
                final LayerInfo info = lLayer.get(pos);

                // A check of 0 gives a white row and anything else yellow, which setClickLayout
                // uses to highlight the one selected layer.
                if (info.getCheck() == 0) {
                    mViewHolder.layoutLayer.setBackgroundColor(mActivity.getResources().getColor(R.color.white1));
                } else {
                    mViewHolder.layoutLayer.setBackgroundColor(mActivity.getResources().getColor(R.color.yellow1));
                }
                // A status of 0 means hidden and shows the checkbox icon; any other value shows
                // the visible icon.
                if (info.getStatus() == 0) {
                    mViewHolder.ivShow.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.checkbox));
                } else {
                    mViewHolder.ivShow.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.layer_visible));
                }

                // Flips the layer's status and its view's visibility at the same index. It then
                // rebuilds the frame's children from sViewLayer in order so the stacking matches
                // the list. It sets the selected index without changing the highlight.
                mViewHolder.ivShow.setOnClickListener(v -> {
                    mActivity.sPositionLayerSelected = pos;
                    if (info.getStatus() == 0) {
                        lLayer.get(mActivity.sPositionLayerSelected).setStatus(1);
                        mActivity.sViewLayer.get(mActivity.sPositionLayerSelected).setVisibility(View.VISIBLE);
                    } else {
                        lLayer.get(mActivity.sPositionLayerSelected).setStatus(0);
                        mActivity.sViewLayer.get(mActivity.sPositionLayerSelected).setVisibility(View.GONE);
                    }

                    // Show/hide layer image sent to FrameLayout
                    mActivity.sFrame.removeAllViews();
                    for (View view : mActivity.sViewLayer) {
                        mActivity.sFrame.addView(view);
                    }

                    if (mActivity.sLayerAdapter != null) {
                        mActivity.sLayerAdapter.notifyDataSetChanged();
                    }

                    mActivity.sImageSaved = false;
                });
                mViewHolder.ivImage.setImageBitmap(info.getIcon());
                // Hides the drawer, selects this row, loads its icon into sPicChanged as input for
                // the flip, rotate and filter actions, then shows the menu anchored at the button.
                mViewHolder.ivEdit.setOnClickListener(v -> {
                    // select the clicked layer
                    mActivity.showHideDrawerMenu(false);
                    setClickLayout(pos);
                    // menu
                    LayerInfo layer = lLayer.get(mActivity.sPositionLayerSelected);
                    mActivity.sPicChanged = layer.getIcon();
                    mQuickAction.show(v);
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    /**
     * Sets the click layout.
     *
     * @param newSelected the new selected
     */
    private void setClickLayout(int newSelected) {
        // Makes one layer the selection: its check becomes 1 and every other check 0. For example,
        // selecting 2 of 4 layers gives checks 0,0,1,0. The list is then refreshed.
        mActivity.sPositionLayerSelected = newSelected;
        lLayer.get(mActivity.sPositionLayerSelected).setCheck(1);

        for (int i = 0; i < lLayer.size(); i++) {
            if (i == mActivity.sPositionLayerSelected) {
                lLayer.get(mActivity.sPositionLayerSelected).setCheck(1);
            } else {
                lLayer.get(i).setCheck(0);
            }
        }

        if (mActivity.sLayerAdapter != null) {
            mActivity.sLayerAdapter.notifyDataSetChanged();
        }

        // Only the selected view takes clicks and touches, and only if that layer is not a frame,
        // so gestures move just that layer; this relies on sViewLayer and sLayer sharing the
        // list's indices.
        for (int i = 0; i < mActivity.sViewLayer.size(); i++) {
            TouchImageView view = (TouchImageView) mActivity.sViewLayer.get(i);
            if (i == mActivity.sPositionLayerSelected) {
                if (!mActivity.sLayer.get(mActivity.sPositionLayerSelected).getIsFrame()) {
                    view.setClickable(true);
                    view.setTouchEnable(true);
                } else {
                    view.setClickable(false);
                    view.setTouchEnable(false);
                }
            } else {
                view.setClickable(false);
                view.setTouchEnable(false);
            }
        }
    }

    private static class ViewHolder {
        LinearLayout layoutLayer;
        ImageView ivShow;
        ImageView ivImage;
        ImageView ivEdit;
    }
}
