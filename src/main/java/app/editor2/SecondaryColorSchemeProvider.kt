/*
 * Produces an InspectorBarPanel from InspectorBarPanel.create while one replaceable group with its
 * own fixed key is open. It ends that group before returning so the composer's group starts and
 * ends remain balanced.
 */
package app.editor2

import app.ui.compose.Composer
import app.ui.compose.ComposerImpl
import context.EditorContext2
import functions.ComposableFunction3
import kotlin.jvm.internal.Lambda
import app.editor.ui.InspectorBarPanel

/**
 * Secondary provider of the inspector bar panel.
 */
object SecondaryColorSchemeProvider : Lambda<InspectorBarPanel>(3),
    ComposableFunction3<EditorContext2, Composer, Int, InspectorBarPanel> {
    override fun invoke(editorContext: EditorContext2, composer: Composer, changed: Int): InspectorBarPanel {
        val composerImpl = composer as ComposerImpl
        composerImpl.startReplaceableGroup(668218305)
        val panel = InspectorBarPanel.create(composerImpl)
        composerImpl.end(false)
        return panel
    }
}
