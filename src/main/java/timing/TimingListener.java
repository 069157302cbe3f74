package timing;

/** Told when the network time's offset is known (SharedState), to take it as its timestamp. */
public interface TimingListener {
    void applyTimestamp();
}
