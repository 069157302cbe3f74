package app.matrix;

/** An object that goes back to its pool: recycle2 hands it back, reset readies it for reuse. */
public interface CategoryItem {
    void recycle2();

    void onRecycled();

    void reset();
}
