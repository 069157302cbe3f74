package matrix;

/** A source of data that holds resources until it is released; close releases it too. */
public interface DataSource extends AutoCloseable {
    void release();

    @Override
    void close();
}
