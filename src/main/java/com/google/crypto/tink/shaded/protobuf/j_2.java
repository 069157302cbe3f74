package com.google.crypto.tink.shaded.protobuf;

import com.google.protobuf.ByteString;

/** Tink's shaded protobuf {@code ByteString} under its compiled name: holds the served one. */
public final class j_2 {
    public final ByteString bytes;

    public j_2(ByteString bytes) {
        this.bytes = bytes;
    }
}
