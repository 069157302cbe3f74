/*
 * Shared stateless callbacks: invoke switches on kind, and the companion holds one instance for
 * each of the seven kinds, so callers reuse them instead of allocating new ones.
 */
package ly.img.android.pesdk.utils

import android.net.Uri
import app.gl.GLRenderThread
import kotlin.jvm.internal.Lambda

/** Stateless single-argument functions selected by [kind]. */
class PresetFunctions(
    @JvmField val kind: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> Unit
            1 -> false
            2 -> Unit
            // True when the thread has terminated or its running flag is cleared; false only while
            // it is alive and flagged as running.
            3 -> { val it = p1 as GLRenderThread; !(it.state != Thread.State.TERMINATED && it.runningFlag.value) }
            // The flag is cleared before shutdown is called.
            4 -> { val it = p1 as GLRenderThread; it.runningFlag.value = false; it.shutdown(); Unit }
            5 -> { val it = p1 as DurationPart; it.unit.format(it.amount) }
            else -> { p1 as Uri; Unit }
        }
    }

    companion object {
        @JvmField val noOp: PresetFunctions = PresetFunctions(0)
        @JvmField val alwaysFalse: PresetFunctions = PresetFunctions(1)
        @JvmField val ignore: PresetFunctions = PresetFunctions(2)
        @JvmField val isFinished: PresetFunctions = PresetFunctions(3)
        @JvmField val stopThread: PresetFunctions = PresetFunctions(4)
        @JvmField val resolve: PresetFunctions = PresetFunctions(5)
        @JvmField val ignoreUri: PresetFunctions = PresetFunctions(6)
    }

}
