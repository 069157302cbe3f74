package request;

/**
 * What an operation gives back for a request; it goes back to its pool with recycle().
 */
public interface RequestAnswer {
    void recycle();
}
