package app.common.util.status;

// The app's status check for voucher history.
public final class FeatureToggle {
    /** True when value is the status code n as text. */
    public static boolean matches(int n, String value) {
        return String.valueOf(n).equals(value);
    }
}
