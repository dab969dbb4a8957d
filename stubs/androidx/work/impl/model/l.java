package androidx.work.impl.model;

// Stand-in: the BiometricManager under a minified name; g() is canAuthenticate(). This device has
// no biometric hardware, so it answers 12 (no hardware) unless a test sets status.
public class l {
    public static int status = 12;
    public final androidx.biometric.q injector;

    public l(androidx.biometric.q injector) {
        this.injector = injector;
    }

    public int g() {
        return status;
    }
}
