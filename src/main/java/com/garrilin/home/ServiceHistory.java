/*
 * Lists past requests for a single service type. onCreate reads the "ServiceStatus" extra, puts
 * its label in the title and sends its id, passed through AppUtils.encrypt, as service_type to
 * Endpoints.serviceHistoryUrl through a ListRequestCallback that wraps this activity. The items
 * come back in onList, which fills the list. Without the extra, no request is sent and the
 * animation stays on screen.
 */
package com.garrilin.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.garrilin.IdRes;
import com.garrilin.LayoutRes;
import com.garrilin.StringRes;
import com.garrilin.addmoney.OptionAdapter;
import com.garrilin.data.ApiRequest;
import com.garrilin.data.AppUtils;
import com.garrilin.data.Endpoints;
import com.garrilin.data.ListCallback;
import com.garrilin.data.ListRequestCallback;
import com.garrilin.data.Option;

import java.util.ArrayList;
import java.util.HashMap;

public class ServiceHistory extends AppCompatActivity implements ListCallback {

    public ListView historyListView;
    public LottieAnimationView historyAnimationView;
    public Option serviceStatus;

    @Override
    public final void onList(ArrayList items) {
        // The adapter is set even when the list is empty, but the animation is swapped for the
        // list only when there is at least one item.
        OptionAdapter adapter = new OptionAdapter(this, this, LayoutRes.recent_recharge_view_1, items, 4);
        historyListView.setAdapter(adapter);
        if (items.size() > 0) {
            historyAnimationView.setVisibility(View.GONE);
            historyListView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutRes.activity_service_history);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().show();
        historyListView = (ListView) findViewById(IdRes.listView);
        historyAnimationView = (LottieAnimationView) findViewById(IdRes.animationView);
        // The animation shows, and the list stays hidden, until onList receives a non-empty
        // result.
        historyAnimationView.setVisibility(View.VISIBLE);
        historyListView.setVisibility(View.GONE);
        Intent intent = getIntent();
        if (intent.hasExtra("ServiceStatus")) {
            serviceStatus = (Option) intent.getSerializableExtra("ServiceStatus");
            getSupportActionBar().setTitle(getResources().getString(StringRes.service_history, serviceStatus.label));
            HashMap params = new HashMap();
            params.put("service_type", AppUtils.encrypt(serviceStatus.id));
            ListRequestCallback listCallback = new ListRequestCallback(this, this, this, params);
            ApiRequest request = new ApiRequest(this, this, Endpoints.serviceHistoryUrl, params, listCallback, false);
            request.send();
        }
    }

    @Override
    public final boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
