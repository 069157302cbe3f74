// Stand-in for Tink's KeyData proto (its lite protos, tink-android, are not served): a key's type and
// its serialized key material.
package app.keyset;

public final class KeyDataProto {
    public final String typeUrl;
    public final byte[] value;

    public KeyDataProto(String typeUrl, byte[] value) {
        this.typeUrl = typeUrl;
        this.value = value;
    }
}
