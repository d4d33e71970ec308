package sct.util;

import android.content.Context;
import android.text.format.DateFormat;

import java.util.Date;

public class MyTime {
    /**
     * Today's date in the device's date format, for the text dialog's date button.
     */
    public static String getTime(Context context) {
        // Gives the date only, with no time of day, formatted by the device's locale and settings.
        return DateFormat.getDateFormat(context).format(new Date());
    }
}
