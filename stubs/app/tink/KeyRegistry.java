// Stand-in for Tink's Registry (its lite protos, tink-android, are not served): no key managers are
// registered, so a new key of a template's type is 32 random bytes of key material.
package app.tink;

import app.keyset.KeyDataProto;
import app.keyset.KeyTemplateProto;

import java.security.SecureRandom;

public final class KeyRegistry {
    private KeyRegistry() {
    }

    public static KeyDataProto newKeyData(KeyTemplateProto template) {
        byte[] value = new byte[32];
        new SecureRandom().nextBytes(value);
        return new KeyDataProto(template.typeUrl, value);
    }
}
