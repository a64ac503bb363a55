/*
 * Numeric limits for amount, phone number and customer id input.
 */
package com.mobile.chito_paisa.utils;

public class DataContracts {
    public static final int AMOUNT_LIMIT = 5;
    public static final int MOBILE_NO_LIMIT = 10;
    public static final int LANDLINE_NO_LIMIT = 9;
    public static final int MOBILE_NO_LIMIT_INTERNATIONAL = 12;

    public static final int ADSL_CUSTOMER_ID = 9;

}
