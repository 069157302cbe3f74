package sources;

/** A source that a kind-27 holder is made with. */
public class SourceHandle {
}
