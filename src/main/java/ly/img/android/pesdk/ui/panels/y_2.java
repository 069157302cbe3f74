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

    /** The kind, as the dock makers read it (app.editor2.PanelContentBuilder: 23 is the dock's). */
    public int a;

    public y_2(int kind, int flags) {
        this.kind = kind;
        this.flags = flags;
        this.a = kind;
    }

    /**
     * A menu preset's dock (app.editor2.PanelContentBuilder, AltPanelContentBuilder): a Dock in the
     * child scope with the dock's providers, the preset's items and its row's arrangement and item
     * style, remembered while its scope and items stay the same. A colour provider that is a plain
     * composable lambda is taken through its four-argument invoke. (The providers are taken as
     * objects: Kotlin callers see ComposableFunction3 as a function type.)
     */
    public static app.editor.ui.Dock j(app.editor.ui.DockChildScope scope, Object iconProvider, Object tintProvider,
            Object labelProvider, Object colorProvider, app.editor.ui.DockItemsHolder items, Object arrangement,
            app.ui.compose.ComposeFunction4 itemStyle, app.fill.NoneFill noneFill, Composer composer) {
        composer.startReplaceableGroup(-1109283501);
        boolean invalid = composer.changed(scope) | composer.changed(items);
        Object dock = composer.rememberedValue();
        if (invalid || dock == Composer.Companion.getEmpty()) {
            app.ui.compose.ComposeFunction4 color = colorProvider instanceof app.ui.compose.ComposeFunction4
                    ? (app.ui.compose.ComposeFunction4) colorProvider
                    : (p1, p2, p3, p4) -> ((kotlin.jvm.functions.Function4) colorProvider).invoke(p1, p2, p3, p4);
            dock = new app.editor.ui.Dock(scope, app.editor.ui.ComposableProvider.of(iconProvider),
                    app.editor.ui.ComposableProvider.of(tintProvider), app.editor.ui.ComposableProvider.of(labelProvider),
                    color, items, app.editor.ui.ComposableProvider.of(arrangement), itemStyle, noneFill);
            composer.updateRememberedValue(dock);
        }
        composer.endReplaceableGroup();
        return (app.editor.ui.Dock) dock;
    }

    /** A menu preset's dock items: a collector that runs the preset, remembered at its place in the composition. */
    public static app.editor.ui.DockItemsHolder k(kotlin.jvm.functions.Function1 preset, Composer composer) {
        Object items = composer.rememberedValue();
        if (items == Composer.Companion.getEmpty()) {
            items = new app.editor.ui.DockItemsHolder(new app.editor.ui.DockItemCollector(preset));
            composer.updateRememberedValue(items);
        }
        return (app.editor.ui.DockItemsHolder) items;
    }
}
