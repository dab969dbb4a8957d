/*
 * Lists referred friends: onCreate sends the referral list request with a ListRequestCallback,
 * which gets this activity as its ListCallback together with the same params map, and onList puts
 * the returned list into an OptionAdapter using the referral_list_view row layout.
 */
package com.garrilin.profile;

import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.garrilin.IdRes;
import com.garrilin.LayoutRes;
import com.garrilin.addmoney.OptionAdapter;
import com.garrilin.data.ApiRequest;
import com.garrilin.data.Endpoints;
import com.garrilin.data.ListCallback;
import com.garrilin.data.ListRequestCallback;

import java.util.ArrayList;
import java.util.HashMap;

/** The friends the customer referred, with their registration dates. */
public class ReferralList extends AppCompatActivity implements ListCallback {
    public ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_referral_list);
        listView = findViewById(IdRes.listView);
        HashMap<String, String> params = new HashMap<>();
        new ApiRequest(this, this, Endpoints.referralListUrl, params,
                new ListRequestCallback(this, this, this, params), true).send();
    }

    @Override
    public void onList(ArrayList list) {
        // Each call replaces the adapter, so a second delivery shows only the newer list.
        listView.setAdapter(new OptionAdapter(this, this, LayoutRes.referral_list_view, list, 5));
    }
}
