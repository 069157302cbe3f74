package app.editor.config

import android.content.Context
import android.net.Uri
import app.scene.assets.EngineInstance
import scope.EditorContext

/**
 * The editor that the editor's scopes work in (scope.EditorContext): the Android context it runs
 * in, its engine, and the base URI that the engine resolves relative asset paths against.
 */
class EditorImpl(
    private val androidContext: Context,
    val engine: EngineInstance,
    val baseUri: Uri,
) : EditorContext {
    fun context(): Context = androidContext

    /** The editor's controller; it sets itself here when it is made. */
    lateinit var controller: app.editor.EditorController
}
