/*
 * Cashback helpers that take numbers as strings: a percentage of an amount, and formatting to at
 * most two decimals.
 */
package com.mobile.chito_paisa.utils;

import java.text.DecimalFormat;

public class CashbackUtil {

    public static double getCashbackPercentage(String percent, String amount) {
        // The amount must be an integer string: percent "2.5" of "200" gives 5.0, and an empty
        // amount gives 0.
        if (!amount.isEmpty())
            return (Double.parseDouble(percent) / 100) * Integer.parseInt(amount);
        else
            return 0;
    }

    public static String getCashbackFloat(String percent) {
        return percent;
    }

    public static String beautifyDecimal(String decimal) {
        DecimalFormat df = new DecimalFormat("####.##");
        return df.format(Float.valueOf(decimal));
    }
}
