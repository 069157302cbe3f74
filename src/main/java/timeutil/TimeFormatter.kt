package timeutil

/** Playback times as labels show them. */
object TimeFormatter {
    /**
     * A duration in milliseconds as minutes and two-digit seconds, in the form of the elapsed time
     * beside it: 125000 gives "2:05"; minutes do not wrap.
     */
    @JvmStatic
    fun getDurationText(durationMillis: Long): String =
        String.format("%d:%02d", durationMillis / 60000, durationMillis / 1000 % 60)
}
