package androidx.datastore.preferences.protobuf;

import java.io.IOException;

/**
 * datastore's protobuf CodedOutputStream under its compiled name, forwarding to the served stream:
 * I writeBool, M writeFixed32, O writeFixed64, Q writeInt32, W writeTag, X writeUInt32, Z
 * writeUInt64, S writeMessage with a schema, K writeBytes; c is the writer that wraps it.
 */
public final class q_2 {
    public final CodedOutputStream out;
    public Object c;

    public q_2(CodedOutputStream out) {
        this.out = out;
    }

    public void I(int fieldNumber, boolean value) throws IOException {
        out.writeBool(fieldNumber, value);
    }

    public void M(int fieldNumber, int value) throws IOException {
        out.writeFixed32(fieldNumber, value);
    }

    public void O(int fieldNumber, long value) throws IOException {
        out.writeFixed64(fieldNumber, value);
    }

    public void Q(int fieldNumber, int value) throws IOException {
        out.writeInt32(fieldNumber, value);
    }

    public void W(int fieldNumber, int wireType) throws IOException {
        out.writeTag(fieldNumber, wireType);
    }

    public void X(int fieldNumber, int value) throws IOException {
        out.writeUInt32(fieldNumber, value);
    }

    public void Z(int fieldNumber, long value) throws IOException {
        out.writeUInt64(fieldNumber, value);
    }

    public void S(int fieldNumber, b_2 message, l0_2 schema) throws IOException {
        out.writeMessage(fieldNumber, message.message, schema.schema);
    }

    public void K(int fieldNumber, k_2 value) throws IOException {
        out.writeBytes(fieldNumber, value.bytes);
    }
}
