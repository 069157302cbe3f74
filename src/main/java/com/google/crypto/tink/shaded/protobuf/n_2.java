package com.google.crypto.tink.shaded.protobuf;

import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Tink's shaded protobuf {@code CodedOutputStream} under its compiled name: forwards to the served
 * protobuf-javalite stream. {@code f} is the writer that hands nested fields back to it (the
 * adapter sets it). The stream's IOException (out of space, a failed sink) comes out unchecked.
 */
public final class n_2 {
    public final CodedOutputStream out;
    public app.dispatch2.TaggedAdapter f;

    public n_2(CodedOutputStream out) {
        this.out = out;
    }

    /** writeTag */
    public void z0(int fieldNumber, int wireType) {
        try {
            out.writeTag(fieldNumber, wireType);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** writeInt32NoTag */
    public void x0(int value) {
        try {
            out.writeInt32NoTag(value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** writeUInt32NoTag */
    public void A0(int value) {
        try {
            out.writeUInt32NoTag(value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** writeUInt64 */
    public void B0(int fieldNumber, long value) {
        try {
            out.writeUInt64(fieldNumber, value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** writeFixed32 */
    public void t0(int fieldNumber, int value) {
        try {
            out.writeFixed32(fieldNumber, value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** writeFixed64 */
    public void v0(int fieldNumber, long value) {
        try {
            out.writeFixed64(fieldNumber, value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** write(byte) */
    public void q0(byte value) {
        try {
            out.write(value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** writeBytesNoTag */
    public void s0(j_2 value) {
        try {
            out.writeBytesNoTag(value.bytes);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
