package com.google.android.gms.dynamite;

// Stand-in under a minified name: the biometric prompt's authentication callback (t = failed,
// u = succeeded), which the device's biometric stand-in calls.
public abstract class e {
    public void t() {
    }

    public void u() {
    }
}
