/*
 * Every scroll event, including RecyclerView's layout passes with dy 0, runs the same checks on
 * the shared EndlessScrollListener state. When the checks pass, it marks a load in progress,
 * raises currentPage and calls the fragment's page loader. The switch reads s.pageSize and
 * s.fragment, not this class's kind.
 */
package com.garrilin.history;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The history lists' scroll listener: once the last row shows and no page is loading, it asks the
 * list's fragment for the next page (the listener's page kind picks the fragment: 0 bills, 1
 * cashback, 2 recharges, 3 shopping), until every page has arrived.
 */
public final class NextPageScrollListener extends RecyclerView.OnScrollListener {
    public final int kind;
    public final EndlessScrollListener listener;

    public NextPageScrollListener(int kind, EndlessScrollListener listener) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        EndlessScrollListener s = listener;
        RecyclerView.Adapter adapter = view.getAdapter();
        // The listener returns early while a load is running, once the adapter reports everything
        // loaded, without a linear layout manager, or once currentPage reaches visibleThreshold,
        // which acts as the page limit.
        if (s.loading || s.adapter == null || s.adapter.allLoaded || adapter == null
                || !(view.getLayoutManager() instanceof LinearLayoutManager)
                || s.currentPage >= s.visibleThreshold) {
            return;
        }
        int last = ((LinearLayoutManager) view.getLayoutManager()).findLastVisibleItemPosition();
        // Only the last row counts: with 10 rows, a last visible index of 9 triggers a load and an
        // index of 8 does not.
        if (last < adapter.getItemCount() - 1) {
            return;
        }
        // loading is set before the fragment is called so later scroll events cannot start a
        // second load; nothing in this method sets it back.
        s.loading = true;
        s.paused = true;
        s.currentPage++;
        switch (s.pageSize) {
            case 0:
                ((TransactionHistoryFragment) s.fragment).fetchHistoryPage();
                break;
            case 1:
                ((CashbackHistoryFragment) s.fragment).loadHistory();
                break;
            case 2:
                ((RechargeHistoryFragment) s.fragment).loadHistory();
                break;
            default:
                ((ShoppingHistoryFragment) s.fragment).loadHistory();
        }
        adapter.notifyDataSetChanged();
    }
}
