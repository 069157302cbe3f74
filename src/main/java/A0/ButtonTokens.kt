package A0

// Binding (README, "The Compose binding"): material3's button tokens under the obfuscated
// package A0, as the compiled buttons read them: l_2 ElevatedButtonTokens (b its shape token, 5
// CornerFull in the code's numbering; a, h, e, f the container, pressed, focus and hover
// elevations in dp), r_2 OutlinedButtonTokens (a its outline width in dp).

import compat.ComposeInternals

object l_2 {
    @JvmField
    val b: Int = 5

    @JvmField
    val a: Float = ComposeInternals.dpToken("ElevatedButtonTokens", "ContainerElevation")

    @JvmField
    val h: Float = ComposeInternals.dpToken("ElevatedButtonTokens", "PressedContainerElevation")

    @JvmField
    val e: Float = ComposeInternals.dpToken("ElevatedButtonTokens", "FocusContainerElevation")

    @JvmField
    val f: Float = ComposeInternals.dpToken("ElevatedButtonTokens", "HoverContainerElevation")
}

object r_2 {
    @JvmField
    val a: Float = ComposeInternals.dpToken("OutlinedButtonTokens", "OutlineWidth")
}

// i_2 FilledButtonTokens: b its shape token (5 CornerFull), h its label colour token (10 OnPrimary),
// c and e its disabled container and label colour tokens (14 OnSurface), in the code's numbering
// (compat.ComposeInternals.colorToken); a, i, f, g, d the container, pressed, focus, hover and
// disabled elevations in dp.
object i_2 {
    @JvmField
    val b: Int = 5

    @JvmField
    val h: Int = 10

    @JvmField
    val c: Int = 14

    @JvmField
    val e: Int = 14

    @JvmField
    val a: Float = ComposeInternals.dpToken("FilledButtonTokens", "ContainerElevation")

    @JvmField
    val i: Float = ComposeInternals.dpToken("FilledButtonTokens", "PressedContainerElevation")

    @JvmField
    val f: Float = ComposeInternals.dpToken("FilledButtonTokens", "FocusContainerElevation")

    @JvmField
    val g: Float = ComposeInternals.dpToken("FilledButtonTokens", "HoverContainerElevation")

    @JvmField
    val d: Float = ComposeInternals.dpToken("FilledButtonTokens", "DisabledContainerElevation")
}
