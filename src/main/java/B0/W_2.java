package B0;

/** Binding: Compose's DisposableEffectResult for Java callers; a() is its dispose(). */
public interface W_2 extends androidx.compose.runtime.DisposableEffectResult {
    void a();

    @Override
    default void dispose() {
        a();
    }
}
