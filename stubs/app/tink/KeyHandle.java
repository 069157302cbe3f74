// Stand-in for Tink's KeysetHandle (its lite protos, tink-android, are not served; the served
// KeysetHandle reads the full-protobuf Keyset): a handle on a keyset.
package app.tink;

import app.keyset.KeysetProto;

public final class KeyHandle {
    public final KeysetProto keyset;

    private KeyHandle(KeysetProto keyset) {
        this.keyset = keyset;
    }

    public static KeyHandle fromKeyset(KeysetProto keyset) {
        return new KeyHandle(keyset);
    }
}
