/*
 * Mirrors each page change in the pager onto fragment.tabLayout by selecting the tab at the same
 * index, so the tabs must be in the same order as the pages.
 */
package com.garrilin.ui;

import androidx.viewpager2.widget.ViewPager2;

/** Keeps the history tabs on the page that the pager shows. */
public final class HistoryPageCallback extends ViewPager2.OnPageChangeCallback {
    public final int kind;
    public final HistoryFragment fragment;

    public HistoryPageCallback(int kind, HistoryFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        fragment.tabLayout.selectTab(fragment.tabLayout.getTabAt(position));
    }
}
