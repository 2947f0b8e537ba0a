/*
 * Two small string helpers: an empty check and fixed two-decimal price formatting.
 */
package com.caltevan.ticket.util;

import java.text.DecimalFormat;

public class TextUtil {

    /**
     * True for null and for "".
     */
    public static boolean isEmptyString(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * A price with two decimals: 50 gives "50.00".
     */
    public static String getDoublePrice(double price) {
        // The pattern "0.00" always keeps two decimals and at least one integer digit, so 0.5
        // gives 0.50.
        return new DecimalFormat("0.00").format(price);
    }
}
