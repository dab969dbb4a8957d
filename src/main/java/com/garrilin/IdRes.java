/*
 * Gives each view identifier name a fixed int in a public static field of an abstract class, so
 * code refers to IdRes.name instead of a raw number. The fields are static and not final, so there
 * is one shared copy per loaded class, any code may overwrite it, and each use reads the field at
 * run time rather than having the number folded in at compile time. Values rise strictly from top
 * to bottom, so no two names map to one number, though the range skips many values.
 */
package com.garrilin;

public abstract class IdRes {
  /**
   * The lowest value in the class; the highest, webview at 2131363202, is 16,120,445 below
   * Integer.MAX_VALUE, so arithmetic such as adding two of these ids overflows int.
   */
  public static int a_view =
      2131361806;

  public static int action_bharat_connect_logo =
      2131361853;

  public static int action_notification =
      2131361863;

  public static int action_whatsapp =
      2131361865;

  public static int amount_layout =
      2131361876;

  public static int animationView =
      2131361880;

  public static int app_layout =
      2131361884;

  /**
   * Names are ordered by character code, which is why app_layout (underscore, code 95) comes
   * before appbBar (b, code 98).
   */
  public static int appbBar =
      2131361885;

  /**
   * Same name as DrawableRes.background but a different value (2131230887 there); an id from this
   * class matches only the view it was declared for.
   */
  public static int background =
      2131361898;

  public static int background_layout =
      2131361899;

  public static int bhimLayout =
      2131361914;

  public static int billDetailsLayout =
      2131361915;

  public static int billLayout =
      2131361916;

  public static int btnContinue =
      2131361931;

  public static int btnCopy =
      2131361933;

  public static int btnEdit =
      2131361934;

  public static int btnEditProfile =
      2131361935;

  public static int btnLogout =
      2131361936;

  public static int btnOk =
      2131361938;

  public static int btnPay =
      2131361939;

  public static int btnPayAmount =
      2131361940;

  public static int btnProceed =
      2131361942;

  public static int btnSendOtp =
      2131361947;

  public static int btnShareApp =
      2131361948;

  public static int btnSignUp =
      2131361949;

  public static int btnSubmitOrder =
      2131361951;

  public static int btnUpdate =
      2131361956;

  public static int btnVerify =
      2131361958;

  /**
   * button alone is a separate id from the numbered keys below and from buttonLayout.
   */
  public static int button =
      2131361965;

  public static int buttonLayout =
      2131361966;

  /**
   * button_0 to button_9 form an unbroken run, so button_N equals button_0 + N for N from 0 to 9;
   * for example, button_7 = 2131361968 + 7 = 2131361975. The run stops there: button_delete is
   * 2131361979, skipping 2131361978.
   */
  public static int button_0 =
      2131361968;

  public static int button_1 =
      2131361969;

  public static int button_2 =
      2131361970;

  public static int button_3 =
      2131361971;

  public static int button_4 =
      2131361972;

  public static int button_5 =
      2131361973;

  public static int button_6 =
      2131361974;

  public static int button_7 =
      2131361975;

  public static int button_8 =
      2131361976;

  public static int button_9 =
      2131361977;

  public static int button_delete =
      2131361979;

  public static int button_enter =
      2131361980;

  public static int carouselView =
      2131361996;

  /**
   * chipPostpaid, chipPrepaid and chip_group are consecutive, 2131362012 to 2131362014.
   */
  public static int chipPostpaid =
      2131362012;

  public static int chipPrepaid =
      2131362013;

  public static int chip_group =
      2131362014;

  public static int circleView =
      2131362017;

  /**
   * confirmMPIN, currentMPIN and newMPIN are three distinct ids far apart: 2131362039, 2131362053
   * and 2131362486.
   */
  public static int confirmMPIN =
      2131362039;

  public static int container =
      2131362042;

  public static int count =
      2131362049;

  public static int currentMPIN =
      2131362053;

  /**
   * The cv fields run from 2131362058 to 2131362066 with one hole at 2131362061, between
   * cvKycVerify and cvMpin, so their values cannot be counted off by position.
   */
  public static int cvAboutUs =
      2131362058;

  public static int cvContactUs =
      2131362059;

  public static int cvKycVerify =
      2131362060;

  public static int cvMpin =
      2131362062;

  public static int cvPolicy =
      2131362063;

  public static int cvReferAndEarn =
      2131362064;

  public static int cvTermsAndCondition =
      2131362065;

  public static int cvTransactionHistory =
      2131362066;

  public static int empty_view =
      2131362124;

  public static int fabVoucher =
      2131362158;

  public static int giftGif =
      2131362186;

  public static int giftLottie =
      2131362187;

  public static int glButton =
      2131362188;

  public static int glRecharge =
      2131362189;

  public static int gpayLayout =
      2131362192;

  public static int idTextView =
      2131362221;

  public static int imageView =
      2131362226;

  public static int image_layout =
      2131362227;

  public static int imb_gateway_layout =
      2131362228;

