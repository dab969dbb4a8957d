/*
 * Maps each drawable name to a fixed int identifier in a public static field, giving code a named
 * handle instead of a bare number. Everything is static on an abstract class, so one copy of each
 * value exists per loaded class and is read as DrawableRes.name. Values climb strictly in
 * declaration order, so every identifier in the class is distinct.
 */
package com.garrilin;

public abstract class DrawableRes {
  /**
   * Each value fits in int but sits near its top: the largest here, 2131231480, is 16,252,167
   * below Integer.MAX_VALUE, so doubling this first field, 2131230883 * 2 = 4261461766, wraps to
   * -33505530.
   */
  public static int amazon =
      2131230883;

  /**
   * This background is a separate entry from IdRes.background, which holds 2131361898; the shared
   * name does not link them, and passing one where the other kind is expected yields an unrelated
   * id.
   */
  public static int background =
      2131230887;

  /**
   * The numeric suffixes carry no arithmetic meaning: background_13 is 2131230888 and background_4
   * is 2131230889, ordered by character code rather than by number.
   */
  public static int background_13 =
      2131230888;

  public static int background_4 =
      2131230889;

  public static int background_5 =
      2131230890;

  public static int background_6 =
      2131230891;

  public static int background_7 =
      2131230892;

  public static int background_corner =
      2131230893;

  public static int background_white_color1_border =
      2131230895;

  public static int background_white_gray_border =
      2131230896;

  /**
   * baseline_account_balance_wallet_24 (2131230898) and ic_baseline_account_balance_wallet_24
   * (2131231030) are distinct ids, as are the keyboard_arrow_right and share pairs, so the wrong
   * prefix selects a different image.
   */
  public static int baseline_account_balance_wallet_24 =
      2131230898;

  public static int baseline_add_24 =
      2131230899;

  public static int baseline_assignment_24 =
      2131230900;

  public static int baseline_call_24 =
      2131230901;

  public static int baseline_call_received_24 =
      2131230902;

  public static int baseline_contacts_24 =
      2131230903;

  public static int baseline_currency_rupee_24 =
      2131230904;

  public static int baseline_edit_24 =
      2131230905;

  public static int baseline_email_24 =
      2131230906;

  public static int baseline_feedback_24 =
      2131230907;

  public static int baseline_forward_24 =
      2131230908;

  public static int baseline_grid_3x3_24 =
      2131230909;

  public static int baseline_help_24 =
      2131230910;

  public static int baseline_info_24 =
      2131230911;

  public static int baseline_keyboard_arrow_right_24 =
      2131230912;

  public static int baseline_notifications_none_24 =
      2131230913;

  public static int baseline_payment_24 =
      2131230914;

  public static int baseline_policy_24 =
      2131230915;

  public static int baseline_share_24 =
      2131230916;

  public static int baseline_star_rate_24 =
      2131230917;

  public static int baseline_support_24 =
      2131230918;

  public static int baseline_verified_user_24 =
      2131230919;

  /**
   * bg_circle_light through bg_circle_light3 occupy the consecutive values 2131230922 to
   * 2131230925.
   */
  public static int bg_circle_light =
      2131230922;

  public static int bg_circle_light1 =
      2131230923;

  public static int bg_circle_light2 =
      2131230924;

  public static int bg_circle_light3 =
      2131230925;

  public static int bharat_connect_logo =
      2131230926;

  public static int bigbasket =
      2131230927;

  /**
   * Shares its name with ColorRes.blue_background but holds 2131230928 rather than 2131099685;
   * green_, red_ and yellow_background likewise differ between the two classes.
   */
  public static int blue_background =
      2131230928;

  public static int book52 =
      2131230929;

  public static int button_background_4 =
      2131230939;

  public static int button_background_5 =
      2131230940;

  public static int button_background_6 =
      2131230941;

  public static int circle_light_blue =
      2131230977;

  public static int content_copy_24px =
      2131230999;

  public static int edittext_background =
      2131231006;

  public static int facebook =
      2131231009;

