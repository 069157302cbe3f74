package s0

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import relocation.ResponderModifier

// Reference to the local rect computation of either responder modifier; [a] tells which one [d] is.
class l_2 : () -> Rect? {
    val a: Int
    val d: b_2
    val b: LayoutCoordinates
    val c: () -> Rect?

    constructor(modifier: ResponderModifier, b: LayoutCoordinates, c: () -> Rect?) {
        a = 1
        d = modifier
        this.b = b
        this.c = c
    }

    constructor(modifier: p_2, b: LayoutCoordinates, c: () -> Rect?) {
        a = 0
        d = modifier
        this.b = b
        this.c = c
    }

    /**
     * Dispatches on a: 0 means d is a p_2 and goes to p_2.l, any other value means a
     * ResponderModifier. The casts rely on the constructors pairing these.
     */
    override fun invoke(): Rect? =
        when (a) {
            0 -> p_2.l(d as p_2, b, c)
            else -> ResponderModifier.localRect(d as ResponderModifier, b, c)
        }
}
