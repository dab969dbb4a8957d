package com.google.android.gms.location;

// Stand-in: Play services' fused location client. This device has no location service: a test
// gives the location with setLocation, and each request for updates then delivers it once on the
// main thread; without one nothing is delivered.
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.q;

import java.util.Collections;

public class FusedLocationProviderClient {
    private static Location location;

    public static void setLocation(Location value) {
        location = value;
    }

    /**
     * Unlike Play services, interval and priority are ignored and the set location is posted once,
     * not repeatedly.
     */
    public q requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        Location current = location;
        if (current != null) {
            new Handler(looper).post(() ->
                    callback.onLocationResult(new LocationResult(Collections.singletonList(current))));
        }
        q task = new q();
        task.setResult(null);
        return task;
    }

    public q removeLocationUpdates(LocationCallback callback) {
        q task = new q();
        task.setResult(null);
        return task;
    }
}
