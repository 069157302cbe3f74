package ly.img.android.pesdk.ui.panels;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

import java.util.List;

import app.assets.model.AssetLibrary;
import app.editor2.EditorConfiguration;
import app.editor2.PanelState;
import app.fill.NoneFill;
import config.ThemeMode;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/** The config files' name for {@link ItemParcels}, for Java and Kotlin callers alike: its members forward. */
public final class y_2 {
    private y_2() {
    }

    /** Rebuilds the list from the option groups: its content is replaced by the groups, laid out as {@link ItemParcels#addGroups} does. */
    @SuppressWarnings("unchecked")
    public static void e(List list, List groups) {
        list.clear();
        ItemParcels.e(list, groups);
    }

    public static EditorConfiguration m(PanelState panelState, ThemeMode uiMode, ImageVector navigationIcon,
            AssetLibrary assetLibrary, List<?> colorPalette, Function3<?, ?, ?, ?> onEvent,
            Function4<?, ?, ?, ?, ?> overlay, Function3<?, ?, ?, ?> dock, Function3<?, ?, ?, ?> inspectorBar,
            Function3<?, ?, ?, ?> canvasMenu, NoneFill prefix, Composer composer, int changed) {
        return ItemParcels.m(panelState, uiMode, navigationIcon, assetLibrary, colorPalette, onEvent, overlay, dock,
                inspectorBar, canvasMenu, prefix, composer, changed);
    }
    /** The editor's current block, as r_2.e gives it (the selection flows' mode 2). */
    public static Integer a(scope.EditorContext2 scope) {
        return r_2.e(scope);
    }

    /** Which component's companion this is (the dock's 23, the inspector bar's 25), and its flags. */
    public int kind;
    public int flags;

    public y_2(int kind, int flags) {
        this.kind = kind;
        this.flags = flags;
    }
}
