package kotlin.jvm.internal;

/** Binding: Kotlin's Ref.ObjectRef (a local that a lambda or collector writes) under its compiled name. */
public final class u_2 {
    public Object element;

    @Override
    public String toString() {
        return String.valueOf(element);
    }
}
