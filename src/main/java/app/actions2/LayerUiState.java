/*
 * Immutable snapshot of a layer's settings for display: an optional opacity and blend mode plus
 * five flags for moving, duplicating, deleting and reordering. Equality, hashing and the text form
 * use all seven fields.
 */
package app.actions2;

import format.FloatFormatter;

import kotlin.jvm.internal.Intrinsics;

public final class LayerUiState {
    /**
     * Boxed so it may be null; equals and hashCode treat null as a value of its own.
     */
    public final Float opacity;
    /**
     * Also nullable, and compared by value rather than by identity in equals.
     */
    public final Integer blendMode;
    public final boolean isMoveAllowed;
    public final boolean isDuplicateAllowed;
    public final boolean isDeleteAllowed;
    public final boolean canBringForward;
    public final boolean canSendBackward;

    /**
     * Stores every argument as given; no null or range check is made on opacity or blendMode.
     */
    public LayerUiState(
            Float opacity,
            Integer blendMode,
            boolean isMoveAllowed,
            boolean isDuplicateAllowed,
            boolean isDeleteAllowed,
            boolean canBringForward,
            boolean canSendBackward ) {

        this.opacity = opacity;
        this.blendMode = blendMode;
        this.isMoveAllowed = isMoveAllowed;
        this.isDuplicateAllowed = isDuplicateAllowed;
        this.isDeleteAllowed = isDeleteAllowed;
        this.canBringForward = canBringForward;
        this.canSendBackward = canSendBackward;
    }

    @Override
    public boolean equals(Object other) {
        boolean out;
        // The nullable fields are compared first, then the flags in declaration order; the first
        // difference ends the chain with false.
        if (this == other)
            out = true;
        else if (!(other instanceof LayerUiState it))
            out = false;
        else if (!Intrinsics.areEqual(this.opacity, it.opacity))
            out = false;
        else if (!Intrinsics.areEqual(this.blendMode, it.blendMode))
            out = false;
        else if (this.isMoveAllowed != it.isMoveAllowed)
            out = false;
        else if (this.isDuplicateAllowed != it.isDuplicateAllowed)
            out = false;
        else if (this.isDeleteAllowed != it.isDeleteAllowed)
            out = false;
        else if (this.canBringForward != it.canBringForward)
            out = false;
        else
            out = this.canSendBackward == it.canSendBackward;
        return out;
    }

    @Override
    public int hashCode() {
        Float opacity = this.opacity;
        // A 31-fold over the fields in declaration order, with null as 0 and true as 1. With both
        // nullable fields null and only isMoveAllowed set, the steps give 31, 961, 29791 and
        // finally 923521.
        int result = (opacity == null ? 0 : opacity.hashCode()) * 31;
        Integer blendMode = this.blendMode;
        result = (result + (blendMode != null ? blendMode.hashCode() : 0)) * 31;
        result = (result + (this.isMoveAllowed ? 1 : 0)) * 31;
        result = (result + (this.isDuplicateAllowed ? 1 : 0)) * 31;
        result = (result + (this.isDeleteAllowed ? 1 : 0)) * 31;
        result = (result + (this.canBringForward ? 1 : 0)) * 31;
        return result + (this.canSendBackward ? 1 : 0);
    }

    @Override
    public String toString() {
        // Opacity goes through Float's text form, so 0.5 prints as "0.5" and a null prints as
        // "null".
        return FloatFormatter.appendClosing(new StringBuilder("LayerUiState(opacity=").append(this.opacity)
                .append(", blendMode=").append(this.blendMode)
                .append(", isMoveAllowed=").append(this.isMoveAllowed)
                .append(", isDuplicateAllowed=").append(this.isDuplicateAllowed)
                .append(", isDeleteAllowed=").append(this.isDeleteAllowed)
                .append(", canBringForward=").append(this.canBringForward)
                .append(", canSendBackward="), this.canSendBackward, ')');
    }
}
