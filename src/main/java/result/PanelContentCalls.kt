package result

import app.action.ActionHandler
import app.loading.PanelContentFactory
import editor.EditorSession
import editor.InputText

/** PanelContentFactory's panel with the editor's metadata, as EditorContentComposable asks for it: its invoke. */
fun PanelContentFactory.createPanel(
    settings: EditorSession,
    preset: InputText,
    metadata: Map<*, *>,
    onResult: ActionHandler,
    onClose: ActionHandler,
) = invoke(settings, preset, metadata, onResult, onClose)
