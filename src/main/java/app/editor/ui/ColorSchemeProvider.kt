/*
 * Supplies colorSchemeIcon for an action inside a composer group opened by V and closed by
 * q(false); scope and flags are ignored.
 */
package app.editor.ui

import app.ui.compose.*
import B0.D_2
import B0.m_2
import V0.e_2
import app.icons.colorSchemeIcon

class ColorSchemeProvider : (ActionScope, m_2, Int) -> e_2 {

    override fun invoke(scope: ActionScope, composer: m_2, flags: Int): e_2 {
        val composerImpl = composer as D_2
        composerImpl.V(780657534)
        val result = colorSchemeIcon
        composerImpl.q(false)
        return result
    }
}
