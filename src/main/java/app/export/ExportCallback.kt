package app.export

import android.net.Uri
import app.settings.StateHandler

/** Hands a finished export's source and result to its listener (posted when rendering is done). */
class ExportCallback(
    private val listener: ExportListener,
    private val stateHandler: StateHandler,
    private val sourceUri: Uri?,
    private val outputUri: Uri?,
    private val kind: Int,
) : Runnable {
    override fun run() {
        listener.onResultSaved(stateHandler, sourceUri, outputUri)
    }
}
