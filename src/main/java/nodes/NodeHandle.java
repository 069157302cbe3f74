package nodes;

/** A node attached for as long as an effect lasts; the effect's release (ReleaseTask kind 5) detaches it. */
public interface NodeHandle {
    void detach();
}
