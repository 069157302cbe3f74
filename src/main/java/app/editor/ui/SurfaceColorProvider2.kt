/*
 * Returns effectIcon for an item inside a composer group opened by V and closed by q(false); scope
 * and flags are ignored.
 */
package app.editor.ui

import app.ui.compose.*
import B0.D_2
import B0.m_2
import V0.e_2
import app.glyphs.effectIcon

class SurfaceColorProvider2 : (ItemScope, m_2, Int) -> e_2 {


    override fun invoke(c: ItemScope, composer: m_2, flags: Int): e_2 {
        val composerImpl = composer as D_2
        composerImpl.V(-748076190)
        val result = effectIcon
        composerImpl.q(false)
        return result
    }
}
