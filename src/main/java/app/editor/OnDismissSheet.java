package app.editor;

import ui.sheet.SheetValue;

/**
 * Dismisses the sheet that is in the position sheetToDismiss (null in the shared INSTANCE: the
 * sheet in any position). Keeps Object identity equality.
 */
public final class OnDismissSheet implements EditorAction2 {
    
    public static final OnDismissSheet INSTANCE = new OnDismissSheet(null);

    public final SheetValue sheetToDismiss;

    public OnDismissSheet(SheetValue sheetToDismiss) {
        this.sheetToDismiss = sheetToDismiss;
    }
}
