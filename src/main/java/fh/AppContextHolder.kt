package fh

import androidx.compose.runtime.Composer
import app.editor.ui.ComponentBase
import app.ui.compose4.RowScopeImpl

/** Draws an editor component (the overlay's, the edit panel's content) as the bars draw theirs: its render with its own state, in the row scope. */
object AppContextHolder {
    @JvmStatic
    fun render(component: ComponentBase, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) {
        component.render(component.state, RowScopeImpl.INSTANCE, composer)
    }
}
