package sct.manager;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a picture that another app hands over by content or file uri.
 */
public class DecodeBitmap {
    private final Activity mActivity;

    public DecodeBitmap(Activity activity) {
        mActivity = activity;
    }

    /**
     * @return the decoded bitmap, or null when the data is no picture
     */
    public Bitmap decodeUri(Uri uri) throws FileNotFoundException {
        // An unopenable uri throws FileNotFoundException to the caller.
        InputStream in = mActivity.getContentResolver().openInputStream(uri);
        try {
            return BitmapFactory.decodeStream(in);
        } finally {
            // The stream is closed even when decoding throws. A failed close is only printed, and
            // the decoded bitmap is still returned.
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
