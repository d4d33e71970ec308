package sct.util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class PermissionCheck {
    /**
     * True when the permission is granted; otherwise asks for it and returns false. The answer
     * comes back through the activity's onRequestPermissionsResult with requestCode.
     */
    public static boolean checkSelfPermission(Activity activity, String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // The request is answered later. Returning false means the caller must not go on now, even
        // if the user then grants it.
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        return false;
    }
}
