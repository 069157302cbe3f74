package app.actions

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.editor.model.EditorAction

/**
 * An action's editor (app.swipe.LayoutContentLambda's kind 11), in compiled form: its done button
 * hands the action to [onDone]. The change and edit callbacks are handed on by no line.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun ActionEditor(
    action: EditorAction,
    onChange: (Any?) -> Unit,
    onEdit: (Any?, Any?) -> Unit,
    onDone: (Any?) -> Unit,
    composer: Composer,
    changed: Int,
) {
    val block: @Composable () -> Unit = {
        IconButton(onClick = { onDone(action) }) { Icon(Icons.Filled.Check, stringResource(android.R.string.ok)) }
    }
    (block as Function2<Composer, Int, Unit>).invoke(composer, 0)
}
