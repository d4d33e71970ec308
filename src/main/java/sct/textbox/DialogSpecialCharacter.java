/*
 * Offers a grid of characters from the special_characters string array and inserts the tapped one
 * into a given EditText. The dialog and its adapter are built once in the constructor, and
 * showDialog only shows it. The dialog stays open after each insert until Cancel dismisses it.
 */
package sct.textbox;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import sct.sphoto.R;
import sct.textbox.adapter.SpecialCharAdapter;

public class DialogSpecialCharacter implements View.OnClickListener, AdapterView.OnItemClickListener {

	private final Activity mActivity;
	private EditText mEditText;
	private final Dialog dlSpecialChar;
	private final TextView btCancel;

	private final GridView gvSpecial;
	private final String[] mContent;
	private final SpecialCharAdapter mAdapter;

	public DialogSpecialCharacter(Activity activity, EditText editText) {
		mActivity = activity;
		mEditText = editText;
		dlSpecialChar = new Dialog(activity, android.R.style.Theme_Holo_Dialog_NoActionBar_MinWidth);
		dlSpecialChar.setContentView(R.layout.dialog_special_character);
		btCancel = (TextView) dlSpecialChar.findViewById(R.id.dialog_text_im_cancel);
		gvSpecial = (GridView) dlSpecialChar.findViewById(R.id.gvSpecialCharacter);
		mContent = mActivity.getResources().getStringArray(R.array.special_characters);

		mAdapter = new SpecialCharAdapter(mActivity, mContent);
		gvSpecial.setAdapter(mAdapter);
		mAdapter.notifyDataSetChanged();

		btCancel.setOnClickListener(this);
		gvSpecial.setOnItemClickListener(this);
	}

	public void showDialog() {
		// The guard makes a second call do nothing while the dialog is already visible.
		if (!dlSpecialChar.isShowing())
			dlSpecialChar.show();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.dialog_text_im_cancel:
			dlSpecialChar.dismiss();
			break;

		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (mEditText != null) {
			final String key = mContent[position];
			
			// Inserts at the selection start without replacing any selected range, so with the
			// cursor in 'ab|c', tapping '#' gives 'ab#c'. A null EditText makes taps do nothing.
			int start = mEditText.getSelectionStart();
			mEditText.getText().insert(start, key);
		}
	}
}
