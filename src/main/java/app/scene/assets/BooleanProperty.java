/*
 * Immutable pair of a keypath and a boolean used as a Property; equality and hashing cover both
 * fields.
 */
package app.scene.assets;

import kotlin.jvm.internal.Intrinsics;

public final class BooleanProperty implements Property {
    public final String keypath;
    public final boolean value;

    public BooleanProperty(String keypath, boolean value) {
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
        if (!(other instanceof BooleanProperty)) {
            return false;
        }
        // Keypaths are compared null-safely through Intrinsics.areEqual, so two null keypaths
        // count as equal here.
        return Intrinsics.areEqual(this.keypath, ((BooleanProperty) other).keypath) && this.value == ((BooleanProperty) other).value;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the keypath hash, plus 1 for true and 0 for false; for a keypath
        // hash of 2 that gives 63 or 62.
        int hashCode = this.keypath.hashCode() * 31;
        return hashCode + (this.value ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "Boolean(keypath=" + this.keypath + ", value=" + this.value + ')';
    }
}