  public static int flipkart =
      2131231012;

  public static int gift_loader =
      2131231013;

  public static int gpay =
      2131231016;

  public static int gradient_bg =
      2131231017;

  public static int gray_background =
      2131231018;

  public static int green_background =
      2131231019;

  /**
   * history_menu here (2131231022) is not MenuRes.history_menu (2131689473), even though the names
   * match.
   */
  public static int history_menu =
      2131231022;

  public static int homepage =
      2131231023;

  public static int ic_backspace =
      2131231028;

  public static int ic_baseline_account_balance_24 =
      2131231029;

  public static int ic_baseline_account_balance_wallet_24 =
      2131231030;

  public static int ic_baseline_add_task_24 =
      2131231031;

  public static int ic_baseline_check_30 =
      2131231032;

  public static int ic_baseline_check_circle_24 =
      2131231033;

  public static int ic_baseline_close_24 =
      2131231034;

  public static int ic_baseline_credit_card_24 =
      2131231035;

  public static int ic_baseline_error_24 =
      2131231036;

  public static int ic_baseline_exit_to_app_24 =
      2131231037;

  public static int ic_baseline_fingerprint_24 =
      2131231038;

  public static int ic_baseline_keyboard_arrow_right_24 =
      2131231039;

  public static int ic_baseline_replay_24 =
      2131231040;

  public static int ic_baseline_settings_24 =
      2131231041;

  public static int ic_baseline_share_24 =
      2131231042;

  public static int ic_baseline_support_agent_24 =
      2131231043;

  public static int ic_check =
      2131231051;

  public static int ic_parse_error =
      2131231067;

  public static int ic_rewards_gift =
      2131231068;

  public static int ic_transaction_history =
      2131231071;

  public static int ic_upi_icon =
      2131231072;

  public static int icon =
      2131231075;

  public static int icons8_calender =
      2131231076;

  public static int icons8_delivery =
      2131231077;

  public static int icons8_instagram =
      2131231078;

  public static int icons8_linkedin =
      2131231079;

  public static int icons8_online_shopping =
      2131231080;

  public static int icons8_topic =
      2131231081;

  public static int icons8_transaction =
      2131231082;

  public static int icons8_twitter =
      2131231083;

  public static int icons8_youtube_logo =
      2131231084;

  public static int icons_whatsapp =
      2131231085;

  public static int logo =
      2131231095;

  public static int maid_with_in1 =
      2131231108;

  public static int no_data =
      2131231159;

  public static int nykaa =
      2131231174;

  public static int outline_arrow_outward_24 =
      2131231179;

  public static int paytm =
      2131231182;

  /**
   * The value jumps by 249 here, from 2131231182 to 2131231431, the widest gap between neighbours
   * in this class.
   */
  public static int phonepe =
      2131231431;

  public static int red_background =
      2131231438;

  public static int refer_earn =
      2131231439;

  public static int refer_menu =
      2131231440;

  public static int reward =
      2131231441;

  public static int ribbon_tag_background =
      2131231442;

  public static int ripple_effect_card =
      2131231443;

  public static int rounded_image_background =
      2131231444;

  public static int sample_photo =
      2131231445;

  public static int shopping_cart =
      2131231452;

  public static int shopping_menu =
      2131231453;

  public static int swiggy =
      2131231458;

  public static int triangle =
      2131231463;

  public static int trusted_by1lack =
      2131231464;

  public static int voucher =
      2131231470;

  public static int wallet_menu =
      2131231471;

  public static int web_logo =
      2131231472;

  /**
   * The four fields from here hold 2131231473 to 2131231476 in order; only their suffixes tell
   * them apart, and each is a separate entry.
   */
  public static int whatsapp =
      2131231473;

  public static int whatsapp1 =
      2131231474;

  public static int whatsapp2 =
      2131231475;

  public static int whatsapp_menu =
      2131231476;

  public static int yellow_background =
      2131231477;

  public static int youtube =
      2131231479;

  public static int zomato =
      2131231480;
}
