package kotlin.jvm.internal;

/** Binding: Kotlin's Ref.IntRef (a local that a lambda writes) under its compiled name. */
public final class w_2 {
    public int a;
}
