/*
 * Collects a four-digit PIN on an in-app keyboard, checks it with the server and, if it is
 * accepted, moves on according to how the screen was opened. onCreate connects the keyboard to the
 * PIN field, may start a biometric prompt through checkBiometricSupport, and reads the mode from
 * the intent extras. Submitting from the keyboard calls onSubmit, which validates the PIN and
 * posts it encrypted. When the server returns a status of "1", onResponse calls
 * navigateAfterLogin, which either opens the home screen or returns RESULT_OK with a "Status"
 * extra to the caller.
 */
package com.garrilin;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.TextView;

import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricViewModel;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.garrilin.views.CodeFieldTouchListener;
import com.mukeshsolanki.OtpView;
import com.garrilin.brandvoucher.PlaceCardOrder;
import com.garrilin.data.ApiRequest;
import com.garrilin.data.AppUtils;
import com.garrilin.data.Endpoints;
import com.garrilin.data.ResponseCallback;
import com.garrilin.data.TextHelpers;
import com.garrilin.home.MobileRecharge3;
import com.garrilin.home.ServiceConfirm;
import com.garrilin.views.InAppKeyboard;
import com.garrilin.views.SubmitListener;

import dev.shreyaspatil.MaterialDialog.model.DialogButton;
import dev.shreyaspatil.MaterialDialog.model.DialogMessage;
import dev.shreyaspatil.MaterialDialog.model.DialogTitle;
import dev.shreyaspatil.MaterialDialog.model.TextAlignment;

import java.util.HashMap;
import java.util.concurrent.Executor;

import org.json.JSONObject;

