/*
 * Maps an integer panel kind to the content that one of four panels shows, as a lambda that
 * composition calls later. The four shared instances in the companion cover kinds 0 to 3. A caller
 * invokes one of them through the five-argument function type, and `invoke` hands the call to
 * `createPanel`. Only `panelKind`, fixed at construction, picks the branch.
 */
package app.loading

import androidx.compose.runtime.Composable
import app.action.ActionHandler
import app.editor.settings.EditorSettings
import app.editor.settings.PanelState
import ly.img.android.pesdk.ui.panels.r_2
import kotlin.jvm.functions.Function5

/**
 * Builds the composable content of one of four panels, chosen by [panelKind].
 */
class PanelContentFactory(val panelKind: Int) :
    Function5<EditorSettings, PanelState, Map<*, *>, ActionHandler, ActionHandler, @Composable () -> Unit> {

    companion object {
        @JvmField
        val PANEL_KIND_0 = PanelContentFactory(0)

        @JvmField
        val PANEL_KIND_1 = PanelContentFactory(1)

        @JvmField
        val PANEL_KIND_2 = PanelContentFactory(2)

        @JvmField
        val PANEL_KIND_3 = PanelContentFactory(3)
    }

    /**
     * The `panelIDFactory` map is accepted to fit the function type but is never read.
     */
    override fun invoke(
        settings: EditorSettings,
        panelState: PanelState,
        panelIDFactory: Map<*, *>,
        result: ActionHandler,
        onClose: ActionHandler
    ): @Composable () -> Unit =
        createPanel(settings, panelState, result, onClose)

    /**
     * `panelState` is passed in but none of the returned lambdas use it.
     */
    fun createPanel(
        settings: EditorSettings,
        panelState: PanelState,
        result: ActionHandler,
        onClose: ActionHandler
    ): @Composable () -> Unit = when (panelKind) {
        // Each branch returns a new lambda, so nothing runs until the content is composed. Any
        // `panelKind` other than 0, 1 or 2, negatives included, falls to the else branch.
        0 -> { { r_2.a(ListItem, settings, result, onClose) } }
        1 -> { { r_2.b(ListItem, settings, result, onClose) } }
        2 -> { { r_2.c(ListItem, settings, result, onClose) } }
        else -> { { r_2.d(ListItem, settings, result, onClose) } }
    }
}
