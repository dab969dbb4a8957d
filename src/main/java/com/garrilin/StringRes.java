/*
 * Holds one public static int per name, for other code to read directly through the class. Names
 * run in ASCII order and values rise with them, though not always by one. None of the fields is
 * final, so none is a compile-time constant. Readers therefore load the current value at run time,
 * and an assignment made elsewhere changes what later reads in the same thread return.
 */
package com.garrilin;

/**
 * Being abstract with only static members, the class is never instantiated; every use goes through
 * the class name, as in StringRes.ok.
 */
public abstract class StringRes {
    /**
     * ASCII ordering puts a10 between a1 and a2, and the values follow that order: a1 is
     * 2131951617, a10 is 2131951618 and a2 is 2131951619.
     */
    public static int a = 2131951616;
    public static int a1 = 2131951617;
    public static int a10 = 2131951618;
    public static int a2 = 2131951619;
    public static int a3 = 2131951620;
    public static int a4 = 2131951621;
    public static int a5 = 2131951622;
    public static int a6 = 2131951623;
    public static int a7 = 2131951624;
    public static int a8 = 2131951625;
    public static int a9 = 2131951626;
    /**
     * The next value jumps from 2131951627 to 2131951655, leaving 27 unused values. Code must not
     * derive one field from another by adding an offset, because gaps like this make such
     * arithmetic land on values no field here holds.
     */
    public static int aadhar_verify_with_otp = 2131951627;
    public static int about_us = 2131951655;
    public static int add_money = 2131951657;
    public static int add_money_to_wallet = 2131951658;
    public static int add_payment_using = 2131951659;
    public static int amazon = 2131951660;
    public static int amount = 2131951661;
    /**
     * A smaller gap sits here: amount is 2131951661 and app_name is 2131951665, so the three
     * values in between belong to no field.
     */
    public static int app_name = 2131951665;
    public static int app_update_available = 2131951666;
    public static int ask_your_friend = 2131951668;
    public static int auth_failure_error = 2131951669;
    public static int authentication_failed = 2131951670;
    public static int back_to_home = 2131951671;
    public static int balance = 2131951672;
    public static int bharat_connect_logo = 2131951674;
    public static int bhim = 2131951675;
    public static int bigbasket = 2131951676;
    public static int bill_details = 2131951677;
    public static int bill_payment_request_submitted = 2131951678;
    public static int bills = 2131951679;
    public static int brand_vouchers = 2131951686;
    public static int browse_plans = 2131951687;
    public static int btn_continue = 2131951688;
    public static int call_us = 2131951696;
    public static int cancel = 2131951697;
    public static int card_pin = 2131951698;
    public static int cashback = 2131951700;
    /**
     * The step from cashback (2131951700) to check_passbook (2131951840) is 140, one of the larger
     * gaps in the sequence.
     */
    public static int check_passbook = 2131951840;
    public static int check_referral_list = 2131951841;
    public static int club_assoc = 2131951843;
    public static int comming_soon = 2131951844;
    public static int confirm_mpin = 2131951864;
    public static int contact_us = 2131951865;
    public static int copy_gift_code = 2131951866;
    public static int copy_operator_reference = 2131951867;
    public static int create_your_account = 2131951870;
    public static int credit = 2131951871;
    public static int credit_card = 2131951872;
    public static int current_mpin = 2131951875;
    public static int customer_info = 2131951877;
    public static int debit = 2131951878;
    public static int debit_card = 2131951879;
    public static int discount = 2131951882;
    public static int earn_per_refer = 2131951884;
    public static int edit_profile = 2131951885;
    public static int education_fee = 2131951886;
    public static int email_address = 2131951887;
    public static int email_us = 2131951888;
    public static int enable_location = 2131951890;
    public static int enter_amount = 2131951891;
    public static int enter_gift_card_amount = 2131951892;
    public static int enter_mobile_number = 2131951893;
    public static int enter_pin = 2131951894;
    public static int enter_your_aadhaar_no = 2131951895;
    public static int error = 2131951896;
    public static int error_msg = 2131951899;
    public static int failed = 2131951903;
    public static int failed_to_add_payment = 2131951904;
    public static int failed_to_fetch_image = 2131951905;
    /**
     * faq and faqs differ only by a trailing s yet hold different values (2131951909 and
     * 2131951910), so swapping one name for the other changes which value is read.
     */
    public static int faq = 2131951909;
    public static int faqs = 2131951910;
    public static int feedback = 2131951912;
    public static int fetch_bill = 2131951913;
    public static int finance_and_bill_payment = 2131951914;
    public static int fingerprint_message = 2131951921;
    public static int first_name = 2131951923;
    public static int flat = 2131951924;
    public static int flat_1 = 2131951925;
    /**
     * flat_10 sorts before flat_2 for the same reason as a10, giving flat_1 2131951925, flat_10
     * 2131951926 and flat_2 2131951927.
     */
    public static int flat_10 = 2131951926;
    public static int flat_2 = 2131951927;
    public static int flat_3 = 2131951928;
    public static int flipkart = 2131951929;
    public static int forgot_mpin = 2131951930;
    /**
     * These two near-identical names are separate fields. The underscore in frequently_ask_ (code
     * 95) sorts before the e of frequently_aske (code 101), which is why 2131951931 comes first.
     */
    public static int frequently_ask_question = 2131951931;
    public static int frequently_asked_questions = 2131951932;
    public static int gcm_defaultSenderId = 2131951933;
    public static int get_discount = 2131951937;
    public static int get_instant_delivery = 2131951938;
    public static int get_up_to_100 = 2131951939;
    public static int gift_card = 2131951940;
    public static int gift_card_amount = 2131951941;
    public static int gift_card_history = 2131951942;
    public static int gift_code = 2131951943;
    public static int gift_info = 2131951944;
    public static int gift_vouchers = 2131951945;
    public static int go_to_settings = 2131951946;
    public static int google_api_key = 2131951947;
    public static int google_app_id = 2131951948;
    public static int google_crash_reporting_api_key = 2131951949;
    public static int google_storage_bucket = 2131951950;
    public static int gpay = 2131951951;
    public static int gps_not_enabled = 2131951952;
    public static int help = 2131951954;
    public static int help_support = 2131951955;
    public static int history = 2131951958;
    public static int hospital_bills = 2131951959;
    public static int housing = 2131951960;
    public static int how_can_help_you = 2131951961;
    public static int how_to_redeem = 2131951962;
    public static int imb = 2131951964;
    /**
     * A digit sorts before an underscore, so imb2 (2131951965) precedes imb_gateway (2131951966),
     * and imb_gateway2 follows at 2131951967.
     */
    public static int imb2 = 2131951965;
    public static int imb_gateway = 2131951966;
    public static int imb_gateway2 = 2131951967;
    /**
     * inst_1 and inst_6 come before insurance because t sorts before u at the fifth character.
     */
    public static int inst_1 = 2131951968;
    public static int inst_6 = 2131951969;
    public static int insurance = 2131951970;
    public static int invalid_method = 2131951972;
    public static int invalid_password = 2131951973;
    public static int invalid_request = 2131951974;
    public static int invite_your_friend = 2131951975;
    public static int join = 2131951977;
    public static int know_more = 2131951978;
    public static int kyc_verification = 2131951979;
    public static int landline = 2131951980;
    public static int last_name = 2131951981;
    public static int loan_repay = 2131951983;
    public static int location_is_required_for_login_into_app = 2131951984;
    public static int location_is_required_for_this_transaction = 2131951985;
    public static int login_successful = 2131951986;
    public static int login_using_fingerprint = 2131951987;
    public static int login_using_pin = 2131951988;
    public static int login_using_your_fingerprint_registered_on_device = 2131951989;
    public static int logout = 2131951990;
    public static int low_balance = 2131951991;
    public static int lpg = 2131951992;
    /**
     * The values cross from the ...951 range into the ...952 range here. lpg is 2131951992 and
     * max_amount_inst is 2131952031, a gap of 39.
     */
    public static int max_amount_inst = 2131952031;
    public static int min_amount_inst = 2131952032;
    public static int mobile = 2131952033;
    public static int mobile_and_dth_recharge = 2131952034;
    public static int mobile_number = 2131952035;
    public static int money_added_to_wallet_successfully = 2131952036;
    public static int mpin = 2131952037;
    /**
     * mpin is 2131952037 and municipal_ser is 2131952100, a step of 63.
     */
    public static int municipal_ser = 2131952100;
    public static int netbanking = 2131952103;
    public static int network_error = 2131952104;
    public static int new_mpin = 2131952105;
    public static int news = 2131952106;
    /**
     * The no_ family runs without gaps from 2131952107 to 2131952112, so each name in it is
     * exactly one above its predecessor.
     */
    public static int no = 2131952107;
    public static int no_application_found_to_perform_this_action = 2131952108;
    public static int no_connection_error = 2131952109;
    public static int no_internet = 2131952110;
    public static int no_internet_msg = 2131952111;
    public static int no_minimum_order = 2131952112;
    public static int notifications = 2131952113;
    public static int number = 2131952114;
    public static int number_short = 2131952115;
    public static int nykaa = 2131952116;
    public static int off = 2131952117;
    public static int offers_cashbacks = 2131952118;
    public static int ok = 2131952119;
    public static int old_and_new_security_access_pin_cannot_be_same = 2131952120;
    /**
     * op_ref precedes operator because the underscore (95) sorts before e (101). The values keep
     * that order: 2131952121, then 2131952122.
     */
    public static int op_ref = 2131952121;
    public static int operator = 2131952122;
    public static int operator_not_active = 2131952123;
    public static int order_date = 2131952126;
    public static int order_id = 2131952127;
    public static int order_status = 2131952129;
    public static int otp_sent_on = 2131952130;
    public static int otp_verification = 2131952131;
    public static int parse_error = 2131952132;
    /**
     * pay, pay_amount and payable_amount follow the same underscore-first rule. pay_amount is
     * 2131952139, and payable_amount jumps to 2131952151.
     */
    public static int pay = 2131952138;
    public static int pay_amount = 2131952139;
    public static int payable_amount = 2131952151;
    public static int payment_added_successfully = 2131952152;
    public static int payment_confirmation = 2131952153;
    public static int payment_request_submitted = 2131952154;
    public static int payment_to = 2131952155;
    public static int paytm = 2131952156;
    /**
     * The step from paytm (2131952156) to this field (2131952593) is 437, the widest gap between
     * neighbouring fields in this class.
     */
    public static int payumoney_gateway = 2131952593;
    public static int pending = 2131952594;
    public static int permission_denied = 2131952595;
    public static int phonepe = 2131952596;
    public static int pincode = 2131952597;
    public static int place_order = 2131952598;
    public static int plan = 2131952599;
    public static int plan_sheet = 2131952600;
    public static int please_enable_location = 2131952601;
    public static int please_enter_amount = 2131952602;
    public static int please_enter_email_id = 2131952603;
    /**
     * Uppercase letters in a name are kept as they stand. Java identifiers are case-sensitive, so
     * readers must spell it exactly, including the capital letters.
     */
    public static int please_enter_existing_PIN = 2131952604;
    public static int please_enter_first_name = 2131952605;
    public static int please_enter_last_name = 2131952606;
    public static int please_enter_mobile_number = 2131952607;
    public static int please_enter_new_PIN = 2131952608;
    /**
     * please_enter_pin_to_continue comes before please_enter_pincode because the underscore (95)
     * sorts before c (99).
     */
    public static int please_enter_pin_to_continue = 2131952609;
    public static int please_enter_pincode = 2131952610;
    public static int please_enter_recipient_name = 2131952611;
    public static int please_enter_valid_email_id = 2131952612;
    public static int please_enter_valid_mobile_number = 2131952613;
    public static int please_enter_valid_otp = 2131952614;
    public static int please_enter_valid_pin = 2131952615;
    public static int please_enter_valid_pincode = 2131952616;
    public static int please_select_operator = 2131952619;
    public static int please_select_payment_mode = 2131952620;
    public static int policies_and_information = 2131952621;
    public static int postpaid = 2131952622;
    public static int prepaid = 2131952623;
    public static int proceed = 2131952624;
    public static int proceed_to_add_money = 2131952625;
    public static int proceed_to_pay = 2131952626;
    public static int proceed_to_recharge = 2131952627;
    public static int profile = 2131952628;
    public static int project_id = 2131952629;
    /**
     * q through q10 repeat the a pattern. q10 is 2131952632, between q1 at 2131952631 and q2 at
     * 2131952633.
     */
    public static int q = 2131952630;
    public static int q1 = 2131952631;
    public static int q10 = 2131952632;
    public static int q2 = 2131952633;
    public static int q3 = 2131952634;
    public static int q4 = 2131952635;
    public static int q5 = 2131952636;
    public static int q6 = 2131952637;
    public static int q7 = 2131952638;
    public static int q8 = 2131952639;
    public static int q9 = 2131952640;
    public static int rate_us_on_playstore = 2131952641;
    public static int rating = 2131952642;
    public static int recent_payments = 2131952643;
    public static int recent_recharges = 2131952644;
    public static int recharge_for_number = 2131952645;
    public static int recharge_request_submitted = 2131952646;
    public static int recharge_status = 2131952647;
    public static int recharges = 2131952648;
    public static int recipient_name = 2131952649;
    public static int redeemable_online = 2131952650;
    /**
     * refer_amp_earn and refer_and_earn are distinct fields one apart, 2131952652 and 2131952653,
     * despite their similar names.
     */
    public static int refer_amp_earn = 2131952652;
    public static int refer_and_earn = 2131952653;
    public static int refer_code = 2131952654;
    public static int refer_code_not_generated_for_your_account = 2131952655;
    public static int refer_friend = 2131952656;
    public static int refer_msg_2 = 2131952657;
    public static int refer_msg_3 = 2131952658;
    public static int refer_msg_4 = 2131952659;
    public static int refer_msg_5 = 2131952660;
    public static int refer_msg_6 = 2131952661;
    public static int refer_msg_7 = 2131952662;
    public static int refer_to_your_friend = 2131952663;
    public static int refer_your_friends_and_earn = 2131952664;
    /**
     * referral_list sorts after every refer_ name because the underscore (95) precedes r (114).
     * That places it at 2131952665, after refer_your_friends_and_earn at 2131952664.
     */
    public static int referral_list = 2131952665;
    public static int refund = 2131952666;
    public static int register = 2131952667;
    public static int request = 2131952668;
    /**
     * resend_code and resend_code_in are separate entries, 2131952669 and 2131952670. Choosing the
     * shorter name reads the lower value.
     */
    public static int resend_code = 2131952669;
    public static int resend_code_in = 2131952670;
    public static int retry = 2131952672;
    public static int rewards = 2131952673;
    public static int rupee = 2131952674;
    public static int search_operator = 2131952676;
    public static int search_plan_string = 2131952677;
    public static int seconds = 2131952681;
    public static int select_app = 2131952682;
    public static int select_billing_unit = 2131952683;
    public static int select_operator = 2131952684;
    public static int select_payment_method = 2131952685;
    public static int select_payment_mode = 2131952686;
    public static int send_otp = 2131952687;
    public static int server_error = 2131952688;
    public static int service_history = 2131952689;
    public static int service_not_active = 2131952690;
    public static int share = 2131952691;
    public static int share_app = 2131952692;
    public static int share_to = 2131952693;
    public static int shopping = 2131952694;
    /**
     * sign_in_your_to_account and sign_up precede signup_to_agree because the underscore sorts
     * before u, giving 2131952697, 2131952698 and 2131952699.
     */
    public static int sign_in_your_to_account = 2131952697;
    public static int sign_up = 2131952698;
    public static int signup_to_agree = 2131952699;
    public static int status = 2131952702;
    public static int subcription = 2131952705;
    public static int submit_order = 2131952706;
    public static int success = 2131952707;
    public static int support = 2131952708;
    public static int surcharge = 2131952709;
    public static int swiggy = 2131952711;
    public static int system_msg_4 = 2131952712;
    public static int tax = 2131952713;
    /**
     * Three near-duplicate names occupy 2131952714 to 2131952716. term_ sorts before terms, and
     * conditionns sorts before conditions because n precedes s.
     */
    public static int term_and_condition = 2131952714;
    public static int terms_and_conditionns = 2131952715;
    public static int terms_and_conditions = 2131952716;
    public static int timeout_error = 2131952718;
    public static int title_dashboard = 2131952719;
    public static int todo = 2131952720;
    public static int topup_wallet = 2131952721;
    public static int total_saving = 2131952722;
    public static int transaction_history = 2131952723;
    public static int tranx_id = 2131952724;
    public static int unable_to_execute_request = 2131952725;
    public static int unable_to_fetch_location = 2131952726;
    public static int unable_to_open_settings = 2131952727;
    public static int update_mpin = 2131952728;
    public static int update_now = 2131952729;
    public static int update_profile = 2131952730;
    /**
     * upi is 2131952731, but upi_gateway is 2131952734 and upi_payment is 2131952736, so
     * neighbours here differ by three and two.
     */
    public static int upi = 2131952731;
    public static int upi_gateway = 2131952734;
    public static int upi_payment = 2131952736;
    public static int valid_for_3_months = 2131952737;
    public static int validity = 2131952738;
    public static int verify = 2131952739;
    public static int verify_your_aadhar = 2131952740;
    public static int wallet = 2131952742;
    public static int wallet_balance = 2131952743;
    public static int wallet_str = 2131952744;
    public static int website_url = 2131952745;
    public static int whatsapp = 2131952746;
    public static int whatsapp_us = 2131952747;
    public static int you_will_get = 2131952748;
    public static int your_account_has_been_deactivated = 2131952749;
    public static int your_friend_will_get = 2131952750;
    /**
     * This last field holds the largest value, 2131952751. Every field lies between 2131951616 and
     * this value, all below Integer.MAX_VALUE, 2147483647.
     */
    public static int zomato = 2131952751;
}
