package lazyinit;

import kotlin.Lazy;

/** Kotlin's Lazy under the name that Java callers read it by. */
public interface LazyHolder extends Lazy<Object> {
}
