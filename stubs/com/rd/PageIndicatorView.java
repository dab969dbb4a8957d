package com.rd;

// Replacement for PageIndicatorView (no registry serves that library): a view that redraws.
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws nothing and reads none of its attributes, unlike the library's view, which draws a dot for
 * each page.
 */
public class PageIndicatorView extends View {
    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
