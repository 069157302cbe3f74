/*
 * Immutable pair of a keypath and a float used as a Property; equality and hashing cover both
 * fields.
 */
package app.scene.assets;

import kotlin.jvm.internal.Intrinsics;

public final class FloatProperty implements Property {
    public final String keypath;
    public final float value;

    public FloatProperty(String keypath, float value) {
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
        if (!(other instanceof FloatProperty)) {
            return false;
        }
        FloatProperty floatProperty = (FloatProperty) other;
        // Boxing to Float gives Float.equals semantics: NaN equals NaN, while 0.0f and -0.0f are
        // unequal.
        return Intrinsics.areEqual(this.keypath, floatProperty.keypath) && Intrinsics.areEqual(Float.valueOf(this.value), Float.valueOf(floatProperty.value));
    }

    @Override
    public final int hashCode() {
        // Float.hashCode follows the same bit-based rule, so equal properties always share a hash.
        return Float.hashCode(this.value) + (this.keypath.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Float(keypath=" + this.keypath + ", value=" + this.value + ')';
    }
}
