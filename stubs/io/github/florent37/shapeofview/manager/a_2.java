package io.github.florent37.shapeofview.manager;

// Stand-in: ShapeOfView's ClipPathCreator under a minified name.
import android.graphics.Path;

public interface a_2 {
    Path d(int width, int height);
}
