package sct.util;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;

/**
 * Values shared across the app: the connection state, the picture being shared and the folders
 * pictures are written to.
 */
public class MyConstant {
    /** Set by MainActivity's connectivity receiver. */
    public static boolean hasInternet = false;
    /** The combined picture of the last share. */
    public static Bitmap bmSource;
    /** The SPhoto picture folder; saved names read "SPhoto/...". */
    public static final String FOLDERSDCARDIMAGE = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "SPhoto";
    /** Folder of the temporary files handed to other apps, ending in the separator. */
    public static final String SDCARD_TEMP_FILE = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "SPhotoTemp" + File.separator;
}
