/*
 * Four menu names map to the consecutive int values 2131689472 through 2131689475.
 */
package com.garrilin;

public abstract class MenuRes {
  public static int bottom_nav_menu =
      2131689472;

  public static int history_menu =
      2131689473;

  public static int home_menu =
      2131689474;

  public static int select_operator_menu =
      2131689475;
}
