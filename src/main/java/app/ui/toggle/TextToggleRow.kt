/*
 * Composes a labelled switch inside a restart group, keeping the switch's checked value in local
 * remembered state and reporting each change upward.
 */
package app.ui.toggle

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.editor.ComposableWrapper
import app.editor.EditorPagesState
import ly.img.android.pesdk.ui.R

/**
 * A label with a switch; a change of the switch calls [onChange] with its new value. Restarts
 * through ComposableWrapper (kind 0) with the same arguments.
 */
fun TextToggleRow(modifier: Modifier, pagesState: EditorPagesState?, onChange: Function1<Any?, Any?>, composer: Composer, changed: Int) {
    // startRestartGroup must pair with the endRestartGroup below, or the composer's group stack is
    // left unbalanced.
    val restart = composer.startRestartGroup(1_212_590_871)
    val content: @Composable () -> Unit = {
        Row(modifier) {
            Text(stringResource(R.string.editor_toggle_row_label))
            // Starts unchecked on first composition and keeps its value across recompositions.
            val checked = remember { mutableStateOf(false) }
            // The state is set before onChange runs, so a recomposition caused by the callback
            // already sees the new value.
            Switch(checked = checked.value, onCheckedChange = { checked.value = it; onChange(it) })
        }
    }
    // Invoked in its compiled (Composer, Int) form with changed 0.
    @Suppress("UNCHECKED_CAST")
    (content as Function2<Composer, Int, Unit>).invoke(restart, 0)
    // endRestartGroup gives null when nothing in the group read state; otherwise the scope reruns
    // through the wrapper.
    restart.endRestartGroup()?.updateScope(ComposableWrapper(modifier, pagesState, onChange, changed, 0))
}