  /**
   * imb_gateway_layout2 simply holds the next value after imb_gateway_layout, 2131362229 against
   * 2131362228.
   */
  public static int imb_gateway_layout2 =
      2131362229;

  public static int imgBharatConnect =
      2131362230;

  public static int imgBtnContact =
      2131362231;

  public static int imgCard =
      2131362232;

  public static int ivArrow =
      2131362248;

  public static int ivClose =
      2131362257;

  public static int ivCopyPin =
      2131362259;

  public static int ivImage =
      2131362269;

  public static int ivImageView =
      2131362270;

  public static int ivNotificationImage =
      2131362275;

  public static int ivOperator =
      2131362279;

  public static int ivPhoto =
      2131362283;

  public static int keyboard =
      2131362307;

  /**
   * lLayout, layout, linear, linearLayout and linear_layout are five separate ids; linearLayout
   * (2131362336) and linear_layout (2131362337) differ only in spelling, so mistyping one still
   * compiles and selects the neighbouring view.
   */
  public static int lLayout =
      2131362308;

  public static int layout =
      2131362312;

  public static int layoutAmount =
      2131362313;

  public static int layoutMobile =
      2131362314;

  public static int layoutRecipient =
      2131362315;

  public static int linear =
      2131362335;

  public static int linearLayout =
      2131362336;

  public static int linear_layout =
      2131362337;

  public static int listView =
      2131362341;

  public static int llBillPayment =
      2131362345;

  public static int llBrandVouchers =
      2131362346;

  public static int llGiftVoucher =
      2131362352;

  /**
   * The lv fields are not consecutive: lvBillingUnit is 2131362383 and lvFAQ 2131362384, then
   * lvNews jumps to 2131362386.
   */
  public static int lvBillingUnit =
      2131362383;

  public static int lvFAQ =
      2131362384;

  public static int lvNews =
      2131362386;

  public static int lvNotifications =
      2131362389;

  public static int lvOperators =
      2131362392;

  public static int lvPaymentModes =
      2131362393;

  public static int lvPaymentOptions =
      2131362394;

  public static int lvPlans =
      2131362395;

  public static int main =
      2131362399;

  public static int maxLimitLayout =
      2131362426;

  public static int miHistory =
      2131362429;

  public static int myButton =
      2131362464;

  public static int nav_host_fragment_activity_home =
      2131362466;

  public static int nav_view =
      2131362468;

  public static int navigation_dashboard =
      2131362475;

  public static int navigation_history =
      2131362477;

  public static int navigation_refer =
      2131362478;

  public static int navigation_support =
      2131362479;

  public static int navigation_wallet =
      2131362480;

  public static int newMPIN =
      2131362486;

  public static int operator_image =
      2131362519;

  public static int optional4Layout =
      2131362520;

  public static int optionalView =
      2131362521;

  public static int otp_view =
      2131362523;

  public static int parametersLayout =
      2131362530;

  public static int paytmLayout =
      2131362541;

  public static int payu_gateway_layout =
      2131362545;

  public static int phonepeLayout =
      2131362560;

  public static int postpaidLayout =
      2131362566;

  public static int q_view =
      2131362571;

  /**
   * rbIMB through rbWallet hold the unbroken run 2131362576 to 2131362580, five values for five
   * names.
   */
  public static int rbIMB =
      2131362576;

  public static int rbIMB2 =
      2131362577;

  public static int rbPAYU =
      2131362578;

  public static int rbUPI =
      2131362579;

  public static int rbWallet =
      2131362580;

  public static int recent_recharge_layout =
      2131362588;

  public static int recyclerView =
      2131362592;

  public static int referEarnLayout =
      2131362593;

  public static int referLottie =
      2131362594;

  public static int resend_layout =
      2131362600;

  /**
   * rrvCopy, rrvShare, rrvSupport and rrvTag take 2131362689 to 2131362692 in that order.
   */
  public static int rrvCopy =
      2131362689;

  public static int rrvShare =
      2131362690;

  public static int rrvSupport =
      2131362691;

  public static int rrvTag =
      2131362692;

  public static int rvHistory =
      2131362697;

  public static int scrollView =
      2131362715;

  public static int scrollViewTerms =
      2131362720;

  public static int searchView =
      2131362722;

  public static int slider_image =
      2131362749;

  public static int tabLayout =
      2131362792;

  /**
   * text1 and text2 (2131362808, 2131362809) are unrelated to txt1 and txt2 (2131363140,
   * 2131363141) despite the similar names.
   */
  public static int text1 =
      2131362808;

  public static int text2 =
      2131362809;

  public static int textView =
      2131362815;

  public static int toolbar =
      2131362841;

  public static int triangle_layout =
      2131362862;

  public static int tvAddMoney =
      2131362869;

  public static int tvAmount =
      2131362872;

  public static int tvCardPIN =
      2131362889;

  public static int tvCardPin =
      2131362890;

  public static int tvCashback =
      2131362892;

  public static int tvCashbackLabel =
      2131362893;

