/*
 * Central table of string constants: intent extra and bundle keys, plus nested objects mapping
 * product types, category ids, product ids and flight ids to the exact strings that other code
 * compares against. Every value is a compile-time const, so callers inline it, and a changed value
 * only reaches code that is rebuilt. Ids are strings even when they look numeric, so comparisons
 * use string equality, and "6" does not equal "06".
 */
package com.mobile.chito_paisa.utils

object AppContracts {

    const val INTENT_PRODUCT_TYPE_ID = "INTENT_PRODUCT_TYPE_ID"
    const val INTENT_CATEGORY_NAME = "INTENT_CATEGORY_NAME"

    const val KEY_BANK = "key_bank"
    const val KEY_NAME = "key_name"
    const val KEY_EMAIL = "key_email"
    const val KEY_PASSWORD = "key_password"
    const val KEY_FRONT = "key_front"
    const val KEY_GENDER = "key_gender"
    const val INTENT_PRODUCT_OBJECT = "INTENT_PRODUCT_OBJECT"
    const val KEY_MOBILE = "key_mobile"
    const val KEY_QR_CODE = "qrCode"
    const val KEY_BACK = "key_back"
    /**
     * Same string as Constants.IS_SIGN_UP, so an extra put with either constant is read back by
     * the other.
     */
    const val IS_SIGN_UP = "isSignUp"
    const val KEY_DELETE_IMAGE = "del_add_image"
    const val KEY_ALL_SERVICES = "ALL_SERVICES"
    /**
     * The value is a fully qualified class path inside the app's package, and anything keyed on it
     * must use this exact text.
     */
    const val FILE_PROVIDER = "com.mobile.chito_paisa.appServices.ImageUploadService"

    const val FORCEUPDATEAVAILABLE = "ForceUpdateAvailable"

    const val KEY_REQUEST_BALANCE_NOTIFICATION = "Balance_Request"

    const val INTENT_ID = "INTENT_PAYMENT_ID"
    const val INTENT_TOPUP_TYPE = "TOPUP_TYPE"
    const val KEY_BANK_LOAD_VIA = "BANK_LOAD_VIA"
    /**
     * The prefix of this action string is not this app's package name, so receivers should use the
     * constant rather than build the action from the package name.
     */
    const val KEY_BROADCAST = "com.mobile.cgpay.BROADCAST"
    const val KEY_HAVE_ACTIVATION = "HAVE_ACTIVATION"
    const val KEY_LOAD_TYPE = "load_type"
    const val KEY_OPERATOR = "OPERATOR"

    /**
     * Product type values are upper-case words and matching is case-sensitive, so "internet" does
     * not match TYPE_INTERNET.
     */
    object ProductType {
        const val TYPE_INTERNET = "INTERNET"
        const val TYPE_ELECTRICITY = "ELECTRICITY"
        const val TYPE_GSM = "GSM"
        const val TYPE_INSURANCE = "INSURANCE"
        const val TYPE_LANDLINE = "LANDLINE"
        const val TYPE_RCPIN = "RCPIN"
        const val TYPE_SUBSCRIPTION = "SUBSCRIPTION"
        const val TYPE_TICKETING = "TICKETING"
        const val TYPE_WATER = "WATER"
    }

    object CategoryId {
        const val CATEGORY_ANTIVIRUS = "12"
        const val CATEGORY_BUS = "27"
        const val CATEGORY_CABLECAR = "31"
        const val CATEGORY_CREDIT_CARD = "69"
        const val CATEGORY_DATAPACK = "24"
        const val CATEGORY_ELECTRICITY = "6"
        const val CATEGORY_FLIGHT = "99"
        const val CATEGORY_GOVERNMENT_PAYMENT = "23"
        const val CATEGORY_GSM = "1"
        const val CATEGORY_INSURANCE = "5"
        const val CATEGORY_INTERNET = "4"
        const val CATEGORY_RCPIN = "22"
        const val CATEGORY_TELEVISION = "3"
        const val CATEGORY_WATER = "7"
    }

