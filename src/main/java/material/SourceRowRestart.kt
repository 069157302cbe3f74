/*
 * Holds the arguments of one SourceItemRow call, so the composer can run the same row again with
 * the same item and callbacks.
 */
package material

import androidx.compose.runtime.Composer
import app.assets.SourceItemRow
import app.ui.compose.updateChangedFlags
import sourcerow.SourceItem

/** Restart block of SourceItemRow (kind 13). */
class SourceRowRestart(
    private val changed: Int,
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val item: SourceItem,
    private val onDrillDown: (Any?) -> Unit,
    private val launchGetContent: Function2<*, *, *>,
    private val launchCamera: (Any?) -> Unit,
) : (Composer, Int) -> Unit {
    /**
     * Ignores the int that the runtime passes in, sets bit 1 of the captured flags, runs them
     * through updateChangedFlags, then calls SourceItemRow on the given composer.
     */
    override fun invoke(composer: Composer, ignored: Int) = SourceItemRow(
        item, onDrillDown, launchGetContent, launchCamera, composer, updateChangedFlags(changed or 1),
    )
}
