package ly.img.android.pesdk.ui.panels;

import java.util.Arrays;

import app.assets.model.AssetLibrary;
import app.assets.model.EditableInputConnection;
import app.assets.model.InputText;
import app.assets.model.LibraryCategory;
import app.assets.model.LibraryTab;
import app.lambda.ScreenSetupHandler;

/**
 * EngineScreen's default asset library (i); time and PCM sample position at a sample rate (the
 * audio export's feeder): j gives the sample position of a time in nanoseconds, p the time in
 * nanoseconds of a sample position.
 */
public final class r_2 {
    private r_2() {
    }

    /** The preset editors that PanelContentFactory's kinds 0-3 compose: design, video, postcard, apparel. */
    public static final editor.PresetEditor a = new editor.PresetEditor(editor.InputText.DESIGN);
    public static final editor.PresetEditor b = new editor.PresetEditor(editor.InputText.VIDEO);
    public static final editor.PresetEditor c = new editor.PresetEditor(editor.InputText.POSTCARD);
    public static final editor.PresetEditor d = new editor.PresetEditor(editor.InputText.APPAREL);

    /**
     * The library of the shared categories (LibraryCategory's keys): images, videos, audios, text,
     * shapes and stickers each their type's category, elements the sections category; the tabs are
     * every LibraryTab, picked per scene mode by ScreenSetupHandler (mode 3) from those six in
     * AssetLibrary's order. Which category overlays and clips show no caller says: the gallery's and
     * the videos'.
     */
    public static AssetLibrary i() {
        LibraryCategory images = (LibraryCategory) LibraryCategory.elementKey.getValue();
        LibraryCategory videos = (LibraryCategory) LibraryCategory.tabKey.getValue();
        LibraryCategory audios = (LibraryCategory) LibraryCategory.tabIconKey.getValue();
        LibraryCategory text = (LibraryCategory) LibraryCategory.badgeKey.getValue();
        LibraryCategory shapes = (LibraryCategory) LibraryCategory.labelKey.getValue();
        LibraryCategory stickers = (LibraryCategory) LibraryCategory.gridKey.getValue();
        return new AssetLibrary(
                new ScreenSetupHandler(Arrays.asList(LibraryTab.values()), images, videos, audios, text, shapes, stickers, 3),
                new CategoryOf((LibraryCategory) LibraryCategory.sectionKey.getValue()),
                new CategoryOf(images),
                new CategoryOf(videos),
                new CategoryOf(audios),
                new CategoryOf(text),
                new CategoryOf(shapes),
                new CategoryOf(stickers),
                (LibraryCategory) LibraryCategory.listKey.getValue(),
                videos);
    }

    /** One asset type's category as AssetLibrary takes it: a function of the editor scope giving it. */
    private static final class CategoryOf implements InputText, EditableInputConnection {
        private final LibraryCategory category;

        CategoryOf(LibraryCategory category) {
            this.category = category;
        }

        @Override
        public Object invoke(Object scope) {
            return this.category;
        }
    }

    public static long j(long timeNs, int sampleRate) {
        return timeNs * sampleRate / 1_000_000_000L;
    }

    public static long p(long samplePosition, int sampleRate) {
        return samplePosition * 1_000_000_000L / sampleRate;
    }

    /**
     * The block that the editor's controller holds as current (the dock's and inspector's
     * selection flows pass a block's values on only while it is this one), null when none is.
     */
    public static Integer e(scope.EditorContext2 scope) {
        app.editor.EditorController controller = ((app.editor.config.EditorImpl) scope.getContext()).getViewModel();
        app.editor.OnReplaceBlock block = controller == null ? null : controller.getCurrentBlock();
        return block == null ? null : block.designBlock;
    }

    /**
     * The canvas menu that a preset's canvasMenu provider gives (app.editor2's
     * {Panel,AltPanel,SecondaryPanel,TertiaryPanel}IconProvider), remembered at its place in the
     * composition so that each pass gives the same panel.
     */
    public static app.editor.ui.CanvasMenuPanel k(androidx.compose.runtime.Composer composer) {
        Object panel = composer.rememberedValue();
        if (panel == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            panel = k();
            composer.updateRememberedValue(panel);
        }
        return (app.editor.ui.CanvasMenuPanel) panel;
    }

    /**
     * A new canvas menu: its decoration (colour provider) is the value scope's surface at the
     * selected block (PanelStyles.panelBody, ComposableLambdaKt 8), and its row draws each collected
     * item as it is (PanelStyles.panelFooter, ComposableLambdaKt 9). Its items are the four canvas
     * menu buttons (app.editor.ui.CanvasMenuItems); no caller gives its other styles or scope (render
     * takes the scope), so it keeps no scope.
     */
    public static app.editor.ui.CanvasMenuPanel k() {
        kotlin.jvm.functions.Function1 noItems = app.editor.ui.CanvasMenuItems.INSTANCE;
        app.ui.compose.ComposeFunction4<Object, Object, Object, Object, Object> surface =
                (scope, content, composer, changed) -> app.editor.ui.PanelStyles.panelBody.invoke(scope, content, (androidx.compose.runtime.Composer) composer, (Integer) changed);
        app.ui.compose.ComposeFunction4<Object, Object, Object, Object, Object> itemAsItIs =
                (scope, item, composer, changed) -> app.editor.ui.PanelStyles.panelFooter.invoke(scope, item, (androidx.compose.runtime.Composer) composer, (Integer) changed);
        return new app.editor.ui.CanvasMenuPanel(null, null, null, null, surface,
                new app.editor.ui.DockItemsHolder(new app.editor.ui.DockItemCollector(noItems)), itemAsItIs, null);
    }

    /** The merged lambda's kind and arity, as the bars' companions make it (DockButton's is 23, InspectorBarButton's 25). */
    public int kind;
    public int arity;

    public r_2(int kind, int arity) {
        this.kind = kind;
        this.arity = arity;
    }

    /** A dock button's default enabled check (DockComposables): always enabled. */
    public app.editor.ui.AddCameraForegroundIcon h() {
        return app.editor.ui.AddCameraForegroundIcon.enabled;
    }

    /**
     * A dock button of its id and scope, remembered at its place in the composition while both stay
     * the same. visible (null from every caller) has no place in the button, which its dock always shows.
     */
    public app.editor.ui.DockButton n(String id, app.editor.ui.DockScope scope,
            app.ui.compose.ComposableFunction3 iconProvider, app.ui.compose.ComposableFunction3 tintProvider,
            app.ui.compose.ComposableFunction3 labelProvider, app.ui.compose.ComposeFunction4 colorProvider,
            kotlin.jvm.functions.Function1 onClick, Object leading, Object trailing, Object visible,
            app.ui.compose.ComposableFunction3 enabled,
            app.fill.NoneFill noneFill, androidx.compose.runtime.Composer composer, int changed) {
        composer.startReplaceableGroup(-1467212345);
        boolean invalid = composer.changed(id) | composer.changed(scope);
        Object button = composer.rememberedValue();
        if (invalid || button == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            button = new app.editor.ui.DockButton(id, scope, iconProvider, tintProvider, labelProvider, colorProvider,
                    onClick, app.editor.ui.ComposableProvider.of(leading), app.editor.ui.ComposableProvider.of(trailing),
                    enabled, noneFill);
            composer.updateRememberedValue(button);
        }
        composer.endReplaceableGroup();
        return (app.editor.ui.DockButton) button;
    }
}
