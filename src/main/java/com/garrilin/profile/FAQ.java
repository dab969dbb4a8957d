/*
 * Loads the FAQ list: onCreate requests it with no parameters, and onResponse turns the reply's
 * data array into FaqItem objects and hands them to a MultiListAdapter on lvFAQ.
 */
package com.garrilin.profile;

import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.garrilin.IdRes;
import com.garrilin.LayoutRes;
import com.garrilin.MultiListAdapter;
import com.garrilin.data.ApiRequest;
import com.garrilin.data.AppUtils;
import com.garrilin.data.Endpoints;
import com.garrilin.data.ResponseCallback;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/** Frequently asked questions, from the server. */
public class FAQ extends AppCompatActivity implements ResponseCallback {
    public ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_faq);
        listView = findViewById(IdRes.lvFAQ);
        new ApiRequest(this, this, Endpoints.faqUrl, new HashMap<String, String>(), this, true).send();
    }

    @Override
    public void onResponse(String response, boolean failed) {
        if (failed) {
            return;
        }
        try {
            JSONObject reply = new JSONObject(response);
            // Any status other than "1" shows the server's message and sets no adapter.
            if (!reply.getString("status").equals("1")) {
                AppUtils.showToast(this, reply.getString("message"));
                return;
            }
            JSONArray data = reply.getJSONArray("data");
            ArrayList<FaqItem> items = new ArrayList<>();
            // Each entry needs a question string and an answers array; a missing one throws, and
            // the catch below then skips setting the adapter, so no entry is shown at all.
            for (int index = 0; index < data.length(); index++) {
                JSONObject entry = data.getJSONObject(index);
                FaqItem item = new FaqItem();
                item.question = entry.getString("question");
                JSONArray answers = entry.getJSONArray("answers");
                for (int a = 0; a < answers.length(); a++) {
                    item.answers.add(answers.getString(a));
                }
                items.add(item);
            }
            // Reached only once every entry has parsed.
            listView.setAdapter(new MultiListAdapter(this, LayoutRes.list_item_help, items, 2));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
