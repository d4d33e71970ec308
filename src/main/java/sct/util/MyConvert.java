package sct.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;

import java.io.ByteArrayOutputStream;

public class MyConvert {
    /**
     * Converts dp to pixels with the context's screen density: 48 dp is 96 px at density 2.
     */
    public static float convertDpToPixel(float dp, Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Multiplying before dividing keeps the fraction: 10 dp at 240 dpi gives 15.0. The int
        // division 240 / 160 would give 1. No rounding is done here.
        return dp * metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT;
    }

    /**
     * PNG bytes of a bitmap, null for none: how a Serializable item keeps a Bitmap.
     */
    public static byte[] toPng(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // PNG ignores the quality value and is lossless, so fromPng gives back the same pixels.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        return png.toByteArray();
    }

    /**
     * The bitmap of toPng's bytes, null for none.
     */
    public static Bitmap fromPng(byte[] png) {
        // decodeByteArray returns null when the bytes are not an image.
        return png == null ? null : BitmapFactory.decodeByteArray(png, 0, png.length);
    }
}
