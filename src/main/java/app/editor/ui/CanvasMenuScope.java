/*
 * Concrete canvas-menu scope that only forwards its parent to CanvasMenuScopeBase.
 */
package app.editor.ui;

import scope.EditorContext2;

public final class CanvasMenuScope extends CanvasMenuScopeBase {
    public CanvasMenuScope(EditorContext2 parent) {
        super(parent);
    }
}
