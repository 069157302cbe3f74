package root

import androidx.compose.runtime.Composer
import app.editor2.EditorConfiguration
import app.editor2.EngineConfiguration

/** The engine screen as its restart (app/editor2/EditorSectionContent) composes it again: app.assets.EngineScreen. */
@Suppress("FunctionName")
fun EditorRoot(
    engineConfiguration: EngineConfiguration,
    editorConfiguration: EditorConfiguration?,
    onClose: (Any?) -> Unit,
    composer: Composer,
    changed: Int,
    defaults: Int,
) = app.assets.EngineScreen(engineConfiguration, editorConfiguration, onClose, composer, changed, defaults)
