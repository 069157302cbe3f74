/*
 * Holds the arguments of one SourceButton call and, when invoked with a composer, composes
 * SourceButton again with them, so the button can be recomposed on its own.
 */
package composables

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.assets.SourceButton
import app.ui.compose.updateChangedFlags
import sources.AssetSource

/** Restart block of SourceButton (kind 3). */
class SourceItemRestart(
    private val changed: Int,
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val source: AssetSource,
    private val launchGetContent: Function2<*, *, *>,
    private val launchCamera: (Any?) -> Unit,
    private val mimeType: String,
    private val modifier: Modifier,
) : (Composer, Int) -> Unit {
    /**
     * The incoming int is ignored; the flags passed on are the captured ones with bit 0 set, then
     * run through updateChangedFlags.
     */
    override fun invoke(composer: Composer, ignored: Int) = SourceButton(
        source, launchGetContent, launchCamera, mimeType, modifier, composer, updateChangedFlags(changed or 1),
    )
}
