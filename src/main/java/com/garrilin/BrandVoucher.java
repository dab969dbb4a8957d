/*
 * Shows a scrollable, searchable list of brand vouchers fetched from the server when the screen
 * opens. onCreate sets up a one-column grid, marks the request as pending and sends it with this
 * activity as the callback. onResponse then turns the JSON "data" array into the shared vouchers
 * list, gives it to a new VoucherAdapter, and only then connects the search box to that adapter.
 * An options menu entry opens the history screen, and the up arrow acts like back.
 */
package com.garrilin;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilin.brandvoucher.data.BrandVoucher2;
import com.garrilin.brandvoucher.data.VoucherAdapter;
import com.garrilin.data.ApiRequest;
import com.garrilin.data.AppUtils;
import com.garrilin.data.Endpoints;
import com.garrilin.data.ResponseCallback;
import com.garrilin.ui.HistoryActivity;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class BrandVoucher extends AppCompatActivity implements ResponseCallback {
    public RecyclerView recyclerView;
    public SearchView searchView;
    /**
     * This list is final and reused: each successful response clears and refills it before handing
     * it to the adapter.
     */
    public final ArrayList<BrandVoucher2> vouchers = new ArrayList();
    public VoucherAdapter adapter;
    /**
     * Starts at 0 and becomes statusPending just before the request is sent; onResponse ignores
     * callbacks unless the two values are equal.
     */
    public Integer requestStatus = 0;
    public final Integer statusPending = 1;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand_voucher);
        getSupportActionBar().setTitle(R.string.brand_vouchers);
        getSupportActionBar().show();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        recyclerView = findViewById(R.id.recyclerView);
        searchView = findViewById(R.id.searchView);
        // A GridLayoutManager with a span count of 1 lays items out in a single column, like a
        // vertical list.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(linearLayoutManager);
        requestStatus = statusPending;
        // The request carries no parameters, because the map stays empty.
        HashMap<String, String > postParams = new HashMap<>();
        new ApiRequest(this, this, Endpoints.BRAND_VOUCHERS_URL,
                    postParams , this, true).send();
    }

    @Override
    public final void onResponse(String response, boolean result) {
        // compareTo on the two Integer objects compares their numbers, not their references, so
        // the body runs only when result is false and a request has been marked pending.
        if(!result && requestStatus.compareTo(statusPending) == 0){
            try{
                JSONObject jsonObject = new JSONObject(response);
                if(jsonObject.getString("status").equals("1")) {
                    JSONArray vouchersArray = jsonObject.getJSONArray("data");
                    // Clearing before the loop stops a repeated response from duplicating entries.
                    vouchers.clear();
                    // Each element must hold every key read below. getString throws on a missing
                    // key, the catch prints the error, and the adapter is not set, so no new list
                    // is shown.
                    for(int i=0;i<vouchersArray.length();i++){
                        JSONObject jObject = vouchersArray.getJSONObject(i);
                        String id = jObject.getString("id");
                        String brandId = jObject.getString("brand_id");
                        String title = jObject.getString("title");
                        String thumbnailUrl = jObject.getString("thumbnail_url");
                        String commissionSurcharge = jObject.getString("commission_surcharge");
                        String type = jObject.getString("type");
                        String isFlatPercent = jObject.getString("is_flat_percent");
                        vouchers.add(new BrandVoucher2(brandId, title, thumbnailUrl,  commissionSurcharge,  type,  isFlatPercent));
                    }
                    adapter = new VoucherAdapter(vouchers, this);
                    recyclerView.setAdapter(adapter);

                    // The listener is attached only after a successful load, so typing before that
                    // has no effect. After that, each change of text is passed to the adapter's
                    // search.
                    searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                        @Override
                        public boolean onQueryTextSubmit(String query) {
                            // Returning true marks the submit as handled, so SearchView takes no
                            // default action; filtering happens as the text changes instead.
                            return true;
                        }

                        @Override
                        public boolean onQueryTextChange(String newText) {
                            adapter.search(newText);
                            return true;
                        }
                    });
                }else{
                    // Any status other than "1" shows the server's message.
                    AppUtils.showToast(BrandVoucher.this,
                            jsonObject.getString("message"));
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.history_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Other items, such as home, fall through to super.
        if (item.getItemId() == R.id.miHistory) {
            startActivity(new Intent(this, HistoryActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Up behaves exactly like the back button.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

}
