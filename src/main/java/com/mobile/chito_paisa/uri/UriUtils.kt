/*
 * Builds the app's deep-link URI tree and a searchable catalogue of labelled entries that point
 * into it. Every URI descends from AUTHORITY_URI. Top-level branches such as service, bookings,
 * topup, transfer, loadfund and settings are appended to it, and each provider or screen URI is
 * appended to its branch. The list getter pairs display labels with these URIs and builds a new
 * list on every read; only the Airlines entry also gets tags, from tagList. The URI vals are
 * initialized in declaration order when the object is first used, so each parent must stay
 * declared above every val built from it.
 */
package com.mobile.chito_paisa.uri

import android.net.Uri

object UriUtils {
    /**
     * The "://" is kept inside DOMAIN, so plain concatenation with AUTHORITY yields a complete
     * scheme-plus-authority string with no separator added elsewhere.
     */
    private const val DOMAIN = "chitopaisa://"
    private const val AUTHORITY = "com.mobile.chitopaisa"
    /**
     * Parses to a hierarchical URI with scheme chitopaisa, authority com.mobile.chitopaisa and an
     * empty path. It is declared before every withAppendedPath call below, which all read it
     * during object initialization.
     */
    internal val AUTHORITY_URI: Uri = Uri.parse("$DOMAIN$AUTHORITY")
    /**
     * Has no backing field, so each read allocates and fills a new ArrayList in the order written.
     * A caller can sort or remove entries without affecting what the next caller receives.
     */
    val list: MutableList<SearchItem>
        get() {
            val list = ArrayList<SearchItem>()
            // NTC, NCell and Smart Cell all point at MOBILE_URI, so the URI alone cannot tell
            // these entries apart; only the label differs. The same holds for any other labels
            // that share a target.
            list.add(SearchItem("NTC Top up", MOBILE_URI))
            list.add(SearchItem("NCell Top up", MOBILE_URI))
            list.add(SearchItem("Smart Cell", MOBILE_URI))
            list.add(SearchItem("Land Line", LANDLINE_URI))
            // The category entry uses INSURANCE, which is INSURANCE_URI plus a "101" segment, not
            // the bare INSURANCE_URI. The provider entries that follow are siblings of that "101"
            // child.
            list.add(SearchItem("Insurance", INSURANCE))
            list.add(SearchItem("Nepal Life Insurance", NEPAL_LIFE_INSURANCE_URI))
            list.add(SearchItem("Prabhu Life Insurance", PRABHU_LIFE_INSURANCE_URI))
            list.add(SearchItem("Jyoti Life Insurance", JYOTI_LIFE_INSURANCE_URI))
            list.add(SearchItem("Union Life Insurance", UNION_LIFE_INSURANCE_URI))
            list.add(SearchItem("Surya Life Insurance", SURYA_LIFE_INSURANCE_URI))
            list.add(SearchItem("Reliance Life Insurance", RELIANCE_LIFE_INSURANCE_URI))
            list.add(SearchItem("Water", WATER))
            list.add(SearchItem("UBS Water", UBS_URI))
            list.add(SearchItem("NWSC Water", NWSC_URI))
            list.add(SearchItem("Television", TELEVISION))
            list.add(SearchItem("Dishhome", DISHHOME_URI))
            list.add(SearchItem("Prabhu Tv", PRABHU_TV_URI))
            list.add(SearchItem("Prabhu Tv OTT", PRABHU_TV_OTT_URI))
            list.add(SearchItem("Max Tv", MAX_TV_URI))
            list.add(SearchItem("Sim TV", SIM_TV_URI))
            // internetINTERNET follows the same category pattern: INTERNET_URI with a trailing
            // "101" segment.
            list.add(SearchItem("Internet", internetINTERNET))
            list.add(SearchItem("ADSL", ADSL_URI))
            list.add(SearchItem("Ultranet", ULTRANET_COMMUNICATION_URI))
            list.add(SearchItem("Subisu", SUBISU_URI))
            list.add(SearchItem("Classic Tech", CLASSIC_TECH_URI))
            list.add(SearchItem("World Link", WORLD_LINK_URI))
            list.add(SearchItem("Vianet", VIANET_URI))
            list.add(SearchItem("Wi Max", WIMAX_URI))
            list.add(SearchItem("NT FTTH", FTTH_URI))
            list.add(SearchItem("Web Surfer", WEB_SURFER_URI))
            list.add(SearchItem("Arrownet", ARROW_NET_URI))
            list.add(SearchItem("Techminds", TECHMINDS_URI))
            list.add(SearchItem("Prabhu Net", PRABHU_NET_URI))
            list.add(SearchItem("Broadlink", BROADLINK_URI))
            list.add(SearchItem("Loop Network", LOOP_NETWORK_URI))
            list.add(SearchItem("Sky Cable", SKYCABLE_URI))
            list.add(SearchItem("Firstlink", FIRSTLINK_COMMUNCATION_URI))
            list.add(SearchItem("Electricity", ELECTRICITY))
            list.add(SearchItem("NEA", NEA_URI))
            list.add(SearchItem("Send Money", SEND_MONEY_URI))
            list.add(SearchItem("Request", REQUEST_URI))
            list.add(SearchItem("Bank Transfer", BANK_TRASNFER_URI))
            list.add(SearchItem("MBanking", M_BANKING_URI))
            list.add(SearchItem("EBanking", E_BANKING_URI))
            list.add(SearchItem("Cards", CARDS_URI))
            list.add(SearchItem("Statements", STATEMENT_URI))
            list.add(SearchItem("Kyc", KYC_URI))
            list.add(SearchItem("Settings", SETTINGS_URI))
            list.add(SearchItem("Change Password", CHANGE_PASSWORD_URI))
            list.add(SearchItem("Change mPin", CHANGE_PIN_URI))
            list.add(SearchItem("Notifications", NOTIFICATION_URI))
            // RCPIN is the Rcpin branch's "101" child. The recharge-pin providers after it sit
            // directly under RCPIN_URI.
            list.add(SearchItem("Recharge Pin", RCPIN))
            list.add(SearchItem("NTC Recharge Pin", NTC_RECHARGE_PIN))
            list.add(SearchItem("UTL Recharge Pin", UTL_RECHARGE_PIN))
            list.add(SearchItem("Smart Cell Recharge Pin", SMARTCELL_RECHARGE_PIN))
            list.add(SearchItem("Prabhu TV Recharge Pin", PRABHUTV_RECHARGE_PIN))
            list.add(SearchItem("Mero TV Recharge Pin", MeroTV_RECHARGE_PIN))
            list.add(SearchItem("Iflix Recharge Pin", Iflix_RECHARGE_PIN))
            list.add(SearchItem("Dishhome Recharge Pin", DISHHOME_RECHARGE_PIN))
            list.add(SearchItem("Broadlink Recharge Pin", BROADLINKRECHARGE_PIN))
            list.add(SearchItem("Antivirus", ANTIVIRUS))
            list.add(SearchItem("WardWiz Antivirus", WARDWIZ_ANTIVIRUS))
            list.add(SearchItem("EScan Antivirus", ESCAN_ANTIVIRUS))
            list.add(SearchItem("Dr.Web Antivirus", DR_WEB_ANTIVIRUS))
            list.add(SearchItem("Eset Antivirus", ESET_ANTIVIRUS))
            list.add(SearchItem("K7 Antivirus", K7_ANTIVIRUS))
            list.add(SearchItem("Kaspersky Antivirus", KASPERSKY_ANTIVIRUS))
            list.add(SearchItem("Msecurity Antivirus", MSECURITY_ANTIVIRUS))
            list.add(SearchItem("McAfee Antivirus", MCAFEE_ANTIVIRUS))
            list.add(SearchItem("Data Pack", DATAPACK))
            // This local shadows the private property and reads its getter exactly once, giving a
            // new ["Flight", "Airlines"] list that is used only for the next entry.
            val tagList = tagList
            // This is the only entry built with the three-argument SearchItem constructor; every
            // other entry passes just a label and a URI.
            list.add(SearchItem("Airlines", FLIGHT_URI, tagList))
            list.add(SearchItem("Bus", BUS_URI))
            list.add(SearchItem("Cable Car", CABLE_CAR_URI))
            list.add(SearchItem("Manakamana Cable Car", MANAKAMANA_CABLE_CAR_URI))
            // Loadfund, and the MBanking and EBanking entries listed earlier, share the loadfund
            // prefix, because M_BANKING_URI and E_BANKING_URI are appended to LOAD_FUND_URI.
            list.add(SearchItem("Loadfund", LOAD_FUND_URI))
            list.add(SearchItem("Government Payment", GOVERNMENT_PAYMENT_URI))
            list.add(SearchItem("Government Revenue Payment", GOVERNMENT_REVENUE_PAYMENT))
            list.add(SearchItem("Traffic Fine Payment", TRAFFIC_FINE_PAYMENT))
            list.add(SearchItem("Credit Card", CREDIT_CARD_URI))
            return list
        }

