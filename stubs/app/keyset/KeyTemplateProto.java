// Stand-in for Tink's KeyTemplate proto (its lite protos, tink-android, are not served): the key type
// and the output prefix type of the keys made from it.
package app.keyset;

public final class KeyTemplateProto {
    public final String typeUrl;
    private final PrefixType outputPrefixType;

    public KeyTemplateProto(String typeUrl, PrefixType outputPrefixType) {
        this.typeUrl = typeUrl;
        this.outputPrefixType = outputPrefixType;
    }

    public PrefixType getOutputPrefixType() {
        return outputPrefixType;
    }
}
