/*
 * Loads the transaction history in two steps: onCreateView asks for the total count, and the count
 * response triggers the first page request. Each request sets requestType before it is sent, and
 * onResponse uses that field to decide how to parse the reply, so only one request is expected to
 * be pending at a time. The first page builds the MultiViewAdapter, its ListSection and the
 * EndlessScrollListener. Later pages are appended, and offset advances to the number of items
 * held.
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
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This screen shows the list of transactions, loaded page by page with the help of
 * {@link EndlessScrollListener}.
 */
public class TransactionHistoryFragment extends Fragment implements ResponseCallback {
	public LottieAnimationView loadingView;
	public EmptyRecyclerView historyList;
	
	// list data section
	public ListSection listAdapter;
	
	public MultiViewAdapter historyAdapter;
	public EndlessScrollListener scrollListener;
	
	// which request the next response belongs to
	public Integer requestType = 0;
	/**
	 * Values stored in requestType. They are compared with compareTo, so their value matters, not
	 * object identity.
	 */
	public final Integer typeCount = 1, typeList = 2;
	
	// Pagination state
	public int offset, totalCount;
	
	public TransactionHistoryFragment() {
		this.listAdapter = new ListSection(1);
		this.offset = this.totalCount = 0;
	}
	
	/**
	 * Calls the endpoint to fetch more items from here.
	 */
	public final void fetchHistoryPage() {
		requestType = typeList;
		Map<String, String> params = new HashMap<>();
		// offset is the number of entries already shown. It is sent encrypted, like the fixed
		// service_type of 2.
		params.put("offset", AppUtils.encrypt(String.valueOf(offset)));
		params.put("service_type", AppUtils.encrypt(String.valueOf(2)));
		new ApiRequest(requireContext(), requireActivity(), Endpoints.transactionHistory, params, this, Boolean
				.FALSE).send();
	}
	
	@Override
	public final void onResponse(String response, boolean skip) {
		// When skip is true, the reply is dropped without changing requestType or any pagination
		// state.
		if (skip) {
			return;
		}
		if (requestType.compareTo(typeCount) == 0) {
			int count = 0;
			try {
				JSONObject jsonObject = new JSONObject(response);
				if (jsonObject.getString("status").equals("1")) {
					String c = jsonObject.getString("count");
					try {
						// A non-numeric count, a status other than "1" or a JSON error all leave
						// totalCount at 0.
						count = Integer.parseInt(c);
					} catch (Exception e) {
						count = 0;
					}
				} else {
					String message = jsonObject.getString("message");
					AppUtils.showToast(requireContext(), message);
					count = 0;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			totalCount = count;
			// The first page is requested even when the count is 0, but the loading animation is
			// only swapped for the list when the count is positive.
			fetchHistoryPage();
			if (totalCount > 0) {
				loadingView.setVisibility(View.GONE);
				historyList.setVisibility(View.VISIBLE);
			}
		} else if (requestType.compareTo(typeList) == 0) {
			JSONObject jsonObject;
			ArrayList<HistoryEntry> historyResult = new ArrayList<>();
			try {
				jsonObject = new JSONObject(response);
				if (jsonObject.getString("status")
						.equals("1")) {
					JSONArray dataArr = jsonObject.getJSONArray("data");
					for (int i = 0; i < dataArr.length(); i++) {
						JSONObject txnObj = dataArr.getJSONObject(i);
						String orderDate = txnObj.getString("created_at");
						String txnId = txnObj.getString("txn_id");
						BigDecimal creditAmt, debitAmt;
						// Missing or non-numeric amounts become zero instead of dropping the
						// entry.
						try {
							creditAmt = new BigDecimal(txnObj.getString("credit_amount"));
						} catch (Exception e) {
							creditAmt = BigDecimal.ZERO;
						}
						
						try {
							debitAmt = new BigDecimal(txnObj.getString("debit_amount"));
						} catch (Exception e) {
							debitAmt = BigDecimal.ZERO;
						}
						
						// Starts as the current time, which is what is shown if created_at cannot
						// be parsed.
						Date date = new Date();
						try {
							date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(orderDate);
						} catch (ParseException e) {
							e.printStackTrace();
						}
						// Converts the 24-hour server form to a 12-hour form with a
						// locale-dependent AM/PM marker, so an hour of 13 becomes "01" with the PM
						// marker.
						orderDate = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss aa").format(date);
						
						HistoryEntry gridModel =
								new HistoryEntry(txnId, orderDate, creditAmt, debitAmt);
						
						historyResult.add(gridModel);
					}
				} else {
					String message = jsonObject.getString("message");
					AppUtils.showToast(requireContext(), message);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
			// offset is still 0 only for the first page, so the adapter, layout manager, section,
			// binder, scroll listener and observer are created only once, here.
			if (offset == 0) {
				// Create the adapter
				historyAdapter = new MultiViewAdapter();
				historyList.setAdapter(historyAdapter);
				requireContext();
				LinearLayoutManager layoutManager =
						new LinearLayoutManager(requireContext(), 1, false);
				historyList.setHasFixedSize(true);
				historyList.setLayoutManager(layoutManager);
				
				listAdapter = new ListSection(1);
				listAdapter.addAll(historyResult);
				// Create a View Adapter (first parameter is the
				// context, second is the layout id)
				TransactionAdapter viewAdapter =
						new TransactionAdapter(requireContext(), LayoutRes.history_view);
				historyAdapter.registerItemBinders(viewAdapter);
				historyAdapter.addSection(listAdapter);
				// The 0 becomes the listener's pageSize.
				scrollListener = new EndlessScrollListener(this, historyList, LayoutRes
						.item_loading, 0);
				historyAdapter.setInfiniteLoadingHelper(scrollListener);
				
				historyAdapter.registerAdapterDataObserver(
						new HistoryListObserver(2, this));
			} else {
				listAdapter.addAll(historyResult);
				// loadFinished clears the loading flag and, unless paused, marks the section
				// allLoaded before the adapter is told to redraw.
				scrollListener.loadFinished();
				historyAdapter.notifyDataSetChanged();
			}
			// For example, with totalCount 25 and pages of 10, offset goes 10, 20, 25, and at 25
			// loadNext marks the section fully loaded.
			offset = listAdapter.items.size();
			if (offset == totalCount) {
				scrollListener.loadNext();
			}
		}
	}
	
	@Override
	public final View onCreateView(LayoutInflater inflater,
	                               ViewGroup container,
	                               Bundle savedInstanceState) {
		View view = inflater.inflate(LayoutRes.fragment_bills, container, false);
		loadingView = view.findViewById(IdRes.animationView);
		historyList = view.findViewById(IdRes.rvHistory);
		
		// The list stays hidden until the count response reports at least one transaction.
		loadingView.setVisibility(View.VISIBLE);
		historyList.setVisibility(View.GONE);
		
		offset = 0;
		totalCount = 0;
		requestType = typeCount;
		Map<String, String> params = new HashMap<>();
		params.put("service_type", AppUtils.encrypt(String.valueOf(2)));
		new ApiRequest(requireContext(), requireActivity(), Endpoints.transactionHistoryCount, params, this, Boolean
				.TRUE).send();
		
		return view;
	}
}
