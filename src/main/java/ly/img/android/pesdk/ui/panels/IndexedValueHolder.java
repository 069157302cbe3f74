/*
 * Pairs an arbitrary value with an integer index in one final holder that implements Callback.
 */
package ly.img.android.pesdk.ui.panels;

import callback.Callback;

public final class IndexedValueHolder implements Callback {
    public final int index;
    public final Object value;

    public IndexedValueHolder(Object sticker, int index) {
        this.index = index;
        this.value = sticker;
    }
}
