package provider

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import scope.EditorContext2
import scope.LocalPanelScope

/**
 * Composes [content] (a composable lambda taking the composer and its flags) with [editorScope]
 * as the editor scope that the editor's bars are built in (LocalPanelScope).
 */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun EditorProvider(editorScope: EditorContext2, content: Any, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) {
    val block: @Composable () -> Unit = {
        CompositionLocalProvider(LocalPanelScope.SCOPE provides editorScope) {
            (content as Function2<Composer, Int, Any?>).invoke(currentComposer, 0)
        }
    }
    (block as Function2<Composer, Int, Unit>).invoke(composer, 0)
}
