/*
 * Once registered on an adapter, onChanged finds its fragment's list and loading view by kind and
 * swaps their visibility based on the adapter's item count. Only onChanged is overridden, so it
 * reacts to notifyDataSetChanged but not to item-range notifications, whose default handlers do
 * nothing.
 */
package com.garrilin.history;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Watches a history list's adapter: the list shows once it has rows, the loading animation while
 * it has none. kind picks the fragment: 2 bills, 3 cashback, 4 recharges, 5 shopping.
 */
public final class HistoryListObserver extends RecyclerView.AdapterDataObserver {
    public final int kind;
    public final Fragment fragment;

    public HistoryListObserver(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onChanged() {
        View list;
        View animation;
        // Kind 5 and any other unmatched value take the shopping branch, and the fragment must be
        // the type its kind names or the cast fails. These kind numbers differ from the page order
        // in HistoryPagerAdapter.
        switch (kind) {
            case 2:
                list = ((TransactionHistoryFragment) fragment).historyList;
                animation = ((TransactionHistoryFragment) fragment).loadingView;
                break;
            case 3:
                list = ((CashbackHistoryFragment) fragment).rvHistory;
                animation = ((CashbackHistoryFragment) fragment).animationView;
                break;
            case 4:
                list = ((RechargeHistoryFragment) fragment).rvHistory;
                animation = ((RechargeHistoryFragment) fragment).animationView;
                break;
            default:
                list = ((ShoppingHistoryFragment) fragment).rvHistory;
                animation = ((ShoppingHistoryFragment) fragment).animationView;
        }
        // The list field must be a RecyclerView. A missing adapter counts as empty, so the
        // animation shows.
        RecyclerView.Adapter adapter = ((RecyclerView) list).getAdapter();
        boolean empty = adapter == null || adapter.getItemCount() == 0;
        list.setVisibility(empty ? View.GONE : View.VISIBLE);
        animation.setVisibility(empty ? View.VISIBLE : View.GONE);
    }
}
