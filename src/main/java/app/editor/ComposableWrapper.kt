/*
 * Stores the arguments of one composable call so that Compose can re-run it as a restart function.
 * invoke delegates to render, which calls TextToggleRow when kind is 0 and ErrorScreen for any
 * other kind, with the same modifier, pages state and callback.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.editor

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.ui.error.ErrorScreen
import app.ui.toggle.TextToggleRow

// Restarts one of two composables with its captured arguments.
class ComposableWrapper(
    val modifier: Modifier,
    val pagesState: EditorPagesState?,
    val onChange: Function1<Any?, Any?>,
    val changed: Int,
    val kind: Int,
) : Function2<Composer, Int, Unit> {
    fun render(composer: Composer, changedFlags: Int) {
        when (kind) {
            // The stored changed value has its lowest bit set before updateChangedFlags processes
            // it, and the same value goes to either branch.
            0 -> TextToggleRow(modifier, pagesState, onChange, composer, updateChangedFlags(changed or 1))
            else -> ErrorScreen(modifier, pagesState, onChange, composer, updateChangedFlags(changed or 1))
        }
    }

    override fun invoke(composer: Composer, changedFlags: Int) {
        render(composer, changedFlags)
    }
}
