package app.value;

/** Kotlin's Lazy under the name the editor's value scopes hold it by (app.lazyinit.LazyKt makes one). */
public interface Lazy<T> extends kotlin.Lazy<T> {
}
