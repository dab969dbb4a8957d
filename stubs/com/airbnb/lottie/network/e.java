package com.airbnb.lottie.network;

// Stand-in under a minified name: the BiometricPrompt (a_5 its fragment manager, s(info) shows it;
// with no biometric hardware here it keeps the last prompt shown for a test to answer), and a Play
// Core provider when built from one.
public class e implements com.google.android.play.core.appupdate.internal.c {
    public Object a_5;
    public androidx.biometric.s shown;
    private final com.google.android.play.core.appupdate.internal.c provider;

    public e() {
        this.provider = null;
    }

    public e(com.google.android.play.core.appupdate.internal.c provider) {
        this.provider = provider;
    }

    public void s(androidx.biometric.s info) {
        shown = info;
    }

    public void v(android.view.View view) {
    }

    @Override
    public Object a() {
        return provider.a();
    }
}
