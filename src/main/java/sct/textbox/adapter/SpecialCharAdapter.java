/*
 * Supplies a list or grid with one row per string from the array given at construction, each shown
 * in a TextView inflated from special_char_row. getView reuses recycled rows through a ViewHolder
 * stored as the row's tag, so findViewById runs only when a new row is inflated. A null array
 * gives zero rows.
 */
package sct.textbox.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import sct.sphoto.R;

public class SpecialCharAdapter extends BaseAdapter {

	private final LayoutInflater mInflater;
	private ViewHolder mViewHolder;

	private String data[];

	

	@Override
	public int getCount() {
		if (data != null) {			
			return data.length;
		}
		return 0;
	}
	public String getItem(int i) {
		if (data != null) {			
			return data[i];
		}
		// With no array there are no rows, so callers get an empty string instead of an index
		// error.
		return "";
	}

	public SpecialCharAdapter(Activity context, String[] characters) {
		this.data = characters;
		mInflater = LayoutInflater.from(context);
		
		mViewHolder = new ViewHolder();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		try {
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.special_char_row, null);
				
				// Each inflated row gets its own holder; the field only ever refers to the holder
				// of the row being bound right now.
				mViewHolder = new ViewHolder();
				
				mViewHolder.tvSpecialChar = (TextView) convertView.findViewById(R.id.tvSpecialChar);
				
				convertView.setTag(mViewHolder);
				
			} else {
				mViewHolder = (ViewHolder) convertView.getTag();
			}
			if (data != null) {
				String character = data[position];

				mViewHolder.tvSpecialChar.setText(character);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;
	}

	

	private static class ViewHolder {
		TextView tvSpecialChar;
		
	}

	@Override
	public long getItemId(int arg0) {
		// Every item reports id 0, so ids cannot tell rows apart.
		return 0;
	}
}