    /**
     * Values here are not unique: CASH_PICKUP and CLASSIC_TECH are both "24", PRABHU_INSURANCE and
     * PRABHU_LIFE_INSURANCE are both "71", and DAKSHINKALI_SECURITIES_DEMAT and
     * GOV_REVENUE_PAYMENT_PRODUCT_ID are both "98". A when over these values takes the first
     * matching branch and cannot tell such pairs apart.
     */
    object ProductId {
        const val ADSL = "16"
        const val AJOD_INSURANCE = "76"
        const val ALISHA = "61"
        const val ARROWNET = "43"
        const val ASKINA = "92"
        const val BANK_TRANSFER = "26"
        const val BOK_CAPITAL_DEMAT = "99"
        const val BROAD_LINK = "89"
        const val CASH_PICKUP = "24"
        const val CLASSIC_TECH = "24"
        const val COOP_DEPOSIT = "27"
        const val CREDIT_CARD_PAYMENT = "85"
        /**
         * This is the only non-numeric product id, so code that parses ids as numbers has to allow
         * for it.
         */
        const val CUSTOM_OP_DEMAT = "DEMAT_OPCODE"
        const val DAKSHINKALI_SECURITIES_DEMAT = "98"
        const val DATA_PACK_NCELL = "78"
        const val DATA_PACK_NTC = "124"
        const val DYNAMIC_SECURITIES_DEMAT = "100"
        const val EAST_LINK = "49"
        const val ESCAN_ANTIVIRUS = "74"
        const val FIRST_LINK = "95"
        const val FLIGHT = "52"
        const val GENERAL_INSURANCE = "87"
        const val GOV_REVENUE_PAYMENT_PRODUCT_ID = "98"
        const val HIMALAYAN_GENERAL_INSURANCE = "89"
        const val HONS = "28"
        const val INFONET = "62"
        const val JYOTI_INSURANCE = "72"
        const val KCL_ASTUTE_DEMAT = "109"
        const val KRITI_CAPITAL_DEMAT = "101"
        const val KUMARI_DEMAT = "108"
        const val LOOP = "91"
        const val MANAKAMANA = "8"
        const val METRO_LINK = "63"
        const val MOVIE = "6"
        const val NCELL_FWA = "81"
        const val NEA = "31"
        const val NLG_INSURANCE = "65"
        const val NLIC_INSURANCE = "70"
        const val NMB_DEMAT = "106"
        const val NT_FTTH = "38"
        const val NT_WIMAX = "37"
        const val NWSC = "34"
        const val OP_CDMA = "9"
        const val OP_CDMA_POSTPAID = "10"
        const val OP_DISHHOME = "19"
        const val OP_MAXTV = "96"
        const val OP_MEROTV = "36"
        const val OP_MOMOTV = "97"
        /**
         * Operator ids overlap with CategoryId values, for example "1" is both OP_NTC and
         * CATEGORY_GSM, so what an id means depends on which object it is compared against.
         */
        const val OP_NCELL = "2"
        const val OP_NTC = "1"
        const val OP_NTC_LANDLINE = "15"
        const val OP_NT_POSTPAID = "14"
        const val OP_PRABHUTV = "40"
        const val OP_PRABHUTVOTT = "23"
        const val OP_SIMTV = "28"
        const val OP_SKYCABLE = "46"
        const val OP_SMARTCELL = "4"
        const val OP_SUBISU = "22"
        const val OP_UTL = "3"
        const val OP_UTL_LANDLINE = "18"
        const val PALS = "93"
        const val POKHARA = "57"
        const val PRABHUPAY_WALLET_TOPUP = "49"
        const val PRABHU_CAPITAL_MARKET = "67"
        const val PRABHU_INSURANCE = "71"
        const val PRABHU_LIFE_INSURANCE = "71"
        const val PRABHU_NET = "88"
        const val PREMIER_INSURANCE = "59"
        const val RC_PIN_BROADLINK = "12"
        const val RC_PIN_DISHHOME = "11"
        const val RC_PIN_DR_WEB = "82"
        const val RC_PIN_ESCAN = "81"
        const val RC_PIN_ESET = "83"
        const val RC_PIN_IFLIX = "79"
        const val RC_PIN_K7ANTIVIRUS = "84"
        const val RC_PIN_KASPERSKY = "85"
        const val RC_PIN_MCAFEE = "87"
        const val RC_PIN_MEROTV = "32"
        const val RC_PIN_MSECURITY = "86"
        const val RC_PIN_NTC = "5"
        const val RC_PIN_PRABHUTV = "30"
        const val RC_PIN_SMARTCELL = "8"
        const val RC_PIN_UTL = "7"
        const val RC_PIN_WARDWIZ = "80"
        const val RELIANCE_INSURANCE = "75"
        const val RELIANT_TECHNO = "30"
        const val ROYAL = "54"
        const val SAGARMATHA_INSURANCE = "60"
        const val SEWA_SECURITIES_DEMAT = "105"
        const val SIDDHARTHA_INSURANCE = "88"
        const val SKY = "39"
        const val SLREC = "69"
        const val STOCK_BROKER_PAYMENT = "84"
        const val SUBISU = "22"
        const val SUNDHARA_SECURITIES_DEMAT = "110"
        const val SUNFARMER_PAYMENT = "43"
        const val SUNRISRE_DEMAT = "104"
        const val SURYA_LIFE_INSURANCE = "74"
        const val TECHMINDS = "44"
        /**
         * TRAFFIC_FINE_PAYMENT ("23") and TRAFFIC_FINE_PAYMENT_PRODUCT_ID ("111") hold different
         * values, and "23" also equals OP_PRABHUTVOTT.
         */
        const val TRAFFIC_FINE_PAYMENT = "23"
        const val TRAFFIC_FINE_PAYMENT_PRODUCT_ID = "111"
        const val UBS = "76"
        const val ULTRANET = "92"
        const val UNION_INSURANCE = "73"
        const val VIANET = "33"
        const val VIRTUAL = "55"
        const val VISION_SECURITIES_DEMAT = "102"
        const val WARDWIZ_ANTIVIRUS = "73"
        const val WEALTH_DEMAT = "107"
        const val WEBSURFER = "42"
        const val WEB_NETWORK = "56"
        const val WORLDLINK = "29"
    }

    /**
     * BUDDHA, GUNNA and SHREE all hold "GUNNA", so a lookup by value gives the same result for all
     * three, and SAURYA is numeric unlike the others.
     */
    object FlightId {
        const val BUDDHA = "GUNNA"
        const val GUNNA = "GUNNA"
        const val SAURYA = "52"
        const val SHREE = "GUNNA"
        const val SIMRIK = "RMK"
        const val YETI = "YT"
    }
}
