/*
 * FragmentStateAdapter calls createFragment for each position and getItemCount for the number of
 * pages. Every call returns a new fragment, and any position past 2 gives the shopping page.
 */
package com.garrilin.history;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/** The history pages, in tab order: recharges, bills, cashback, shopping. */
public final class HistoryPagerAdapter extends FragmentStateAdapter {
    public HistoryPagerAdapter(Fragment fragment) {
        super(fragment);
    }

    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new RechargeHistoryFragment();
            case 1:
                return new TransactionHistoryFragment();
            case 2:
                return new CashbackHistoryFragment();
            default:
                return new ShoppingHistoryFragment();
        }
    }

    @Override
    public int getItemCount() {
        // This count must match the number of tabs, so positions run from 0 to 3.
        return 4;
    }
}
