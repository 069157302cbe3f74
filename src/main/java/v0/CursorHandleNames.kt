@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE")

package v0

// Binding (README, "The Compose binding"): what com.bumptech.glide.d_2.s (the text field's
// cursor handle) names in v0: q0_2 foundation's TextDragObserver (Kotlin-internal: passed as Any),
// u0_2.b the cursor's default thickness in dp, a text field state's n (the state of whether it shows
// the cursor handle), a layout's cursor rect (c) and input text (a.a), a rect's left (a) and bottom
// (d), Density.Q (dp to px), L_2 the handle's drag gestures, c_2 its semantics and e_2.a the handle.

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutInput
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.Density
import compat.ComposeInternals
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

typealias q0_2 = Any

object u0_2 {
    /** The cursor's default thickness, in dp. */
    @JvmField
    val b: Float = ComposeInternals.defaultCursorThickness()
}

val androidx.compose.foundation.text.LegacyTextFieldState.n: State<Any?>
    get() = ComposeInternals.stateDelegate(this, "showCursorHandle\$delegate")

fun TextLayoutResult.c(offset: Int): Rect = getCursorRect(offset)

val TextLayoutResult.a: TextLayoutInput
    get() = layoutInput

val TextLayoutInput.a: AnnotatedString
    get() = text

val Rect.a: Float
    get() = left

val Rect.d: Float
    get() = bottom

/** A length in dp (a float) in pixels. */
fun Density.Q(dp: Float): Float = dp * density

/** L_2(observer, continuation): the handle's pointer input, the observer's down-and-drag gestures. */
@Suppress("UNUSED_PARAMETER")
fun L_2(observer: Any, continuation: Any?): suspend PointerInputScope.() -> Unit = {
    val scope = this
    suspendCoroutineUninterceptedOrReturn<Unit> { c -> ComposeInternals.detectDownAndDragGestures(scope, observer, c) }
}

/** c_2(kind, position): kind 1, the cursor handle's semantics at the packed position. */
fun c_2(kind: Int, position: Long): (SemanticsPropertyReceiver) -> Unit {
    check(kind == 1) { "no semantics kind $kind" }
    return { receiver -> ComposeInternals.setCursorHandleInfo(receiver, position) }
}

/** e_2.a(position, modifier, content, composer, changed): foundation's cursor handle at the packed position. */
object e_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(position: Long, modifier: Modifier, content: Any?, composer: Composer, changed: Int) =
        ComposeInternals.cursorHandle(position, modifier, composer)
}
