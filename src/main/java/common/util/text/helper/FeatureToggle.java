package common.util.text.helper;

// The app's helpers for the voucher list.
public final class FeatureToggle {
    /** True when value is the number n as text. */
    public static boolean equalsNumber(int n, String value) {
        return String.valueOf(n).equals(value);
    }

    public static StringBuilder concat(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}
