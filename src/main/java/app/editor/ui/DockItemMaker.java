package app.editor.ui;

import androidx.compose.runtime.Composer;
import app.ui.compose.ComposableFunction3;

/**
 * One dock item of a menu preset's list (scope, composer, changed): the dock button that
 * DockComposables builds at its position (0 overlays library, 1 effect, 2 elements library,
 * 3 camera, 4 crop: the builders' order). No file says which button a preset's further entries
 * are: they build none, and the dock draws nothing for them.
 */
public final class DockItemMaker implements ComposableFunction3<Object, Object, Object, Object> {
    private final int position;

    public DockItemMaker(int position) {
        this.position = position;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        Composer c = (Composer) composer;
        switch (position) {
            case 0:
                return DockComposables.createToolbarDock(c);
            case 1:
                return DockComposables.createColorDock(c);
            case 2:
                return DockComposables.createShapeDock(c);
            case 3:
                return DockComposables.createIconDock(c, 0);
            case 4:
                return DockComposables.createFillDock(c);
            default:
                return null;
        }
    }
}
