package app.editor.compose

import Uf.Action

import Xc.b_2

import app.editor.send

import kotlin.Unit
import kotlin.jvm.internal.FunctionReferenceImpl

class EventSenderRef : FunctionReferenceImpl, b_2<Action, Any?> {
    /**
     * Bound reference to EventSender.send on receiver; the name and JVM signature identify the
     * target for reference equality and reflection.
     */
    constructor(receiver: EventSender, `$expectedParamTypes`: Int) : super(
        1,
        receiver,
        EventSender::class.java,
        "send",
        "send(Lly/img/editor/core/event/EditorEvent;)V",
        0
    ) {
        this.`$expectedParamTypes` = `$expectedParamTypes`
    }

    fun send3(p0: Action) {
        when (this.`$expectedParamTypes`) {
            0 -> {
                return (this.receiver as EventSender).send(p0)
            }

            1 -> {
                return (this.receiver as EventSender).send(p0)
            }

            else -> {
                return (this.receiver as EventSender).send(p0)
            }
        }
    }

    /**
     * Both invoke and send3 forward to receiver.send; a receiver that is not an EventSender makes
     * the cast throw.
     */
    override operator fun invoke(p1: Action) {
        when (this.`$expectedParamTypes`) {
            0 -> {
                return this.send3(p1)
            }

            1 -> {
                return this.send3(p1)
            }

            else -> {
                return this.send3(p1)
            }
        }
    }

    val `$expectedParamTypes`: Int
}
