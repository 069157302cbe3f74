/*
 * Immutable pair of a keypath and an int used as a Property; equality and hashing cover both
 * fields.
 */
package app.scene.assets;

import kotlin.jvm.internal.Intrinsics;

public final class IntProperty implements Property {
    public final String keypath;
    public final int value;

    public IntProperty(String keypath, int value) {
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
        if (!(other instanceof IntProperty)) {
            return false;
        }
        IntProperty intProperty = (IntProperty) other;
        // The keypath is compared null-safely and the int by plain ==.
        return Intrinsics.areEqual(this.keypath, intProperty.keypath) && this.value == intProperty.value;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so a keypath hash of 10 and a value of 3 give
        // 313.
        return Integer.hashCode(this.value) + (this.keypath.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Int(keypath=" + this.keypath + ", value=" + this.value + ')';
    }
}
