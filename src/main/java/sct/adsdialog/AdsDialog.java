package sct.adsdialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import sct.sphoto.R;
import sct.util.MyLog;

/**
 * The save dialog: PNG or JPEG, an optional width and height, and Save, No and Rate buttons whose
 * actions the caller gives.
 */
public class AdsDialog {
    private final Activity mActivity;
    private final Dialog mDialog;

    public AdsDialog(Activity activity) {
        mActivity = activity;
        // The dialog is built once here, and every showMenuItem call reuses it.
        mDialog = new Dialog(activity, R.style.DialogSlideAnim);
        mDialog.setContentView(R.layout.dialog_ads);
    }

    /**
     * Shows the dialog; its message tells whether the picture is saved already.
     */
    public void showMenuItem(boolean imageSaved, View.OnClickListener onSave, View.OnClickListener onNoSave,
                             View.OnClickListener onRate) {
        ((TextView) mDialog.findViewById(R.id.tvAdsMessage))
                .setText(imageSaved ? R.string.saved_question : R.string.save_question);
        // Each show replaces the listeners of the previous one, so the buttons always run the
        // actions of the latest call.
        mDialog.findViewById(R.id.btAdsSave).setOnClickListener(onSave);
        mDialog.findViewById(R.id.btAdsNoSave).setOnClickListener(onNoSave);
        mDialog.findViewById(R.id.btAdsRate).setOnClickListener(onRate);
        mDialog.show();
    }

    public Dialog getAdsView() {
        return mDialog;
    }

    public void dismissDialog() {
        // Dismissing is skipped when the dialog is not showing, so this can be called at any time.
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * Opens the app's page in the store.
     */
    public void showStore(Uri uri) {
        try {
            // When no app on the device can open the uri, the error is only logged and the user
            // sees nothing.
            mActivity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            MyLog.logError("showStore", e.toString(), AdsDialog.class);
        }
    }
}
