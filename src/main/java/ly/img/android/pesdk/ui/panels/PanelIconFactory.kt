package ly.img.android.pesdk.ui.panels

/** Conversions between sample indices and time. */
object PanelIconFactory {
    /** The time in nanoseconds where sample [samples] starts at [sampleRate]. */
    @JvmStatic
    fun samplesToNanoseconds(samples: Long, sampleRate: Int): Long = samples * 1_000_000_000L / sampleRate
}
