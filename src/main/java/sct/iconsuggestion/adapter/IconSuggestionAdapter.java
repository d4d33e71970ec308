/*
 * Feeds a list of icon entries into an Android list or grid view and loads each row's image from
 * the network with Glide. The constructor rejects null inputs and converts a target size of 100 by
 * 60 density-independent pixels to pixels once. getView reuses recycled rows through a tag holder.
 * It then asks Glide to load each entry's trimmed file name, appended to a fixed base address and
 * scaled into that size.
 */
package sct.iconsuggestion.adapter;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.LinkedList;

import sct.iconsuggestion.item.IconInfo;
import sct.sphoto.R;

public class IconSuggestionAdapter extends BaseAdapter {

    private LinkedList<IconInfo> data;
    private final Activity mActivity;
    private final LayoutInflater mInflater;
    private IconSuggestionAdapter.ViewHolder mViewHolder;
    private final int mImageWidth;
    private final int mImageHeight;

    public IconSuggestionAdapter(Activity activity, LinkedList<IconInfo> data) {
        if (activity == null || data == null) {
            throw new IllegalArgumentException("activity"
                    + " and data are not allowed to be null.");
        }
        this.data = data;
        mActivity = activity;
        mInflater = LayoutInflater.from(mActivity);
        mViewHolder = new ViewHolder();
        // The cast truncates the converted float: at a display density of 2.0, 100 dip becomes 200
        // pixels and 60 dip becomes 120.
        mImageWidth = (int) dipToPixels(100);
        mImageHeight = (int) dipToPixels(60);
    }

    @Override
    public int getCount() {
        if (data != null) {
            return data.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int i) {
        if (data != null) {
            return data.get(i);
         }else{
             return 0;
         }
    }

    @Override
    public long getItemId(int i) {
        if (data != null) {
            // The row id is the entry's own id, as parsed from the server's JSON.
            return data.get(i).getId();
        } else {
            return 0;
        }
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        // Only a newly inflated row looks up its ImageView; the holder is stored as the view's tag
        // so a recycled row gets it back without another findViewById.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.row_icon, null);

            mViewHolder = new ViewHolder();
            mViewHolder.ivIcon = (ImageView) convertView.findViewById(R.id.ivIcon);

            convertView.setTag(mViewHolder);
        }else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }

        IconInfo info = data.get(i);

        // A null entry skips the Glide request entirely.
        if (info != null) {
            // The placeholder shows while loading and the error drawable if the load fails;
            // override sets the decode size and fitCenter scales to fit it while keeping the
            // aspect ratio.
            Glide.with(mActivity)
                    .load("http://i1281.photobucket.com/albums/a513/exampleuser/photoapp/images/"+ info.getUrl().trim())
                    .override(mImageWidth, mImageHeight)
                    .fitCenter()
                    .placeholder(R.drawable.stub_image)
                    .error(R.drawable.notfind)
                    .into(mViewHolder.ivIcon);
        }
        return convertView;
    }

    /**
     * Uses the activity's current display metrics, so the result depends on the device density.
     */
    private float dipToPixels(float dipValue) {
        DisplayMetrics metrics = mActivity.getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics);
    }

    private static class ViewHolder {
        ImageView ivIcon;
    }
}
