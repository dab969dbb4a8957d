package com.google.android.gms.location;

// Stand-in: Play services' LocationServices.
import android.app.Activity;

public final class LocationServices {
    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        // Ignores the activity, unlike Play services.
        return new FusedLocationProviderClient();
    }
}
