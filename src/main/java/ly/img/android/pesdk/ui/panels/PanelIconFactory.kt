package ly.img.android.pesdk.ui.panels

/** Conversions between sample indices and time. */
object PanelIconFactory {
    /** The time in nanoseconds where sample [samples] starts at [sampleRate]. */
    @JvmStatic
    fun samplesToNanoseconds(samples: Long, sampleRate: Int): Long = samples * 1_000_000_000L / sampleRate

    /** The index of the sample at [timeNs] nanoseconds at [sampleRate] (the inverse of [samplesToNanoseconds]). */
    @JvmStatic
    fun timeToIndex(timeNs: Long, sampleRate: Int): Long = timeNs * sampleRate / 1_000_000_000L

    /**
     * How far to read the audio of [durationNs] for a waveform of [samplesPerSecond] samples a
     * second: the whole seconds that the waveform's samples cover (2.9 s reads 2 s).
     */
    @JvmStatic
    fun readLimit(durationNs: Long, samplesPerSecond: Int): Long =
        samplesToNanoseconds(samplesPerSecond * (durationNs / 1_000_000_000L), samplesPerSecond)
}
