/*
 * Feeds a spinner with font entries, and routes both the closed selection and the drop-down rows
 * through one method so they look alike. Each row shows the entry's text before its first dot. If
 * that text equals one of the first four names in DialogTextImage.mTypefaces, the row uses the
 * default typeface in normal, bold, italic or bold-italic style. Otherwise the whole entry is
 * loaded as a font file from assets under fonts/. Rows are recycled with a ViewHolder kept in the
 * view tag.
 */
package sct.textbox.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import sct.sphoto.R;
import sct.textbox.DialogTextImage;

public class SpinnerTextAdapter extends ArrayAdapter<String> {

    private Activity mContext;
    private String names[];
    private Typeface mFont;

    public SpinnerTextAdapter(Activity activity, String[] names) {
        super(activity, R.layout.spinner_text, names);

        this.mContext = activity;
        this.names = names;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getRowView(position, convertView, parent);
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        return getRowView(pos, convertView, parent);
    }

    @SuppressLint("InflateParams")
	private View getRowView(int position, View convertView, ViewGroup parent) {

        ViewHolder mViewHolder;

        if (convertView == null) {
            // With a null root, the attach flag has no effect and the inflated row itself is
            // returned.
            convertView = mContext.getLayoutInflater().inflate(R.layout.spinner_text, null, true);

            mViewHolder = new ViewHolder();
            mViewHolder.textView = (TextView) convertView.findViewById(R.id.spinner_text_content);

            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }

        String name = names[position];
        // split takes a regex, so the dot is escaped; for "Roboto.ttf" the row shows "Roboto".
        String nameParts[] = name.split("\\.");

        mViewHolder.textView.setText(nameParts[0]);

        // These style names are matched by position 0 to 3 of mTypefaces, and each maps to its own
        // Typeface style constant.
        if (nameParts[0].equals(DialogTextImage.mTypefaces[0])) {
            mViewHolder.textView.setTypeface(null, Typeface.NORMAL);
        } else if (nameParts[0].equals(DialogTextImage.mTypefaces[1])) {
            mViewHolder.textView.setTypeface(null, Typeface.BOLD);
        } else if (nameParts[0].equals(DialogTextImage.mTypefaces[2])) {
            mViewHolder.textView.setTypeface(null, Typeface.ITALIC);
        } else if (nameParts[0].equals(DialogTextImage.mTypefaces[3])) {
            mViewHolder.textView.setTypeface(null, Typeface.BOLD_ITALIC);
        } else {
            // Here the full entry is used, so "Roboto.ttf" loads "fonts/Roboto.ttf"; a new
            // Typeface is made on every bind, and mFont keeps only the latest one.
            mFont = Typeface.createFromAsset(mContext.getAssets(), "fonts/" + name);
            mViewHolder.textView.setTypeface(mFont);
        }


        return convertView;

    }

    static class ViewHolder {
        public TextView textView;
    }
}
