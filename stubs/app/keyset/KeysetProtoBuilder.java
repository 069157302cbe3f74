// Stand-in for Tink's Keyset.Builder (its lite protos, tink-android, are not served), a shaded
// protobuf builder (w_2) of a KeysetProto.
package app.keyset;

import com.google.crypto.tink.shaded.protobuf.w_2;

public final class KeysetProtoBuilder extends w_2 {
    public KeysetProtoBuilder() {
        super(new KeysetProto());
    }

    @Override
    protected Object copy(Object message) {
        KeysetProto keyset = new KeysetProto();
        keyset.keys.addAll(((KeysetProto) message).keys);
        return keyset;
    }
}
