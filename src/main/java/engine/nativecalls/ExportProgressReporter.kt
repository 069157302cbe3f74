/*
 * Forwards one captured export progress value to a listener, unless a shared cancellation flag is
 * set.
 */
package engine.nativecalls

import kotlin.jvm.internal.Ref
import ly.img.engine.ExportVideoProgress

class ExportProgressReporter(
    private val cancelled: Ref.BooleanRef,
    private val listener: (ExportVideoProgress) -> Unit,
    private val progress: ExportVideoProgress,
) {
    fun report() {
        // The flag is read each time report runs, not at construction.
        if (!cancelled.element) {
            listener.invoke(progress)
        }
    }
}
