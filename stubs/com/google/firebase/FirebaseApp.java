package com.google.firebase;

// Stand-in: FirebaseApp (Firebase is not on this device); getInstance() is the default app.
public class FirebaseApp {
    private static final FirebaseApp DEFAULT = new FirebaseApp();

    /**
     * This always returns the default app, where Firebase throws IllegalStateException if no app
     * was initialized.
     */
    public static FirebaseApp getInstance() {
        return DEFAULT;
    }
}
