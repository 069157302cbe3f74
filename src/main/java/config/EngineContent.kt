package config

import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import app.assets.EditorScreen
import app.editor2.EditorConfiguration
import app.editor2.EngineConfiguration
import app.editor2.EngineSession

/**
 * EngineScreen's content inside the app theme (kind 3): the editor screen of the engine's session
 * (EngineSession: the editor of the configuration's license, context and base URI, made once). The
 * engine configuration's callbacks go to EditorScreen in their order (onCreate, onUpload as
 * onExport, onEdit as onUpload, onClose, onError), the editor configuration's header is the
 * initial external state and its onEvent the event callback; onClose closes the screen.
 */
class EngineContent(
    private val engineConfiguration: EngineConfiguration,
    private val editorConfiguration: EditorConfiguration,
    private val onClose: (Any?) -> Unit,
    @Suppress("UNUSED_PARAMETER") dirty: Int,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val context = composer.consume(LocalContext)
        composer.startReplaceableGroup(-492369756)
        var session = composer.rememberedValue()
        if (session === Composer.Empty) {
            session = EngineSession(engineConfiguration, editorConfiguration, context)
            composer.updateRememberedValue(session)
        }
        composer.endReplaceableGroup()
        EditorScreen(
            editorConfiguration.header,
            engineConfiguration.renderTarget,
            session as EngineSession,
            engineConfiguration.onCreate,
            engineConfiguration.onUpload,
            engineConfiguration.onEdit,
            engineConfiguration.onClose,
            engineConfiguration.onError,
            editorConfiguration.onEvent,
            onClose,
            composer,
            0,
        )
    }
}
