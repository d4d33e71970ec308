/*
 * Shows a preview of a saved picture with its save location and three actions: share, open in the
 * editor, or pick from the gallery. showDialog builds a new dialog on each call and stores the
 * bitmap in a field that onClick reads, so it must run before any click. This one object is the
 * click listener for all three buttons.
 */
package sct.saveimagedialog;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import sct.MainActivity;
import sct.manager.PictureManager;
import sct.sphoto.R;
import sct.util.IntentManager;
import sct.util.MyConstant;

public class DialogSaveImage implements View.OnClickListener {


	private MainActivity mActivity;
	
	private ImageView ivPreview;
	private TextView tvSaveTo;

	private LinearLayout btShare, btEditor, btGallery;

	private Bitmap bmPreView;
	
	private IntentManager mIntentManager;

	public DialogSaveImage(MainActivity mActivity) {
		this.mActivity = mActivity;
	}

	/**
	 * Show dialog.
	 */
	public void showDialog(Bitmap bmPreView, String saveTo) {
		final Dialog dialog = new Dialog(mActivity, R.style.DialogSlideAnim);
		dialog.setContentView(R.layout.dialog_save_image);

		ivPreview = (ImageView) dialog.findViewById(R.id.ivPreImage);
		tvSaveTo = (TextView) dialog.findViewById(R.id.tvSaveTo);

		btShare = (LinearLayout) dialog.findViewById(R.id.dialog_ll_im_share);
		btEditor = (LinearLayout) dialog.findViewById(R.id.dialog_ll_im_editor);
		btGallery = (LinearLayout) dialog.findViewById(R.id.dialog_ll_im_gallery);

		ivPreview.setImageBitmap(bmPreView);
		tvSaveTo.setText(saveTo);
		this.bmPreView = bmPreView;

		mIntentManager = new IntentManager();

		btShare.setOnClickListener(this);
		btEditor.setOnClickListener(this);
		btGallery.setOnClickListener(this);

		dialog.show();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Sharing needs MyConstant.hasInternet and at least one layer in sLayer with status 1; the
		// loop stops at the first such layer. Otherwise a toast is shown instead. In either case
		// the activity's sMenu is hidden afterwards.
		case R.id.dialog_ll_im_share:
			if (MyConstant.hasInternet) {
				boolean layerShown = false;
				for (int i = 0; i < mActivity.sLayer.size(); i++) {
					if (mActivity.sLayer.get(i).getStatus() == 1) {

						layerShown = true;
						break;
					}
				}

				if (mActivity.sLayer.size() > 0 && layerShown) {

					mIntentManager.shareImageApp(mActivity, mActivity.getString(R.string.app_name), "", bmPreView,
							"Share picture");
				} else {
					Toast.makeText(mActivity, mActivity.getText(R.string.sNoChange), Toast.LENGTH_LONG).show();
				}
			} else {
				Toast.makeText(mActivity, mActivity.getText(R.string.sConnectionInternet), Toast.LENGTH_LONG).show();
			}
			mActivity.sMenu.setVisibility(View.GONE);
			break;
		case R.id.dialog_ll_im_editor:
			// Hands the preview bitmap to the filter screen together with
			// MainActivity.IMAGE_EDITOR.
			PictureManager.openFilterImage(mActivity, bmPreView, MainActivity.IMAGE_EDITOR);
			break;
		case R.id.dialog_ll_im_gallery:
			PictureManager.openImageFromGallery(mActivity);
			break;
		default:
			break;
		}
	}

}
