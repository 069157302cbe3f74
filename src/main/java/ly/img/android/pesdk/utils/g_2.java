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
    default void onItemsInserted(int position, List<? extends Object> data) {
        b(position, data);
    }

    @Override
    default void onItemsChanged(int position, List<? extends Object> data) {
        g(position, data);
    }

    @Override
    default void onItemsRemoved(int position, List<? extends Object> data) {
        i(position, data);
    }

    @Override
    default void onRangeChanged(int positionStart, int positionEnd, List<? extends Object> data) {
        n(positionStart, positionEnd, data);
    }

    @Override
    default void onRangeInserted(int positionStart, int positionEnd, List<? extends Object> data) {
        p(positionStart, positionEnd, data);
    }

    @Override
    default void onRangeRemoved(int positionStart, int positionEnd, List<? extends Object> data) {
        q(positionStart, positionEnd, data);
    }

    @Override
    default void onListReset(List<? extends Object> data) {
        o(data);
    }

    @Override
    default void onItemRemoved(int position, List<? extends Object> data) {
        r(position, data);
    }
}
