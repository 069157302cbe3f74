package scope

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The editor scope that the editor's bars (dock, canvas menu, inspector bar) and their items are
 * built in, as a composition local: the screen provides it around the bars (editor.DockContent),
 * and the builders read it (SCOPE in the Java files, local in app.editor2's).
 */
object LocalPanelScope {
    @JvmField
    val SCOPE: ProvidableCompositionLocal<EditorContext2?> = staticCompositionLocalOf { null }

    @JvmField
    val local: ProvidableCompositionLocal<EditorContext2?> = SCOPE
}
