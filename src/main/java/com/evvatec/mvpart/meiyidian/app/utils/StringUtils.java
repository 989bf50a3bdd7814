/*
 * Formats numbers, given as doubles or numeric strings, to exactly one or two decimal places. The
 * string overloads return a zero string for null or empty input. DecimalFormat uses the default
 * locale, so some locales use a comma as the separator.
 */
package com.evvatec.mvpart.meiyidian.app.utils;

import android.text.TextUtils;

import java.text.DecimalFormat;

public class StringUtils {

    public static String floadFormatStrTwoPoint(double num){
        // Pads and rounds with half-even rounding: 0.5 gives "0.50" and 3.14159 gives "3.14".
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(num);
    }

    public static String floadFormatStrTwoPoint(String num){
        if (TextUtils.isEmpty(num))
            return "0.00";

        DecimalFormat df = new DecimalFormat("0.00");
        // Non-numeric text makes parseDouble throw NumberFormatException, which is not caught.
        return df.format(Double.parseDouble(num));
    }

    public static String floadFormatStrOnePoint(double num){
        // For example, 7 gives "7.0" and 2.25 gives "2.2" under half-even rounding.
        DecimalFormat df = new DecimalFormat("0.0");
        return df.format(num);
    }

    public static String floadFormatStrOnePoint(String num){
        // Null and empty strings return "0.0" without parsing.
        if (TextUtils.isEmpty(num))
            return "0.0";
        DecimalFormat df = new DecimalFormat("0.0");
        return df.format(Double.parseDouble(num));
    }
}
