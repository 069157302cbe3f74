package androidx.datastore.preferences.protobuf;

/** datastore's protobuf ByteString under its compiled name: the served bytes. */
public final class k_2 {
    public final ByteString bytes;

    public k_2(ByteString bytes) {
        this.bytes = bytes;
    }
}
