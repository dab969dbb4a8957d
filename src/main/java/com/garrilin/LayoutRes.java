/*
 * Assigns each layout name a fixed int identifier through public static fields on an abstract
 * class, read as LayoutRes.name without any instance. As static non-final fields they are state
 * shared by all code that loads the class, and a write anywhere changes what every later read
 * returns. Identifiers grow strictly in declaration order, so every name here maps to its own
 * value.
 */
package com.garrilin;

public abstract class LayoutRes {
  /**
   * The smallest value here, 2131558429, is above every IdRes value, so a layout id and a view id
   * from these two classes never coincide.
   */
  public static int activity_about_us =
      2131558429;

  public static int activity_add_money =
      2131558430;

  /**
   * This name and the next one both extend activity_add_money, and the three take consecutive
   * values 2131558430 to 2131558432, yet each is a separate layout entry.
   */
  public static int activity_add_money_pay_umoney =
      2131558431;

  public static int activity_add_money_payment_option1 =
      2131558432;

  public static int activity_brand_voucher =
      2131558433;

  public static int activity_contact_us =
      2131558435;

  public static int activity_enter_pin =
      2131558436;

  public static int activity_faq =
      2131558437;

  public static int activity_gift_card_history_details =
      2131558438;

  public static int activity_history =
      2131558439;

  public static int activity_home =
      2131558440;

  /**
   * After activity_home at 2131558440 the values skip three numbers to 2131558444 here, so
   * positions in the list do not predict values.
   */
  public static int activity_kycverification =
      2131558444;

  public static int activity_login =
      2131558445;

  public static int activity_main =
      2131558446;

  /**
   * activity_mobile_recharge, activity_mobile_recharge2 and activity_mobile_recharge3 are
   * 2131558447, 2131558448 and 2131558449; the suffix is part of the name, not an offset to add.
   */
  public static int activity_mobile_recharge =
      2131558447;

  public static int activity_mobile_recharge2 =
      2131558448;

  public static int activity_mobile_recharge3 =
      2131558449;

  public static int activity_news_list =
      2131558450;

  public static int activity_notifications =
      2131558452;

  public static int activity_place_card_order =
      2131558455;

  public static int activity_plan_sheet =
      2131558456;

  public static int activity_profile =
      2131558457;

  public static int activity_recent_recharge_details =
      2131558458;

  public static int activity_refer_and_earn =
      2131558459;

  public static int activity_referral_list =
      2131558460;

  public static int activity_registration =
      2131558461;

  public static int activity_select_billing_unit =
      2131558462;

  public static int activity_select_operator =
      2131558463;

  public static int activity_service =
      2131558464;

  public static int activity_service_confirm =
      2131558465;

  public static int activity_service_history =
      2131558466;

  public static int activity_update_mpin =
      2131558468;

  public static int activity_verify_login_otp =
      2131558469;

  public static int activity_view_brand =
      2131558470;

  public static int activity_wallet =
      2131558471;

  public static int activity_web_view =
      2131558472;

  public static int add_money_dialog =
      2131558474;

  public static int add_money_status_dialog =
      2131558475;

  public static int alert_image =
      2131558477;

  public static int bharat_connect_action_item_layout =
      2131558483;

  public static int bill_details_view =
      2131558484;

  public static int bill_details_view_1 =
      2131558485;

  public static int billing_unit_view =
      2131558486;

  public static int bottomsheet_terms =
      2131558494;

  public static int brand_voucher_view =
      2131558495;

  public static int chip_view =
      2131558515;

  public static int create_mpin_view =
      2131558516;

  public static int custom_action_item_layout =
      2131558517;

  public static int dialog_view =
      2131558538;

  public static int divider =
      2131558539;

  public static int empty_layout =
      2131558540;

  public static int fragment_add_money1 =
      2131558544;

  public static int fragment_bills =
      2131558545;

  public static int fragment_cashback =
      2131558551;

  public static int fragment_dashboard =
      2131558552;

  public static int fragment_history =
      2131558553;

  public static int fragment_recharges =
      2131558557;

  public static int fragment_shopping =
      2131558559;

  public static int fragment_upi_payment =
      2131558561;

  public static int fragment_wallet =
      2131558562;

  public static int fragment_wallet1 =
      2131558563;

  public static int gift_card_dialog =
      2131558564;

  /**
   * gridlayout_item, gridlayout_item_1 and gridlayout_item_2 take 2131558570 to 2131558572, while
   * shimmer_gridlayout_item sits elsewhere at 2131558756.
   */
  public static int gridlayout_item =
      2131558570;

  public static int gridlayout_item_1 =
      2131558571;

  public static int gridlayout_item_2 =
      2131558572;

  public static int history_view =
      2131558573;

  public static int item_loading =
      2131558578;

  public static int keyboard_layout =
      2131558579;

  /**
   * Gaps widen here: list_item_help is 52 above keyboard_layout (2131558579 to 2131558631), and
   * news_view sits a further 55 above it.
   */
  public static int list_item_help =
      2131558631;

  public static int news_view =
      2131558686;

  public static int notification_view =
      2131558702;

  public static int operator_view =
      2131558708;

  public static int payment_mode_view =
      2131558713;

  public static int payment_option_view_1 =
      2131558714;

  public static int plan_view =
      2131558736;

  /**
   * popup_view and popup_view_1 are adjacent ids, 2131558737 and 2131558738, with progress_dialog
   * following at 2131558739.
   */
  public static int popup_view =
      2131558737;

  public static int popup_view_1 =
      2131558738;

  public static int progress_dialog =
      2131558739;

  public static int recent_recharge_view =
      2131558741;

  public static int recent_recharge_view_1 =
      2131558742;

  public static int referral_list_view =
      2131558743;

  public static int select_app_dialog =
      2131558748;

  public static int service_button_view =
      2131558752;

  /**
   * The three service_parameter ids (date, select and plain) are consecutive from 2131558753 to
   * 2131558755, ordered by name rather than by any role.
   */
  public static int service_parameter_date_view =
      2131558753;

  public static int service_parameter_select_view =
      2131558754;

  public static int service_parameter_view =
      2131558755;

  public static int shimmer_gridlayout_item =
      2131558756;

  public static int slider_layout =
      2131558759;

  public static int system_down_view =
      2131558761;

  public static int vouchers_history_view =
      2131558766;

  /**
   * The last and largest value, 2131558767, still lies 15,924,880 below Integer.MAX_VALUE.
   */
  public static int whatsapp_item_layout =
      2131558767;
}
