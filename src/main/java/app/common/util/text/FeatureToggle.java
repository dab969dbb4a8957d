package app.common.util.text;

// The app's text builder for payment hashes.
public final class FeatureToggle {
    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }
}
