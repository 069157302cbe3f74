package androidx.datastore.preferences.protobuf;

/** datastore's protobuf message (MessageLite) under its compiled name: the served message. */
public final class b_2 {
    public final MessageLite message;

    public b_2(MessageLite message) {
        this.message = message;
    }
}
