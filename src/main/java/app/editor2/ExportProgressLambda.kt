package app.editor2

import app.editor.EditorController
import app.event.EditorEventSink

/**
 * Told when a scene load's job completes (kind 1, SceneSourceLoader): the editor is no longer
 * loading.
 */
class ExportProgressLambda(val session: EditorEventSink, val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        (session as EditorController).isLoading.value = false
    }
}
