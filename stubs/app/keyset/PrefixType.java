// Stand-in for Tink's OutputPrefixType proto enum (its lite protos, tink-android, are not served; the
// served Tink's protos need the full protobuf runtime).
package app.keyset;

public enum PrefixType {
    UNKNOWN_PREFIX,
    TINK,
    LEGACY,
    RAW,
    CRUNCHY
}
