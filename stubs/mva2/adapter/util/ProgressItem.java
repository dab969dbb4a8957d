package mva2.adapter.util;

// Replacement for MultiViewAdapter's loading-row helper: the layout shown while the next page
// loads.
public class ProgressItem {
    public final int layoutRes;

    public ProgressItem(int layoutRes) {
        this.layoutRes = layoutRes;
    }
}
