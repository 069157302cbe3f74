package editor

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import app.assets.EngineScreen
import app.editor2.EngineConfiguration
import app.editor2.JalvoDexStep
import app.fill.FillDefaults
import app.render.ColorMode
import app.loading.PdfExporter
import app.loading.PngExporter
import scope.EditorContext2

/**
 * One of the design editor's presets as PanelContentFactory composes it (r_2.a-d, on the ListItem
 * scope): the engine screen (EngineScreen, with its default editor configuration) for the
 * configuration's licence, user and base URI. An uploaded asset is added as it is (JalvoDexStep);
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
            val create: suspend (Any?) -> Unit = { }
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
        EngineScreen(configuration, null, { value -> onClose(value) }, currentComposer, 0, 2)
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
