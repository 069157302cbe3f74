package app.export

import android.net.Uri
import app.settings.StateHandler

/** Told when an export has written its result (the editor's render of a settings list). */
interface ExportListener {
    fun onResultSaved(stateHandler: StateHandler, sourceUri: Uri?, outputUri: Uri?)
}
