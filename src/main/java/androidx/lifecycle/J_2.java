package androidx.lifecycle;

/** Lifecycle's Observer under its compiled name: `z(value)` is onChanged. */
public interface J_2 extends Observer<Object> {
    void z(Object value);

    @Override
    default void onChanged(Object value) {
        z(value);
    }
}
