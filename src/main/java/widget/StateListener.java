package widget;

/** Told when a pager's scroll state changes. */
public interface StateListener {
    void onStateChanged(int state);
}
