/*
 * Sets an editor flag or option at the captured position: mode 0 clears the flag, mode 1 sets it,
 * and any other mode clears the option.
 */
package app.ui6

import kotlin.jvm.internal.Lambda

class ToggleLambda(
    val owner: PanelSources,
    val position: Int,
    val mode: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    fun select(index: Int) {
        when (mode) {
            0 -> {
                owner.engineHolder.editor.setFlag(position, false)
                return
            }

            1 -> {
                owner.engineHolder.editor.setFlag(position, true)
                return
            }

            else -> {
                owner.engineHolder.editor.setOption(position, false)
                return
            }
        }
    }

    override fun invoke(p1: Any?): Any? {
        // The argument must be a Number, or the cast throws.
        select((p1 as Number).toInt())
        return Unit
    }
}
