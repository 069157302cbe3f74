package app.graphics

/**
 * The background effects a text design picks from when it names no own set (UltraTextLayer's
 * effect picker, FontSetSupplier index 2): one plain effect.
 */
object GraphicsDefaults {
    @JvmField
    val DEFAULTS: List<EffectSpec> = listOf(EffectSpec())
}
