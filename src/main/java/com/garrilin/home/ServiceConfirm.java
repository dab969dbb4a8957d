/*
 * Confirms and pays for a service order. onCreate reads the chosen service, operator, parameter
 * list and optional bill from the launching intent, shows them, and sends an operator status
 * request for each enabled payment method so its radio button can appear. Pressing pay first opens
 * the PIN screen; onActivityResult then builds the encrypted request with buildRequestParams for
 * whichever radio is checked. Every reply comes back through onResponse, which picks its parser
 * from currentRequest, so that field must be set before each send. A reply may set the payable
 * amount, open a browser tab, show a UPI app chooser or start PayU checkout.
 */
package com.garrilin.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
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
import com.garrilin.data.ServiceItem;
import com.garrilin.data.StringCallback;
import com.garrilin.data.TextHelpers;
import com.garrilin.data.VoucherInfo;
import com.payu.base.models.PayUPaymentParams;
import com.payu.base.models.PaymentType;
import com.payu.checkoutpro.PayUCheckoutPro;
import com.payu.checkoutpro.models.PayUCheckoutProConfig;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * Implements three callback interfaces so the request helpers it creates can report back to it:
 * the five-argument onResult toggles payment radios, the one-argument onResult writes the balance
 * into the wallet label, and onResponse handles payment and commission replies.
 */
public class ServiceConfirm extends AppCompatActivity implements StringCallback, ResultCallback, ResponseCallback
{
    /**
     * Parameter list from the intent; onCreate reads it to build the display rows and
     * buildRequestParams reads it again to build the request, so what is shown and what is sent
     * come from the same entries.
     */
    public VoucherInfo serviceParameters;
    public LinearLayout parametersLayout;
    /**
     * billLayout gets one row per bill key, and billDetailsLayout around it is shown only once at
     * least one row was added.
     */
    public LinearLayout billDetailsLayout;
    public LinearLayout billLayout;
    /**
     * The wallet option is never hidden by this class, unlike the other payment radios, and its
     * text is rewritten with the balance by onResult(String).
     */
    public RadioButton walletRadio;
    public RadioButton upiRadio;
    public RadioButton imbRadio,imbRadio2;
    public RadioButton payuRadio;
    /**
     * Amount typed in or prefilled from a parameter or the bill; amountEditable decides whether it
     * can be changed, and the commission branch computes from its text.
     */
    public EditText amountInput;
    /**
     * Shows paymentAmount, and buildRequestParams reads this text back as the value of any
     * parameter named amount.
     */
    public TextView payableAmountText;
    public TextView cashbackText;
    public TextView cashbackPercentText;
    public TextView totalSavingText;
    public TextView cashbackLabelText;
    public TextView totalLabelText;
    public TextView operatorText;

    /**
     * Chosen service from the intent: its label becomes the title, its id is sent as service_type,
     * and its description must be "1" before PayU is offered.
     */
    public Option serviceStatus;
    public String operatorId;
    public String operatorName;
    /**
     * Sent as payment_amount and used as the PayU amount; in this class it is assigned in the
     * commission branch of onResponse.
     */
    public String paymentAmount;
    /**
     * Sent as checkToken; it starts as "1" and is switched to "0" just before the wallet request
     * is built.
     */
    public String checkToken = "1";

    /**
     * Parsed bill from the "bill" extra; it stays null when there is none, and bill_details is
     * only sent when it is non-null.
     */
    public JSONObject billJson = null;
    public static final int REQUEST_NONE = 0;
    /**
     * One shared slot that selects which branch of onResponse parses the next reply; at
     * REQUEST_NONE no branch matches and the reply is dropped. If two requests are in flight, both
     * replies are parsed by the branch of the last value set.
     */
    public Integer currentRequest = REQUEST_NONE;

    /**
     * Codes stored in currentRequest; they are Integer objects, so onResponse compares them with
     * compareTo, which checks the value rather than object identity.
     */
    public final Integer REQUEST_UPI_LINKS = 1;
    public final Integer REQUEST_COMMISSION = 2;
    public final Integer REQUEST_IMB = 3;
    public final Integer REQUEST_IMB2 = 4;
    public final Integer REQUEST_PAYU = 5;

