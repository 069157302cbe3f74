package z0

// Binding (README, "The Compose binding"): material3's button parameters under the
// obfuscated package z0: r_2 ButtonColors, x_2 ButtonElevation.

typealias r_2 = androidx.compose.material3.ButtonColors

typealias x_2 = androidx.compose.material3.ButtonElevation

// ButtonDefaults under z0.s_2: a the content padding and the elevated button's colours, b the text
// button's padding and the outlined button's colours, c the text button's colours (packed colours,
// then the defaults mask: a set bit leaves that colour to the theme). x_2(...) is a ButtonElevation
// of five elevations in dp.
object s_2 {
    @JvmField
    val a: androidx.compose.foundation.layout.PaddingValues = androidx.compose.material3.ButtonDefaults.ContentPadding

    @JvmField
    val b: androidx.compose.foundation.layout.PaddingValues = androidx.compose.material3.ButtonDefaults.TextButtonContentPadding

    private const val UNSPECIFIED = 0x10L

    private fun pick(color: Long, mask: Int, bit: Int) = if ((mask and bit) != 0) UNSPECIFIED else color

    @JvmStatic
    fun a(container: Long, content: Long, composer: androidx.compose.runtime.Composer, mask: Int) =
        compat.ComposeInternals.buttonColors(0, pick(container, mask, 1), pick(content, mask, 2), UNSPECIFIED, UNSPECIFIED, composer)

    @JvmStatic
    fun b(container: Long, content: Long, composer: androidx.compose.runtime.Composer, mask: Int) =
        compat.ComposeInternals.buttonColors(1, pick(container, mask, 1), pick(content, mask, 2), UNSPECIFIED, UNSPECIFIED, composer)

    @JvmStatic
    fun c(container: Long, content: Long, disabledContainer: Long, disabledContent: Long,
          composer: androidx.compose.runtime.Composer, mask: Int) =
        compat.ComposeInternals.buttonColors(2, pick(container, mask, 1), pick(content, mask, 2),
            pick(disabledContainer, mask, 4), pick(disabledContent, mask, 8), composer)
}

fun x_2(defaultElevation: Float, pressed: Float, focused: Float, hovered: Float, disabled: Float): androidx.compose.material3.ButtonElevation =
    compat.ComposeInternals.buttonElevation(defaultElevation, pressed, focused, hovered, disabled)

/** A material3 colour token's colour in the theme, packed (G_2.e(token, composer); the tokens numbered as compat.ComposeInternals.colorToken says). */
fun app.swipe.G_2.e(token: Int, composer: androidx.compose.runtime.Composer): Long = compat.ComposeInternals.colorToken(token, composer)

/** ButtonColors of four packed colours: container, content, disabled container, disabled content. */
fun r_2(container: Long, content: Long, disabledContainer: Long, disabledContent: Long): androidx.compose.material3.ButtonColors =
    androidx.compose.material3.ButtonColors(
        androidx.compose.ui.graphics.Color(container.toULong()), androidx.compose.ui.graphics.Color(content.toULong()),
        androidx.compose.ui.graphics.Color(disabledContainer.toULong()), androidx.compose.ui.graphics.Color(disabledContent.toULong())
    )

// A ButtonColors' a container, b content, c disabled container and d disabled content colours, packed.
val androidx.compose.material3.ButtonColors.a: Long get() = containerColor.value.toLong()

val androidx.compose.material3.ButtonColors.b: Long get() = contentColor.value.toLong()

val androidx.compose.material3.ButtonColors.c: Long get() = disabledContainerColor.value.toLong()

val androidx.compose.material3.ButtonColors.d: Long get() = disabledContentColor.value.toLong()

/** A ButtonElevation's animated shadow elevation for the button's state (Kotlin-internal in the served material3). */
fun androidx.compose.material3.ButtonElevation.a(
    enabled: Boolean,
    interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource,
    composer: androidx.compose.runtime.Composer,
    changed: Int
): androidx.compose.runtime.State<androidx.compose.ui.unit.Dp> =
    compat.ComposeInternals.shadowElevation(this, enabled, interactionSource, composer, changed)
