package androidx.biometric;

// Stand-in: the biometric library's view model (this device has no biometric hardware): A1 is the
// executor and B1 the callback of the prompt.
import androidx.lifecycle.ViewModel;

import java.util.concurrent.Executor;

public class BiometricViewModel extends ViewModel {
    public Executor A1;
    public com.google.android.gms.dynamite.e B1;
}
