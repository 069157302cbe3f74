package app.editor.filter

import app.scene.assets.EngineInstance
import ui.widgets.EditorHolder

/** The block handlers' way to the engine: their holder's getter, called each time. */
object EditorAccess {
    @JvmStatic
    fun engineOf(editor: EditorHolder): EngineInstance = editor()
}
