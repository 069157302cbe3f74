package ly.img.android.pesdk.utils;

import java.util.List;

/**
 * A list listener under its short member names (ActiveItemList): each change of a
 * {@link ColorItemList} that it listens to reaches the short member of that change.
 */
public interface g_2 extends ListChangeListener {
    /** An item was inserted at position. */
    void b(int position, List data);

    /** The item at position changed. */
    void g(int position, List data);

    /** The item at position is about to be removed. */
    void i(int position, List data);

    void n(int positionStart, int positionEnd, List data);

    void p(int positionStart, int positionEnd, List data);

    void q(int positionStart, int positionEnd, List data);

    /** The whole content was replaced. */
    void o(List data);

    /** The item at position was removed. */
    void r(int position, List data);

    @Override
    default void onItemsInserted(int i, List<? extends Object> list) {
        b(i, list);
    }

    @Override
    default void onItemsChanged(int i, List<? extends Object> list) {
        g(i, list);
    }

    @Override
    default void onItemsRemoved(int i, List<? extends Object> list) {
        i(i, list);
    }

    @Override
    default void onRangeChanged(int i, int i2, List<? extends Object> list) {
        n(i, i2, list);
    }

    @Override
    default void onRangeInserted(int i, int i2, List<? extends Object> list) {
        p(i, i2, list);
    }

    @Override
    default void onRangeRemoved(int i, int i2, List<? extends Object> list) {
        q(i, i2, list);
    }

    @Override
    default void onListReset(List<? extends Object> list) {
        o(list);
    }

    @Override
    default void onItemRemoved(int i, List<? extends Object> list) {
        r(i, list);
    }
}
