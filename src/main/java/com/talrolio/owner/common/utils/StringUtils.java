/*
 * Formats prices with a "0.00" or "0" pattern, with or without the 元 suffix, and masks the middle
 * digits of phone numbers.
 */
package com.talrolio.owner.common.utils;

import android.text.TextUtils;

import java.text.DecimalFormat;

public class StringUtils {
    public static String getPrice(double price) {
        DecimalFormat df = new DecimalFormat("0.00");
        // Example: 12.5 gives "12.50元", and 3 gives "3.00元".
        return df.format(price) + "元";

    }

    public static String phoneFormat(String strPhone) {
        // Keeps the first 3 characters and everything from index 7, so "13812345678" becomes
        // "138****5678". A non-empty input needs at least 7 characters, or substring throws.
        return TextUtils.isEmpty(strPhone) ? "" : strPhone.substring(0, 3) + "****" + strPhone.substring(7, strPhone.length());
    }

    public static String getPriceDouble(double price) {
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(price);

    }
    public static String getIntPrice(double price) {
        DecimalFormat df = new DecimalFormat("0");
        // Example: under DecimalFormat's default half-even rounding, 12.5 gives "12元" and 13.5
        // gives "14元".
        return df.format(price) + "元";

    }

}
