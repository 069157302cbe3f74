package coroutines;

import kotlin.coroutines.Continuation;

/** Kotlin's Continuation under the name that the compiled-form continuations take their caller's by. */
public interface Continuation2 extends Continuation<Object> {
}
