/*
 * isConnected asks ConnectivityManager for the active network, and reports false when either the
 * service or the active network is missing.
 */
package com.garrilin.data;

// The app's network check: isConnected(context) tells whether the device has a network connection.
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkCheck {
    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
