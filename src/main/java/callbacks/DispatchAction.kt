/*
 * An action whose dispatchCase picks the work: 0 releases a codec output buffer and updates the
 * pending outputs, 2 notifies a toggle listener, 1 tests an index against a list, and any other
 * value returns a difference clamped at zero.
 */
package callbacks

import listeners.ToggleListener

import state.IntHolder

import toggles.ToggleHolder

import app.util3.PlatformUtils

class DispatchAction(
    @JvmField val value: Any,
    @JvmField val case: Int,
    @JvmField val dispatchCase: Int,
) : () -> Any {

    constructor(case: Int, list: List<*>) : this(list, case, 1)

    /**
     * For the default branch, current 5 and case 7 give 0, while current 9 and case 7 give 2.
     */
    override fun invoke(): Any = when (dispatchCase) {
        0 -> invokeCategory()
        2 -> invokeHolder()
        1 -> case < PlatformUtils.lastIndex(value as List<*>)
        else -> maxOf((value as IntHolder).current() - case, 0)
    }

    private fun invokeCategory() {
        val rect = value as OutputTrack
        val codec = rect.codec
        codec.releaseOutputBuffer(case, false)
        val index: Int = rect.pendingOutputCount() - 1
        rect.pendingOutputs.update(index, OutputTrack.delegatedProperties[1])
    }

    private fun invokeHolder() {
        (value as ToggleHolder).let {
            val listener = it.listener
            if (listener != null) {
                (listener as ToggleListener).onToggle(case == -1)
            }
        }
    }
}
