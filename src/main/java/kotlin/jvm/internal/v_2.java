package kotlin.jvm.internal;

/** Binding: Kotlin's Ref.FloatRef (a local that a lambda writes) under its compiled name. */
public final class v_2 {
    public float a;
}
