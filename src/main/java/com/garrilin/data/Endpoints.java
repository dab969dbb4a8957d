/*
 * Every address is a static string built once, when the class loads: base comes from a system
 * property, api adds "api/", and each endpoint adds a fixed path. These values come from
 * System.getProperty, so they are not compile-time constants. The property must be set before any
 * code touches Endpoints; setting it later changes nothing.
 */
package com.garrilin.data;

/**
 * Every address the app calls, each built on the one base address of the server. The base is the
 * garrilin.baseUrl setting, which points at this machine unless it is set otherwise.
 */
public final class Endpoints {
    /**
     * The second argument is the fallback used when the property is unset. Every path is appended
     * directly after base, so base must end with a slash.
     */
    public static final String base = System.getProperty("garrilin.baseUrl", "http://127.0.0.1:8089/");
    /**
     * For example, with base ending in "/", api is base + "api/" and dashboardUrl is base +
     * "api/dashboard".
     */
    public static final String api = base + "api/";
    // The app's store page, which the update check reads: the garrilin.storeUrl setting.
    public static final String storeUrl = System.getProperty("garrilin.storeUrl", "http://127.0.0.1:8089/store");

    /**
     * Despite its name, this constant holds the login path.
     */
    public static final String unauthenticatedUrl = api + "login";
    public static final String VERIFY_PIN_URL = api + "verify_pin";
    public static final String updatePinUrl = api + "update_pin";
    /**
     * supportUrl, supportInfo and whatsapp resolve to the same string. They are separate
     * constants, so changing one path leaves the others as they were.
     */
    public static final String supportUrl = api + "support";
    public static final String supportInfo = api + "support";
    public static final String whatsapp = api + "support";
    public static final String dashboardUrl = api + "dashboard";
    public static final String BALANCE = api + "balance";
    /**
     * Four names point to operator_status here, and the next two share service_operators, so a
     * path change must be repeated in every one of them.
     */
    public static final String operatorUrl = api + "operator_status";
    public static final String OPERATOR_STATUS = api + "operator_status";
    public static final String GATEWAY_STATUS = api + "operator_status";
    public static final String operatorStatus = api + "operator_status";
    public static final String serviceStatusUrl = api + "service_operators";
    public static final String operators = api + "service_operators";
    public static final String operatorInfoUrl = api + "operator_info";
    public static final String operatorLookupUrl = api + "operator_lookup";
    public static final String billFetchUrl = api + "bill_fetch";
    public static final String billingUnits = api + "billing_units";
    public static final String plansUrl = api + "plans";
    /**
     * recentRechargesUrl and serviceHistoryUrl share one path, as do RECHARGE and walletRecharge.
     */
    public static final String recentRechargesUrl = api + "recent_recharges";
    public static final String serviceHistoryUrl = api + "recent_recharges";
    public static final String rechargeStatus = api + "recharge_status";
    public static final String COMMISSION_SURCHARGE = api + "commission";
    public static final String RECHARGE = api + "recharge";
    public static final String walletRecharge = api + "recharge";
    /**
     * Each payment path appears under an upper-case name and a camel-case name with the same
     * value.
     */
    public static final String UPI_PAYMENT = api + "upi_payment";
    public static final String upiPayment = api + "upi_payment";
    public static final String IMB_PAYMENT = api + "imb_payment";
    public static final String imbPayment = api + "imb_payment";
    public static final String IMB2_PAYMENT = api + "imb2_payment";
    public static final String imb2Payment = api + "imb2_payment";
    public static final String PAYU_PAYMENT = api + "payu_payment";
    public static final String payuPayment = api + "payu_payment";
    public static final String BRAND_VOUCHERS_URL = api + "brands";
    public static final String BRAND_DETAILS = api + "brand_details";
    public static final String GIFT_CARD_ORDER = api + "gift_card_order";
    public static final String GIFT_CARD_UPI_ORDER = api + "gift_card_upi_order";
    public static final String GIFT_CARD_PAYU_ORDER = api + "gift_card_payu_order";
    public static final String PLACE_CARD_ORDER = api + "place_card_order";
    /**
     * The history count path and the history path also each exist twice, under different names.
     */
    public static final String HISTORY_COUNT = api + "history_count";
    public static final String transactionHistoryCount = api + "history_count";
    public static final String TRANSACTION_HISTORY = api + "history";
    public static final String transactionHistory = api + "history";
    public static final String VOUCHER_HISTORY = api + "voucher_history";
    public static final String profileUrl = api + "profile";
    public static final String referUrl = api + "refer";
    public static final String referralListUrl = api + "referrals";
    public static final String faqUrl = api + "faq";
    public static final String addMoneyUpiUrl = api + "add_money_upi";
    public static final String addMoneyStatusUrl = api + "add_money_status";
    public static final String addMoneyPayuUrl = api + "add_money_payu";
    public static final String PROFILE_IMAGE_UPLOAD = api + "profile_photo";
    public static final String UPDATE_FIREBASE_TOKEN = api + "firebase_token";

    /**
     * Image addresses sit directly under base, not under api, and all four image constants share
     * one folder.
     */
    public static final String imageBaseUrl = base + "images/";
    public static final String photoBaseUrl = base + "images/";
    public static final String operatorImageUrl = base + "images/";
    public static final String planImageBase = base + "images/";
    /**
     * Notification pictures use a separate news folder under base.
     */
    public static final String notificationBaseUrl = base + "news/";
}
