package core.common.util.feature;

// The app's gateway check for the voucher order.
public final class FeatureToggle {
    /** True when id is the operator n. */
    public static boolean matchesId(int n, String id) {
        return String.valueOf(n).equals(id);
    }
}
