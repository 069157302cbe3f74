/*
 * An immutable value for the canvas editor: the canvas insets, an optional active sheet and
 * whether touch is active. copy builds a changed instance by taking each value from either the old
 * state or the arguments, as chosen by a bit mask. equals and hashCode compare all three fields,
 * so two states with the same values are interchangeable.
 */
package app.editor.canvas;


import app.insets.EdgeInsets;

import asset.AssetType;

import kotlin.jvm.internal.Intrinsics;

public final class EditorState {
    public final AssetType activeSheet;
    public final EdgeInsets canvasInsets;
    public final boolean isTouchActive;

    /**
     * canvasInsets must not be null, but activeSheet may be.
     */
    public EditorState(EdgeInsets canvasInsets, AssetType activeSheet, boolean isTouchActive) {
        Intrinsics.checkNotNullParameter(canvasInsets, "canvasInsets");
        this.canvasInsets = canvasInsets;
        this.activeSheet = activeSheet;
        this.isTouchActive = isTouchActive;
    }

    // Bits of mask select which values are taken from the given state instead of the arguments.
    public static EditorState copy(EditorState state, EdgeInsets canvasInsets, AssetType activeSheet, boolean isTouchActive, int mask) {
        // Bit 1 keeps the old insets, bit 2 the old sheet and bit 4 the old touch flag. For
        // example, mask 3 keeps the insets and sheet from state and takes isTouchActive from the
        // argument.
        if ((mask & 1) != 0) {
            canvasInsets = state.canvasInsets;
        }
        AssetType sheet = (mask & 2) != 0 ? state.activeSheet : activeSheet;
        boolean touchActive = (mask & 4) != 0 ? state.isTouchActive : isTouchActive;
        // The null check runs after the mask is applied, so a null insets argument is accepted
        // when bit 1 is set.
        Intrinsics.checkNotNullParameter(canvasInsets, "canvasInsets");
        return new EditorState(canvasInsets, sheet, touchActive);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EditorState)) {
            return false;
        }
        EditorState editorState = (EditorState) obj;
        return Intrinsics.areEqual(this.canvasInsets, editorState.canvasInsets) && Intrinsics.areEqual(this.activeSheet, editorState.activeSheet) && this.isTouchActive == editorState.isTouchActive;
    }

    public final int hashCode() {
        // A null sheet adds 0. Each field is folded in with multiplier 31, and the flag adds 1 or
        // 0.
        int iHashCode = this.canvasInsets.hashCode() * 31;
        AssetType assetType = this.activeSheet;
        return ((iHashCode + (assetType == null ? 0 : assetType.hashCode())) * 31) + (this.isTouchActive ? 1 : 0);
    }

    public final String toString() {
        return new StringBuilder("EditorState(canvasInsets=").append(this.canvasInsets).append(", activeSheet=").append(this.activeSheet)
                .append(", isTouchActive=").append(this.isTouchActive).append(')').toString();
    }
}
