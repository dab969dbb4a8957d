package app.util.common.flags;

// The app's code check for the service screen.
public final class FeatureToggle {
    /** True when value is the code n as text. */
    public static boolean matches(int n, String value) {
        return String.valueOf(n).equals(value);
    }
}
