package androidx.biometric;

// Stand-in: the biometric library's BiometricManager. This device has no biometric hardware, so
// canAuthenticate() answers 12 (no hardware) unless a test sets status.
public class BiometricManager {
    /**
     * canAuthenticate returns this static value, not the device's state as the library does.
     */
    public static int status = 12;
    public final androidx.biometric.q injector;

    public BiometricManager(androidx.biometric.q injector) {
        this.injector = injector;
    }

    public int canAuthenticate() {
        return status;
    }
}
