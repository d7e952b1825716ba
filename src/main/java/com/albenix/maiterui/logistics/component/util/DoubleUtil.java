package com.albenix.maiterui.logistics.component.util;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Number texts for the input fields and totals.
 */
public class DoubleUtil {

    /**
     * The value with at most two decimal places, rounded half up, without trailing zeros or
     * grouping, so the text parses back as a number: 25.0 gives "25", 26.456 gives "26.46", and a
     * whole count stays a whole number.
     */
    public static String twoDecimalPlaces(double value) {
        DecimalFormat format = new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US));
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }
}
