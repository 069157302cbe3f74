package app.editor2

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.ui.error.ErrorScreen
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.upload.asset.EditorTarget
import ly.img.android.pesdk.ui.R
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
     * (FileReady) become the export status; the dialogs' dismissals (CloseDialogDismissed,
     * ItemContainer) hide the close confirmation and clear the error. Failure closes the editor (its activity finishes); any
     * other event leaves the state as it is.
     */
    fun reduce(activity: Activity, state: EditorUiState, event: Action): EditorUiState = when (event) {
        is DoneState -> EditorUiState.copy(state, true, false, null, null, 0x1E)
        is OpenState -> EditorUiState.copy(state, false, false, null, null, 0x1E)
        is SavedState -> EditorUiState.copy(state, false, true, null, null, 0x1D)
        is ErrorState -> EditorUiState.copy(state, false, false, event.error, null, 0x1B)
        is ProgressState2 -> EditorUiState.copy(state, false, false, null, LoadingState2(event.value), 0x17)
        is FileReady -> EditorUiState.copy(state, false, false, null, SuccessState(event.file, event.mimeType), 0x17)
        is CloseDialogDismissed -> EditorUiState.copy(state, false, false, null, null, 0x1D)
        is ItemContainer -> EditorUiState.copy(state, false, false, null, null, 0x1B)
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

    /**
     * The presets' overlay (EditorStateRenderer): the dialogs of the screen's [state], whose buttons
     * send their events to [target] (EventInvoker). The close confirmation (SavedState) closes the
     * editor (ComposableContentLambda 0) or keeps editing (1); the error dialog shows the error and
     * closes the editor with it (2). Dismissing a dialog hides it.
     */
    fun renderState(state: EditorUiState, target: EditorTarget, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) {
        val block: @Composable () -> Unit = { StateDialogs(state, target) }
        @Suppress("UNCHECKED_CAST")
        (block as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }

    @Composable
    private fun StateDialogs(state: EditorUiState, target: EditorTarget) {
        if (state.showCloseConfirmationDialog) {
            StateDialog(EventInvoker(target, 0), stringResource(R.string.editor_close_confirmation_title), stringResource(R.string.editor_close_confirmation_text)) {
                ComposableContentLambda(target, 1)()
                ComposableContentLambda(target, 0)()
            }
        }
        val error = state.error
        if (error != null) {
            StateDialog(EventInvoker(target, 4), null, error.message ?: error.toString()) {
                // The error screen's retry sends the retry event (EventSender kind 2).
                ErrorScreen(Modifier, null, { app.editor.EventSender(target as app.editor.EditorController, 2)() }, currentComposer, 0)
                ComposableContentLambda(target, 2)()
            }
        }
    }

    /** A dialog of the state: its title (if any), its text, and its buttons in a row at its end. */
    @Composable
    private fun StateDialog(onDismiss: () -> Unit, title: String?, text: String, buttons: @Composable () -> Unit) {
        Dialog(onDismissRequest = onDismiss) {
            Surface(shape = MaterialTheme.shapes.large, tonalElevation = 6.dp) {
                Column(Modifier.padding(24.dp)) {
                    if (title != null) Text(title, style = MaterialTheme.typography.headlineSmall)
                    Text(text, Modifier.padding(top = 16.dp))
                    Row(Modifier.fillMaxWidth().padding(top = 24.dp), horizontalArrangement = Arrangement.End) { buttons() }
                }
            }
        }
    }
}
