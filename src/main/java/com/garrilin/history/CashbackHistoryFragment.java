/*
 * Shows the cashback transaction history as a paged list. onCreateView shows the animation
 * placeholder and asks the count endpoint for the total. onResponse reads that total, then calls
 * loadHistory to fetch pages. Because one ResponseCallback serves both requests, currentRequest
 * must be set to the matching tag before each send so the reply is parsed the right way. The first
 * page builds the adapter, section and scroll listener once; later pages are appended to the same
 * section. offset holds the number of items loaded so far and is sent as the start of the next
 * page.
 */
package com.garrilin.history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.airbnb.lottie.LottieAnimationView;
import com.garrilin.IdRes;
import com.garrilin.LayoutRes;
import com.garrilin.data.ApiRequest;
import com.garrilin.data.AppUtils;
import com.garrilin.data.Endpoints;
import com.garrilin.data.HistoryEntry;
import com.garrilin.data.ResponseCallback;
import com.garrilin.data.TransactionAdapter;
import com.garrilin.views.EmptyRecyclerView;

import mva2.adapter.ListSection;
import mva2.adapter.MultiViewAdapter;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CashbackHistoryFragment extends Fragment implements ResponseCallback {

    public LottieAnimationView animationView;
    public EmptyRecyclerView rvHistory;
    public MultiViewAdapter adapter;
    public EndlessScrollListener scrollListener;
    /**
     * Replaced by a fresh section when the first page arrives, before anything is added to the
     * adapter, so this instance only keeps the field non-null until then.
     */
    public ListSection section = new ListSection(1);
    /**
     * Number of items already held. It is sent as the page start and reset to zero in
     * onCreateView, which makes the next page reply rebuild the list.
     */
    public int offset = 0;
    /**
     * Total reported by the count endpoint; it is zero when that reply is malformed or has a
     * status other than "1".
     */
    public int totalCount = 0;
    /**
     * Tag of the outstanding request; while it holds the initial 0, which matches neither tag
     * below, onResponse ignores replies.
     */
    public Integer currentRequest = 0;
    public final Integer countRequest = 1;
    public final Integer historyRequest = 2;

    /**
     * Switches the tag to historyRequest before sending, so the reply is read as a page. Both
     * values go through AppUtils.encrypt as strings; for example, offset 20 is sent as the
     * encrypted form of "20". The count request in onCreateView passes Boolean.TRUE as the final
     * argument, while this call passes Boolean.FALSE.
     */
    public final void loadHistory() {
        this.currentRequest = this.historyRequest;
        HashMap params = new HashMap();
        params.put("offset", AppUtils.encrypt(String.valueOf(this.offset)));
        params.put("txn_type", AppUtils.encrypt(Integer.valueOf(2).toString()));
        new ApiRequest(requireContext(), requireActivity(), Endpoints.TRANSACTION_HISTORY, params, this, Boolean.FALSE).send();
    }

    // The first response carries the total item count, the later ones a page of history.
    @Override
    public final void onResponse(String response, boolean failed) {
        String countText;
        Integer count;
        // A failed request returns before any field changes, so the tag keeps its value and
        // nothing more is requested from here.
        if (failed) {
            return;
        }
        if (this.currentRequest.compareTo(this.countRequest) == 0) {
            try {
                JSONObject json = new JSONObject(response);
                // Any status other than "1" shows the server's message and treats the count as
                // zero.
                if (json.getString("status").equals("1")) {
                    countText = json.getString("count");
                } else {
                    String message = json.getString("message");
                    AppUtils.showToast(requireContext(), message);
                    countText = "0";
                }
                // A count that is not a plain integer, such as "12.5", falls back to 0 instead of
                // throwing.
                try {
                    count = Integer.valueOf(Integer.parseInt(countText));
                } catch (Exception e) {
                    count = 0;
                }
                this.totalCount = count.intValue();
            } catch (JSONException e) {
                e.printStackTrace();
                this.totalCount = 0;
            }
            // The first page is requested even when the total is zero, so the page reply still
            // wires the adapter; only a positive total swaps the animation for the list.
            loadHistory();
            if (this.totalCount > 0) {
                this.animationView.setVisibility(View.GONE);
                this.rvHistory.setVisibility(View.VISIBLE);
                return;
            }
            return;
        }
        if (this.currentRequest.compareTo(this.historyRequest) == 0) {
            ArrayList items = new ArrayList();
            try {
                JSONObject json = new JSONObject(response);
                if (json.getString("status").equals("1")) {
                    // Each element becomes one HistoryEntry. A missing key throws JSONException,
                    // which ends the loop, but the entries built before it are kept and still
                    // shown below.
                    JSONArray data = json.getJSONArray("data");
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject item = data.getJSONObject(i);
                        String createdAt = item.getString("created_at");
                        String txnId = item.getString("txn_id");
                        BigDecimal creditAmount;
                        try {
                            // An amount that will not parse becomes zero, so the entry is still
                            // listed.
                            creditAmount = new BigDecimal(item.getString("credit_amount"));
                        } catch (Exception e) {
                            creditAmount = BigDecimal.ZERO;
                        }
                        BigDecimal debitAmount;
                        try {
                            debitAmount = new BigDecimal(item.getString("debit_amount"));
                        } catch (Exception e) {
                            debitAmount = BigDecimal.ZERO;
                        }
                        // Starts as the current time, which is kept if created_at does not match
                        // yyyy-MM-dd HH:mm:ss.
                        Date date = new Date();
                        try {
                            date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(createdAt);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // Reformatted as day/month/year with a 12-hour clock and an AM/PM marker.
                        String formattedDate = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss aa").format(date);
                        items.add(new HistoryEntry(txnId, formattedDate, creditAmount, debitAmount));
                    }
                } else {
                    String message = json.getString("message");
                    AppUtils.showToast(requireContext(), message);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // An offset of 0 marks the first page after onCreateView, so the list wiring is built
            // only here; later pages just append.
            if (this.offset == 0) {
                this.adapter = new MultiViewAdapter();
                this.rvHistory.setAdapter(this.adapter);
                this.rvHistory.setHasFixedSize(true);
                this.rvHistory.setLayoutManager(new LinearLayoutManager(requireContext()));
                ListSection listSection = new ListSection(1);
                this.section = listSection;
                listSection.addAll(items);
                this.adapter.registerItemBinders(new TransactionAdapter(requireContext(), LayoutRes.history_view));
                this.adapter.addSection(this.section);
                // Registered below as the adapter's infinite-loading helper, with item_loading as
                // its loading row.
                EndlessScrollListener endlessScrollListener = new EndlessScrollListener(this, this.rvHistory, LayoutRes.item_loading, 1);
                this.scrollListener = endlessScrollListener;
                this.adapter.setInfiniteLoadingHelper(endlessScrollListener);
                this.adapter.registerAdapterDataObserver(new HistoryListObserver(3, this));
            } else {
                this.section.addAll(items);
                // On later pages, loadFinished runs before the full data-change notification.
                this.scrollListener.loadFinished();
                this.adapter.notifyDataSetChanged();
            }
            // Tracks the running total; for example, a first page of 20 items gives 20, and a
            // second page of 20 gives 40.
            this.offset = this.section.items.size();
            // loadNext runs only when the held count equals the server total exactly.
            if (this.offset == this.totalCount) {
                this.scrollListener.loadNext();
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is returned before the count reply arrives, so the animation stays visible
        // until a positive count is read.
        View view = inflater.inflate(LayoutRes.fragment_cashback, container, false);
        this.animationView = (LottieAnimationView) view.findViewById(IdRes.animationView);
        this.rvHistory = (EmptyRecyclerView) view.findViewById(IdRes.rvHistory);
        this.animationView.setVisibility(View.VISIBLE);
        this.rvHistory.setVisibility(View.GONE);
        // Resetting offset makes the next page reply build a new adapter instead of appending to
        // the old section.
        this.offset = 0;
        this.totalCount = 0;
        // Set before the send so that the reply is parsed as a count.
        this.currentRequest = this.countRequest;
        HashMap params = new HashMap();
        params.put("txn_type", AppUtils.encrypt(Integer.valueOf(2).toString()));
        new ApiRequest(requireContext(), requireActivity(), Endpoints.HISTORY_COUNT, params, this, Boolean.TRUE).send();
        return view;
    }
}
