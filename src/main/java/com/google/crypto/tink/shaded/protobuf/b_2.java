package com.google.crypto.tink.shaded.protobuf;

import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

/** Tink's shaded protobuf {@code AbstractMessageLite} under its compiled name. */
public abstract class b_2 {
    /** getSerializedSize: the number of bytes that the schema writes for this message. */
    public int b(h0_2 schema) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream stream = CodedOutputStream.newInstance(bytes);
        schema.h(this, new app.dispatch2.TaggedAdapter(new n_2(stream)));
        try {
            stream.flush();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return bytes.size();
    }
}
