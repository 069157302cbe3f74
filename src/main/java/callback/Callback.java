package callback;

/** A value handed on to a callback (IndexedValueHolder is one); it declares no members. */
public interface Callback {
}
