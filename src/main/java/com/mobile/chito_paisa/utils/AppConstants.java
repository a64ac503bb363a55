/*
 * Collects the app's shared constants: keys for Intent extras and stored values, action strings
 * for the session timer service, names for biometric storage, and numeric codes kept as strings
 * and grouped by product type. Every member is a static final String except the two int selectors
 * at the end. That makes every member usable as a switch case label.
 */
package com.mobile.chito_paisa.utils;

public class AppConstants {
    /**
     * Most keys in this block use a key_ prefix, but KEY_DOC_TYPE holds "doc_type" and
     * KEY_DELETE_IMAGE holds "del_add_image", so a constant's name does not predict its stored
     * string.
     */
    public static final String KEY_BACK = "key_back";
    public static final String KEY_FRONT = "key_front";
    public static final String KEY_NAME = "key_name";
    public static final String KEY_DOB = "key_dob";
    public static final String KEY_DOC_TYPE = "doc_type";
    public static final String KEY_GENDER = "key_gender";
    public static final String KEY_EMAIL = "key_email";
    public static final String KEY_MOBILE = "key_mobile";
    public static final String KEY_PASSWORD = "key_password";
    public static final String KEY_BANK = "key_bank";
    public static final String KEY_DELETE_IMAGE = "del_add_image";

    /**
     * Codes are Strings, so compare them to a received value with equals; comparing them to an int
     * never matches.
     */
    public static final String OP_NTC = "1";
    public static final String OP_NCELL = "2";
    public static final String OP_UTL = "3";
    public static final String OP_SMARTCELL = "4";

    public static final String OP_CDMA = "9";
    public static final String OP_CDMA_POSTPAID = "10";
    /**
     * RC_PIN_ codes and OP_ codes share one number range, so a value identifies a product only
     * together with its prefix group.
     */
    public static final String RC_PIN_DISHHOME = "11";
    public static final String OP_UTL_LANDLINE = "18";
    public static final String OP_DISHHOME = "19";
    public static final String OP_SUBISU = "22";
    public static final String OP_SIMTV = "28";
    public static final String SUBISU = "22";

    public static final String OP_NT_POSTPAID = "14";
    public static final String OP_NTC_LANDLINE = "15";
    public static final String ADSL = "16";


    public static final String RC_PIN_UTL = "7";
    public static final String RC_PIN_NTC = "5";
    public static final String RC_PIN_SMARTCELL = "8";

    public static final String FILE_PROVIDER = "com.mobile.chito_paisa.appServices.ImageUploadService";

    public static final String KEY_BANK_LOAD_VIA = "BANK_LOAD_VIA";
    public static final String KEY_OPERATOR = "OPERATOR";

    public static final String KEY_HAVE_ACTIVATION = "HAVE_ACTIVATION";

    public static final String KEY_BROADCAST = "com.mobile.chito_paisa";

    /**
     * These three are the only actions BroadcastServiceTimer's onHandleWork switches on, so any
     * new timer action also needs a case added there.
     */
    public static final String KEY_TIMER_START = "TIMER_START";
    public static final String KEY_TIMER_RESTART = "TIMER_RESTART";
    public static final String KEY_TIMER_UPDATE_DURATION = "UPDATE_DURATION";

    /**
     * Sent by the timer service after the session is marked expired; receivers must filter on this
     * exact string.
     */
    public static final String KEY_FINISHED = "FINISHED";

    /**
     * Extra holding the session length in minutes; BroadcastServiceTimer reads it with a default
     * of 0.
     */
    public static final String KEY_DURATION = "KEY_DURATION";
    public static final String KEY_INIT_COUNTER = "INIT_COUNTER";

    public static final String KEY_CHANGE_LOGIN_PASSWORD = "KEY_CHANGE_LOGIN_PASSWORD";
    public static final String KEY_CHANGE_LOGIN_PIN = "KEY_CHANGE_LOGIN_PIN";
    public static final String KEY_CHANGE_LOGIN_USERNAME = "KEY_CHANGE_LOGIN_USERNAME";

    /**
     * These differ from KEY_MOBILE and KEY_PASSWORD above ("mobile_number" against "key_mobile"),
     * so a value stored under one pair cannot be read back with the other.
     */
    public static final String MOBILENUMBER = "mobile_number";
    public static final String PASSWORD = "password";

    public static final String UTILITY_TYPE = "UTILITY_TYPE";

    /**
     * Many codes repeat: 43 and 24 each appear twice in this block, 28 appears here and in the
     * operator block, and several values from 84 to 92 recur across the payment, insurance and pin
     * blocks. Two constants with the same value cannot both be case labels in one switch, and a
     * received code cannot be mapped back to a single name.
     */
    public static final String ARROWNET = "43";
    public static final String VIANET = "33";
    public static final String SUNFARMER_PAYMENT = "43";
    public static final String WEBSURFER = "42";
    public static final String UBS = "41";
    public static final String TECHMINDS = "44";
    public static final String OP_PRABHUTVOTT = "23";
    public static final String SKY = "39";
    public static final String NT_FTTH = "38";
    public static final String NT_WIMAX = "37";
    public static final String NWSC = "34";
    public static final String RELIANT_TECHNO = "30";
    public static final String WORLDLINK = "29";
    public static final String HONS = "28";
    public static final String COOP_DEPOSIT = "27";
    public static final String NEA = "26";
    public static final String CLASSIC_TECH = "24";
    public static final String CASH_PICKUP = "24";
    public static final String ALISHA = "61";
    public static final String INFONET = "62";
    public static final String METRO_LINK = "63";
    public static final String KEY_ALL_SERVICES = "ALL_SERVICES";

