package app.runtime;

import java.util.WeakHashMap;

/**
 * androidx.core's ViewCompat state under the editor root view's name: the views' property
 * animators (the served ViewCompat keeps its map private; nothing in the editor adds to this one).
 */
public final class ViewTreeHelper {
    public static final WeakHashMap viewMap = new WeakHashMap();

    private ViewTreeHelper() {
    }
}
