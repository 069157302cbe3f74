/*
 * Immutable pair of a keypath and a String value. An EnumProperty never equals a StringProperty
 * with the same fields, because equals checks the class first.
 */
package app.scene.assets;

import kotlin.jvm.internal.Intrinsics;

public final class EnumProperty implements Property {
    public final String keypath;
    public final String value;

    public EnumProperty(String keypath, String value) {
        // A null value is rejected at construction; the keypath gets no such check.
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
        if (!(other instanceof EnumProperty)) {
            return false;
        }
        EnumProperty enumProperty = (EnumProperty) other;
        return Intrinsics.areEqual(this.keypath, enumProperty.keypath) && Intrinsics.areEqual(this.value, enumProperty.value);
    }

    @Override
    public final int hashCode() {
        // Keypath hash times 31 plus the value hash: a keypath hash of 1 and a value hash of 2
        // give 33.
        return this.value.hashCode() + (this.keypath.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Enum(keypath=" + this.keypath + ", value=" + this.value + ')';
    }
}
