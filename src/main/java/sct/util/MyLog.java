package sct.util;

import android.util.Log;

public class MyLog {
    /**
     * Logs an error under the class's simple name, prefixed with where it happened.
     */
    public static void logError(String where, String message, Class<?> cls) {
        // For example, tag "AdsDialog" with the message "showStore: " followed by the error.
        Log.e(cls.getSimpleName(), where + ": " + message);
    }
}
