package androidx.lifecycle;

/** Lifecycle's Observer under its compiled name: `z(value)` is onChanged; `l` is its second name. */
public interface J_2 extends Observer<Object> {
    void z(Object value);

    default void l(Object value) {
        z(value);
    }

    @Override
    default void onChanged(Object value) {
        z(value);
    }
}
