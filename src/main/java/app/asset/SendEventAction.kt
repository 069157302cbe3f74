/*
 * Wraps a single call to the library's onEvent as a no-argument function. Kind 0 sends an
 * OpenEvent and any other kind sends an ExpandEvent with false, both for the stored state's id.
 */
package app.asset

import events.ExpandEvent
import events.OpenEvent
import kotlin.jvm.internal.Lambda
import model.LibraryState

class SendEventAction(
    val library: LibraryViewModel,
    val data: LibraryState,
    val kind: Int
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        this.sendEvent()
        return Unit
    }

    fun sendEvent() {
        when (this.kind) {
            0 -> {
                this.library.onEvent(OpenEvent(this.data.id))
                return
            }
            else -> {
                this.library.onEvent(ExpandEvent(false, this.data.id))
                return
            }
        }
    }
}