    /**
     * Shows or hides a payment radio on an operator status reply: param1 is tested against the
     * same numbers onCreate sends as operator_id, and output picks VISIBLE or GONE. A param1
     * matching none of them changes nothing.
     */
    @Override public final void onResult(Boolean output, String param1, String param2, String param3, String param4)
    {

        if(TextHelpers.matches(668,param1)) {upiRadio.setVisibility(output ? View.VISIBLE : View.GONE);}
        if(TextHelpers.matches(669,param1)) {imbRadio.setVisibility(output ? View.VISIBLE : View.GONE);}
        if (TextHelpers.matches(670,param1)){imbRadio2.setVisibility(output ? View.VISIBLE : View.GONE);}
        if(TextHelpers.matches(675,param1)) {payuRadio.setVisibility(output ? View.VISIBLE : View.GONE);}
    }

    /**
     * Formats balance into the wallet_str resource, so the balance appears inside the wallet
     * radio's own text.
     */
    @Override
    public final void onResult(String balance)
    {
        String walletAmount = getResources().getString(StringRes.wallet_str,balance);
        walletRadio.setText(walletAmount);
    }

    /**
     * Parses a server reply with the branch that matches currentRequest; replies flagged
     * isUiRequest are ignored. Each branch expects a JSON object whose status is "1" and otherwise
     * toasts its message. A parse error or missing key is caught and only printed, so the screen
     * stays as it was.
     */
    @Override
    public final void onResponse(String response, boolean isUiRequest)
    {
        if(!isUiRequest)
        {
            // UPI reply: a fallback url in data plus optional app links nested under
            // data.upi_intent; a link that is absent stays an empty string.
            if(currentRequest.compareTo(REQUEST_UPI_LINKS)==0)
            {
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.getString("status").equals("1")) {
                        JSONObject value = object.getJSONObject("data");
                        String WebURL = value.getString("url");
                        String bhimLink = "";
                        String phonePeLink = "";
                        String paytmLink = "";
                        String gpayLink = "";
                        if (value.has("upi_intent")) {
                            try {
                                JSONObject upiUrl = value.getJSONObject("upi_intent");

                                if (upiUrl.has("bhim_link")) {
                                    bhimLink = upiUrl.getString("bhim_link");
                                }

                                if (upiUrl.has("phonepe_link")) {
                                    phonePeLink = upiUrl.getString("phonepe_link");
                                }

                                if (upiUrl.has("paytm_link")) {
                                    paytmLink = upiUrl.getString("paytm_link");
                                }

                                if (upiUrl.has("gpay_link")) {
                                    gpayLink = upiUrl.getString("gpay_link");
                                }
                            } catch (Exception e) {e.printStackTrace();}
                        }
                        // With no app link at all, the url opens in a custom tab; with at least
                        // one link, the user picks an app in showUpiAppDialog instead.
                        if (bhimLink.equals("") && phonePeLink.equals("") && paytmLink.equals("") && gpayLink.equals("")) {
                            int colorPrimary = ContextCompat.getColor(this, ColorRes.color_1);
                            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                            // OR-ing with 0xFF000000 sets the alpha byte to full, so the toolbar
                            // colour is opaque even if the resource colour carries transparency.
                            builder.setToolbarColor(colorPrimary | 0xFF000000);
                            builder.setShowTitle(true);
                            builder.setUrlBarHidingEnabled(true);
                            builder.build().launchUrl(this, Uri.parse(WebURL));
                            // This screen closes as soon as the tab is launched, so it is not left
                            // on the back stack behind the tab.
                            finish();
                        } else showUpiAppDialog(bhimLink, phonePeLink, paytmLink, gpayLink);
                    } else AppUtils.showToast(this, object.getString("message"));
                } catch (Exception e) { e.printStackTrace(); }
            } else if(currentRequest.compareTo(REQUEST_COMMISSION)==0) {
                // Commission reply: commission_surcharge holds a rate or a flat value, type picks
                // the cashback or surcharge label, and is_flat_percent picks percent handling (1)
                // or flat handling (2).
                try
                {
                    JSONObject object = new JSONObject(response);
                    if (object.getString("status").equals("1")) {
                        JSONObject value = object.getJSONObject("data");
                        String cashback = value.getString("commission_surcharge");
                        String type = value.getString("type");
                        String flat_percent = value.getString("is_flat_percent");

                        BigDecimal minVal;
                        // An unparsable rate counts as zero, but the typed amount is parsed with
                        // no fallback, so a non-numeric amount throws and the catch leaves every
                        // field unchanged.
                        try {minVal = new BigDecimal(cashback);} catch (Exception e) {minVal = BigDecimal.ZERO;}
                        // Percent of the typed amount: rate 2 on amount 500 gives 2 × 500 / 100 =
                        // 10. Dividing by 100 always ends in a finite decimal, so this divide
                        // needs no rounding mode.
                        BigDecimal cashBackAmount = minVal.multiply(new BigDecimal(amountInput.getText().toString().trim())).divide(new BigDecimal(100));

                        // Percent surcharge: the rate and the charge rounded to two places are
                        // shown, and the unrounded charge is added to the amount. Rate 2 on 500
                        // makes paymentAmount 510, while rate 2.5 on 333 shows 8.33 but makes
                        // paymentAmount 341.325.
                        if (type.equals(Integer.valueOf(2).toString()) && flat_percent.equals(Integer.valueOf(1).toString())) {
                            cashbackLabelText.setText(StringRes.surcharge);
                            cashbackPercentText.setText("(" + cashback + "%)");
                            cashbackText.setText(cashBackAmount.setScale(2, RoundingMode.HALF_UP).toString());
                            totalSavingText.setText("0.00");
                            paymentAmount = cashBackAmount.add(new BigDecimal(amountInput.getText().toString().trim())).toPlainString();
                            payableAmountText.setText(paymentAmount);
                        } else if (type.equals(Integer.valueOf(1).toString()) && flat_percent.equals(Integer.valueOf(2).toString())) {
                            cashbackLabelText.setText(StringRes.cashback);
                            cashbackPercentText.setText("");
                            cashbackText.setText(cashback);
                            paymentAmount = amountInput.getText().toString().trim();
                            totalSavingText.setText(cashback);
                            totalSavingText.setTextColor(getResources().getColor(ColorRes.green));
                            totalLabelText.setTextColor(getResources().getColor(ColorRes.green));
                        } else if (type.equals(Integer.valueOf(1).toString()) && flat_percent.equals(Integer.valueOf(1).toString())) {
                            cashbackLabelText.setText(StringRes.cashback);
                            cashbackPercentText.setText("(" + cashback + " %)");
                            cashbackText.setText(cashBackAmount.setScale(2, RoundingMode.HALF_UP).toString());
                            totalSavingText.setText(cashBackAmount.setScale(2, RoundingMode.HALF_UP).toString());
                            totalSavingText.setTextColor(getResources().getColor(ColorRes.green));
                            totalLabelText.setTextColor(getResources().getColor(ColorRes.green));
                            paymentAmount = amountInput.getText().toString().trim();
                        } else if (type.equals(Integer.valueOf(2).toString()) && flat_percent.equals(Integer.valueOf(2).toString())) {
                            cashbackLabelText.setText(StringRes.surcharge);
                            cashbackPercentText.setText("");
                            cashbackText.setText(cashback);
                            totalSavingText.setText("0.00");
                            paymentAmount = minVal.add(new BigDecimal(amountInput.getText().toString().trim())).toPlainString();
                        }
                        // Runs after every branch, which is how the flat surcharge total reaches
                        // the screen.
                        payableAmountText.setText(paymentAmount);
                    } else AppUtils.showToast(this, object.getString("message"));
                } catch (Exception e){e.printStackTrace();}
            } else if(currentRequest.compareTo(REQUEST_IMB)==0)
            {
                // IMB reply: the same shape as the UPI one, except that the app links sit directly
                // under data rather than under upi_intent; gpay_link is read into bhcreLink and
                // passed in the fourth slot, as in the other branches.
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.getString("status").equals("1"))
                    {
                        JSONObject value = object.getJSONObject("data");
                        String WebURL = value.getString("url");
                        String bhimLink = "";
                        String phonePeLink = "";
                        String paytmLink = "";
                        String bhcreLink="";

                        try {
                            if (value.has("paytm_link")) {
                                paytmLink = value.getString("paytm_link");
                            }

                            if (value.has("bhim_link")) {
                                bhimLink = value.getString("bhim_link");
                            }

                            if (value.has("phonepe_link")) {
                                phonePeLink = value.getString("phonepe_link");
                            }

                            if (value.has("gpay_link")) {
                                bhcreLink = value.getString("gpay_link");
                            }
                        } catch (Exception e) {e.printStackTrace();}

                        if (bhimLink.equals("") && phonePeLink.equals("") && paytmLink.equals("") && bhcreLink.equals(""))
                        {
                            int colorPrimary = ContextCompat.getColor(this, ColorRes.color_1);
                            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                            builder.setToolbarColor(colorPrimary | 0xFF000000);
                            builder.setShowTitle(true);
                            builder.setUrlBarHidingEnabled(true);
                            builder.build().launchUrl(this, Uri.parse(WebURL));
                            finish();
                        }
                        else showUpiAppDialog(bhimLink, phonePeLink, paytmLink, bhcreLink);
                    }
                    else AppUtils.showToast(this, object.getString("message"));
                } catch (Exception e){e.printStackTrace();}
            }else if(currentRequest.compareTo(REQUEST_IMB2)==0)
            {
                // Second IMB route: parsed exactly like the first one, for replies to the
                // imb2Payment request.
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.getString("status").equals("1"))
                    {
                        JSONObject value = object.getJSONObject("data");
                        String WebURL = value.getString("url");
                        String bhimLink = "";
                        String phonePeLink = "";
                        String paytmLink = "";
                        String gpayLink="";

                        try {
                            if (value.has("paytm_link")) {
                                paytmLink = value.getString("paytm_link");
                            }

                            if (value.has("bhim_link")) {
                                bhimLink = value.getString("bhim_link");
                            }

                            if (value.has("phonepe_link")) {
                                phonePeLink = value.getString("phonepe_link");
                            }

                            if (value.has("gpay_link")) {
                                gpayLink = value.getString("gpay_link");
                            }
                        } catch (Exception e) {e.printStackTrace();}

                        if (bhimLink.equals("") && phonePeLink.equals("") && paytmLink.equals("") && gpayLink.equals(""))
                        {
                            int colorPrimary = ContextCompat.getColor(this, ColorRes.color_1);
                            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                            builder.setToolbarColor(colorPrimary | 0xFF000000);
                            builder.setShowTitle(true);
                            builder.setUrlBarHidingEnabled(true);
                            builder.build().launchUrl(this, Uri.parse(WebURL));
                            finish();
                        }
                        else showUpiAppDialog(bhimLink, phonePeLink, paytmLink, gpayLink);
                    }
                    else AppUtils.showToast(this, object.getString("message"));
                } catch (Exception e){e.printStackTrace();}
            }else if(currentRequest.compareTo(REQUEST_PAYU)==0)
            {
                // PayU reply: reads the merchant key, environment, transaction id, return url,
                // customer details, product info and salt, and passes them to openPayU; any env
                // other than "test" counts as production.
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.getString("status").equals("1")) {
                        JSONObject payu_data = object.getJSONObject("data");
                        String key = payu_data.getString("key");
                        Boolean isProduction = !payu_data.getString("env").equals("test");
                        String txn_id = payu_data.getString("txn_id");
                        String furl = payu_data.getString("success");
                        String surl = payu_data.getString("success");
                        // the hash must be present in the response, its value is not used here
                        payu_data.getString("hash");
                        JSONObject customer = payu_data.getJSONObject("customer");
                        String phone = customer.getString("mobile");
                        String firstName = customer.getString("first_name");
                        String email = customer.getString("email");
                        String productinfo = payu_data.getString("product_info");
                        String salt = payu_data.getString("salt");
                        openPayU(key, isProduction,txn_id,surl,furl,phone,firstName,email,productinfo,salt);
                    }
                    else AppUtils.showToast(this, object.getString("message"));
                } catch (Exception e) { e.printStackTrace(); }
            }
        }
    }

    /**
     * Binds views, hides the bill box and every payment radio except the wallet, fills the screen
     * from the intent, then sends a status request for each enabled payment method so that
     * onResult can reveal it.
     */
    @Override public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_service_confirm);

        getSupportActionBar().setTitle(StringRes.payment_confirmation);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().show();

        operatorText = findViewById(IdRes.tvOperator);
        parametersLayout = findViewById(IdRes.parametersLayout);
        billDetailsLayout = findViewById(IdRes.billDetailsLayout);
        billLayout = findViewById(IdRes.billLayout);
        walletRadio = findViewById(IdRes.rbWallet);
        amountInput = findViewById(IdRes.txtAmount);
        upiRadio = findViewById(IdRes.rbUPI);
        payableAmountText = findViewById(IdRes.tvPayableAmount);
        cashbackText = findViewById(IdRes.tvCashback);
        cashbackPercentText = findViewById(IdRes.tvCashbackPercent);
        totalSavingText = findViewById(IdRes.tvTotalSaving);
        cashbackLabelText = findViewById(IdRes.tvCashbackLabel);
        totalLabelText = findViewById(IdRes.tvTotalLabel);
        imbRadio = findViewById(IdRes.rbIMB);
        imbRadio2 = findViewById(IdRes.rbIMB2);
        payuRadio = findViewById(IdRes.rbPAYU);

        // Hidden up front so a payment method appears only after its status reply says so, and the
        // bill box only once a bill row exists.
        billDetailsLayout.setVisibility(View.GONE);
        upiRadio.setVisibility(View.GONE);
        imbRadio.setVisibility(View.GONE);
        imbRadio2.setVisibility(View.GONE);
        payuRadio.setVisibility(View.GONE);

        amountInput.addTextChangedListener(new PaymentTextWatcher(this, 2));

        new i(this, this, this, 12).n();

        Intent intent = getIntent();
        // All five extras must be present; if any one is missing, the screen keeps its default
        // title and shows no parameters and no bill.
        if(intent.hasExtra("service_status") && intent.hasExtra("operator_id") && intent.hasExtra("operator_name") && intent.hasExtra("operator_image") && intent.hasExtra("service_parameters"))
        {
            serviceStatus = (Option) intent.getSerializableExtra("service_status");
            operatorId = intent.getStringExtra("operator_id");
            operatorName = intent.getStringExtra("operator_name");
            serviceParameters = (VoucherInfo) intent.getSerializableExtra("service_parameters");
            getSupportActionBar().setTitle(serviceStatus.label);
            operatorText.setText(operatorName);

            try
            {
                // Each parameter becomes a key and value row, except the one whose backendName is
                // amount, which prefills the amount field instead.
                ArrayList<ServiceItem> items = serviceParameters.parameters;
                parametersLayout.removeAllViews();
                for(int i=0;i<items.size();i++)
                {
                    ServiceItem vlss = items.get(i);
                    if(vlss.backendName.equals("amount")) amountInput.setText(vlss.value);
                    else
                    {
                        LayoutInflater inflater = LayoutInflater.from(this);
                        View view = inflater.inflate(LayoutRes.bill_details_view_1, null);
                        TextView tvKey = view.findViewById(IdRes.tvKey);
                        TextView tvValue = view.findViewById(IdRes.tvValue);
                        tvKey.setText(vlss.paramName);
                        // A select value is a JSON object: the row shows its value, while
                        // buildRequestParams sends its key.
                        if(vlss.field.equals("select"))
                        {
                            JSONObject obj = new JSONObject(vlss.value);
                            tvValue.setText(obj.getString("value"));
                        } else tvValue.setText(vlss.value);
                        parametersLayout.addView(view);
                    }
                }
            } catch (Exception e) { e.printStackTrace(); }

            // Only an amountEditable of exactly "1" lets the user change the amount; any other
            // text locks the field.
            if(serviceParameters.amountEditable.equals("1")) amountInput.setEnabled(true); else amountInput.setEnabled(false);
            if(intent.hasExtra("bill"))
            {
                try
                {
                    // Each bill key becomes a title-cased row, with its value shown as it is.
                    billLayout.removeAllViews();
                    billJson = new JSONObject(intent.getStringExtra("bill"));
                    Iterator<String> iterator = billJson.keys();
                    while (iterator.hasNext())
                    {
                        String key = iterator.next();
                        String value = billJson.getString(key);

                        // turns "due_date" into "Due Date"
                        String[] words;
                        if (key.contains("_")) { words = key.split("_"); } else { words = new String[] {key}; }
                        StringBuilder output = new StringBuilder();
                        for (String word : words)
                        {
                            if (output.length() > 0) { output.append(" "); }
                            // A leading or doubled underscore in a key yields an empty word,
                            // substring(0, 1) throws on it, and the catch ends the loop with only
                            // the rows added so far and the bill box still hidden.
                            output.append(word.substring(0, 1).toUpperCase());
                            output.append(word.substring(1));
                        }
                        String labKey = output.toString();

                        LayoutInflater inflater = LayoutInflater.from(this);
                        View view;
                        // Values longer than 50 characters use the bill_details_view layout;
                        // shorter ones use the same bill_details_view_1 row as the parameters.
                        if(value.length() > 50) { view = inflater.inflate(LayoutRes.bill_details_view, null);}
                        else { view = inflater.inflate(LayoutRes.bill_details_view_1, null);}

                        TextView tvKey = view.findViewById(IdRes.tvKey);
                        TextView tvValue = view.findViewById(IdRes.tvValue);
                        tvKey.setText(labKey);
                        tvValue.setText(value);
                        billLayout.addView(view);

                        // The bill runs after the parameter loop, so its amount row overrides any
                        // amount taken from the parameters; the match is on the title-cased key,
                        // so keys amount and AMOUNT both count.
                        if (labKey.equalsIgnoreCase("amount")) { amountInput.setText(value); }
                    }
                    // An empty bill object adds no rows, so the bill box stays hidden.
                    if(billLayout.getChildCount()>0) billDetailsLayout.setVisibility(View.VISIBLE);
                } catch (Exception e){e.printStackTrace();}
            }
        }

        // A payment method needs its service id enabled in HomeActivity.serviceList and listed in
        // HomeActivity.activeServices. Only then is a status request sent with the encrypted
        // operator id that onResult matches; otherwise its radio stays hidden.
        if (Option.findEnabled(29,HomeActivity.serviceList) && HomeActivity.activeServices.contains(Integer.valueOf(29).toString()))
        {
            HashMap<String,String> params = new HashMap<>();
            params.put("operator_id", AppUtils.encrypt(Integer.valueOf(668).toString()));
            new OperatorStatusRequest(this, this, Endpoints.operatorStatus, params, this, Boolean.TRUE).send();

        } else upiRadio.setVisibility(View.GONE);

        if (Option.findEnabled(31,HomeActivity.serviceList) && HomeActivity.activeServices.contains(Integer.valueOf(31).toString()))
        {
            HashMap<String,String> params = new HashMap<>();
            params.put("operator_id", AppUtils.encrypt(Integer.valueOf(669).toString()));
            new OperatorStatusRequest(this, this, Endpoints.operatorStatus, params, this, Boolean.TRUE).send();

        } else imbRadio.setVisibility(View.GONE);

        if (Option.findEnabled(32,HomeActivity.serviceList) && HomeActivity.activeServices.contains(Integer.valueOf(32).toString()))
        {
            HashMap<String,String> params = new HashMap<>();
            params.put("operator_id", AppUtils.encrypt(Integer.valueOf(670).toString()));
            new OperatorStatusRequest(this, this, Endpoints.operatorStatus, params, this, Boolean.TRUE).send();

        } else imbRadio2.setVisibility(View.GONE);

        // PayU also needs the chosen service's description to be "1".
        if (Option.findEnabled(33,HomeActivity.serviceList) && HomeActivity.activeServices.contains(Integer.valueOf(33).toString()) && serviceStatus.description.equals("1"))
        {
            HashMap<String,String> params = new HashMap<>();
            params.put("operator_id", AppUtils.encrypt(Integer.valueOf(675).toString()));
            new OperatorStatusRequest(this, this, Endpoints.operatorStatus, params, this, Boolean.TRUE).send();

        } else payuRadio.setVisibility(View.GONE);
    }

    /**
     * Acts only on the PIN screen's result with RESULT_OK, non-null data and Status true; any
     * other outcome does nothing and leaves the user on this screen.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // 9874: result of the PIN check started in onPayClick
        if(requestCode==9874)
        {
            if(resultCode==RESULT_OK && data!=null)
            {
                if(data.getBooleanExtra("Status",false))
                {
                    // Radios are tested in the order wallet, UPI, IMB, IMB2, PayU, and the first
                    // checked one wins; with none checked, nothing is sent.
                    if(walletRadio.isChecked())
                    {
                        // Must be set before buildRequestParams runs, because that method reads
                        // checkToken.
                        checkToken ="0";
                        try{
                            HashMap<String, String> params = buildRequestParams();
                            new i(this, Endpoints.walletRecharge, params, 13).f();

                            // Does not wait for the wallet reply: right after sending, it returns
                            // RESULT_OK to the caller with Response "2" and the typed amount, and
                            // closes.
                            Intent newIntent = new Intent(this, Service.class);
                            newIntent.putExtra("Response", Integer.valueOf(2).toString());
                            newIntent.putExtra("Amount", amountInput.getText().toString().trim());
                            setResult(RESULT_OK, newIntent);
                            finish();

                        } catch (Exception e){e.printStackTrace();}

                    } else if(upiRadio.isChecked())
                    {
                        HashMap<String, String> params = buildRequestParams();
                        // Set before send so the reply is parsed by the UPI branch of onResponse;
                        // each method below follows the same pattern with its own code and
                        // endpoint.
                        currentRequest=REQUEST_UPI_LINKS;
                        new ApiRequest(this, this, Endpoints.upiPayment, params, this, Boolean.TRUE).send();

                    } else if(imbRadio.isChecked())
                    {
                        HashMap<String, String> params = buildRequestParams();
                        currentRequest=REQUEST_IMB;
                        new ApiRequest(this, this, Endpoints.imbPayment, params, this, Boolean.TRUE).send();

                    } else if(imbRadio2.isChecked())
                    {
                        HashMap<String, String> params = buildRequestParams();
                        currentRequest=REQUEST_IMB2;
                        new ApiRequest(this, this, Endpoints.imb2Payment, params, this, Boolean.TRUE).send();

                    } else if(payuRadio.isChecked())
                    {
                        HashMap<String, String> params = buildRequestParams();
                        currentRequest=REQUEST_PAYU;
                        new ApiRequest(this, this, Endpoints.payuPayment, params, this, Boolean.TRUE).send();
                    }
                }
            }
        }
    }

    /**
     * Validates the amount and opens the PIN screen; the payment request itself waits for
     * onActivityResult. Text that does not parse counts as 0, so "abc", "0" and "-5" all show the
     * error, while "0.5" goes ahead.
     */
    public void onPayClick(View v)
    {
        Double amount = 0.00;
        try { amount = Double.parseDouble(amountInput.getText().toString().trim()); } catch (Exception e) { amount = 0.00; }
        if(amount.compareTo(0.0) <= 0 ) {amountInput.setError(getResources().getString(StringRes.please_enter_amount)); amountInput.requestFocus();}
        else
        {
            Intent intent = new Intent(this, EnterPIN.class);
            intent.putExtra("isRecharge", true);
            // 9874 is the request code that onActivityResult checks for.
            startActivityForResult(intent, 9874);
        }
    }

    /**
     * The toolbar up arrow behaves like the back button.
     */
    @Override
    public final boolean onSupportNavigateUp()
    {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    /**
     * Collects every request field, each passed through AppUtils.encrypt. payment_amount comes
     * from paymentAmount, while a parameter named amount takes the payable amount shown on screen.
     * An exception partway through is printed and the map built so far is returned, so a caller
     * can send an incomplete request.
     */
    public final HashMap<String, String> buildRequestParams()
    {
        HashMap<String, String> params = new HashMap<>();
        try {
            params.put("service_type", AppUtils.encrypt(serviceStatus.id));
            params.put("operator_id", AppUtils.encrypt(operatorId));
            params.put("promocode_id", AppUtils.encrypt(""));
            params.put("checkToken", AppUtils.encrypt(checkToken));
            params.put("payment_amount", AppUtils.encrypt(paymentAmount));
            ArrayList<ServiceItem> items = serviceParameters.parameters;
            for (int i = 0; i < items.size(); i++) {
                ServiceItem vlss = items.get(i);
                String key = vlss.backendName;
                String tag = vlss.field;

                if (key.equals("amount")) {
                    params.put(key, AppUtils.encrypt(payableAmountText.getText().toString().trim()));
                } else {
                    // A select field sends the JSON key behind the value that onCreate displayed.
                    // A date field sends what a helper returns when given its data and its value.
                    // Any other field sends its raw value.
                    if (tag.equals("select")) {
                        JSONObject object = new JSONObject(vlss.value);
                        params.put(key, AppUtils.encrypt(object.getString("key")));
                    } else if (tag.equals("date")) {
                        String date = vlss.value;
                        String format = vlss.data;
                        params.put(key, AppUtils.encrypt(org.jsoup.helper.g.e(format, date)));
                    } else {
                        params.put(key, AppUtils.encrypt(vlss.value));
                    }
                }
            }

            // The whole bill is sent as its JSON text, and only when one was parsed in onCreate.
            if(billJson!=null) {params.put("bill_details", AppUtils.encrypt(billJson.toString()));}
        } catch (Exception e){e.printStackTrace();}
        return params;
    }

    /**
     * Offers an app chooser for the links received. Each app row is visible only if its link is
     * neither empty nor the text "null", which is what getString yields for a JSON null. Every row
     * gets a UpiAppClickListener carrying the dialog, its link and its position from 0 to 3.
     */
    public final void showUpiAppDialog(String bhimLink, String phonePeLink, String paytmLink, String gPayLink)
    {
        try
        {
            LayoutInflater inflater = LayoutInflater.from(this);
            View v = inflater.inflate(LayoutRes.select_app_dialog, null);

            LinearLayout bhimLayout = v.findViewById(IdRes.bhimLayout);
            LinearLayout phonepeLayout = v.findViewById(IdRes.phonepeLayout);
            LinearLayout paytmLayout = v.findViewById(IdRes.paytmLayout);
            LinearLayout gpayLayout = v.findViewById(IdRes.gpayLayout);

            if (!bhimLink.equals("") && !bhimLink.equals("null"))
            {
                bhimLayout.setVisibility(View.VISIBLE);
            } else {
                bhimLayout.setVisibility(View.GONE);
            }

            if (!phonePeLink.equals("") && !phonePeLink.equals("null"))
            {
                phonepeLayout.setVisibility(View.VISIBLE);
            } else {
                phonepeLayout.setVisibility(View.GONE);
            }

            if (!paytmLink.equals("") && !paytmLink.equals("null"))
            {
                paytmLayout.setVisibility(View.VISIBLE);
            } else {
                paytmLayout.setVisibility(View.GONE);
            }

            if (!gPayLink.equals("") && !gPayLink.equals("null"))
            {
                gpayLayout.setVisibility(View.VISIBLE);
            } else {
                gpayLayout.setVisibility(View.GONE);
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(v);
            AlertDialog dialog = builder.create();
            dialog.show();

            // Listeners are attached after show(); rows set to GONE still get one, but they cannot
            // be tapped.
            bhimLayout.setOnClickListener(new UpiAppClickListener(this, dialog, bhimLink, 0));
            phonepeLayout.setOnClickListener(new UpiAppClickListener(this, dialog, phonePeLink, 1));
            paytmLayout.setOnClickListener(new UpiAppClickListener(this, dialog, paytmLink, 2));
            gpayLayout.setOnClickListener(new UpiAppClickListener(this, dialog, gPayLink, 3));
        } catch (Exception e){e.printStackTrace();}
    }

    public static void openAppOrStore(ServiceConfirm context, String deeplink, String packageName)
    {
        try
        {
            if (AppUtils.isPackageInstalled(context, packageName))
            {
                Intent intentUPI = new Intent(Intent.ACTION_VIEW, Uri.parse(deeplink));
                intentUPI.setPackage(packageName);
                context.startActivity(intentUPI);
                context.finish();
            } else {
                Intent intentStore = new Intent(Intent.ACTION_VIEW);
                intentStore.setData(Uri.parse("market://details?id=".concat(packageName)));
                context.startActivity(intentStore);
            }
        } catch (Exception e) {e.printStackTrace();}
    }

    /**
     * Starts PayU checkout for paymentAmount with the values from the reply. udf1 and udf5 carry
     * fixed tags, and the user credential is the key and email joined by a colon, so key K1 and
     * email E give K1:E.
     */
    public final void openPayU(String key, Boolean isProduction, String txn_id, String surl, String furl, String phone, String firstName, String email, String productinfo, String salt)
    {
        HashMap<String, Object> additionalParams = new HashMap<>();
        additionalParams.put("udf1", "RECHARGE");
        additionalParams.put("udf5", "APP");

        PayUPaymentParams.Builder builder = new PayUPaymentParams.Builder();
        builder.setAmount(paymentAmount)
                .setIsProduction(isProduction)
                .setProductInfo(productinfo)
                .setKey(key)
                .setPhone(phone)
                .setTransactionId(txn_id)
                .setFirstName(firstName)
                .setEmail(email)
                .setSurl(surl)
                .setFurl(furl)
                .setUserCredential(key+":"+email)
                .setAdditionalParams(additionalParams);

        PayUPaymentParams payUPaymentParams = builder.build();

        // The enforced list always holds exactly one entry, the UPI payment type, so both size
        // checks pass and checkout is restricted to UPI.
        ArrayList<HashMap<String,String>> upiPaymentOption = new ArrayList<>(); HashMap<String,String> upiOptionObject = new HashMap<>();
        upiOptionObject.put("payment_type", PaymentType.UPI.name()); if (upiOptionObject.size() > 0) { upiPaymentOption.add(upiOptionObject); }

        // The merchant name and logo shown in checkout come from the app's own resources.
        PayUCheckoutProConfig config = new PayUCheckoutProConfig(); config.setMerchantName(getResources().getString(StringRes.app_name)); config.setMerchantLogo(DrawableRes.logo); config.setShowMerchantLogo(true); if(upiPaymentOption.size() > 0) { config.setEnforcePaymentList(upiPaymentOption); }
        PayUCheckoutPro.open(this, payUPaymentParams, config, new i(ServiceConfirm.this, key,salt,16,false));
    }

    /**
     * Turns bytes into lowercase hex, two digits per byte. Masking with 0xff maps each byte to 0
     * to 255, and values below 16 get a leading zero, so bytes 10 and -1 give 0a and ff.
     */
    public static String toHex(byte[] bytes) { StringBuilder hex = new StringBuilder(); for(byte bit:bytes) { int val = bit & 0xff; if (val < 0x10) { hex.append("0"); } hex.append(Integer.toString(val, 16)); } return hex.toString(); }
}
