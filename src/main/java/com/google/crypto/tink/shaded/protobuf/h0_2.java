package com.google.crypto.tink.shaded.protobuf;

/** Tink's shaded protobuf {@code Schema} under its compiled name: writes a message's fields. */
public interface h0_2 {
    /** writeTo: each field of the message through the writer's write methods. */
    void h(Object message, app.dispatch2.TaggedAdapter writer);
}
