package com.garrilin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.garrilin.data.ApiRequest;
import com.garrilin.data.AppUtils;
import com.garrilin.data.Endpoints;
import com.garrilin.data.ResponseCallback;
import com.mukeshsolanki.OtpView;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Checks the OTP sent to the mobile number. On success the login (the customer id and the
 * password the server issues) is kept, and the PIN screen opens. A countdown runs before the code
 * can be sent again.
 */
public class VerifyLoginOtp extends AppCompatActivity implements ResponseCallback {
    /** Whether the resend countdown runs. */
    public enum TimerState {
        STARTED, STOPPED
    }

    public TextView countdownText;
    public Long countdownMillis = 60000L;
    public LinearLayout countdownLayout;
    public TextView resendView;
    public OtpView otpView;
    public String mobile;
    public TimerState timerState = TimerState.STOPPED;
    public OtpCountDownTimer timer;
    private boolean verifying;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_verify_login_otp);
        mobile = getIntent().getStringExtra("mobile");
        ((TextView) findViewById(IdRes.tvMobileNumber)).setText(getString(StringRes.otp_sent_on, mobile));
        otpView = findViewById(IdRes.otp_view);
        countdownText = findViewById(IdRes.count);
        countdownLayout = findViewById(IdRes.resend_layout);
        resendView = findViewById(IdRes.tvResendOTP);
        findViewById(IdRes.btnVerify).setOnClickListener(this::onVerifyClick);
        resendView.setOnClickListener(this::onResendClick);
        startTimer();
    }

    public void startTimer() {
        countdownLayout.setVisibility(View.VISIBLE);
        resendView.setVisibility(View.GONE);
        timer = new OtpCountDownTimer(this, countdownMillis);
        timerState = TimerState.STARTED;
        timer.start();
    }

    public void onVerifyClick(View view) {
        String otp = otpView.getText().toString().trim();
        if (otp.length() != 6) {
            AppUtils.showToast(this, getString(StringRes.please_enter_valid_otp));
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", AppUtils.encrypt(mobile));
        params.put("otp", AppUtils.encrypt(otp));
        verifying = true;
        new ApiRequest(this, this, Endpoints.unauthenticatedUrl, params, this, true).send();
    }

    public void onResendClick(View view) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", AppUtils.encrypt(mobile));
        verifying = false;
        new ApiRequest(this, this, Endpoints.unauthenticatedUrl, params, this, true).send();
        startTimer();
    }

    @Override
    public void onResponse(String response, boolean failed) {
        if (failed) {
            return;
        }
        try {
            JSONObject reply = new JSONObject(response);
            if (!reply.getString("status").equals("1")) {
                AppUtils.showToast(this, reply.getString("message"));
                return;
            }
            if (!verifying) {
                AppUtils.showToast(this, reply.getString("message"));
                return;
            }
            JSONObject data = reply.getJSONObject("data");
            AppUtils.authToken = data.getString("customer_id");
            getSharedPreferences("login_pref", MODE_PRIVATE).edit()
                    .putString("customer_id", AppUtils.authToken)
                    .putString("password", AppUtils.encrypt(data.getString("password")))
                    .apply();
            if (timer != null) {
                timer.cancel();
            }
            AppUtils.showToast(this, getString(StringRes.login_successful));
            startActivity(new Intent(this, EnterPIN.class).putExtra("isLogin", true));
            finishAffinity();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
