/*
 * Immutable pair of a keypath and an RGBAColor, with value equality over both fields. The color's
 * own equals and hashCode decide the color part of each check.
 */
package app.scene.assets;

import kotlin.jvm.internal.Intrinsics;

import ly.img.engine.RGBAColor;

public final class ColorProperty implements Property {
    public final String keypath;
    public final RGBAColor value;

    public ColorProperty(String keypath, RGBAColor value) {
        // A null color is rejected at construction with an exception from the Kotlin runtime.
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
        if (!(other instanceof ColorProperty)) {
            return false;
        }
        ColorProperty colorProperty = (ColorProperty) other;
        return Intrinsics.areEqual(this.keypath, colorProperty.keypath) && Intrinsics.areEqual(this.value, colorProperty.value);
    }

    @Override
    public final int hashCode() {
        // Keypath hash times 31 plus the color hash, so two properties with equal fields hash
        // alike.
        return this.value.hashCode() + (this.keypath.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Color(keypath=" + this.keypath + ", value=" + this.value + ')';
    }
}
