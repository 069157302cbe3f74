/*
 * Returns the CanvasMenuPanel that r_2.k produces, wrapped in one replaceable group with its own
 * fixed key. The start and end calls must stay paired so the composer's group nesting is not
 * thrown off.
 */
package app.editor2

import app.ui.compose.Composer
import app.ui.compose.ComposerImpl
import context.EditorContext2
import functions.ComposableFunction3
import kotlin.jvm.internal.Lambda
import ly.img.android.pesdk.ui.panels.r_2
import app.editor.ui.CanvasMenuPanel

/**
 * Alternate provider of the canvas menu panel.
 */
object AltPanelIconProvider : Lambda<CanvasMenuPanel>(3),
    ComposableFunction3<EditorContext2, Composer, Int, CanvasMenuPanel> {
    override fun invoke(editorContext: EditorContext2, composer: Composer, changed: Int): CanvasMenuPanel {
        val composerImpl = composer as ComposerImpl
        composerImpl.startReplaceableGroup(-1339111777)
        val panel = r_2.k(composerImpl)
        composerImpl.end(false)
        return panel
    }
}
