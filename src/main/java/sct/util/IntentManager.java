/*
 * Shares a bitmap by writing it as share.png into the temporary folder, wrapping that file in a
 * content uri from the FileProvider with authority sct.sphoto.provider, and sending it in an
 * ACTION_SEND chooser with a read grant. Each share overwrites the same file.
 */
package sct.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class IntentManager {
    /**
     * Writes the bitmap to a PNG in the temporary folder and offers it to other apps through a
     * chooser, with the subject and text as extras.
     */
    public void shareImageApp(Activity activity, String subject, String text, Bitmap bitmap, String chooserTitle) {
        File directory = new File(MyConstant.SDCARD_TEMP_FILE);
        // The result is not checked: an existing folder returns false, and a folder that cannot be
        // made shows up as the IOException below.
        directory.mkdirs();
        File file = new File(directory, "share.png");
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (IOException e) {
            MyLog.logError("shareImageApp", e.toString(), IntentManager.class);
            // If the write fails, no intent is started, so the chooser never opens.
            return;
        }
        Uri uri = FileProvider.getUriForFile(activity, "sct.sphoto.provider", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // The grant lets the app the user picks read the content uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, chooserTitle));
    }
}
