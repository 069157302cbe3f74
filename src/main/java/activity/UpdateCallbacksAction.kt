/*
 * Acts as a bound, no-argument function reference to EditAction.updateEnabledCallbacks; invoking
 * it calls that method on the receiver.
 */
package activity

import kotlin.jvm.internal.FunctionReferenceImpl

class UpdateCallbacksAction(
    receiver: Any?,
    val mode: Int
) : FunctionReferenceImpl(
    0,
    receiver,
    EditAction::class.java,
    "updateEnabledCallbacks",
    "updateEnabledCallbacks()V",
    0
), () -> Unit {
    override fun invoke() {
        (receiver as EditAction).updateEnabledCallbacks()
    }
}
