package com.google.android.play.core.appupdate;

/**
 * The push message being shown: c_3 its title, b_3 its body, d its picture's url, e_2 the time it
 * was sent, f, g and h_3 the payee, UPI id and amount of a payment, i_3 a recharge's commission.
 */
public final class b {
    public static String c_3 = "";
    public static String b_3 = "";
    public static String d = "";
    public static long e_2;
    public static String f = "";
    public static String g = "";
    public static String h_3 = "";
    public static String i_3 = "";
}
