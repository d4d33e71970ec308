package sct.manager;

import android.content.Context;

import org.json.JSONException;

/**
 * String values kept per store (a preferences file) and key.
 */
public class JSONSharedPreferences {

    public static void saveValue(Context context, String key, String store, String value) {
        // apply writes to disk in the background, but a loadValue right after already sees the new
        // value.
        context.getSharedPreferences(store, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /**
     * Returns "" when nothing is stored under the key.
     */
    public static String loadValue(Context context, String key, String store) throws JSONException {
        return context.getSharedPreferences(store, Context.MODE_PRIVATE).getString(key, "");
    }

    /**
     * After removal, loadValue gives "" for the key again.
     */
    public static void remove(Context context, String key, String store) {
        context.getSharedPreferences(store, Context.MODE_PRIVATE).edit().remove(key).apply();
    }
}
