// Stand-in for ExoPlayer's BinarySearchSeeker.SeekTimestampConverter, which the served library
// declares protected: the timestamp that a seek to a time (µs) searches for.
package g3;

public interface g_2 {
    long g(long timeUs);
}
