/*
 * Reads a customer profile out of a JSON response into a new Customer, publishes it as
 * AppUtils.currentUser and then calls onDone on the callback. fetchPublicIp separately queues a
 * single uncached Volley GET to a public IP-check service, using listener objects built around
 * this fetcher. onResponse parses only when its isNetwork flag is false. When status is "1" it
 * copies the chosen fields; otherwise it shows the server's message as a toast. The callback
 * passed to either constructor must be an activity that also implements DoneCallback.
 */
package com.garrilin.data;


import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONException;
import org.json.JSONObject;

public final class KycFetcher implements ResponseCallback {

    /**
     * Supplies the application context for the request queue and the activity that shows toasts.
     */
    public final AppCompatActivity context;
    public final AppCompatActivity parent;
    /**
     * Holds the callback typed as an activity; onResponse casts it back to DoneCallback before
     * calling onDone.
     */
    public final AppCompatActivity callback;

    /**
     * Both constructors cast the callback to AppCompatActivity, so the object passed must also be
     * an AppCompatActivity or construction throws ClassCastException.
     */
    public KycFetcher(AppCompatActivity context, AppCompatActivity parent, DoneCallback callback) {
        this.context = context;
        this.callback = (AppCompatActivity) callback;
        this.parent = parent;
    }

    public KycFetcher(AppCompatActivity context, AppCompatActivity parent, ErrorCallback callback) {
        this.context = context;
        this.callback = (AppCompatActivity) callback;
        this.parent = parent;
    }

    public void fetchPublicIp() {
        // Takes the request queue from TaskHandler's instance for the application context, not for
        // the activity itself.
        com.android.volley.o queue = TaskHandler.getInstance(context.getApplicationContext()).getRequestQueue();

        String url = "https://checkip.amazonaws.com";

        StringRequest request = new StringRequest(Request.Method.GET, url, new com.google.android.gms.auth.api.signin.internal.i(27, this), new androidx.appcompat.app.w(26, this));

        request.setShouldCache(false);
        // Sets a 60000 ms timeout and zero retries, so one timeout ends the request without
        // resending it.
        request.setRetryPolicy(new DefaultRetryPolicy(60000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        queue.add(request);
    }

    @Override
    public void onResponse(String json, boolean isNetwork) {

        // Parses only when isNetwork is false; when it is true the response is ignored and no
        // callback runs.
        if (!isNetwork) {

            try {
                JSONObject object = new JSONObject(json);
                // getString throws if a required key is missing, so any absent field stops parsing
                // before currentUser is set or onDone runs.
                if (object.getString("status").equals("1")) {
                    JSONObject data_object = object.getJSONObject("data");
                    Customer customer = new Customer();
                    // Values that are read but not stored still have to be present in the response.
                    data_object.getString("customer_display_id");
                    customer.roleCode = data_object.getString("customer_type");
                    customer.firstName = data_object.getString("first_name");
                    customer.lastName = data_object.getString("last_name");
                    data_object.getString("address");

                    // This inner catch keeps a missing or malformed date_of_birth from stopping
                    // the rest of the build; for example, "1990-05-21" is reformatted as
                    // "21/05/1990".
                    try {
                        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
                        Date date = inputFormat.parse(data_object.getString("date_of_birth"));
                        SimpleDateFormat outputFormat = new SimpleDateFormat("dd/MM/yyyy");
                        outputFormat.format(date);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    customer.pincode = data_object.getString("pincode");
                    data_object.getString("village");
                    data_object.getString("district");
                    data_object.getString("state");
                    customer.email = data_object.getString("email");
                    customer.mobile = data_object.getString("mobile");

                    // Optional key: it is read only when present and not the literal text "null".
                    if (data_object.has("aadhaar_number") && !data_object.getString("aadhaar_number").equals("null")) {
                        data_object.getString("aadhaar_number");
                    }

                    if (data_object.has("pan_number") && !data_object.getString("pan_number").equals("null")) {
                        data_object.getString("pan_number");
                    }

                    data_object.getString("taluka");
                    data_object.getString("business_name");
                    data_object.getString("gst_number");
                    data_object.getString("aadhaar_file");
                    data_object.getString("pan_file");
                    customer.photoFile = data_object.getString("photo_file");
                    data_object.getString("kyc_status");
                    data_object.getString("aadhaar_back_file");

                    if (data_object.has("ekyc_status") && !data_object.getString("ekyc_status").equals("null")) {
                        data_object.getString("ekyc_status");
                    }

                    // Only presence is checked here; unlike the keys above, a "null" text value is
                    // not filtered out.
                    if (data_object.has("aadhaar_name")) {
                        data_object.getString("aadhaar_name");
                    }

                    if (data_object.has("middle_name") && !data_object.getString("middle_name").equals("null")) {
                        data_object.getString("middle_name");
                    }

                    if (data_object.has("icici_qr")) {
                        data_object.getString("icici_qr");
                    }

                    if (data_object.has("kyc_alert")) {
                        data_object.getString("kyc_alert");
                    }

                    if (data_object.has("fk_ekyc") && !data_object.getString("fk_ekyc").equals("null")) {
                        data_object.getString("fk_ekyc");
                    }

                    customer.pin = data_object.getString("pin");

                    // When kyc_check is absent or "null", kycCheck keeps whatever value new
                    // Customer gave it.
                    if (data_object.has("kyc_check") && !data_object.getString("kyc_check").equals("null")) {
                        customer.kycCheck = data_object.getString("kyc_check");
                    }

                    // currentUser is replaced before onDone, so the callback sees the new
                    // customer; a callback that is not a DoneCallback throws ClassCastException,
                    // which the JSONException catch does not handle.
                    AppUtils.currentUser = customer;
                    ((DoneCallback) callback).onDone();
                } else {
                    // On any status other than "1", the server message is shown and no callback
                    // fires; a missing message key falls through to the catch below.
                    String message = object.getString("message");
                    AppUtils.showToast(context, message);
                }
            } catch (JSONException e) {
                // JSON errors are only printed; the current user and callback are left untouched.
                e.printStackTrace();
            }
        }
    }
}
