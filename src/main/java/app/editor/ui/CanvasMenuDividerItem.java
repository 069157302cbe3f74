/*
 * Canvas menu scope that CanvasMenuDivider casts its state to; it adds nothing beyond its base.
 */
package app.editor.ui;

import scope.EditorContext2;

public final class CanvasMenuDividerItem extends CanvasMenuScopeBase {

    public CanvasMenuDividerItem(EditorContext2 value) {
        super(value);
    }
}
