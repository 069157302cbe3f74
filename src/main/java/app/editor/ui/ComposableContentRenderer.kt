/*
 * Loads the ic_float_text drawable through ResourceHelpers.loadInGroup with a group key; the
 * action scope and flags are ignored.
 */
package app.editor.ui

import ly.img.android.pesdk.ui.R
import B0.D_2
import B0.m_2
import app.resources.ResourceHelpers

class ComposableContentRenderer : (ActionScope, m_2, Int) -> Any? {

    override fun invoke(c: ActionScope, composer: m_2, flags: Int): Any? {
        val composerImpl = composer as D_2
        return ResourceHelpers.loadInGroup(composerImpl, 473948516, R.drawable.ic_float_text, composerImpl, false)
    }

}
