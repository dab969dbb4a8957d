/*
 * The network constructor only passes the stack to BasicNetwork and leaves the callback fields
 * null, so that instance must never receive onResponse. The screen constructor sets those fields
 * and is handed to a request as its ResponseCallback. onResponse then parses the reply, converts
 * the whole data array and passes the result to callback.onList in a single call.
 */
package com.garrilin.data;

import android.app.Activity;
import android.content.Context;

import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.BasicNetwork;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Two roles under one name. Built from an HTTP stack it is Volley's network for the app's request
 * queue. Built for a screen it is the callback of a list request: each object of the reply's data
 * array becomes a map of its fields, and the list goes to the screen's onList; a reply that is not
 * a success shows its message.
 */
public class ListRequestCallback extends BasicNetwork implements ResponseCallback {
    public final Context context;
    public final ListCallback callback;
    public final Map params;

    public ListRequestCallback(BaseHttpStack stack) {
        super(stack);
        this.context = null;
        this.callback = null;
        this.params = null;
    }

    public ListRequestCallback(Context context, Activity activity, ListCallback callback, Map params) {
        super((BaseHttpStack) null);
        this.context = context;
        this.callback = callback;
        this.params = params;
    }

    @Override
    public void onResponse(String response, boolean failed) {
        // On failure nothing happens here: no toast is shown, onList is not called and the
        // response text is not read.
        if (failed) {
            return;
        }
        try {
            JSONObject reply = new JSONObject(response);
            // status must be the text "1". A missing status or message key throws JSONException,
            // which the catch below only prints.
            if (!reply.getString("status").equals("1")) {
                AppUtils.showToast(context, reply.getString("message"));
                return;
            }
            JSONArray data = reply.getJSONArray("data");
            ArrayList<HashMap<String, String>> list = new ArrayList<>();
            // An empty data array still reaches onList, as an empty list.
            for (int index = 0; index < data.length(); index++) {
                JSONObject item = data.getJSONObject(index);
                HashMap<String, String> map = new HashMap<>();
                for (Iterator<String> keys = item.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    // getString reads each value as text, so numbers arrive in their string form;
                    // HashMap does not keep the reply's key order.
                    map.put(key, item.getString(key));
                }
                list.add(map);
            }
            callback.onList(list);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
