package app.ui6

import androidx.lifecycle.ViewModel
import app.engine.EngineContext
import app.scene.assets.EngineInstance
import app.upload.asset.Action
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The setting keys that a settings panel shows, in order: [flags] are its switches, [options] its
 * option entries; each key names one of the editor's boolean settings.
 */
data class PanelState(val flags: List<String>, val options: List<String>)

/**
 * The view model of a panel of the editor's boolean settings (app.ui6: ToggleLambda's switches,
 * ItemClickAdapter's actions, LoadCoroutine's load). [panelState] holds the keys that the panel
 * shows; [values] what the engine holds for each, as the load reads them (PanelStateMapper) each
 * time the keys change. A switch or option reaches the engine's setting through
 * [engineHolder]`.editor`; an action goes to [onAction] (the editor's event handler).
 */
class PanelSources(
    engine: EngineInstance,
    state: PanelState,
    private val onAction: (Action) -> Unit,
) : ViewModel() {
    val panelState: MutableStateFlow<PanelState> = MutableStateFlow(state)
    val values: MutableStateFlow<Map<String, Boolean>> = MutableStateFlow(emptyMap())
    val engineHolder: PanelEngine = PanelEngine(engine, panelState)

    fun onActionSelected(action: Action) {
        onAction(action)
    }
}

/** The panel's engine: [editor] sets the panel's settings by their position in the panel. */
class PanelEngine(val engine: EngineInstance, panelState: MutableStateFlow<PanelState>) {
    val editor: PanelEditor = PanelEditor(engine.editorApi, panelState)
}

/** Sets the boolean setting at a switch's ([setFlag]) or an option's ([setOption]) position. */
class PanelEditor(private val editorApi: EngineContext, private val panelState: MutableStateFlow<PanelState>) {
    fun setFlag(position: Int, value: Boolean) {
        editorApi.setSettingBoolean(panelState.value.flags[position], value)
    }

    fun setOption(position: Int, value: Boolean) {
        editorApi.setSettingBoolean(panelState.value.options[position], value)
    }
}
