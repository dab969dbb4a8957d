/*
 * Shows whether KYC is complete: onCreate sends the profile request with a KycFetcher as its
 * response handler, given this activity as its DoneCallback. onDone then reads kycCheck from
 * AppUtils.currentUser, so it relies on that user having been filled first.
 */
package com.garrilin.profile;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.garrilin.IdRes;
import com.garrilin.LayoutRes;
import com.garrilin.StringRes;
import com.garrilin.data.ApiRequest;
import com.garrilin.data.AppUtils;
import com.garrilin.data.DoneCallback;
import com.garrilin.data.Endpoints;
import com.garrilin.data.KycFetcher;

import java.util.HashMap;

/** The customer's KYC state, fetched with the profile. */
public class KYCVerification extends AppCompatActivity implements DoneCallback {
    public TextView statusText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_kycverification);
        getSupportActionBar().setTitle(StringRes.kyc_verification);
        statusText = findViewById(IdRes.tvStatus);
        new ApiRequest(this, this, Endpoints.profileUrl, new HashMap<String, String>(),
                new KycFetcher(this, this, this), true).send();
    }

    @Override
    public void onDone() {
        // Only the exact string "1" shows success; any other value shows pending.
        statusText.setText(AppUtils.currentUser.kycCheck.equals("1") ? StringRes.success : StringRes.pending);
    }
}
