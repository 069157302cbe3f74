package app.matrix;

/**
 * A pooled object kept in a linked chain: next links it to the following item, recycle hands it
 * back to its pool and reset readies it for reuse.
 */
public interface Listener {
    void recycle();

    void setNext(Listener next);

    Listener getNext();

    void reset();
}
