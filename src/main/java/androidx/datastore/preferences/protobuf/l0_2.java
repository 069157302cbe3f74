package androidx.datastore.preferences.protobuf;

import java.io.IOException;

/**
 * datastore's protobuf Schema under its compiled name, forwarding to the served schema: i writes a
 * message's fields to a writer, the served writer over the stream that the writer wraps.
 */
public final class l0_2 {
    @SuppressWarnings("rawtypes")
    public final Schema schema;

    @SuppressWarnings("rawtypes")
    public l0_2(Schema schema) {
        this.schema = schema;
    }

    @SuppressWarnings("unchecked")
    public void i(b_2 message, Object writer) throws IOException {
        q_2 output = (q_2) ((app.libraries.DelegatingHolder) writer).delegate;
        schema.writeTo(message.message, CodedOutputStreamWriter.forCodedOutput(output.out));
    }
}
