package com.garrilin;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.garrilin.data.ApiRequest;
import com.garrilin.data.AppUtils;
import com.garrilin.data.Endpoints;
import com.garrilin.data.ResponseCallback;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Login: the mobile number is checked here, then sent (with the device's location when it has
 * one) to the server, which sends an OTP to it; the OTP screen follows.
 */
public class LoginActivity extends AppCompatActivity implements ResponseCallback {
    public FusedLocationProviderClient fusedLocationClient;
    public LastLocationCallback locationCallback;
    public double latitude;
    public double longitude;
    public EditText mobileInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_login);
        mobileInput = findViewById(IdRes.txtMobileNumber);
        findViewById(IdRes.btnSendOtp).setOnClickListener(this::onSendOtpClick);
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        locationCallback = new LastLocationCallback(this, 1);
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            fusedLocationClient.requestLocationUpdates(LocationRequest.create()
                    .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY), locationCallback, Looper.getMainLooper());
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 100);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            fusedLocationClient.requestLocationUpdates(LocationRequest.create()
                    .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY), locationCallback, Looper.getMainLooper());
        }
    }

    public void onSendOtpClick(View view) {
        String mobile = mobileInput.getText().toString().trim();
        if (mobile.isEmpty()) {
            AppUtils.showToast(this, getString(StringRes.please_enter_mobile_number));
        } else if (!mobile.matches("[6-9][0-9]{9}")) {
            AppUtils.showToast(this, getString(StringRes.please_enter_valid_mobile_number));
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put("mobile", AppUtils.encrypt(mobile));
            params.put("latitude", AppUtils.encrypt(String.valueOf(latitude)));
            params.put("longitude", AppUtils.encrypt(String.valueOf(longitude)));
            new ApiRequest(this, this, Endpoints.unauthenticatedUrl, params, this, true).send();
        }
    }

    @Override
    public void onResponse(String response, boolean failed) {
        if (failed) {
            return;
        }
        try {
            JSONObject reply = new JSONObject(response);
            AppUtils.showToast(this, reply.getString("message"));
            if (reply.getString("status").equals("1")) {
                startActivity(new Intent(this, VerifyLoginOtp.class)
                        .putExtra("mobile", mobileInput.getText().toString().trim()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
