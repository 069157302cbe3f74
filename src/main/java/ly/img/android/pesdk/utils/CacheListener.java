/*
 * Declares two callbacks, each given a ListChangeListener, on add and remove.
 */
package ly.img.android.pesdk.utils;

public interface CacheListener {
    void onAdded(ListChangeListener listener);

    void onRemoved(ListChangeListener listener);
}
