package com.jama.carouselview;

// Replacement for CarouselView (no registry serves that library): a row of pages scrolled
// sideways, each an image that the listener binds; a is its page indicator.
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class CarouselView extends LinearLayout {
    public final View a;
    private final LinearLayout pages;
    private int size;
    private CarouselViewListener listener;

    public CarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        HorizontalScrollView scroller = new HorizontalScrollView(context);
        pages = new LinearLayout(context);
        scroller.setFillViewport(true);
        scroller.addView(pages, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(scroller, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        // a is only a blank strip 8 pixels high and never shows the current page, unlike the
        // library's page indicator.
        a = new View(context);
        addView(a, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 8));
    }

    public void setSize(int count) {
        size = count;
    }

    public void setCarouselViewListener(CarouselViewListener carouselViewListener) {
        listener = carouselViewListener;
    }

    /** Builds the pages and has the listener bind each. */
    public void a() {
        pages.removeAllViews();
        int width = getResources().getDisplayMetrics().widthPixels;
        // Every page is built and bound at once, each as wide as the screen, with no recycling or
        // snapping, unlike the library's RecyclerView carousel.
        for (int position = 0; position < size; position++) {
            ImageView page = new ImageView(getContext());
            page.setScaleType(ImageView.ScaleType.CENTER_CROP);
            pages.addView(page, new LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
            if (listener != null) {
                listener.onBindView(page, position);
            }
        }
    }

    /** Binds one page. */
    public interface CarouselViewListener {
        void onBindView(View view, int position);
    }
}
