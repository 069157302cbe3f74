package editor

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import app.assets.EngineScreen
import app.editor2.EditorConfiguration
import app.editor2.EditorStateRenderer
import app.editor2.EditorUiState
import app.editor2.EngineConfiguration
import app.editor2.SceneUriProvider
import app.editor.config.EditorImpl
import app.editor.settings.SourceKind
import app.loading.SceneSourceLoader
import app.loading.SceneThumbnailLoader
import app.util.ScopeRunner
import app.editor2.JalvoDexStep
import app.fill.FillDefaults
import app.render.ColorMode
import app.loading.PdfExporter
import app.loading.PngExporter
import app.editor2.AltPanelIconProvider
import app.editor2.PanelEventReducer
import app.editor2.PanelIconProvider
import app.editor2.SecondaryPanelIconProvider
import app.editor2.TertiaryPanelIconProvider
import app.editor2.PanelStateReducer
import app.editor2.SecondaryEventReducer
import app.editor2.TertiaryEventReducer
import config.NavigationDefaults
import config.ThemeMode
import defaults.AssetSourceDefaults
import ly.img.android.pesdk.ui.panels.r_2
import scope.EditorContext2
import themes.Themes

/**
 * One of the design editor's presets as PanelContentFactory composes it (r_2.a-d, on the ListItem
 * scope): the engine screen (EngineScreen, with its default editor configuration) for the
 * configuration's licence, user and base URI, and the preset's editor configuration
 * ([editorConfiguration]: its screen state and the reducer of the editor's events). An uploaded asset is added as it is (JalvoDexStep);
 * the export hands the preset's file to [onResult] ([exporter]). Closing hands no result to
 * [onClose]; an error (the engine's refused licence among them) goes to [onClose] as the error to
 * return.
 */
class PresetEditor(@JvmField val preset: InputText) {
    @Composable
    operator fun invoke(
        scope: Any?,
        settings: EditorSession,
        onResult: Function1<Any?, Any?>,
        onClose: Function1<Any?, Any?>,
    ) {
        val configuration = remember(settings) {
            val close: suspend (Any?, Any?) -> Unit = { _, _ -> onClose(null) }
            val error: suspend (Any?, Any?) -> Unit = { _, throwable -> onClose(throwable) }
            val create: suspend (Any?) -> Unit = { scope -> loadScene(scope as EditorContext2, settings) }
            val export = exporter(onResult)
            EngineConfiguration(
                settings.license,
                settings.userId,
                settings.baseUri ?: EngineConfiguration.cdnAssetsUri.value as Uri,
                ColorMode.SURFACE_VIEW,
                create as Function2<*, *, *>,
                export as Function2<*, *, *>,
                JalvoDexStep(4, null),
                close as Function3<*, *, *, *>,
                error as Function3<*, *, *, *>,
                FillDefaults.EMPTY,
            )
        }
        val editorConfiguration = remember(preset) { editorConfiguration() }
        EngineScreen(configuration, editorConfiguration, { value -> onClose(value) }, currentComposer, 0, 0)
    }

    /**
     * The preset's editor configuration: EngineScreen's defaults, with the preset's screen state
     * (EditorUiState, starting with the loading overlay shown) as the initial external state and
     * the preset's reducer (ExportScreen.reduce) as onEvent, and the state's dialogs
     * (EditorStateRenderer) as the overlay, its canvas menu provider (r_2.k's remembered panel) as canvasMenu. The four presets' reducers are copies of one.
     */
    fun editorConfiguration(): EditorConfiguration = EditorConfiguration(
        EditorUiState(),
        ThemeMode.SYSTEM,
        Themes.defaultTheme(),
        r_2.i(),
        AssetSourceDefaults.LIST,
        when (preset) {
            InputText.DESIGN -> PanelEventReducer
            InputText.VIDEO -> SecondaryEventReducer
            InputText.POSTCARD -> TertiaryEventReducer
            else -> PanelStateReducer
        },
        EditorStateRenderer,
        null,
        NavigationDefaults.INSTANCE,
        when (preset) {
            InputText.DESIGN -> PanelIconProvider
            InputText.VIDEO -> SecondaryPanelIconProvider
            InputText.POSTCARD -> TertiaryPanelIconProvider
            else -> AltPanelIconProvider
        },
        FillDefaults.EMPTY,
    )

    /**
     * The preset's scene (its onCreate, run in the editor's scope): DESIGN opens the default (empty)
     * scene (SceneThumbnailLoader), the others their own scene file (SceneUriProvider), through the
     * scene source loader.
     */
    suspend fun loadScene(scope: EditorContext2, settings: EditorSession) {
        val uri = when (preset) {
            InputText.APPAREL -> SceneUriProvider.apparelSceneUri()
            InputText.POSTCARD -> EngineConfiguration.postcardSceneUri.value
            InputText.VIDEO -> SceneUriProvider.videoSceneUri()
            else -> return SceneThumbnailLoader(scope, settings).load()
        } as Uri
        val editor = scope.editor() as EditorImpl
        ScopeRunner.runInScope { SceneSourceLoader(uri, editor.assetSession(), settings, SourceKind.SCENE, editor.engine()).load(this) }
    }

    /**
     * The preset's export (the editor's onExport, run in the editor's scope on its OnExport event):
     * the scene as a PDF for the print presets (postcard, apparel), as a PNG for the others; the
     * exporter hands its result to [onResult].
     */
    fun exporter(onResult: Function1<Any?, Any?>): suspend (Any?) -> Unit = when (preset) {
        InputText.POSTCARD, InputText.APPAREL -> { scope -> PdfExporter(scope as EditorContext2, onResult).export() }
        else -> { scope -> PngExporter(scope as EditorContext2, onResult).export() }
    }
}
