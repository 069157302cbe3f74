/*
 * Returns the CanvasMenuPanel built by r_2.k inside a single replaceable group with a fixed key.
 * The group is ended before the return so the composer's start and end calls stay paired.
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
 * Provides the canvas menu panel.
 */
object PanelIconProvider : Lambda<CanvasMenuPanel>(3),
    ComposableFunction3<EditorContext2, Composer, Int, CanvasMenuPanel> {
    override fun invoke(editorContext: EditorContext2, composer: Composer, changed: Int): CanvasMenuPanel {
        val composerImpl = composer as ComposerImpl
        composerImpl.startReplaceableGroup(-2064745323)
        val panel = r_2.k(composerImpl)
        composerImpl.end(false)
        return panel
    }
}
