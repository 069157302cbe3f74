/*
 * Immutable pair of a keypath and a String value, with equality and hashing over both fields.
 */
package app.scene.assets;

import kotlin.jvm.internal.Intrinsics;

public final class StringProperty implements Property {
    public final String keypath;
    public final String value;

    public StringProperty(String keypath, String value) {
        // A null value fails at construction; the keypath is not checked.
        Intrinsics.checkNotNullParameter(value, "value");
        this.keypath = keypath;
        this.value = value;
    }

    @Override
    public final String getKeypath() {
        return this.keypath;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StringProperty)) {
            return false;
        }
        StringProperty stringProperty = (StringProperty) other;
        // Both fields are compared null-safely through Intrinsics.areEqual.
        return Intrinsics.areEqual(this.keypath, stringProperty.keypath) && Intrinsics.areEqual(this.value, stringProperty.value);
    }

    @Override
    public final int hashCode() {
        // Keypath hash times 31 plus the value hash: a keypath hash of 1 and a value hash of 2
        // give 33.
        return this.value.hashCode() + (this.keypath.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "String(keypath=" + this.keypath + ", value=" + this.value + ')';
    }
}
