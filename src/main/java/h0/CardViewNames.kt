package h0

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.cardview.widget.CardViewAccess

// Binding (README, "Library names"): androidx.cardview's package-private card classes under the
// obfuscated package h0, as app.fonts.TypefaceLoader.setCardRadius (the card's max elevation and
// padding update) calls them, reached through androidx.cardview.widget.CardViewAccess:
// a_2 the card's delegate (b its background, c the card view, S setShadowPadding), b_2 its
// RoundRectDrawable (a radius, e padding, f inset for padding, g inset for radius, b(bounds)
// updateBounds), c_2 RoundRectDrawableWithShadow's padding math (a horizontal, b vertical: the card
// sets its shadow padding as (horizontal, vertical, horizontal, vertical)).

/** The card's delegate object (CardViewDelegate, package-private), as the card view hands it on. */
@JvmInline
value class a_2(val delegate: Any) {
    val b: Drawable get() = CardViewAccess.getCardBackground(delegate)

    val c: View get() = CardViewAccess.getCardView(delegate)

    fun S(left: Int, top: Int, right: Int, bottom: Int) {
        CardViewAccess.setShadowPadding(delegate, left, top, right, bottom)
    }
}

typealias b_2 = Drawable

val b_2.a: Float get() = CardViewAccess.getRadius(this)

var b_2.e: Float
    get() = CardViewAccess.getPadding(this)
    set(value) = CardViewAccess.setPadding(this, value)

var b_2.f: Boolean
    get() = CardViewAccess.getInsetForPadding(this)
    set(value) = CardViewAccess.setInsetForPadding(this, value)

var b_2.g: Boolean
    get() = CardViewAccess.getInsetForRadius(this)
    set(value) = CardViewAccess.setInsetForRadius(this, value)

fun b_2.b(bounds: Rect?) {
    CardViewAccess.updateBounds(this, bounds)
}

object c_2 {
    fun a(maxShadowSize: Float, cornerRadius: Float, addPaddingForCorners: Boolean): Float =
        CardViewAccess.calculateHorizontalPadding(maxShadowSize, cornerRadius, addPaddingForCorners)

    fun b(maxShadowSize: Float, cornerRadius: Float, addPaddingForCorners: Boolean): Float =
        CardViewAccess.calculateVerticalPadding(maxShadowSize, cornerRadius, addPaddingForCorners)
}
