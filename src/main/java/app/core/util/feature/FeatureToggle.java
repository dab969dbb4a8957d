package app.core.util.feature;

// The app's service check for the PIN screen.
public final class FeatureToggle {
    /** True when serviceId is the service n. */
    public static boolean isEnabled(int n, String serviceId) {
        return String.valueOf(n).equals(serviceId);
    }
}
