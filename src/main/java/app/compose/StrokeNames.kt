package app.compose

/**
 * The stroke panel's state (app.ui.content.ComposeContentLambda's kind 1): [a] the colours offered,
 * [b] whether the block has a stroke, [c] its colour (packed), [d] its width, [e] its style, [h] its
 * position and [i] its join; [f] and [g] whether the position and the join can be chosen.
 */
class i_2(
    @JvmField val a: List<*>,
    @JvmField val b: Boolean,
    @JvmField val c: Long,
    @JvmField val d: Float,
    @JvmField val e: String,
    @JvmField val f: Boolean,
    @JvmField val g: Boolean,
    @JvmField val h: String,
    @JvmField val i: String,
)

/** The stroke panel's options: [d] the styles, [e] the positions, [f] the joins (as the engine names them). */
object h_2 {
    @JvmField
    val d: List<String> = listOf("Solid", "Dashed", "Dotted")

    @JvmField
    val e: List<String> = listOf("Center", "Inner", "Outer")

    @JvmField
    val f: List<String> = listOf("Miter", "Bevel", "Round")
}
