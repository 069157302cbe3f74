package config

import androidx.compose.runtime.Composer
import app.assets.EngineScreen
import app.editor2.EditorConfiguration
import app.editor2.EngineConfiguration
import app.ui.compose.updateChangedFlags

/** Restart block of EngineScreen (kind 3). */
class EngineRestart(
    private val engineConfiguration: EngineConfiguration,
    private val editorConfiguration: EditorConfiguration?,
    private val onClose: (Any?) -> Unit,
    private val changed: Int,
    private val defaults: Int,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) =
        EngineScreen(engineConfiguration, editorConfiguration, onClose, composer, updateChangedFlags(changed or 1), defaults)
}
