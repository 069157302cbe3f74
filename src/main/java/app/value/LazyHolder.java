package app.value;

/** A lazily made value under the name the editor's component-id tables keep it by (AppContextHolder.holderOf makes one). */
public interface LazyHolder<T> extends Lazy<T> {
}
