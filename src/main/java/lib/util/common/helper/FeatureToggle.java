package lib.util.common.helper;

// The app's gateway check for the service payment.
public final class FeatureToggle {
    /** True when id is the operator n. */
    public static boolean matches(int n, String id) {
        return String.valueOf(n).equals(id);
    }
}
