package sct.util;

import android.content.Context;
import android.util.DisplayMetrics;

public class MyConvert {
    /**
     * Converts dp to pixels with the context's screen density: 48 dp is 96 px at density 2.
     */
    public static float convertDpToPixel(float dp, Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return dp * metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT;
    }
}
