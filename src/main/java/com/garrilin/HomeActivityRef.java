/*
 * Holds one HomeActivity reference so it can be passed to other code.
 */
package com.garrilin;

public final class HomeActivityRef {
    public final HomeActivity activity;

    public HomeActivityRef(HomeActivity activity) {
        this.activity = activity;
    }
}
