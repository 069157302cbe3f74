package app.editor.ui;

import app.fill.FillDefaults;
import app.ui.compose.ComposableFunction3;
import scope.EditorContext2;

/**
 * One inspector bar button (scope, composer, changed) in the bar's scope (the selected block's
 * SimpleValueScope): kind as InspectorBarButtonsKt orders them, with its id, its label and the
 * action that it sends; null (the row draws nothing for it) where its check hides it for the block.
 */
public final class InspectorBarItemMaker implements ComposableFunction3<Object, Object, Object, Object> {
    private final int kind;

    public InspectorBarItemMaker(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        InspectorButtonItem item = new InspectorButtonItem((EditorContext2) scope);
        if (!InspectorBarButtonsKt.inspectorButtonVisible(kind, item, (androidx.compose.runtime.Composer) composer)) {
            return null;
        }
        return new InspectorBarButton(InspectorBarButtonsKt.inspectorButtonId(kind), item,
                AddCameraForegroundIcon.defaultIconProvider, AddCameraForegroundIcon.defaultLabelProvider,
                AddCameraForegroundIcon.defaultTintProvider, Composer2.toolbarColorProvider,
                InspectorBarButtonsKt.inspectorButtonAction(kind),
                ComposableProvider.of(InspectorBarButtonsKt.inspectorButtonLabel(kind)), null,
                AddCameraForegroundIcon.enabled, FillDefaults.EMPTY);
    }
}
