package app.editor2

import android.app.Activity
import app.scene.assets.MimeType
import app.upload.asset.Action
import app.upload.asset.Failure
import appcontext.ApplicationContextHolder
import java.io.File
import java.io.FileOutputStream
import java.nio.ByteBuffer

/** The export's files, and the presets' reduction of the editor's events into their screen state. */
object ExportScreen {
    /**
     * The presets' onEvent (PanelEventReducer and its copies): the new state of the editor's screen
     * after [event], which the editor's view model hands on. The loading overlay shows from
     * DoneState (sent before an export renders) until OpenState (sent once it is written);
     * SavedState (the close with unsaved changes, ExportStep) asks for the close confirmation;
     * ErrorState shows its error; a video export's progress (ProgressState2) and its file
     * (FileReady) become the export status. Failure closes the editor (its activity finishes); any
     * other event leaves the state as it is.
     */
    fun reduce(activity: Activity, state: EditorUiState, event: Action): EditorUiState = when (event) {
        is DoneState -> EditorUiState.copy(state, true, false, null, null, 0x1E)
        is OpenState -> EditorUiState.copy(state, false, false, null, null, 0x1E)
        is SavedState -> EditorUiState.copy(state, false, true, null, null, 0x1D)
        is ErrorState -> EditorUiState.copy(state, false, false, event.error, null, 0x1B)
        is ProgressState2 -> EditorUiState.copy(state, false, false, null, LoadingState2(event.value), 0x17)
        is FileReady -> EditorUiState.copy(state, false, false, null, SuccessState(event.file, event.mimeType), 0x17)
        is Failure -> {
            activity.finish()
            state
        }
        else -> state
    }

    /**
     * Writes the buffer's bytes (from its position on) to a new file in the app's cache folder,
     * named for the mime type (export123.png), and gives the file.
     */
    fun decodeBuffer(buffer: ByteBuffer, mimeType: MimeType): File {
        val context = requireNotNull(ApplicationContextHolder.context) { "Cannot export before calling Engine.init(applicationContext)." }
        val folder = File(context.cacheDir, "export").apply { mkdirs() }
        val file = File.createTempFile("export", "." + mimeType.name.lowercase(), folder)
        FileOutputStream(file).channel.use { it.write(buffer.duplicate()) }
        return file
    }
}
