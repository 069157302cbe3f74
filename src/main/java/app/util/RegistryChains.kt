package app.util

import app.editor.EditorController
import app.editor.EditorEventHandler
import app.editor.EventHandler
import ui.widgets.ActionBuilder

/**
 * One step of the controller's handler chains: registers [type] with the handler built so far and
 * hands back the handler of the same kind for index [next], which the following step registers.
 */
object RegistryChains {
    @JvmStatic
    fun bindEvent(type: Class<*>, registry: ActionBuilder, handler: EventHandler, owner: EditorController, next: Int): EventHandler {
        registry.add(type.kotlin, handler)
        return EventHandler(owner, next)
    }

    @JvmStatic
    fun bindAction(type: Class<*>, registry: ActionBuilder, handler: EditorEventHandler, owner: EditorController, next: Int): EditorEventHandler {
        registry.add(type.kotlin, handler)
        return EditorEventHandler(owner, next)
    }
}
