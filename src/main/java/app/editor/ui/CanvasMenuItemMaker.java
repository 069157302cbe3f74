package app.editor.ui;

import app.fill.FillDefaults;
import app.ui.compose.ComposableFunction3;
import scope.EditorContext2;

/**
 * One canvas menu button (scope, composer, changed) in the menu's scope (the selected block's
 * ValueScope): kind 0 bring forward, 1 send backward, 2 duplicate, 3 delete, each with its id
 * (LazyStates), its label and the action that it sends (CanvasMenuAction).
 */
public final class CanvasMenuItemMaker implements ComposableFunction3<Object, Object, Object, Object> {
    private final int kind;

    public CanvasMenuItemMaker(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        app.value.LazyHolder id;
        switch (kind) {
            case 0:
                id = LazyStates.bringForwardButton;
                break;
            case 1:
                id = LazyStates.sendBackwardButton;
                break;
            case 2:
                id = LazyStates.duplicateButton;
                break;
            default:
                id = LazyStates.deleteButton;
                break;
        }
        return new CanvasMenuButton(((EditorComponentId) id.getValue()).id, new CanvasMenuScope((EditorContext2) scope),
                AddCameraForegroundIcon.defaultIconProvider, AddCameraForegroundIcon.defaultTintProvider,
                AddCameraForegroundIcon.defaultLabelProvider, Composer2.toolbarColorProvider, CanvasMenuButtonsKt.canvasMenuAction(kind),
                ComposableProvider.of(CanvasMenuButtonsKt.canvasMenuLabel(kind)), null, AddCameraForegroundIcon.enabled,
                FillDefaults.EMPTY);
    }
}
