package R0

import androidx.compose.ui.graphics.Color

// Binding (README, "The Compose binding"): Compose's Color in the compiled form its Kotlin callers use
// (a colour packed in a Long): a its packed value; on the companion c(x, y) whether two packed
// colours are equal.
val Color.a: Long get() = value.toLong()

fun Color.Companion.c(first: Long, second: Long): Boolean = first == second

/** Color.copy(alpha): the packed colour with its alpha replaced (a colour's compiled copy on the companion). */
fun Color.Companion.b(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

/** s_2.g: black (the text field's default cursor colour). */
val Color.Companion.g: Color
    get() = Color.Black
