package app.util3

/** A clock that the timeline follows: its current time as a Duration2 raw value (PlaybackSeeker). */
fun interface AnimationClock {
    fun currentTime(): Long
}
