package com.google.crypto.tink.shaded.protobuf;

/**
 * Tink's shaded protobuf {@code GeneratedMessageLite.Builder} under its compiled name: {@code b}
 * is the message being built, {@code e()} copies it before a change once it has been built, and
 * {@code b()} builds it.
 */
public abstract class w_2 {
    public Object b;
    private boolean built;

    protected w_2(Object instance) {
        this.b = instance;
    }

    /** A mutable copy of a built message. */
    protected abstract Object copy(Object message);

    /** copyOnWrite */
    public final void e() {
        if (built) {
            b = copy(b);
            built = false;
        }
    }

    /** build */
    public final Object b() {
        built = true;
        return b;
    }
}
