// Stand-in for Tink's Keyset.Key proto (its lite protos, tink-android, are not served): a key's data,
// id, status and output prefix type, set through its builder (shaded protobuf w_2) as the generated
// lite code does.
package app.keyset;

import com.google.crypto.tink.shaded.protobuf.w_2;

public final class KeyEntry {
    private KeyDataProto keyData;
    private int keyId;
    private boolean enabled;
    private PrefixType outputPrefixType;

    public static w_2 newBuilder() {
        return new w_2(new KeyEntry()) {
            @Override
            protected Object copy(Object message) {
                KeyEntry from = (KeyEntry) message;
                KeyEntry entry = new KeyEntry();
                entry.keyData = from.keyData;
                entry.keyId = from.keyId;
                entry.enabled = from.enabled;
                entry.outputPrefixType = from.outputPrefixType;
                return entry;
            }
        };
    }

    public static void setKeyData(KeyEntry entry, KeyDataProto keyData) {
        entry.keyData = keyData;
    }

    public static void setKeyId(KeyEntry entry, int keyId) {
        entry.keyId = keyId;
    }

    public static void markEnabled(KeyEntry entry) {
        entry.enabled = true;
    }

    public static void setPrefixType(KeyEntry entry, PrefixType outputPrefixType) {
        entry.outputPrefixType = outputPrefixType;
    }

    public int getKeyId() {
        return keyId;
    }
}
