/*
 * Immutable UI state holding a sheet value and an animate flag, with equality, hashing and text
 * form over both fields.
 */
package app.editor;

import ui.sheet.SheetValue;
import messages.RangeMessages;

public final class ChangeSheetStateAction implements UiState2 {
    public final boolean animate;
    public final SheetValue state;

    public ChangeSheetStateAction(SheetValue sheetState) {
        this.state = sheetState;
        // Every instance built by this constructor animates; no code path here sets animate to
        // false.
        this.animate = true;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChangeSheetStateAction)) {
            return false;
        }
        ChangeSheetStateAction changeSheetStateAction = (ChangeSheetStateAction) obj;
        SheetValue sheetState = changeSheetStateAction.state;
        // The sheet values are compared by reference, while hashCode below calls state.hashCode(),
        // so state must be non-null when hashed.
        return this.state == sheetState && this.animate == changeSheetStateAction.animate;
    }

    public final int hashCode() {
        return (this.animate ? 1 : 0) + (this.state.hashCode() * 31);
    }

    public final String toString() {
        StringBuilder sb2 = new StringBuilder("ChangeSheetState(state=");
        sb2.append(this.state);
        sb2.append(", animate=");
        return RangeMessages.appendBoolean(sb2, this.animate, ')');
    }
}
