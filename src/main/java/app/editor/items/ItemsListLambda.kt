/*
 * Builds each item of a reorderable list of PageModel entries. invoke folds the change checks for
 * its parameters into the flags and skips when they show nothing changed. Otherwise it wraps an
 * ItemContentLambda for the index in ZipUtils.reorderableItem, together with the SwapState and the
 * page's id.
 */
package app.editor.items

import app.ui.compose.Composer
import app.ui.compose.ComposerImpl
import kotlin.Unit
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import gizmo.GizmoLayoutParams
import util.ZipUtils
import app.ui.compose5.PageModel
import handlers.ActionHandler
import functions.ComposeFunction4
import lambdas.ComposableLambdas
import snapshot.StateList
import swap.SwapState
import app.timeline.TimelineController

class ItemsListLambda(
    val items: StateList<*>,
    val itemList: List<*>,
    val onMove: ActionHandler<*, *>,
    val owner: Ref.ObjectRef<Any?>,
    val modifier: TimelineController,
    val scope: SwapState,
) : Lambda<Unit>(4), ComposeFunction4<GizmoLayoutParams, Int, Composer, Int, Unit> {
    override fun invoke(g: GizmoLayoutParams, index: Int, composer: Composer, flags: Int): Unit {
        // Record which parameters changed so a stable item can be skipped.
        var newFlags = flags
        if (flags and 0xe == 0) {
            newFlags = (if ((composer as ComposerImpl).changed(g)) 4 else 2) or newFlags
        }
        if (flags and 0x70 == 0) {
            newFlags = newFlags or (if ((composer as ComposerImpl).changed(index)) 32 else 16)
        }
        // Skipping needs the masked bits to be exactly 146 = 128 or 16 or 2: g unchanged (2),
        // index unchanged (16), and the 0x80 bit already set by the caller. For example, flags
        // 0x80 with both parameters unchanged give 0x92 = 146.
        if (newFlags and 0x2db == 146) {
            if ((composer as ComposerImpl).skipping) {
                composer.skipToGroupEnd()
                return Unit
            }
        }

        val dpValue = scope
        val modifierApi = (items.get(index) as PageModel).id

        // Keeps the change bits for g in 0xe and adds the fixed bits 0x30040.
        val newClazz = newFlags and 0xe or 0x30040

        ZipUtils.reorderableItem(
            g,
            dpValue,
            modifierApi,
            null,
            false,
            ComposableLambdas.composableLambda(
                composer,
                -2043212217,
                ItemContentLambda(owner, items, itemList, onMove, index, modifier)
            ),
            composer,
            newClazz,
            12
        )
        return Unit
    }
}
