package widget;

/** Told of a pager's scroll (position and offset) and of the page selected. */
public interface PositionListener {
    void onScrolled(int position, float offset);

    void onSelected(int position);
}
