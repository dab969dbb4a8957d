/*
 * Wraps a string that toString returns unchanged, and offers a static helper that turns bytes into
 * uppercase hex, two characters per byte.
 */
package com.garrilin.data;

public final class HexString {

    public static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    public final String value;

    public HexString(String value) {
        this.value = value;
    }

    public static String toHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];

        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF removes sign extension, so byte -1 becomes 255, and 255 prints as
            // "FF".
            int v = bytes[i] & 0xFF;
            hexChars[i * 2] = HEX_DIGITS[v >>> 4];
            hexChars[i * 2 + 1] = HEX_DIGITS[v & 0x0F];
        }

        return new String(hexChars);
    }

    @Override
    public final String toString() {
        return value;
    }
}
