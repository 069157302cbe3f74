package ly.img.android.pesdk.utils;

/**
 * A set of callbacks held by weak references: the weak call set ({@link PageItem}) under its
 * other name. A collected callback drops out and each callback is held once.
 */
public class y0_2<T> extends PageItem {

    public final void add(T callback) {
        add(callback, true);
    }
}
