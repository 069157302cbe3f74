/*
 * Packs one of two content calls into a two-argument callback, chosen by the constructor that sets
 * kind. The function constructor sets kind 0, and render then calls CloseOverlay.CloseOverlay with
 * the stored function. The modifier constructor sets kind 1, and render then calls
 * MediaDecoder2.Content with the stored modifier. In both cases the callee receives the stored
 * changed value, ORed with 1 and passed through E_2.O.
 */
package app.camera.ui

import B0.E_2
import kotlin.jvm.internal.Lambda
import util.threadlocal.MediaDecoder2

class DelegatingContentLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    val kind: Int
    /**
     * Holds a Function0 for kind 0 or an M0.o_2 for kind 1, and render casts it by kind, so each
     * constructor must keep this pairing.
     */
    val target: Any?
    val color: Long
    val contentColor: Long
    val visible: Boolean
    val borderColor: Long
    val changed: Int

    constructor(modifier: M0.o_2, color: Long, contentColor: Long, visible: Boolean, borderColor: Long, changed: Int) : super(2) {
        this.kind = 1
        this.target = modifier
        this.color = color
        this.contentColor = contentColor
        this.visible = visible
        this.borderColor = borderColor
        this.changed = changed
    }

    @Suppress("UNCHECKED_CAST")
    fun render(composer: B0.m_2, changedFlags: Int) {
        val kind = this.kind
        val changed = this.changed
        val content = target
        when (kind) {
            0 -> {
                CloseOverlay.CloseOverlay(visible, color, contentColor, borderColor, content as Function0<Unit>, composer, E_2.O(changed or 1))
                return
            }
            else -> {
                MediaDecoder2.Content(content as M0.o_2, color, contentColor, visible, borderColor, composer, E_2.O(changed or 1))
                return
            }
        }
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        when (kind) {
            0 -> {
                // The second argument must be a Number or the cast throws; both branches take the
                // same path.
                render(o as B0.m_2, (o1 as Number).toInt())
                return Unit
            }
            else -> {
                render(o as B0.m_2, (o1 as Number).toInt())
                return Unit
            }
        }
    }

    constructor(visible: Boolean, color: Long, contentColor: Long, borderColor: Long, function: Function0<*>, changed: Int) : super(2) {
        this.kind = 0
        this.visible = visible
        this.color = color
        this.contentColor = contentColor
        this.borderColor = borderColor
        this.target = function
        this.changed = changed
    }
}
