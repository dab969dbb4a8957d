/*
 * Shows a payment confirmation screen for a mobile recharge, asks the server for a commission or
 * surcharge on the amount, and lets the user pay from the wallet or through one of several
 * gateways. onCreate reads the recharge details from the launching intent, sends the commission
 * request and the gateway status checks, and onResult reveals only the gateway radios the server
 * reports as enabled. Paying first goes through EnterPIN; onActivityResult then sets currentState
 * and sends the chosen payment request. Every server reply arrives in onResponse, which relies on
 * currentState to know which request it answers, so currentState must be set before each send.
 */
package com.garrilin.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.google.android.material.internal.i;
import com.garrilin.ColorRes;
import com.garrilin.DrawableRes;
import com.garrilin.EnterPIN;
import com.garrilin.HomeActivity;
import com.garrilin.IdRes;
import com.garrilin.LayoutRes;
import com.garrilin.StringRes;
import com.garrilin.data.ApiRequest;
import com.garrilin.data.AppUtils;
import com.garrilin.data.Endpoints;
import com.garrilin.data.OperatorStatusRequest;
import com.garrilin.data.Option;
import com.garrilin.data.ResponseCallback;
import com.garrilin.data.ResultCallback;
import com.garrilin.data.StringCallback;
import com.garrilin.data.TextHelpers;
import com.payu.base.models.PayUPaymentParams;
import com.payu.base.models.PaymentType;
import com.payu.checkoutpro.PayUCheckoutPro;
import com.payu.checkoutpro.models.PayUCheckoutProConfig;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Passes itself as the callback to every request it makes, so all replies land in onResponse or in
 * one of the two onResult overloads.
 */
