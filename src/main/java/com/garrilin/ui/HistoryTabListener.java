package com.garrilin.ui;

/**
 * Listener to handle tab selection
 */
public final class HistoryTabListener implements com.google.android.material.tabs.c {

    /**
     * Holds the history fragment whose tabs this listener is attached to.
     */
    public final HistoryFragment fragment;

    public HistoryTabListener(HistoryFragment historyFragment) {
        this.fragment = historyFragment;
    }

}
