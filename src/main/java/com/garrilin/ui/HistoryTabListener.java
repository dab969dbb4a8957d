/*
 * Keeps the history pager in step with the tabs: selecting a tab moves the fragment's ViewPager2
 * to that tab's index, while unselect and reselect do nothing. The listener reads the fragment's
 * viewPager field on each tap.
 */
package com.garrilin.ui;

/**
 * Listener to handle tab selection
 */
public final class HistoryTabListener implements com.google.android.material.tabs.c {

    public final HistoryFragment fragment;

    public HistoryTabListener(HistoryFragment historyFragment) {
        this.fragment = historyFragment;
    }

    /** A tapped tab shows its page. */
    @Override
    public void onTabSelected(com.google.android.material.tabs.TabLayout.Tab tab) {
        // The tab's position is used directly as the page index, so tab order must match the
        // adapter's page order.
        fragment.viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(com.google.android.material.tabs.TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(com.google.android.material.tabs.TabLayout.Tab tab) {
    }

}
