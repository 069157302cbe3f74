@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package a1

import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.pointerInput

// Binding (README, "The Compose binding"): Compose UI's pointer input under the obfuscated package a1
// for Kotlin callers: p_2 a PointerInputChange (a() consumes it, c its position, packed).
typealias p_2 = PointerInputChange

fun p_2.a() = consume()

val p_2.c: Long get() = position.packedValue

/**
 * The pointer-input scope SwitchLambda's case 15 runs in: f the scope itself (the compiled form's
 * node), Y its size, packed as IntSize packs it.
 */
typealias F_2 = androidx.compose.ui.input.pointer.AwaitPointerEventScope

val F_2.f: F_2 get() = this

val F_2.Y: Long get() = size.packedValue

/** Modifier.pointerInput(key1, key2, block): K_2.a in compiled form. */
object K_2 {
    @JvmStatic
    fun a(
        modifier: androidx.compose.ui.Modifier,
        key1: Any?,
        key2: Any?,
        block: suspend androidx.compose.ui.input.pointer.PointerInputScope.() -> Unit,
    ): androidx.compose.ui.Modifier = modifier.pointerInput(key1, key2, block)

    /** Modifier.pointerInput(key1, block). */
    @JvmStatic
    fun b(
        modifier: androidx.compose.ui.Modifier,
        key1: Any?,
        block: suspend androidx.compose.ui.input.pointer.PointerInputScope.() -> Unit,
    ): androidx.compose.ui.Modifier = modifier.pointerInput(key1, block)
}

/** The pointer-input scope that a pointerInput block runs in (ProgressCoroutine). */
typealias u_2 = androidx.compose.ui.input.pointer.PointerInputScope
