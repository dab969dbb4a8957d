/*
 * Lets the user order a brand gift card. The screen starts with Amount, BrandId and OperatorID
 * extras, asks the server for the commission or surcharge on that amount, and shows the payable
 * amount and any saving. Submitting checks the form and opens EnterPIN for a result. On success,
 * the checked payment option sends one of three orders: a wallet order, a UPI order whose returned
 * URL opens in a Custom Tab, or a PayU order that opens PayU Checkout Pro. Every ApiRequest reply
 * arrives in onResponse, and the shared state field tells which request it answers, so state must
 * be set before each send.
 */
package com.garrilin.brandvoucher;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.google.android.material.internal.i;
import com.google.android.material.textfield.TextInputEditText;
import com.garrilin.EnterPIN;
import com.garrilin.HomeActivity;
import com.garrilin.data.ApiRequest;
import com.garrilin.data.AppUtils;
import com.garrilin.data.Endpoints;
import com.garrilin.data.OperatorStatusRequest;
import com.garrilin.data.Option;
import com.garrilin.data.ResultCallback;
import com.garrilin.data.ResponseCallback;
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

public class PlaceCardOrder extends AppCompatActivity implements ResponseCallback, StringCallback, ResultCallback {

    // Views
    public TextInputEditText amountInput;
    public TextInputEditText mobileInput;
    public TextInputEditText recipientInput;
    public RadioButton walletRadio;
    public RadioButton upiRadio;
    public RadioButton payuRadio;

    public TextView payableAmountText;
    public TextView cashbackText;
    public TextView cashbackPercentText;
    public TextView totalSavingText;
    public TextView cashbackLabel;
    public TextView totalLabel;

    // Helper Variables
    public String operatorId = "";
    /**
     * Comes from the BrandId extra and goes, encrypted, into every order body.
     */
    public String brandId;
    /**
     * Set only by a commission reply. For the surcharge cases it is the amount plus the surcharge,
     * and for the cashback cases it is the typed amount. It is sent as payment_amount and used as
     * the PayU amount, and it stays null if no reply sets it.
     */
    public String paymentAmount;

    // State constants
    public static final int INITIAL_STATE = 0;
    /**
     * Compared with state through compareTo, so the Integer value decides the match, not object
     * identity.
     */
    public final Integer STATE_CREATE_GIFT_CARD = 1;
    public final Integer STATE_FETCH_COMMISSION = 2;
    public final Integer STATE_OPEN_PAYMENT_PAGE = 3;
    public final Integer STATE_PAYU_CHECKOUT = 4;
    /**
     * Starts at 0, which no branch of onResponse handles, so a reply that arrives then is dropped.
     * It is one field, so each reply is read under whatever state was set last.
     */
    public Integer state = 0;