    /**
     * A private getter with no backing field, so each access returns a new two-element list in the
     * order Flight, Airlines.
     */
    private val tagList: ArrayList<String>
        private get() {
            val tagList = ArrayList<String>()
            tagList.add("Flight")
            tagList.add("Airlines")
            return tagList
        }
    /**
     * SERVICE_URI, BOOKING_URI and TOP_UP_URI are direct children of AUTHORITY_URI. Most
     * bill-payment categories below hang off SERVICE_URI.
     */
    val SERVICE_URI: Uri = Uri.withAppendedPath(AUTHORITY_URI, "service")
    val BOOKING_URI: Uri = Uri.withAppendedPath(AUTHORITY_URI, "bookings")
    val TOP_UP_URI: Uri = Uri.withAppendedPath(AUTHORITY_URI, "topup")
    /**
     * Traced: AUTHORITY_URI gets the topup segment, then "Top Up" is appended, giving the path
     * segments topup and Top Up under authority com.mobile.chitopaisa.
     */
    val MOBILE_URI: Uri = Uri.withAppendedPath(TOP_UP_URI, "Top Up")
    val LANDLINE_URI: Uri = Uri.withAppendedPath(TOP_UP_URI, "landline")
    val CREDIT_CARD: Uri = Uri.withAppendedPath(SERVICE_URI, "credit card")
    /**
     * Appends a segment made of a single space, so CREDIT_CARD_URI sits one level below
     * CREDIT_CARD. GOVERNMENT_PAYMENT_URI below uses the same one-space child.
     */
    val CREDIT_CARD_URI: Uri = Uri.withAppendedPath(CREDIT_CARD, " ")
    val GOVERNMENT_PAYMENT: Uri = Uri.withAppendedPath(SERVICE_URI, "Government Pay")
    val GOVERNMENT_PAYMENT_URI: Uri = Uri.withAppendedPath(GOVERNMENT_PAYMENT, " ")
    /**
     * The revenue and traffic-fine URIs are siblings of the one-space GOVERNMENT_PAYMENT_URI, all
     * direct children of GOVERNMENT_PAYMENT.
     */
    val GOVERNMENT_REVENUE_PAYMENT: Uri =
        Uri.withAppendedPath(GOVERNMENT_PAYMENT, "government revenue payement")
    val TRAFFIC_FINE_PAYMENT: Uri =
        Uri.withAppendedPath(GOVERNMENT_PAYMENT, "traffic fine payement")
    /**
     * TELEVISION_URI is the category node and TELEVISION is that node plus "101". Water,
     * Insurance, Internet, Electricity, Rcpin, Antivirus and Data pack repeat this pairing, with
     * providers appended to the category node, not to the "101" child.
     */
    val TELEVISION_URI: Uri = Uri.withAppendedPath(SERVICE_URI, "Television")
    val TELEVISION: Uri = Uri.withAppendedPath(TELEVISION_URI, "101")
    val DISHHOME_URI: Uri = Uri.withAppendedPath(TELEVISION_URI, "dishhome")
    val SIM_TV_URI: Uri = Uri.withAppendedPath(TELEVISION_URI, "sim tv")
    val PRABHU_TV_URI: Uri = Uri.withAppendedPath(TELEVISION_URI, "prabhu tv set top box")
    val PRABHU_TV_OTT_URI: Uri = Uri.withAppendedPath(TELEVISION_URI, "prabhu tv ott")
    val MAX_TV_URI: Uri = Uri.withAppendedPath(TELEVISION_URI, "max tv")
    val WATER_URI: Uri = Uri.withAppendedPath(SERVICE_URI, "Water")
    val WATER: Uri = Uri.withAppendedPath(WATER_URI, "101")
    val NWSC_URI: Uri = Uri.withAppendedPath(WATER_URI, "nepal water supply corporation")
    val UBS_URI: Uri = Uri.withAppendedPath(WATER_URI, "upabhokta samiti khanepani")
    val INSURANCE_URI: Uri = Uri.withAppendedPath(SERVICE_URI, "Insurance")
    val INSURANCE: Uri = Uri.withAppendedPath(INSURANCE_URI, "101")
    val NEPAL_LIFE_INSURANCE_URI: Uri =
        Uri.withAppendedPath(INSURANCE_URI, "nepal life insurance")
    val PRABHU_LIFE_INSURANCE_URI: Uri =
        Uri.withAppendedPath(INSURANCE_URI, "Prabhu Life Insurance")
    val JYOTI_LIFE_INSURANCE_URI: Uri =
        Uri.withAppendedPath(INSURANCE_URI, "Jyoti Life Insurance")
    val UNION_LIFE_INSURANCE_URI: Uri =
        Uri.withAppendedPath(INSURANCE_URI, "Union Life Insurance")
    val SURYA_LIFE_INSURANCE_URI: Uri =
        Uri.withAppendedPath(INSURANCE_URI, "Surya Life Insurance")
    val RELIANCE_LIFE_INSURANCE_URI: Uri =
        Uri.withAppendedPath(INSURANCE_URI, "Reliance Life Insurance")
    /**
     * All internet providers are appended straight to INTERNET_URI, one level deep. A provider URI
     * therefore differs from its siblings only in the last segment.
     */
    val INTERNET_URI: Uri = Uri.withAppendedPath(SERVICE_URI, "Internet")
    val internetINTERNET: Uri = Uri.withAppendedPath(INTERNET_URI, "101")
    val ADSL_URI: Uri = Uri.withAppendedPath(INTERNET_URI, "nt adsl")
    val SUBISU_URI: Uri = Uri.withAppendedPath(INTERNET_URI, "subisu")
    val CLASSIC_TECH_URI: Uri = Uri.withAppendedPath(INTERNET_URI, "classic tech")
    val WORLD_LINK_URI: Uri = Uri.withAppendedPath(INTERNET_URI, "worldlink")
    val VIANET_URI: Uri = Uri.withAppendedPath(INTERNET_URI, "vianet")
    val WIMAX_URI: Uri = Uri.withAppendedPath(INTERNET_URI, "nt wimax")
    val FTTH_URI: Uri = Uri.withAppendedPath(INTERNET_URI, "nt ftth")
    val WEB_SURFER_URI: Uri = Uri.withAppendedPath(INTERNET_URI, "websurfer")
    val ARROW_NET_URI: Uri = Uri.withAppendedPath(INTERNET_URI, "arrownet")
    val TECHMINDS_URI: Uri = Uri.withAppendedPath(INTERNET_URI, "techminds")
    val ROYAL_NETWORK_URI: Uri = Uri.withAppendedPath(INTERNET_URI, "royal network")
    val VIRTUAL_NETWORK_URI: Uri = Uri.withAppendedPath(INTERNET_URI, "virtual network")
    val WEB_NETWORK_URI: Uri = Uri.withAppendedPath(INTERNET_URI, "web network")
    val POKHARA_INTERNET_URI: Uri = Uri.withAppendedPath(INTERNET_URI, "pokhara internet")
    val EAST_LINK_URI: Uri = Uri.withAppendedPath(INTERNET_URI, "east link")
    val ALISHA_COMMUNICATION_URI: Uri =
        Uri.withAppendedPath(INTERNET_URI, "alisha communication")
    val INFONET_COMMUNICATION_URI: Uri =
        Uri.withAppendedPath(INTERNET_URI, "infonet communication")
    val METROLINK_INTERNET_URI: Uri = Uri.withAppendedPath(INTERNET_URI, "metrolink internet")
    val PRABHU_NET_URI: Uri = Uri.withAppendedPath(INTERNET_URI, "prabhu net")
    val BROADLINK_URI: Uri = Uri.withAppendedPath(INTERNET_URI, "broadlink")
    val RELIANT_TECHNO_URI: Uri =
        Uri.withAppendedPath(INTERNET_URI, "reliant techno networking")
    val LOOP_NETWORK_URI: Uri = Uri.withAppendedPath(INTERNET_URI, "loop network internet")
    val ULTRANET_COMMUNICATION_URI: Uri =
        Uri.withAppendedPath(INTERNET_URI, "ultranet communication")
    val ASKINA_CABLE_URI: Uri = Uri.withAppendedPath(INTERNET_URI, "askina cable network")
    val PALS_NETWORK_URI: Uri = Uri.withAppendedPath(INTERNET_URI, "pals network")
    val FIRSTLINK_COMMUNCATION_URI: Uri =
        Uri.withAppendedPath(INTERNET_URI, "firstlink communications")
    val SKYCABLE_URI: Uri = Uri.withAppendedPath(INTERNET_URI, "sky")
    /**
     * Electricity currently has one provider child besides the "101" category child.
     */
    val ELECTRICITY_URI: Uri = Uri.withAppendedPath(SERVICE_URI, "Electricity")
    val ELECTRICITY: Uri = Uri.withAppendedPath(ELECTRICITY_URI, "101")
    val NEA_URI: Uri = Uri.withAppendedPath(ELECTRICITY_URI, "nepal electricity authority")
    /**
     * The Rcpin branch's segment is spelled "Rcpin" with a capital R. Any code that matches on
     * segments must use the same text.
     */
    val RCPIN_URI: Uri = Uri.withAppendedPath(SERVICE_URI, "Rcpin")
    val RCPIN: Uri = Uri.withAppendedPath(RCPIN_URI, "101")
    val NTC_RECHARGE_PIN: Uri = Uri.withAppendedPath(RCPIN_URI, "ntc")
    val UTL_RECHARGE_PIN: Uri = Uri.withAppendedPath(RCPIN_URI, "utl recharge pin")
    val SMARTCELL_RECHARGE_PIN: Uri =
        Uri.withAppendedPath(RCPIN_URI, "smart cell recharge pin")
    val PRABHUTV_RECHARGE_PIN: Uri = Uri.withAppendedPath(RCPIN_URI, "prabhu tv")
    val MeroTV_RECHARGE_PIN: Uri = Uri.withAppendedPath(RCPIN_URI, "mero tv recharge pin")
    val Iflix_RECHARGE_PIN: Uri = Uri.withAppendedPath(RCPIN_URI, "iflix")
    val DISHHOME_RECHARGE_PIN: Uri = Uri.withAppendedPath(RCPIN_URI, "dishhome recharge")
    val BROADLINKRECHARGE_PIN: Uri = Uri.withAppendedPath(RCPIN_URI, "broadlink recharge")
    /**
     * Antivirus vendors are single lowercase segments under ANTIVIRUS_URI. One of them is dr.web,
     * whose segment itself contains a dot.
     */
    val ANTIVIRUS_URI: Uri = Uri.withAppendedPath(SERVICE_URI, "Antivirus")
    val ANTIVIRUS: Uri = Uri.withAppendedPath(ANTIVIRUS_URI, "101")
    val WARDWIZ_ANTIVIRUS: Uri = Uri.withAppendedPath(ANTIVIRUS_URI, "wardwiz")
    val ESCAN_ANTIVIRUS: Uri = Uri.withAppendedPath(ANTIVIRUS_URI, "escan")
    val DR_WEB_ANTIVIRUS: Uri = Uri.withAppendedPath(ANTIVIRUS_URI, "dr.web")
    val ESET_ANTIVIRUS: Uri = Uri.withAppendedPath(ANTIVIRUS_URI, "eset")
    val K7_ANTIVIRUS: Uri = Uri.withAppendedPath(ANTIVIRUS_URI, "k7")
    val KASPERSKY_ANTIVIRUS: Uri = Uri.withAppendedPath(ANTIVIRUS_URI, "kaspersky")
    val MSECURITY_ANTIVIRUS: Uri = Uri.withAppendedPath(ANTIVIRUS_URI, "msecurity")
    val MCAFEE_ANTIVIRUS: Uri = Uri.withAppendedPath(ANTIVIRUS_URI, "mcafee")
    /**
     * DATAPACK is the only Data pack value the search list uses; NCELL_DATAPACK_URI is a provider
     * child of the same DATAPACK_URI.
     */
    val DATAPACK_URI: Uri = Uri.withAppendedPath(SERVICE_URI, "Data pack")
    val DATAPACK: Uri = Uri.withAppendedPath(DATAPACK_URI, "101")
    val NCELL_DATAPACK_URI: Uri = Uri.withAppendedPath(DATAPACK_URI, "ncell data package")
    /**
     * Flights live under bookings rather than service, so their first path segment after the
     * authority is bookings.
     */
    val FLIGHT_URI: Uri = Uri.withAppendedPath(
        BOOKING_URI, "Airlines"
    )
    val CABLE_CAR_URI: Uri = Uri.withAppendedPath(BOOKING_URI, "cablecar")
    /**
     * Nested two levels below bookings: bookings, then cablecar, then "manakamana ticket service".
     * It therefore depends on both BOOKING_URI and CABLE_CAR_URI being initialized first.
     */
    val MANAKAMANA_CABLE_CAR_URI: Uri =
        Uri.withAppendedPath(CABLE_CAR_URI, "manakamana ticket service")
    val BUS_URI: Uri = Uri.withAppendedPath(BOOKING_URI, "bus")
    /**
     * The transfer branch is a direct child of AUTHORITY_URI. Send money, bank transfer, request
     * money and send/receive are each appended to it.
     */
    val TRANSFER_URI: Uri = Uri.withAppendedPath(AUTHORITY_URI, "transfer")
    val SEND_MONEY_URI: Uri = Uri.withAppendedPath(TRANSFER_URI, "send money")
    val BANK_TRASNFER_URI: Uri = Uri.withAppendedPath(TRANSFER_URI, "bank transfer")
    val REQUEST_URI: Uri = Uri.withAppendedPath(TRANSFER_URI, "request money")
    val SEND_RECEIVE_URI: Uri = Uri.withAppendedPath(TRANSFER_URI, "send/receive")
    /**
     * LOAD_FUND_URI is both a search target itself and the parent of the mbanking and ebanking
     * URIs that follow.
     */
    val LOAD_FUND_URI: Uri = Uri.withAppendedPath(AUTHORITY_URI, "loadfund")
    val M_BANKING_URI: Uri = Uri.withAppendedPath(LOAD_FUND_URI, "mbanking")
    val E_BANKING_URI: Uri = Uri.withAppendedPath(LOAD_FUND_URI, "ebanking")
    /**
     * Cards, transaction limit, statements, my payment, KYC, about us and notifications are
     * single-segment children of AUTHORITY_URI with no category "101" child.
     */
    val CARDS_URI: Uri = Uri.withAppendedPath(AUTHORITY_URI, "cards")
    val TRANSACTION_LIMIT_URI: Uri = Uri.withAppendedPath(AUTHORITY_URI, "transactionLimit")
    val STATEMENT_URI: Uri = Uri.withAppendedPath(AUTHORITY_URI, "statements")
    val MYPAYMENT_URI: Uri = Uri.withAppendedPath(AUTHORITY_URI, "mypayment")
    val KYC_URI: Uri = Uri.withAppendedPath(AUTHORITY_URI, "kyc")
    /**
     * Change-password and change-mPin URIs are children of SETTINGS_URI, so they share its
     * settings prefix with the Settings search entry.
     */
    val SETTINGS_URI: Uri = Uri.withAppendedPath(AUTHORITY_URI, "settings")
    val CHANGE_PIN_URI: Uri = Uri.withAppendedPath(SETTINGS_URI, "mpin")
    val CHANGE_PASSWORD_URI: Uri = Uri.withAppendedPath(SETTINGS_URI, "password")
    val ABOUT_US_URI: Uri = Uri.withAppendedPath(AUTHORITY_URI, "about_us")
    /**
     * The last declaration, so a new URI built from any value above can be appended below it
     * without breaking initialization order.
     */
    val NOTIFICATION_URI: Uri = Uri.withAppendedPath(AUTHORITY_URI, "notifications")
}
