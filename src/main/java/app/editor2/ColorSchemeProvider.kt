/*
 * Creates an InspectorBarPanel through InspectorBarPanel.create inside a single replaceable group
 * with a fixed key. It closes the group before returning so the composer's start and end calls
 * stay balanced.
 */
package app.editor2

import app.ui.compose.Composer
import app.ui.compose.ComposerImpl
import context.EditorContext2
import functions.ComposableFunction3
import kotlin.jvm.internal.Lambda
import app.editor.ui.InspectorBarPanel

/**
 * Provides the inspector bar panel.
 */
object ColorSchemeProvider : Lambda<InspectorBarPanel>(3),
    ComposableFunction3<EditorContext2, Composer, Int, InspectorBarPanel> {
    override fun invoke(editorContext: EditorContext2, composer: Composer, changed: Int): InspectorBarPanel {
        val composerImpl = composer as ComposerImpl
        composerImpl.startReplaceableGroup(1799496181)
        val panel = InspectorBarPanel.create(composerImpl)
        composerImpl.end(false)
        return panel
    }
}
