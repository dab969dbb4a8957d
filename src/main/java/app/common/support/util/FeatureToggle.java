package app.common.support.util;

// The app's string helpers for the recharge screens.
public final class FeatureToggle {
    /** True when value is the status code n as text. */
    public static boolean matchesStatus(int n, String value) {
        return String.valueOf(n).equals(value);
    }

    /** A URL made of base and path, appended to builder. */
    public static String concatUrl(StringBuilder builder, String base, String path) {
        return builder.append(base).append(path).toString();
    }
}
