package support.util.common.feature;

// The app's gateway check for the recharge payment.
public final class FeatureToggle {
    /** True when ids, a comma-separated list, holds the operator n. */
    public static boolean containsId(int n, String ids) {
        for (String id : ids.split(",")) {
            if (String.valueOf(n).equals(id.trim())) {
                return true;
            }
        }
        return false;
    }
}