public class EnterPIN extends androidx.appcompat.app.AppCompatActivity implements
        SubmitListener, ResponseCallback {
    public static final int DEFAULT_STATE = 0;
    public OtpView pinView;
    public InAppKeyboard keyboard;
    public TextView fingerprintLabel;
    /**
     * At most one of these is set from the intent, because onCreate checks login, then recharge,
     * then gift order and stops at the first extra it finds.
     */
    public Boolean isLogin = false,
            isRecharge = false,
            isGiftOrder = false;
    public String serviceId = "";
    /**
     * Set to statusPending when the PIN is sent; onResponse acts only while it equals
     * statusPending.
     */
    public Integer requestState = 0;
    public final Integer statusPending = 1;
    public com.airbnb.lottie.network.e
            biometricPrompt;
    public Executor executor;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_pin);
        pinView = findViewById(R.id.otp_view);
        keyboard = findViewById(R.id.keyboard);
        fingerprintLabel = findViewById(R.id.tvLoginUsingFingerprint);
        pinView.setOnTouchListener(new CodeFieldTouchListener(2));
        // Input from the custom keyboard goes through this InputConnection into the PIN field, and
        // submitting on the keyboard calls onSubmit.
        InputConnection ic = pinView.onCreateInputConnection(new EditorInfo());
        keyboard.setInputConnection(ic);
        keyboard.setSubmitListener(this);
        // The label is shown first so that checkBiometricSupport can hide it when the device has
        // no usable biometrics.
        fingerprintLabel.setVisibility(View.VISIBLE);
        checkBiometricSupport();
        Intent intent = getIntent();
        // Because this is an else-if chain, an intent that carries both isLogin and isRecharge
        // sets only isLogin.
        if(intent.hasExtra("isLogin"))
            isLogin = intent.getBooleanExtra("isLogin", false);
        else if(intent.hasExtra("isRecharge"))
            isRecharge = intent.getBooleanExtra("isRecharge", false);
        else if(intent.hasExtra("isGiftOrder"))
            isGiftOrder = intent.getBooleanExtra("isGiftOrder", false);

        // serviceId stays "" when the extra is absent, and navigateAfterLogin passes that value to
        // TextHelpers.matches.
        if(intent.hasExtra("service_id"))
            serviceId = intent.getStringExtra("service_id");
        pinView.setOtpCompletionListener(new com.google.firebase.encoders.json.c(1, this));
    }

    public final void checkBiometricSupport() {
        try {
            BiometricManager biometricManager = new BiometricManager(new androidx.biometric.q(this));
            // A result with no case here changes nothing: no prompt starts and the fingerprint
            // label stays visible.
            switch (biometricManager.canAuthenticate()) {
                case 0: // biometrics available
                    Log.d("MY_APP_TAG", "App can authenticate using biometrics.");
                    startBiometricAuth();
                    break;
                case 12: // no biometric hardware
                    Log.e("MY_APP_TAG", "No biometric features available on this device.");
                    fingerprintLabel.setVisibility(View.GONE);
                    break;
                case 1: // biometric hardware unavailable
                    Log.e("MY_APP_TAG", "Biometric features are currently unavailable.");
                    fingerprintLabel.setVisibility(View.GONE);
                    break;
                // Unlike the two error cases above, this case leaves the label visible, so the
                // user can tap it and check again after registering.
                case 11: // no biometrics enrolled

                    // Prompts the user to create credentials that your app accepts.
                    new dev.shreyaspatil.MaterialDialog.e(this,
                            new DialogTitle(getResources().getString(R.string.app_name),
                                    TextAlignment.CENTER),
                            DialogMessage.text(getResources().getString(R.string.fingerprint_message),
                                    TextAlignment.CENTER),
                            new DialogButton(getResources().getString(R.string.register),
                                    R.drawable.ic_baseline_add_task_24, new com.google.android.gms.auth.api.signin.internal.i(24, this)),
                            new DialogButton(getResources().getString(R.string.no),
                                    R.drawable.ic_baseline_close_24, new OkHttpUtils(10))
                    )
                            .d();
                    break;
            }
        }catch(Exception ex){
            // Any exception while checking or building the dialog is only printed, and PIN entry
            // keeps working.
            ex.printStackTrace();
        }
    }

    public final void startBiometricAuth() {
        try {
            Executor mainExecutor;
            // ContextCompat.getMainExecutor is used on API 28 and later; older versions pass a
            // Handler on the main looper to androidx.biometric.l instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                mainExecutor = ContextCompat.getMainExecutor(this);
            } else {
                Handler handler = new Handler(getMainLooper());
                mainExecutor = new androidx.biometric.l(handler, 2);
            }
            executor = mainExecutor;
            // PinAuthCallback is given this activity and is stored, together with the executor, on
            // the BiometricViewModel for this activity.
            PinAuthCallback authenticationCallback = new PinAuthCallback(this);

            com.airbnb.lottie.network.e
                    prompt = new com.airbnb.lottie.network.e();
            if (executor == null) {
                throw new IllegalArgumentException("Executor must not be null.");
            }
            FragmentManager fragmentManager = getSupportFragmentManager();
            // ViewModelProvider(this) returns the same BiometricViewModel for this activity on
            // every call, so repeated checks from onFingerprintLoginClick overwrite its executor
            // and callback rather than adding new ones.
            BiometricViewModel viewModel = new ViewModelProvider(this).get(BiometricViewModel.class);
            prompt.a_5 = fragmentManager;
            if (viewModel != null) {
                viewModel.A1 = executor;
                viewModel.B1 = authenticationCallback;
            }
            biometricPrompt = prompt;

            androidx.biometric.s promptInfo =
                    new androidx.biometric.s();
            promptInfo.a = null;
            promptInfo.b_3 = null;
            promptInfo.c = null;

            // The prompt texts come from string resources, so they follow the device language.
            promptInfo.a = getResources().getString(R.string.login_using_fingerprint);
            promptInfo.b_3 = getResources().getString(R.string.login_using_your_fingerprint_registered_on_device);
            promptInfo.c = getResources().getString(R.string.login_using_pin);
            promptInfo = promptInfo.a();


            // This call comes last, after the executor, callback and fragment manager are in
            // place; when reached from onCreate, it happens as the screen opens.
            biometricPrompt.s(promptInfo);
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Takes a View so it can serve as a click handler. It reruns the whole check, so when
     * biometrics are available it starts a new prompt.
     */
    public void onFingerprintLoginClick(View view) {
        try {
            checkBiometricSupport();
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }

    public final void onSubmit() {
        Boolean isValid;
        // Both checks use the trimmed text. For example, " 1234 " passes as "1234", while " 123 "
        // trims to "123", has length 3, and is rejected with the same toast as an empty field.
        if(pinView.getText().toString().trim().equals("")){
            isValid = false;
            AppUtils.showToast(this,
                    getResources().getString(R.string.please_enter_valid_pin));
            pinView.requestFocus();
        }else if(pinView.getText().toString().trim().length() != 4){
            isValid = false;
            AppUtils.showToast(this,
                    getResources().getString(R.string.please_enter_valid_pin));
            pinView.requestFocus();
        }else{
            isValid = true;
        }

        if(isValid){
            requestState = statusPending;
            HashMap<String, String > postParams = new HashMap<>();
            // Only the trimmed PIN is encrypted and sent, under the key "pin".
            postParams.put("pin", AppUtils.encrypt(pinView.getText().toString().trim()));
            new ApiRequest(this, this, Endpoints.VERIFY_PIN_URL,
                    postParams , this, true).send();
        }
    }

    @Override
    public final void onResponse(String response, boolean result) {
        // This uses the same guard as BrandVoucher: a callback with result true, or one that
        // arrives before any PIN was sent, is ignored.
        if(!result && requestState.compareTo(statusPending) == 0){
            try{
                JSONObject jsonObject = new JSONObject(response);
                // Status "1" means the PIN was accepted; any other status shows the server's
                // message and keeps the screen open for another try.
                if(jsonObject.getString("status").equals("1"))
                    navigateAfterLogin();
                else
                    AppUtils.showToast(this,
                            jsonObject.getString("message"));
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Only one branch runs, matching the flag read in onCreate; with no flag set, the screen
     * simply closes.
     */
    public final void navigateAfterLogin(){
        if(isLogin){
            // Home is started and this screen is finished, so pressing back does not return to the
            // PIN.
            startActivity(new Intent(this, HomeActivity.class));
            finish();
        }else if(isRecharge){
            Intent intent;
            // TextHelpers.matches(1, serviceId) decides whether MobileRecharge3 or ServiceConfirm
            // is set as the class on the result Intent.
            if(TextHelpers.matches(1, serviceId))
                intent = new Intent(this, MobileRecharge3.class);
            else
                intent = new Intent(this, ServiceConfirm.class);
            // The caller receives this Intent as result data with "Status" set to true; the class
            // set on it is not started here.
            intent.putExtra("Status", true);
            setResult(RESULT_OK, intent);
            finish();
        } else if(isGiftOrder){
            // This gives the same result as the recharge case, with PlaceCardOrder set on the
            // Intent.
            Intent intent = new Intent(this, PlaceCardOrder.class);
            intent.putExtra("Status", true);
            setResult(RESULT_OK, intent);
            finish();
        }else{
            finish();
        }
    }

}
