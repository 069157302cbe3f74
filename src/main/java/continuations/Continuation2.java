package continuations;

/**
 * A continuation (kotlin.coroutines.Continuation) under the scene API's name: the scene API's
 * compiled-form suspend calls take it, beside the engine bridge's own suspend calls of the same names.
 */
public interface Continuation2<T> extends kotlin.coroutines.Continuation<T> {
}