public class MobileRecharge3 extends AppCompatActivity implements StringCallback,
        ResultCallback,
        ResponseCallback {

    /**
     * The state values tag which request is in flight; onResponse compares currentState against
     * them with compareTo, so each value must stay distinct.
     */
    public final Integer PAYU_STATE = 5;
    public static final int INITIAL_STATE = 0;
    public final Integer UPI_LINKS_STATE = 3;
    public final Integer UPI_LINKS_2_STATE = 4;
    public final Integer WALLET_STATE = 1;
    public final Integer COMMISSION_STATE = 2;
    public TextView operatorView, mobileNumberView, amountView, payableAmountView,
            cashbackView, cashbackPercentView, totalSavingView, cashbackLabelView;
    public RadioButton walletRadio, upiRadio, imbRadio, imb2Radio, payuRadio;
    /**
     * postpaid changes the service_type, the circle, the PayU flag lookup and which activity class
     * the wallet result intent names.
     */
    public Boolean postpaid = false;
    /**
     * paymentAmount stays null until a matching commission reply sets it; payment_amount and the
     * PayU amount are both built from it.
     */
    public String operatorId = "", circle = "", imageUrl = "", paymentAmount;
    public Option serviceStatus;
    /**
     * Starts at INITIAL_STATE, which matches no branch in onResponse, so a reply that arrives
     * before any state is set is ignored.
     */
    public Integer currentState = 0;
    /**
     * Sent as checkToken in every request map; it stays "1" until the wallet route flips it to "0"
     * just before building that request.
     */
    public String checkToken = "1";

    /**
     * Opens url in the given package when that package is installed and closes the activity.
     * Otherwise it opens the market details page for the package and leaves the activity open so
     * the user can come back. Any failure, such as no activity to handle the intent, is only
     * printed.
     */
    public static void launchApp(MobileRecharge3 context, String url, String packageName) {
        try {
            if (AppUtils.isPackageInstalled(context, packageName)) {
                Intent startIntent;
                startIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startIntent.setPackage(packageName);
                context.startActivity(startIntent);
                context.finish();
            } else {
                Intent startIntent = new Intent(Intent.ACTION_VIEW);
                startIntent.setData(Uri.parse("market://details?id=".concat(packageName)));
                context.startActivity(startIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a lowercase two-digit hex string per byte. Masking with 0xff turns a negative byte
     * into 0..255, and adding 0x100 forces three hex digits, so dropping the first keeps a leading
     * zero. Byte -1 gives 255+256=511, "1ff", then "ff"; byte 10 gives 266, "10a", then "0a".
     * Empty input gives "".
     */
    public static String toHex(byte[] bytes) {
        StringBuilder buff = new StringBuilder();
        for (byte b : bytes) {
            int val = b;
            val = val & 0xff;
            buff.append(Integer.toString(val + 0x100, 16).substring(1));
        }
        return buff.toString();
    }

    /**
     * Handles every server reply; replies flagged with type true are ignored. The branch is chosen
     * by currentState, which is set just before the matching send. JSON errors in any branch are
     * printed and leave the screen as it was.
     */
    @Override
    public final void onResponse(String res, boolean type) {
        if (type) {
            return;
        }
        // Reply to the UPI payment request, which onActivityResult tags with WALLET_STATE. Here
        // the links sit under data.upi_intent, unlike the two IMB branches, where they sit
        // directly in data.
        if (currentState.compareTo(WALLET_STATE) == 0) {
            try {
                JSONObject mainJsonObject = new JSONObject(res);
                String status = mainJsonObject.getString("status");
                if (status.equals("1")) {
                    JSONObject data = mainJsonObject.getJSONObject("data");
                    String url = data.getString("url");
                    String bhimLink = "", phonePeLink = "", paytmLink = "", gpayLink = "";
                    // A missing or malformed upi_intent object leaves all four links empty, which
                    // falls back to opening url.
                    if (data.has("upi_intent")) {
                        try {
                            JSONObject upiIntentObj = data.getJSONObject("upi_intent");
                            if (upiIntentObj.has("bhim_link")) {
                                bhimLink = upiIntentObj.getString("bhim_link");
                            }
                            if (upiIntentObj.has("phonepe_link")) {
                                phonePeLink = upiIntentObj.getString("phonepe_link");
                            }
                            if (upiIntentObj.has("paytm_link")) {
                                paytmLink = upiIntentObj.getString("paytm_link");
                            }
                            if (upiIntentObj.has("gpay_link")) {
                                gpayLink = upiIntentObj.getString("gpay_link");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // With no app links at all, url opens in a Custom Tab and this screen closes;
                    // otherwise the user picks an app from the chooser dialog.
                    if (bhimLink.equals("") && phonePeLink.equals("") && paytmLink.equals("") && gpayLink.equals("")) {
                        int defaultColor = ContextCompat.getColor(this, ColorRes.color_1);
                        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                        // OR with 0xff000000 sets the alpha byte, so the toolbar colour is always
                        // fully opaque.
                        builder.setToolbarColor(defaultColor | 0xff000000);
                        builder.setShowTitle(true);
                        builder.setUrlBarHidingEnabled(true);
                        builder.build().launchUrl(this, Uri.parse(url));
                        finish();
                    } else {
                        showAppChooser(bhimLink, phonePeLink, paytmLink, gpayLink);
                    }
                } else {
                    // A status other than "1" shows the server message as a toast; a reply without
                    // a message field falls into the catch.
                    String message = mainJsonObject.getString("message");
                    AppUtils.showToast(this, message);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (currentState.compareTo(COMMISSION_STATE) == 0) {
            try {
                JSONObject mainJsonObject = new JSONObject(res);
                String status = mainJsonObject.getString("status");
                if (status.equals("1")) {
                    JSONObject data = mainJsonObject.getJSONObject("data");
                    String commissionSurcharge = data.getString("commission_surcharge");
                    String type2 = data.getString("type");
                    String isFlatPercent = data.getString("is_flat_percent");
                    BigDecimal commissionVal;
                    // An unparsable commission_surcharge counts as zero, so the percentage
                    // branches show 0 and the payment equals the amount.
                    try {
                        commissionVal = new BigDecimal(commissionSurcharge);
                    } catch (Exception e) {
                        commissionVal = BigDecimal.ZERO;
                    }
                    // temp is the percentage of the amount, unrounded: commission "1.5" on amount
                    // "199" gives 298.5/100 = 2.985. Division by 100 always terminates, so this
                    // divide without a scale does not throw.
                    BigDecimal temp = commissionVal.multiply(new BigDecimal(amountView.getText().toString().trim()))
                            .divide(new BigDecimal(100));

                    // Percentage surcharge: for the example above the display rounds to 2.99,
                    // while paymentAmount adds the unrounded 2.985 to give "201.985".
                    if (type2.equals(2 + "") && isFlatPercent.equals("1")) {
                        cashbackLabelView.setText(StringRes.surcharge);
                        cashbackPercentView.setText("(" + commissionSurcharge + "%)");
                        // cashback
                        cashbackView.setText(temp.setScale(2, RoundingMode.HALF_UP).toString());
                        // total saving
                        totalSavingView.setText("0.00");
                        // payment amount
                        paymentAmount = temp.add(new BigDecimal(amountView.getText().toString().trim()))
                                .toPlainString();
                        payableAmountView.setText(paymentAmount);
                    } else if (type2.equals(1 + "") && isFlatPercent.equals("2")) {
                        // Flat cashback: commission_surcharge is shown as sent, and
                        // payableAmountView keeps the amount set in onCreate.
                        cashbackLabelView.setText(StringRes.cashback);
                        cashbackPercentView.setText("");
                        // cashback
                        cashbackView.setText(commissionSurcharge);
                        // total saving
                        totalSavingView.setText(commissionSurcharge);
                        // payment amount
                        paymentAmount = amountView.getText().toString().trim();
                    } else if (type2.equals(1 + "") && isFlatPercent.equals("1")) {
                        // Percentage cashback: the rounded percentage is both the cashback and the
                        // saving; "2" on "100" gives temp 2, so both show "2.00".
                        cashbackLabelView.setText(StringRes.cashback);
                        cashbackPercentView.setText("(" + commissionSurcharge + " %)");
                        // cashback
                        cashbackView.setText(temp.setScale(2, RoundingMode.HALF_UP).toString());
                        // total saving
                        totalSavingView.setText(temp.setScale(2, RoundingMode.HALF_UP).toString());
                        // payment amount
                        paymentAmount = amountView.getText().toString().trim();
                    } else if (type2.equals(2 + "") && isFlatPercent.equals("2")) {
                        // Flat surcharge: the flat sum is added to the amount, so "10" on "100"
                        // pays "110".
                        cashbackLabelView.setText(StringRes.surcharge);
                        cashbackPercentView.setText("");
                        // cashback
                        cashbackView.setText(commissionSurcharge);
                        // total saving
                        totalSavingView.setText("0.00");
                        // payment amount
                        paymentAmount = commissionVal.add(new BigDecimal(amountView.getText().toString().trim()))
                                .toPlainString();
                        payableAmountView.setText(paymentAmount);
                    }
                } else {
                    String message = mainJsonObject.getString("message");
                    AppUtils.showToast(this, message);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (currentState.compareTo(UPI_LINKS_STATE) == 0) {
            try {
                JSONObject mainJsonObject = new JSONObject(res);
                String status = mainJsonObject.getString("status");
                if (status.equals("1")) {
                    JSONObject data = mainJsonObject.getJSONObject("data");
                    String url = data.getString("url");
                    String bhimLink = "", phonePeLink = "", paytmLink = "", gpayLink = "";
                    // A failure while reading one link keeps the links read before it and leaves
                    // the rest empty.
                    try {
                        if (data.has("paytm_link")) {
                            paytmLink = data.getString("paytm_link");
                        }
                        if (data.has("bhim_link")) {
                            bhimLink = data.getString("bhim_link");
                        }
                        if (data.has("phonepe_link")) {
                            phonePeLink = data.getString("phonepe_link");
                        }
                        if (data.has("gpay_link")) {
                            gpayLink = data.getString("gpay_link");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (bhimLink.equals("") && phonePeLink.equals("") && paytmLink.equals("") && gpayLink.equals("")) {
                        int defaultColor = ContextCompat.getColor(this, ColorRes.color_1);
                        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                        builder.setToolbarColor(defaultColor | 0xff000000);
                        builder.setShowTitle(true);
                        builder.setUrlBarHidingEnabled(true);
                        builder.build().launchUrl(this, Uri.parse(url));
                        finish();
                    } else {
                        showAppChooser(bhimLink, phonePeLink, paytmLink, gpayLink);
                    }
                } else {
                    String message = mainJsonObject.getString("message");
                    AppUtils.showToast(this, message);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (currentState.compareTo(UPI_LINKS_2_STATE) == 0) {
            try {
                JSONObject mainJsonObject = new JSONObject(res);
                String status = mainJsonObject.getString("status");
                if (status.equals("1")) {
                    JSONObject data = mainJsonObject.getJSONObject("data");
                    String url = data.getString("url");
                    String bhimLink = "", phonePeLink = "", paytmLink = "", gpayLink = "";
                    try {
                        if (data.has("paytm_link")) {
                            paytmLink = data.getString("paytm_link");
                        }
                        if (data.has("bhim_link")) {
                            bhimLink = data.getString("bhim_link");
                        }
                        if (data.has("phonepe_link")) {
                            phonePeLink = data.getString("phonepe_link");
                        }
                        if (data.has("gpay_link")) {
                            gpayLink = data.getString("gpay_link");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (bhimLink.equals("") && phonePeLink.equals("") && paytmLink.equals("") && gpayLink.equals("")) {
                        int defaultColor = ContextCompat.getColor(this, ColorRes.color_1);
                        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                        builder.setToolbarColor(defaultColor | 0xff000000);
                        builder.setShowTitle(true);
                        builder.setUrlBarHidingEnabled(true);
                        builder.build().launchUrl(this, Uri.parse(url));
                        finish();
                    } else {
                        showAppChooser(bhimLink, phonePeLink, paytmLink, gpayLink);
                    }
                } else {
                    String message = mainJsonObject.getString("message");
                    AppUtils.showToast(this, message);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (currentState.compareTo(PAYU_STATE) == 0) {
            try {
                JSONObject mainJsonObject = new JSONObject(res);
                String status = mainJsonObject.getString("status");
                if (status.equals("1")) {
                    JSONObject data = mainJsonObject.getJSONObject("data");
                    String key = data.getString("key");
                    Boolean isProduction = !data.getString("env").equals("test");
                    String txnid = data.getString("txn_id");
                    // The single success URL is passed as both the success and the failure URL.
                    String successFailureUrl = data.getString("success");
                    // getString throws when hash is missing, so a reply without it ends in the
                    // catch and no checkout opens.
                    data.getString("hash");
                    JSONObject customer = data.getJSONObject("customer");
                    String phone = customer.getString("mobile");
                    String name = customer.getString("first_name");
                    String email = customer.getString("email");
                    String productInfo = data.getString("product_info");
                    // The salt goes to the checkout callback object, not into the payment params.
                    String salt = data.getString("salt");
                    openPayUCheckout(key, isProduction, txnid, successFailureUrl, successFailureUrl,
                            phone, name, email, productInfo, salt);
                } else {
                    String message = mainJsonObject.getString("message");
                    AppUtils.showToast(this, message);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Gateway status reply from OperatorStatusRequest. A radio changes only if its operator id is
     * listed in serviceIds, so one status reply never touches the other gateways; isRPGEnable then
     * shows or hides it. The ids match the operator_id that each status request in onCreate sends.
     */
    @Override
    public final void onResult(Boolean isRPGEnable, String serviceIds, String option1, String option2, String option3) {
        if (TextHelpers.containsId(668, serviceIds))
            upiRadio.setVisibility(isRPGEnable ? View.VISIBLE : View.GONE);
        if (TextHelpers.containsId(669, serviceIds))
            imbRadio.setVisibility(isRPGEnable ? View.VISIBLE : View.GONE);
        if (TextHelpers.containsId(670, serviceIds))
            imb2Radio.setVisibility(isRPGEnable ? View.VISIBLE : View.GONE);
        if (TextHelpers.containsId(675, serviceIds))
            payuRadio.setVisibility(isRPGEnable ? View.VISIBLE : View.GONE);
    }

    /**
     * Wallet balance reply: formats the balance into the wallet radio label through the wallet_str
     * string resource.
     */
    @Override
    public final void onResult(String walletBalance) {
        walletRadio.setText(getResources().getString(StringRes.wallet_str, walletBalance));
    }

    /**
     * Builds the encrypted params map shared by the wallet recharge and all gateway payment
     * requests. Postpaid sends service_type "2" and circle "25" in place of serviceStatus.id and
     * the circle from the intent. If encryption throws, the map comes back holding only the
     * entries added before the failure.
     */
    public final HashMap buildRequestParams() {
        HashMap params = new HashMap<>();
        try {
            params.put("service_type", AppUtils.encrypt(postpaid ? 2 + "" :
                    serviceStatus.id));
            params.put("operator_id", AppUtils.encrypt(operatorId));
            params.put("promocode_id", AppUtils.encrypt(""));
            params.put("checkToken", AppUtils.encrypt(checkToken));
            params.put("number", AppUtils.encrypt(mobileNumberView.getText().toString().trim()));
            if (postpaid) {
                params.put("circle", AppUtils.encrypt("25"));
            } else {
                params.put("circle", AppUtils.encrypt(circle));
            }
            // amount is read from payableAmountView, which the surcharge branches overwrite with
            // the surcharged total; payment_amount comes from paymentAmount.
            params.put("amount", AppUtils.encrypt(payableAmountView.getText().toString().trim()));
            params.put("payment_amount", AppUtils.encrypt(paymentAmount));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * Opens PayU Checkout Pro for paymentAmount with the server-issued key, transaction id and
     * customer details. The user credential is built as key:email, and udf1 and udf5 carry fixed
     * tags.
     */
    public final void openPayUCheckout(String payu_key, Boolean isProduction, String txn_id,
                                  String surl, String furl, String userPhone, String userName,
                                  String userEmail, String productInfo, String salt) {

        HashMap<String, Object> additionalParams = new HashMap<>();
        additionalParams.put("udf1", "RECHARGE");
        additionalParams.put("udf5", "APP");

        PayUPaymentParams.Builder builder = new PayUPaymentParams.Builder();
        PayUPaymentParams payUPaymentParams = builder.setAmount(paymentAmount)
                .setIsProduction(isProduction)
                .setProductInfo(productInfo)
                .setKey(payu_key)
                .setPhone(userPhone)
                .setTransactionId(txn_id)
                .setFirstName(userName)
                .setEmail(userEmail)
                .setSurl(surl)
                .setFurl(furl)
                .setUserCredential(payu_key + ":" + userEmail)
                .setAdditionalParams(additionalParams).build();

        // The enforced list holds a single UPI entry, so checkout offers only UPI.
        ArrayList<HashMap<String, String>> paymentList = new ArrayList<>();

        HashMap<String, String> upi_payment_instrument = new HashMap<>();
        upi_payment_instrument.put("payment_type", PaymentType.UPI.name());
        if (upi_payment_instrument.size() > 0) {
            paymentList.add(upi_payment_instrument);
        }

        PayUCheckoutProConfig checkoutProConfig = new PayUCheckoutProConfig();
        checkoutProConfig.setMerchantName(getResources().getString(StringRes.app_name));
        checkoutProConfig.setMerchantLogo(DrawableRes.logo);
        checkoutProConfig.setShowMerchantLogo(true);
        if (paymentList.size() > 0) {
            checkoutProConfig.setEnforcePaymentList(paymentList);
        }

        // The callback object gets this activity, the key and the salt.
        PayUCheckoutPro.open(this,
                payUPaymentParams,
                checkoutProConfig,
                new i(this, payu_key, salt, 15, false));
    }

    /**
     * Handles the EnterPIN result; 9874 is the request code that onPayClick uses. Only RESULT_OK
     * with a true Status extra continues, and the checked radio then picks the payment route. With
     * no radio checked, nothing happens.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9874) {
            if (resultCode == RESULT_OK) {
                if (data != null && data.getBooleanExtra("Status", false)) {
                    // Wallet route: checkToken becomes "0" before buildRequestParams so the
                    // recharge request carries it. The screen then returns a result intent with
                    // Response "2" and the recharge details to its caller and closes.
                    if (walletRadio.isChecked()) {
                        checkToken = "0";
                        try {
                            HashMap params = buildRequestParams();
                            new i(this, Endpoints.RECHARGE, params, 13)
                                    .f();

                            Intent rechargeResponse;
                            // The intent names MobileRechargeActivity for postpaid and
                            // MobileRecharge2 otherwise; setResult delivers it to whichever
                            // activity started this one.
                            if (postpaid)
                                rechargeResponse = new Intent(this, MobileRechargeActivity.class);
                            else
                                rechargeResponse = new Intent(this, MobileRecharge2.class);
                            rechargeResponse.putExtra("Response", (2) + "");
                            rechargeResponse.putExtra("Amount", amountView.getText().toString().trim());
                            rechargeResponse.putExtra("Number", mobileNumberView.getText().toString().trim());
                            rechargeResponse.putExtra("Operator", operatorView.getText().toString().trim());
                            rechargeResponse.putExtra("Image", imageUrl);
                            setResult(RESULT_OK, rechargeResponse);
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (upiRadio.isChecked()) {
                        // Each gateway route sets currentState before sending, so onResponse reads
                        // the reply with the matching branch.
                        HashMap params = buildRequestParams();
                        currentState = WALLET_STATE;
                        new ApiRequest(this, this, Endpoints.UPI_PAYMENT,
                                params, this, true).send();
                    } else if (imbRadio.isChecked()) {
                        HashMap params = buildRequestParams();
                        currentState = UPI_LINKS_STATE;
                        new ApiRequest(this, this, Endpoints.IMB_PAYMENT,
                                params, this, true).send();
                    } else if (imb2Radio.isChecked()) {
                        HashMap params = buildRequestParams();
                        currentState = UPI_LINKS_2_STATE;
                        new ApiRequest(this, this, Endpoints.IMB2_PAYMENT,
                                params, this, true).send();
                    } else if (payuRadio.isChecked()) {
                        HashMap params = buildRequestParams();
                        currentState = PAYU_STATE;
                        new ApiRequest(this, this, Endpoints.PAYU_PAYMENT,
                                params, this, true).send();
                    }
                }
            }
        }
    }

    /**
     * All gateway radios start hidden and appear only when onResult reports them enabled. The
     * order matters: the views are bound before the intent data and the replies fill them.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_mobile_recharge3);

        getSupportActionBar().setTitle(StringRes.payment_confirmation);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().show();

        operatorView = findViewById(IdRes.tvOperator);
        mobileNumberView = findViewById(IdRes.tvMobileNumber);
        walletRadio = findViewById(IdRes.rbWallet);
        amountView = findViewById(IdRes.tvAmount);
        upiRadio = findViewById(IdRes.rbUPI);
        payableAmountView = findViewById(IdRes.tvPayableAmount);
        cashbackView = findViewById(IdRes.tvCashback);
        cashbackPercentView = findViewById(IdRes.tvCashbackPercent);
        totalSavingView = findViewById(IdRes.tvTotalSaving);
        cashbackLabelView = findViewById(IdRes.tvCashbackLabel);
        imbRadio = findViewById(IdRes.rbIMB);
        imb2Radio = findViewById(IdRes.rbIMB2);
        payuRadio = findViewById(IdRes.rbPAYU);

        upiRadio.setVisibility(View.GONE);
        imbRadio.setVisibility(View.GONE);
        imb2Radio.setVisibility(View.GONE);
        payuRadio.setVisibility(View.GONE);

        Intent intent = getIntent();

        // All six extras must be present; otherwise the fields keep their defaults and no
        // commission request is sent.
        if (intent.hasExtra("ServiceStatus") &&
                intent.hasExtra("mobile_number") &&
                intent.hasExtra("operator_id") &&
                intent.hasExtra("operator") &&
                intent.hasExtra("image") &&
                intent.hasExtra("amount")) {

            serviceStatus = (Option) intent.getSerializableExtra("ServiceStatus");
            mobileNumberView.setText(intent.getStringExtra("mobile_number"));
            operatorId = intent.getStringExtra("operator_id");
            operatorView.setText(getResources().getString(StringRes.recharge_for_number,
                    intent.getStringExtra("operator")));
            imageUrl = intent.getStringExtra("image");
            amountView.setText(intent.getStringExtra("amount"));
            // The payable amount starts equal to the amount; a surcharge reply later overwrites
            // it.
            payableAmountView.setText(intent.getStringExtra("amount"));

            // The circle id is taken only when the circle name extra is also present; otherwise
            // circle stays "".
            if (intent.hasExtra("circle_id") &&
                    intent.hasExtra("circle")) {
                circle = intent.getStringExtra("circle_id");
            }

            if (intent.hasExtra("isPostpaid")) {
                postpaid = intent.getBooleanExtra("isPostpaid", false);
            }

            // currentState is set before sending so the reply takes the commission branch.
            currentState = COMMISSION_STATE;
            HashMap params = new HashMap<>();
            params.put("operator_id", AppUtils.encrypt(operatorId));
            params.put("amount", AppUtils.encrypt(amountView.getText().toString().trim()));
            new ApiRequest(this, this,
                    Endpoints.COMMISSION_SURCHARGE, params, this, true).send();
        }

        // wallet balance
        new i(this, this, this, 12).n();

        // A gateway is checked with the server only when its service is enabled in
        // HomeActivity.serviceList and its id is in activeServices; otherwise its radio stays
        // hidden.
        if (Option.findEnabled(29, HomeActivity.serviceList) &&
                HomeActivity.activeServices.contains(29 + "")) {
            HashMap params = new HashMap<>();
            params.put("operator_id", AppUtils.encrypt("668"));
            OperatorStatusRequest request = new OperatorStatusRequest(this, this,
                    Endpoints.GATEWAY_STATUS, params, this, true);
            request.send();
        } else {
            upiRadio.setVisibility(View.GONE);
        }

        if (Option.findEnabled(31, HomeActivity.serviceList) &&
                HomeActivity.activeServices.contains(31 + "")) {
            HashMap params = new HashMap<>();
            params.put("operator_id", AppUtils.encrypt("669"));
            OperatorStatusRequest request = new OperatorStatusRequest(this, this,
                    Endpoints.GATEWAY_STATUS, params, this, true);
            request.send();
        } else {
            imbRadio.setVisibility(View.GONE);
        }

        if (Option.findEnabled(32, HomeActivity.serviceList) &&
                HomeActivity.activeServices.contains(32 + "")) {
            HashMap params = new HashMap<>();
            params.put("operator_id", AppUtils.encrypt("670"));
            OperatorStatusRequest request = new OperatorStatusRequest(this, this,
                    Endpoints.GATEWAY_STATUS, params, this, true);
            request.send();
        } else {
            imb2Radio.setVisibility(View.GONE);
        }

        if (Option.findEnabled(33, HomeActivity.serviceList) &&
                HomeActivity.activeServices.contains(33 + "")) {
            // PayU also needs the flag "1" in the description of the current service; postpaid
            // takes that flag from the service whose id is "2".
            String payuKey = serviceStatus.description;
            if (postpaid) {
                // postpaid uses the flag of the service with id "2"
                for (Option serviceStatus : HomeActivity.serviceList) {
                    if (serviceStatus.id.equals("2")) {
                        payuKey = serviceStatus.description;
                        break;
                    }
                }
            }
            if (payuKey.equals("1")) {
                HashMap params = new HashMap<>();
                params.put("operator_id", AppUtils.encrypt("675"));
                OperatorStatusRequest request = new OperatorStatusRequest(this, this,
                        Endpoints.GATEWAY_STATUS, params, this, true);
                request.send();
            } else {
                payuRadio.setVisibility(View.GONE);
            }
        } else {
            payuRadio.setVisibility(View.GONE);
        }
    }

    /**
     * Asks for the PIN first; the result comes back to onActivityResult under request code 9874,
     * which starts the payment.
     */
    public void onPayClick(View view) {
        Intent intent = new Intent(this, EnterPIN.class);
        intent.putExtra("isRecharge", true);
        intent.putExtra("service_id", serviceStatus.id);
        startActivityForResult(intent, 9874);
    }

    /**
     * Runs the back action and then the default up handling.
     */
    @Override
    public final boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    /**
     * Shows a dialog with one row per app link, hiding rows whose link is empty or the text
     * "null". The dialog is shown before the listeners are attached. Each listener gets the
     * dialog, its link and an index from 0 to 3 that follows the parameter order.
     */
    public final void showAppChooser(
            String bhimLink,
            String phonePeLink,
            String paytmLink,
            String googlePayLink) {
        try {
            // Inflated with a null parent because the dialog supplies the container.
            View customCommissionView = LayoutInflater.from(this).inflate(LayoutRes.select_app_dialog, null);
            LinearLayout bhimLayout = customCommissionView.findViewById(IdRes.bhimLayout);
            LinearLayout phonepeLayout = customCommissionView.findViewById(IdRes.phonepeLayout);
            LinearLayout paytmLayout = customCommissionView.findViewById(IdRes.paytmLayout);
            LinearLayout gpayLayout = customCommissionView.findViewById(IdRes.gpayLayout);
            if (bhimLink.equals("") || bhimLink.equals("null")) {
                bhimLayout.setVisibility(View.GONE);
            } else {
                bhimLayout.setVisibility(View.VISIBLE);
            }
            if (phonePeLink.equals("") || phonePeLink.equals("null")) {
                phonepeLayout.setVisibility(View.GONE);
            } else {
                phonepeLayout.setVisibility(View.VISIBLE);
            }
            if (paytmLink.equals("") || paytmLink.equals("null")) {
                paytmLayout.setVisibility(View.GONE);
            } else {
                paytmLayout.setVisibility(View.VISIBLE);
            }
            if (googlePayLink.equals("") || googlePayLink.equals("null")) {
                gpayLayout.setVisibility(View.GONE);
            } else {
                gpayLayout.setVisibility(View.VISIBLE);
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(customCommissionView);
            AlertDialog dialog = builder.create();
            dialog.show();
            bhimLayout.setOnClickListener(new AppChooserClickListener(this, dialog,
                    bhimLink, 0));
            phonepeLayout.setOnClickListener(new AppChooserClickListener(this, dialog,
                    phonePeLink, 1));
            paytmLayout.setOnClickListener(new AppChooserClickListener(this, dialog,
                    paytmLink, 2));
            gpayLayout.setOnClickListener(new AppChooserClickListener(this, dialog,
                    googlePayLink, 3));
        } catch (Exception e) {
            // Any failure, such as a missing view id, is printed and no dialog appears.
            e.printStackTrace();
        }
    }
}
