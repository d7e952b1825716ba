package com.albenix.gangwantechlibrary.component.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    /**
     * The time in milliseconds as text in the given pattern, e.g. "yyyy-MM-dd".
     */
    public static String long2DateTime(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    /**
     * The time of day as "HH:mm".
     */
    public static String long2Time(long time) {
        return long2DateTime(time, "HH:mm");
    }
}
