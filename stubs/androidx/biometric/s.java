package androidx.biometric;

// Stand-in: BiometricPrompt.PromptInfo's builder under a minified name: a the title, b_3 the
// subtitle, c the negative button's text; a() builds it.
public class s {
    public String a;
    public String b_3;
    public String c;

    /**
     * Unlike the library's build, an empty negative text c is not refused.
     */
    public s a() {
        if (a == null || a.isEmpty()) {
            throw new IllegalArgumentException("Title must be set and non-empty.");
        }
        return this;
    }
}
