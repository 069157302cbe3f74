/*
 * Wraps EventSender.send as a one-argument function reference. The constructor hands arity 1, the
 * receiver, EventSender's class, the name "send", a signature string and flags 0 to
 * FunctionReferenceImpl, and keeps kind.
 */
package app.editor.compose

import Uf.Action

import Xc.b_2

import app.editor.send

import kotlin.Unit
import kotlin.jvm.internal.FunctionReferenceImpl

class EventSenderRef : FunctionReferenceImpl, b_2<Action, Any?> {
    constructor(receiver: EventSender, kind: Int) : super(
        1,
        receiver,
        EventSender::class.java,
        "send",
        "send(Lly/img/editor/core/event/EditorEvent;)V",
        0
    ) {
        this.kind = kind
    }

    fun sendEvent(event: Action) {
        // kind picks a branch, but every branch makes the same send call, so kind never changes
        // the result.
        when (this.kind) {
            0 -> {
                return (this.receiver as EventSender).send(event)
            }

            1 -> {
                return (this.receiver as EventSender).send(event)
            }

            else -> {
                return (this.receiver as EventSender).send(event)
            }
        }
    }

    /**
     * Both invoke and sendEvent forward to receiver.send; a receiver that is not an EventSender makes
     * the cast throw.
     */
    override operator fun invoke(event: Action) {
        when (this.kind) {
            0 -> {
                return this.sendEvent(event)
            }

            1 -> {
                return this.sendEvent(event)
            }

            else -> {
                return this.sendEvent(event)
            }
        }
    }

    val kind: Int
}
