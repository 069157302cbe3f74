/*
 * Returns what ReplySender.stringInGroup gives for the panel_textLibrary_title resource, called
 * with p2 and a fixed key. p1 and p3 are unused.
 */
package app.editor.ui

import ly.img.android.pesdk.ui.R
import app.channel.io.ReplySender
import app.ui.compose.ComposableFunction3

object TitleTextContent : ComposableFunction3 {
    override fun invoke(p1: Any, p2: Any, p3: Any): Any {
        return ReplySender.stringInGroup(p2 as B0.D_2, -1980601784, R.string.panel_textLibrary_title, p2, false)
    }
}
