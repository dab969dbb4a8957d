/*
 * Maps each color name to a fixed int identifier in a public static field; the abstract class has
 * no instance members, so callers read ColorRes.name and never build an object. Values rise
 * strictly down the list, so no two names share one.
 */
package com.garrilin;

public abstract class ColorRes {
  /**
   * These fields are not final, so they are not constant expressions: they cannot be switch case
   * labels, and an assignment anywhere changes what every later read returns.
   */
  public static int black =
      2131099682;

  public static int black_50_opacity =
      2131099683;

  public static int blue =
      2131099684;

  public static int blue_background =
      2131099685;

  /**
   * Values skip from 2131099685 to 2131099734 here, so one id cannot be computed from its
   * neighbour.
   */
  public static int chip_background_color =
      2131099734;

  public static int color_1 =
      2131099738;

  public static int color_1_100 =
      2131099739;

  public static int color_1_200 =
      2131099740;

  public static int color_1_50 =
      2131099741;

  public static int color_1_500 =
      2131099742;

  public static int color_2 =
      2131099746;

  public static int dark_blue =
      2131099762;

  public static int dark_gray =
      2131099763;

  public static int faint_gray =
      2131099808;

  public static int faint_green =
      2131099809;

  public static int faint_purple =
      2131099810;

  public static int faint_yellow =
      2131099811;

  public static int gray =
      2131099814;

  public static int green =
      2131099815;

  public static int green_background =
      2131099816;

  public static int light_blue =
      2131099819;

  public static int light_gray =
      2131099820;

  public static int light_sky_blue =
      2131099821;

  public static int one_payu_baseTextColor =
      2131100489;

  public static int one_payu_colorAccent =
      2131100490;

  public static int one_payu_colorPrimary =
      2131100491;

  public static int one_payu_colorPrimaryDark =
      2131100492;

  public static int red =
      2131100569;

  public static int red_background =
      2131100570;

  public static int text_color_chip_state_list =
      2131100584;

  public static int white =
      2131100588;

  public static int yellow =
      2131100589;

  public static int yellow_background =
      2131100590;
}
