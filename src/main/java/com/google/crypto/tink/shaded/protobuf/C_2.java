package com.google.crypto.tink.shaded.protobuf;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Tink's shaded protobuf {@code Internal} under its compiled name. */
public final class C_2 {
    /** Internal.UTF_8 */
    public static final Charset a = StandardCharsets.UTF_8;

    private C_2() {
    }
}