    public static final String FLIGHT = "21";
    public static final String MOVIE = "6";

    public static final String POKHARA = "57";
    public static final String WEB_NETWORK = "56";
    public static final String VIRTUAL = "55";
    public static final String ROYAL = "54";
    public static final String PRABHU_NET = "88";
    public static final String ULTRANET = "92";
    public static final String LOOP = "91";
    public static final String PALS = "93";

    public static final String CREDIT_CARD_PAYMENT = "85";
    public static final String STOCK_BROKER_PAYMENT = "84";

    /**
     * Insurance and market codes are unordered. 88 and 91 here equal two codes in the block above,
     * and 87 equals a pin code further down.
     */
    public static final String NLIC_INSURANCE = "20";
    public static final String PRABHU_INSURANCE = "36";
    public static final String PREMIER_INSURANCE = "59";
    public static final String SAGARMATHA_INSURANCE = "60";
    public static final String NMB_DEMAT = "106";
    public static final String PRABHU_LIFE_INSURANCE = "50";
    public static final String NLG_INSURANCE = "65";
    public static final String RELIANCE_INSURANCE = "64";
    public static final String SLREC = "69";
    public static final String PRABHU_CAPITAL_MARKET = "67";
    public static final String GENERAL_INSURANCE = "87";
    public static final String HIMALAYAN_GENERAL_INSURANCE = "89";
    public static final String JYOTI_INSURANCE = "90";
    public static final String SIDDHARTHA_INSURANCE = "88";

    public static final String AJOD_INSURANCE = "76";
    public static final String UNION_INSURANCE = "91";

    public static final String NCELL_DATA_PACKAGE = "78";

    public static final String PRODUCT_TYPE = "PRODUCT_TYPE";
    public static final String PRODUCT_LIST = "PRODUCT_LIST";
    public static final String KEY_LOAD_TYPE = "load_type";

    public static final String IS_SIGN_UP = "isSignUp";

    /**
     * Pin codes in this block run from 79 to 87 and differ from their related non-pin codes, for
     * example 81 against 74 and 80 against 73.
     */
    public static final String RC_PIN_ESCAN_ANTIVIRUS = "81";
    public static final String ESCAN_ANTIVIRUS  = "74";

    public static final String RC_PIN_WARDWIZ  = "80";
    public static final String WARDWIZ_ANTIVIRUS  = "73";

    public static final String RC_PIN_DR_WEB  = "82";

    public static final String RC_PIN_ESET  = "83";

    public static final String RC_PIN_K7ANTIVIRUS  = "84";

    public static final String RC_PIN_KASPERSKY  = "85";

    public static final String RC_PIN_MSECURITY  = "86";

    public static final String RC_PIN_MCAFEE  = "87";
    public static final String RC_PIN_IFLIX = "79";

    public static final String KEY_REQUEST_BALANCE_NOTIFICATION = "Balance_Request";

    //BioMetric Pairs
    public static final String MESSAGE = "message";
    /**
     * These name where biometric data is kept. If saved data already uses them, renaming either
     * one leaves those earlier values unreachable.
     */
    public static final String CIPHERTEXT_WRAPPER = "ciphertext_wrapper";
    public static final String SHARED_PREFS_FILENAME = "biometric_prefs";

    public static final String ISP_NAME = "ISP_NAME";
    public static final String ISP_USERNAME = "ISP_USERNAME";
    public static final String ISP_PHOTO = "ISP_PHOTO";

    public static final String BOK_CAPITAL_DEMAT = "99";
    public static final String DAKSHINKALI_SECURITIES_DEMAT = "98";
    public static final String SEWA_SECURITIES_DEMAT = "105";
    public static final String WEALTH_DEMAT = "107";
    /**
     * A key name, not a numeric code like the demat codes around it.
     */
    public static final String CUSTOM_OP_DEMAT = "DEMAT_OPCODE";
    public static final String VISION_SECURITIES_DEMAT = "102";
    public static final String KUMARI_DEMAT = "108";
    public static final String SUNDHARA_SECURITIES_DEMAT = "110";
    public static final String KCL_ASTUTE_DEMAT = "109";
    public static final String SUNRISRE_DEMAT = "104";
    public static final String KEY_SHASWAT_DHAM = "101";
    public static final String KEY_CG_NET = "100";
    public static final String ASKINA = "92";

    public static final String KEY_QR_CODE = "qrCode";
    /**
     * Shares 110 with a demat code above, so the two cannot both be case labels in one switch.
     */
    public static final String GOVERNMENT_REVENUE = "110";
    public static final String TRAFFIC_FINE = "111";

    public final static String BROAD_LINK = "89";
    public final static String FIRST_LINK = "95";
    public final static String EAST_LINK = "49";

    /**
     * 30 also appears in the block of internet codes above.
     */
    public static final String RC_PIN_PRABHUTV = "30";
    public static final String RC_PIN_MEROTV = "32";

    public static final String OP_PRABHUTV = "40";
    public static final String OP_MEROTV = "36";
    public static final String OP_SKYCABLE = "46";

    public static final String OP_MOMOTV = "97";
    public static final String OP_MAXTV = "96";

    /**
     * Shares 49 with a code in the link group above.
     */
    public static final String PRABHUPAY_WALLET_TOPUP = "49";

    /**
     * The only int constants here, so compare them with ==; they cannot stand in where the string
     * codes are expected.
     */
    public static final int LOAD_FUND = 1;
    public static final int CONNECT_IPS = 0;

}
