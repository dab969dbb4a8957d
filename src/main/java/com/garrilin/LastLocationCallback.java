/*
 * Receives location updates for HomeActivity (type 0) or LoginActivity (any other type) and uses
 * only the newest fix. Each call first stops further updates from that activity's own fused client
 * and callback, then attaches completion, success and failure listeners to the removal task. It
 * then stores the coordinates: in AppUtils static fields for the home screen and in the activity's
 * own fields for login. When there is no fix it shows the unable-to-fetch-location toast instead.
 */
package com.garrilin;

import android.location.Location;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.TaskExecutors;
import com.garrilin.data.AppUtils;

import java.util.List;
import java.util.concurrent.Executor;

public final class LastLocationCallback extends LocationCallback {
    public final AppCompatActivity activity;
    public final int type;

    public LastLocationCallback(AppCompatActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onLocationResult(LocationResult locationResult) {
        switch (type) {
            case 0:
                List<Location> locationList = locationResult.getLocations();
                // The last entry in the list is taken as the most recent; an empty list gives
                // null, which leads to the toast below.
                Location location = locationList.size() == 0 ? null : locationList.get(locationList.size() - 1);
                HomeActivity activity = (HomeActivity) this.activity;
                // Updates are removed on the first delivery, so no further results are requested
                // after this one.
                com.google.android.gms.tasks.q locationRemove = activity.fusedLocationClient.removeLocationUpdates(activity.locationCallback);
                PublicSuffixLookup completeListener = new PublicSuffixLookup(11);
                com.google.android.gms.tasks.n completeEntry = new com.google.android.gms.tasks.n((Executor) TaskExecutors.MAIN_THREAD,
                        (OnCompleteListener) completeListener);
                locationRemove.b_3.e(completeEntry);
                com.google.android.gms.tasks.p.i(activity).j(completeEntry);
                locationRemove.s();
                locationRemove.addOnSuccessListener(activity, new OkHttpUtils(11));
                locationRemove.addOnFailureListener(activity, new PublicSuffixLookup(10));
                if (location != null) {
                    Double longitude = location.getLongitude();
                    Double latitude = location.getLatitude();
                    // Longitude is stored in AppUtils.cachedValue and latitude in
                    // AppUtils.imageBaseUrl, both as Double.toString text, so other screens read
                    // them from these static fields.
                    AppUtils.cachedValue = longitude.toString();
                    AppUtils.imageBaseUrl = latitude.toString();
                } else
                    AppUtils.showToast(activity, activity.getResources().getString(R.string.unable_to_fetch_location));
                break;
            default:
                List<Location> locationList2 = locationResult.getLocations();
                Location location2 = locationList2.size() == 0 ? null : locationList2.get(locationList2.size() - 1);
                LoginActivity activity2 = (LoginActivity) this.activity;
                com.google.android.gms.tasks.q locationRemove2 = activity2.fusedLocationClient.removeLocationUpdates(activity2.locationCallback);
                PublicSuffixLookup completeListener2 = new PublicSuffixLookup(14);
                com.google.android.gms.tasks.n completeEntry2 = new com.google.android.gms.tasks.n((Executor) TaskExecutors.MAIN_THREAD,
                        (OnCompleteListener) completeListener2);
                locationRemove2.b_3.e(completeEntry2);
                com.google.android.gms.tasks.p.i(activity2).j(completeEntry2);
                locationRemove2.s();
                locationRemove2.addOnSuccessListener(activity2, new OkHttpUtils(14));
                locationRemove2.addOnFailureListener(activity2, new PublicSuffixLookup(13));
                if (location2 != null) {
                    // LoginActivity keeps the raw double values in its own fields rather than in
                    // the shared static ones.
                    activity2.longitude = location2.getLongitude();
                    activity2.latitude = location2.getLatitude();
                } else
                    AppUtils.showToast(activity2, activity2.getResources().getString(R.string.unable_to_fetch_location));
                break;
        }
    }

}