  public static int tvCashbackPercent =
      2131362894;

  public static int tvCircle =
      2131362896;

  public static int tvCommission =
      2131362900;

  public static int tvCreditDebit =
      2131362905;

  public static int tvCustomerName =
      2131362906;

  public static int tvDate =
      2131362909;

  public static int tvDescription =
      2131362910;

  public static int tvGiftCode =
      2131362935;

  public static int tvGiftInfo =
      2131362936;

  public static int tvHelpSupport =
      2131362944;

  public static int tvKey =
      2131362950;

  public static int tvKnowMore =
      2131362951;

  public static int tvLoginUsingFingerprint =
      2131362952;

  /**
   * tvMessage to tvMessage4 form the run 2131362958 to 2131362962, so tvMessage1 is tvMessage + 1
   * and tvMessage4 is tvMessage + 4.
   */
  public static int tvMessage =
      2131362958;

  public static int tvMessage1 =
      2131362959;

  public static int tvMessage2 =
      2131362960;

  public static int tvMessage3 =
      2131362961;

  public static int tvMessage4 =
      2131362962;

  public static int tvMobileNumber =
      2131362965;

  public static int tvName =
      2131362968;

  public static int tvNews =
      2131362970;

  public static int tvNote =
      2131362978;

  /**
   * The three notification text ids are consecutive: body 2131362979, date 2131362980 and title
   * 2131362981, with tvNumber following at 2131362982.
   */
  public static int tvNotificationBody =
      2131362979;

  public static int tvNotificationDate =
      2131362980;

  public static int tvNotificationTitle =
      2131362981;

  public static int tvNumber =
      2131362982;

  public static int tvOperator =
      2131362999;

  public static int tvOperatorCircle =
      2131363000;

  public static int tvOperatorID =
      2131363001;

  public static int tvOperatorRemark =
      2131363002;

  public static int tvOrderDate =
      2131363003;

  public static int tvOrderID =
      2131363004;

  public static int tvOrderStatus =
      2131363006;

  /**
   * tvParameterID and tvParameterRemark take the adjacent values 2131363009 and 2131363010, as
   * tvOperatorID and tvOperatorRemark do at 2131363001 and 2131363002.
   */
  public static int tvParameterID =
      2131363009;

  public static int tvParameterRemark =
      2131363010;

  public static int tvPayableAmount =
      2131363014;

  public static int tvPayeeName =
      2131363016;

  public static int tvPaymentMode =
      2131363017;

  public static int tvPlanAmount =
      2131363025;

  public static int tvPosition =
      2131363026;

  public static int tvRechargeAmount =
      2131363031;

  public static int tvRechargeDate =
      2131363033;

  public static int tvReferCode =
      2131363034;

  public static int tvRemark =
      2131363035;

  public static int tvResendOTP =
      2131363038;

  public static int tvRupee =
      2131363046;

  public static int tvService =
      2131363055;

  public static int tvStatus =
      2131363062;

  public static int tvSuccessMsg =
      2131363066;

  public static int tvTag =
      2131363067;

  public static int tvTerms =
      2131363068;

  public static int tvTermsList =
      2131363070;

  public static int tvTitle =
      2131363072;

  public static int tvTotalLabel =
      2131363080;

  public static int tvTotalSaving =
      2131363081;

  public static int tvTxnID =
      2131363087;

  public static int tvUPIID =
      2131363088;

  public static int tvValidity =
      2131363092;

  public static int tvValue =
      2131363093;

  public static int tvVersion =
      2131363103;

  public static int tvWalletBalance =
      2131363107;

  public static int tvWalletHistory =
      2131363108;

  /**
   * txt1 through txtUPIAmount fill the unbroken run 2131363140 to 2131363157, one value for each
   * of the 18 names.
   */
  public static int txt1 =
      2131363140;

  public static int txt2 =
      2131363141;

  public static int txtA =
      2131363142;

  public static int txtAmount =
      2131363143;

  public static int txtEmailID =
      2131363144;

  public static int txtFirstName =
      2131363145;

  public static int txtLastName =
      2131363146;

  public static int txtLoginID =
      2131363147;

  public static int txtMobile =
      2131363148;

  public static int txtMobileNumber =
      2131363149;

  public static int txtOperator =
      2131363150;

  public static int txtParameter =
      2131363151;

  public static int txtPincode =
      2131363152;

  public static int txtQ =
      2131363153;

  public static int txtRecipient =
      2131363154;

  public static int txtReferCode =
      2131363155;

  public static int txtSearch =
      2131363156;

  public static int txtUPIAmount =
      2131363157;

  public static int updateProfileLayout =
      2131363165;

  public static int upi_gateway_layout =
      2131363166;

  public static int view =
      2131363173;

  public static int viewPager2 =
      2131363184;

  /**
   * webView and webview are distinct fields, 2131363201 and 2131363202, separated only by the case
   * of one letter; webview is the last and largest value in the class.
   */
  public static int webView =
      2131363201;

  public static int webview =
      2131363202;
}
