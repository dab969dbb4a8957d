package com.github.chrisbanes.photoview;

// Replacement for PhotoView (no registry serves the library under this package): an ImageView
// that shows the picture.
import android.content.Context;
import android.util.AttributeSet;

/**
 * No pinch zoom or panning here, unlike the PhotoView library.
 */
public class PhotoView extends androidx.appcompat.widget.AppCompatImageView {
    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
