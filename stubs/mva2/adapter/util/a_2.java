package mva2.adapter.util;

// Replacement for MultiViewAdapter's loading-row helper: the layout shown while the next page
// loads.
public class a_2 {
    public final int layoutRes;

    public a_2(int layoutRes) {
        this.layoutRes = layoutRes;
    }
}
