/*
 * Every field is static, so one set of values is shared by the whole process and each new push
 * overwrites the last. The strings start empty, and sentTime starts at 0.
 */
package com.garrilin.data;

/**
 * The push message being shown: its title, body, picture's url and the time it was sent; the
 * payee, UPI id and amount of a payment; a recharge's commission.
 */
public final class PushMessage {
    public static String title = "";
    public static String body = "";
    public static String imageUrl = "";
    public static long sentTime;
    public static String payeeName = "";
    public static String upiId = "";
    public static String amount = "";
    public static String commission = "";
}