    /**
     * Turns each byte into two lowercase hex digits. Adding 0x100 to the unsigned byte forces a
     * three-digit number, and substring(1) cuts its leading 1, which keeps the leading zero. For
     * example, 0x0A gives 266, then "10a", then "0a".
     */
    public static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            String hex = Integer.toString((b & 0xFF) + 0x100, 16).substring(1);
            sb.append(hex);
        }
        return sb.toString();
    }

    /**
     * Handles every reply from the ApiRequests this screen sends. An error reply is ignored;
     * otherwise state picks the parser. Each branch expects JSON whose status is "1" on success
     * and shows message as a toast otherwise. Any parse or missing-key failure is only printed,
     * and the screen stays as it was.
     */
    @Override
    public final void onResponse(String response, boolean hasError) {
        if (hasError)
            return;

        if (state.compareTo(STATE_CREATE_GIFT_CARD) == 0) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                String status = jsonObject.getString("status");
                String message = jsonObject.getString("message");

                // On success the voucher id and card PIN appear in a dialog, and dismissing that
                // dialog closes this screen.
                if (status.equals("1")){
                    String voucherID = jsonObject.getString("voucher_id");
                    String cardPIN = jsonObject.getString("card_pin");
                    showGiftCardDialog(voucherID, cardPIN, message);
                } else {
                    AppUtils.showToast(this, message);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (state.compareTo(STATE_FETCH_COMMISSION) == 0) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                String status = jsonObject.getString("status");

                if (status.equals("1")) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    String commissionSurcharge = data.getString("commission_surcharge");
                    String type = data.getString("type");
                    String isFlatPercent = data.getString("is_flat_percent");

                    BigDecimal commissionSurchargeValue;
                    // A surcharge that is not a number counts as zero, so the display still
                    // updates instead of failing.
                    try {
                        commissionSurchargeValue = new BigDecimal(commissionSurcharge);
                    } catch (Exception nfe) {
                        commissionSurchargeValue = BigDecimal.ZERO;
                    }

                    // The amount is read again from the field. A non-numeric entry throws here,
                    // and the catch then skips every display update.
                    BigDecimal actualAmount = new BigDecimal(amountInput.getText().toString().trim());

                    BigDecimal percentage = new BigDecimal(100);
                    BigDecimal amountCommission = commissionSurchargeValue.multiply(actualAmount);
                    // commission = surcharge × amount / 100, for example 2 and 500 give 1000 / 100
                    // = 10. Dividing by 100 always gives an exact result, so divide without a
                    // scale cannot throw here.
                    BigDecimal commission = amountCommission.divide(percentage);

                    // type 2 adds a surcharge to the price and type 1 shows a cashback.
                    // is_flat_percent 1 uses the value as a percentage and 2 as a flat amount. Any
                    // other pair leaves the labels and paymentAmount unchanged.
                    if (type.equals("2") && isFlatPercent.equals("1")) {
                        // Surcharge Percentage
                        cashbackLabel.setText(com.garrilin.StringRes.surcharge);
                        cashbackPercentText.setText("(" + commissionSurcharge + "%)");
                        cashbackText.setText(commission.setScale(2, RoundingMode.HALF_UP).toString());
                        totalSavingText.setText("0.00");

                        // The payable amount is the typed amount plus the unrounded commission.
                        // For example, 500 at 2 gives 510. toPlainString keeps the text free of
                        // exponent notation.
                        BigDecimal payableAmount = commission.add(new BigDecimal(amountInput.getText().toString().trim()));
                        paymentAmount = payableAmount.toPlainString();
                        payableAmountText.setText(paymentAmount);

                    } else if (type.equals("2") && isFlatPercent.equals("2")) {
                        // Surcharge Flat
                        cashbackLabel.setText(com.garrilin.StringRes.surcharge);
                        cashbackPercentText.setText("");
                        cashbackText.setText(commissionSurcharge);
                        totalSavingText.setText("0.00");
                        // A flat surcharge adds the raw value to the amount, so 500 with 15 gives
                        // 515.
                        BigDecimal payableAmount = commissionSurchargeValue.add(new BigDecimal(amountInput.getText().toString().trim()));
                        paymentAmount = payableAmount.toPlainString();
                        payableAmountText.setText(paymentAmount);
                    } else if (type.equals("1") && isFlatPercent.equals("2")) {
                        // cashback flat
                        cashbackLabel.setText(com.garrilin.StringRes.cashback);
                        cashbackPercentText.setText("");
                        cashbackText.setText(commissionSurcharge);
                        // Cashback leaves the charged amount at the typed value. payableAmountText
                        // keeps the amount set in onCreate.
                        paymentAmount = amountInput.getText().toString().trim();
                        totalSavingText.setText(commissionSurcharge);
                        totalSavingText.setTextColor(getResources().getColor(com.garrilin.ColorRes.green));
                        totalLabel.setTextColor(getResources().getColor(com.garrilin.ColorRes.green));
                    } else if (type.equals("1") && isFlatPercent.equals("1")) {
                        // cashback percentage
                        cashbackLabel.setText(com.garrilin.StringRes.cashback);
                        cashbackPercentText.setText("(" + commissionSurcharge + " %)");
                        // The shown values are rounded HALF_UP to two places. For example, 1.5 of
                        // 333 is 4.995, shown as 5.00, while paymentAmount stays the typed amount.
                        cashbackText.setText(commission.setScale(2, RoundingMode.HALF_UP).toString());
                        totalSavingText.setText(commission.setScale(2, RoundingMode.HALF_UP).toString());
                        totalSavingText.setTextColor(getResources().getColor(com.garrilin.ColorRes.green));
                        totalLabel.setTextColor(getResources().getColor(com.garrilin.ColorRes.green));
                        paymentAmount = amountInput.getText().toString().trim();
                    }
                } else {
                    String message = jsonObject.getString("message");
                    AppUtils.showToast(this, message);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (state.compareTo(STATE_OPEN_PAYMENT_PAGE) == 0) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                String status = jsonObject.getString("status");

                if (status.equals("1")) {
                    JSONObject response1 = jsonObject.getJSONObject("data");

                    String paymentUrl = response1.getString("url");

                    int cardColor = ContextCompat.getColor(this,
                            com.garrilin.ColorRes.color_1);

                    // Toolbar colour is forced to be opaque
                    CustomTabsIntent.Builder customTabsBuilder = new CustomTabsIntent.Builder();
                    customTabsBuilder.setToolbarColor(cardColor | 0xff000000);
                    customTabsBuilder.setShowTitle(true);
                    customTabsBuilder.setUrlBarHidingEnabled(true);
                    customTabsBuilder.build().launchUrl(this, Uri.parse(paymentUrl));

                    // The activity closes right after launching the tab, so nothing from the
                    // payment page comes back here.
                    finish();

                } else {
                    String message = jsonObject.getString("message");
                    AppUtils.showToast(this, message);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (state.compareTo(STATE_PAYU_CHECKOUT) == 0) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                String status = jsonObject.getString("status");

                if (status.equals("1")) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    String key = data.getString("key");
                    String env = data.getString("env");
                    // Any env other than exactly "test" counts as production, including an empty
                    // value.
                    Boolean isProduction = !env.equals("test");
                    String txnId = data.getString("txn_id");
                    String successUrl = data.getString("success");
                    String failureUrl = successUrl;
                    data.getString("hash");

                    JSONObject customer = data.getJSONObject("customer");
                    String mobile = customer.getString("mobile");
                    String firstName = customer.getString("first_name");
                    String email = customer.getString("email");

                    String productInfo = data.getString("product_info");
                    String salt = data.getString("salt");
                    // Every key read above is required: a missing one throws before checkout
                    // opens, and the reply is dropped.
                    openPayUCheckout(key, isProduction, txnId, successUrl, failureUrl, mobile, firstName, email, productInfo, salt);
                } else {
                    String message = jsonObject.getString("message");
                    AppUtils.showToast(this, message);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the given string into the wallet option's label through the wallet_str format
     * resource.
     */
    @Override
    public final void onResult(String result) {
        walletRadio.setText(getResources().getString(com.garrilin.StringRes.wallet_str, result));
    }

    /**
     * Handles operator status replies. When TextHelpers.matches accepts 668 the UPI option follows
     * isEnabled, and for 675 the PayU option does. These are the operator ids requested in
     * onCreate. Other ids, the limits and the surcharge are ignored.
     */
    @Override
    public final void onResult(Boolean isEnabled, String operatorId, String minLimit, String maxLimit, String surcharge) {
        if (TextHelpers.matches(668, operatorId)) {
            upiRadio.setVisibility(isEnabled ? View.VISIBLE : View.GONE);
        }

        if (TextHelpers.matches(675, operatorId)) {
            payuRadio.setVisibility(isEnabled ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Builds the success dialog from gift_card_dialog. Because it is not cancelable, back presses
     * and outside taps leave it open. Any dismissal runs DismissHandler kind 0, which finishes
     * this activity and ends the order flow.
     */
    public final void showGiftCardDialog(String orderId, String cardPIN, String message) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(PlaceCardOrder.this);
        View mView = LayoutInflater.from(PlaceCardOrder.this).inflate(com.garrilin.LayoutRes.gift_card_dialog, null);

        alertDialogBuilder.setView(mView);
        alertDialogBuilder.setCancelable(false);

        final Dialog dialog = alertDialogBuilder.create();

        final TextView giftCode = (TextView) mView.findViewById(com.garrilin.IdRes.tvGiftCode);
        final TextView msg = (TextView) mView.findViewById(com.garrilin.IdRes.tvSuccessMsg);
        final TextView pin = (TextView) mView.findViewById(com.garrilin.IdRes.tvCardPIN);
        Button btnOk = (Button) mView.findViewById(com.garrilin.IdRes.btnOk);
        Button btnCopy = (Button) mView.findViewById(com.garrilin.IdRes.btnCopy);

        btnCopy.setOnClickListener(new VoucherClickListener(this, 1, giftCode));

        msg.setText(message);
        giftCode.setText(orderId);
        pin.setText(cardPIN);

        btnOk.setOnClickListener(new GiftCardClickListener(4, dialog));

        dialog.setOnDismissListener(new DismissHandler(0, this));
        dialog.show();
    }

    /**
     * Builds the encrypted body for the UPI and PayU orders. Unlike the wallet order, amount comes
     * from the payable label and payment_amount is added. If encrypt throws, the map is returned
     * holding only the keys put before the failure.
     */
    public final HashMap buildRequestParams() {
        HashMap map = new HashMap<>();

        try {
            map.put("brand_id", AppUtils.encrypt(brandId));
            map.put("recipient_number", AppUtils.encrypt(mobileInput.getText().toString().trim()));
            map.put("recipient_name", AppUtils.encrypt(recipientInput.getText().toString().trim()));
            map.put("amount", AppUtils.encrypt(payableAmountText.getText().toString().trim()));
            map.put("payment_amount", AppUtils.encrypt(paymentAmount));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return map;
    }

    /**
     * Builds the PayU payment params from the server reply and paymentAmount, tags them with udf1
     * and udf5, and opens Checkout Pro over this activity with the app name and logo as merchant
     * details. The last argument is built from this activity, key and salt.
     */
    public final void openPayUCheckout(String key, Boolean isProduction, String txnId, String successUrl, String failureUrl, String mobile, String firstName, String email, String productInfo, String salt) {
        HashMap<String, Object> additionalParams = new HashMap<String, Object>();
        additionalParams.put("udf1", "RECHARGE");
        additionalParams.put("udf5", "APP");

        PayUPaymentParams.Builder builder = new PayUPaymentParams.Builder();
        // The user credential is key and email joined by a colon. The amount is paymentAmount,
        // which includes any surcharge.
        builder.setAmount(paymentAmount).setIsProduction(isProduction).setProductInfo(productInfo).setKey(key).setPhone(mobile)
                .setTransactionId(txnId).setFirstName(firstName).setEmail(email).setSurl(successUrl)
                .setFurl(failureUrl).setUserCredential(key + ":" + email)
                .setAdditionalParams(additionalParams);
        PayUPaymentParams payUPaymentParams = builder.build();

        // for enforcing the payment method
        ArrayList<HashMap<String, String>> paymentModesOrder = new ArrayList<>();

        HashMap<String, String> upiHashMap = new HashMap<>();
        upiHashMap.put("payment_type", PaymentType.UPI.name());

        if (upiHashMap.size() > 0)
            paymentModesOrder.add(upiHashMap);

        PayUCheckoutProConfig checkoutProConfig = new PayUCheckoutProConfig();
        checkoutProConfig.setMerchantName(getResources().getString(com.garrilin.StringRes.app_name));
        checkoutProConfig.setMerchantLogo(com.garrilin.DrawableRes.logo);
        checkoutProConfig.setShowMerchantLogo(true);
        if (paymentModesOrder.size() > 0)
            checkoutProConfig.setEnforcePaymentList(paymentModesOrder);
        PayUCheckoutPro.open(this, payUPaymentParams, checkoutProConfig, new i(this, key, salt, 11, false));
    }

    /**
     * Handles only request 9874, the PIN screen started in onSubmitOrderClick, and only when it
     * returns RESULT_OK with a Status extra of true. A back press or a missing extra does nothing.
     * The checked radio picks the endpoint, state is set before each send so the reply is parsed
     * correctly, and with no radio checked nothing is sent.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 9874) {
            if (resultCode == RESULT_OK && data != null) {
                if (data.getBooleanExtra("Status", false)) {
                    if (walletRadio.isChecked()) {
                        HashMap input = new HashMap();
                        input.put("brand_id", AppUtils.encrypt(brandId));
                        input.put("recipient_number", AppUtils.encrypt(mobileInput.getText().toString().trim()));
                        input.put("recipient_name", AppUtils.encrypt(recipientInput.getText().toString().trim()));
                        // The wallet order sends the typed amount rather than the payable label,
                        // and it has no payment_amount.
                        input.put("amount", AppUtils.encrypt(amountInput.getText().toString().trim()));

                        state = STATE_CREATE_GIFT_CARD;

                        ApiRequest networkRequest = new ApiRequest(PlaceCardOrder.this, PlaceCardOrder.this, Endpoints.GIFT_CARD_ORDER, input, PlaceCardOrder.this, Boolean.TRUE);
                        networkRequest.send();
                    } else if (upiRadio.isChecked()) {
                        HashMap inputData = buildRequestParams();

                        state = STATE_OPEN_PAYMENT_PAGE;

                        ApiRequest networkRequest = new ApiRequest(PlaceCardOrder.this, PlaceCardOrder.this, Endpoints.GIFT_CARD_UPI_ORDER, inputData, PlaceCardOrder.this, Boolean.TRUE);
                        networkRequest.send();
                    } else if (payuRadio.isChecked()) {
                        // The UPI and PayU orders share the body from buildRequestParams. Only the
                        // endpoint and the state that routes the reply differ.
                        HashMap inputData = buildRequestParams();
                        state = STATE_PAYU_CHECKOUT;

                        ApiRequest networkRequest = new ApiRequest(this, this, Endpoints.GIFT_CARD_PAYU_ORDER, inputData, this, Boolean.TRUE);
                        networkRequest.send();
                    }
                }
            }
        }
    }

    /**
     * Binds the views and hides UPI and PayU until an operator status reply turns them on. The
     * commission is requested only when all three extras are present; without them, paymentAmount
     * stays null.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.garrilin.LayoutRes.activity_place_card_order);
        getSupportActionBar().setTitle(com.garrilin.StringRes.gift_card);
        getSupportActionBar().show();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        amountInput = (TextInputEditText) findViewById(com.garrilin.IdRes.txtAmount);
        mobileInput = (TextInputEditText) findViewById(com.garrilin.IdRes.txtMobile);
        recipientInput = (TextInputEditText) findViewById(com.garrilin.IdRes.txtRecipient);
        walletRadio = (RadioButton) findViewById(com.garrilin.IdRes.rbWallet);
        upiRadio = (RadioButton) findViewById(com.garrilin.IdRes.rbUPI);
        payuRadio = (RadioButton) findViewById(com.garrilin.IdRes.rbPAYU);
        payableAmountText = (TextView) findViewById(com.garrilin.IdRes.tvPayableAmount);
        cashbackText = (TextView) findViewById(com.garrilin.IdRes.tvCashback);
        cashbackPercentText = (TextView) findViewById(com.garrilin.IdRes.tvCashbackPercent);
        totalSavingText = (TextView) findViewById(com.garrilin.IdRes.tvTotalSaving);
        cashbackLabel = (TextView) findViewById(com.garrilin.IdRes.tvCashbackLabel);
        totalLabel = (TextView) findViewById(com.garrilin.IdRes.tvTotalLabel);

        upiRadio.setVisibility(View.GONE);
        payuRadio.setVisibility(View.GONE);

        Intent intent = getIntent();

        if (intent.hasExtra("Amount") && intent.hasExtra("BrandId") && intent.hasExtra("OperatorID")) {
            amountInput.setText(intent.getStringExtra("Amount"));
            // The payable label starts at the plain amount, and only a surcharge reply replaces
            // it.
            payableAmountText.setText(intent.getStringExtra("Amount"));

            brandId = intent.getStringExtra("BrandId");
            operatorId = intent.getStringExtra("OperatorID");

            // state must be set before send, because onResponse picks its parser from it.
            state = STATE_FETCH_COMMISSION;

            HashMap input = new HashMap();
            input.put("operator_id", AppUtils.encrypt(operatorId));

            input.put("amount", AppUtils.encrypt(amountInput.getText().toString().trim()));

            ApiRequest networkRequest = new ApiRequest(PlaceCardOrder.this, PlaceCardOrder.this, Endpoints.COMMISSION_SURCHARGE, input, PlaceCardOrder.this, Boolean.TRUE);
            networkRequest.send();
        }

        i request = new i(this, this, this, 12);
        request.n();

        // Check if UPI Gateway is enabled
        if (Option.findEnabled(29, HomeActivity.serviceList)
                && HomeActivity.activeServices.contains(Integer.valueOf(29).toString())) {

            HashMap input = new HashMap();
            input.put("operator_id", AppUtils.encrypt(Integer.valueOf(668).toString()));

            OperatorStatusRequest networkRequest = new OperatorStatusRequest(PlaceCardOrder.this, PlaceCardOrder.this, Endpoints.OPERATOR_STATUS, input, PlaceCardOrder.this, Boolean.TRUE);
            networkRequest.send();
        } else {
            upiRadio.setVisibility(View.GONE);
        }

        // Both conditions must hold: Option.findEnabled for service 33, and its id as a string in
        // HomeActivity.activeServices. Only then is operator 675 queried, and that reply drives
        // the PayU option.
        if (Option.findEnabled(33, HomeActivity.serviceList)
                && HomeActivity.activeServices.contains(Integer.valueOf(33).toString())) {

            HashMap input = new HashMap();
            input.put("operator_id", AppUtils.encrypt(Integer.valueOf(675).toString()));

            OperatorStatusRequest networkRequest = new OperatorStatusRequest(this, this, Endpoints.OPERATOR_STATUS, input, this, Boolean.TRUE);
            networkRequest.send();
        } else {
            payuRadio.setVisibility(View.GONE);
        }
    }

    /**
     * Checks the fields in order and stops at the first failure, putting an error and focus on
     * that field. The amount must be present, the mobile number present and exactly 10 characters
     * after trimming, and the recipient present. It then opens EnterPIN with isGiftOrder, and the
     * order itself is sent only from onActivityResult.
     */
    public void onSubmitOrderClick(View view) {
        if (amountInput.getText().toString().trim().equals("")) {
            amountInput.setError(getResources().getString(com.garrilin.StringRes.please_enter_amount));
            amountInput.requestFocus();
            return;
        } else if (mobileInput.getText().toString().trim().isEmpty()) {
            mobileInput.setError(getResources().getString(com.garrilin.StringRes.please_enter_mobile_number));
            mobileInput.requestFocus();
            return;
        } else if (mobileInput.getText().toString().trim().length() != 10) {
            mobileInput.setError(getResources().getString(com.garrilin.StringRes.please_enter_valid_mobile_number));
            mobileInput.requestFocus();
            return;
        } else if (recipientInput.getText().toString().trim().equals("")) {
            recipientInput.setError(getResources().getString(com.garrilin.StringRes.please_enter_recipient_name));
            recipientInput.requestFocus();
            return;
        }

        Intent intent = new Intent(PlaceCardOrder.this, EnterPIN.class);
        intent.putExtra("isGiftOrder", true);
        startActivityForResult(intent, 9874);
    }

    /**
     * Up acts as a back press.
     */
    @Override
    public final boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
