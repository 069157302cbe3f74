package app.frame

/**
 * The id of the pointer that a tracker follows (a PointerId's value); [matches] tells whether a
 * pointer's id is the tracked one (never, while none is tracked).
 */
@JvmInline
value class Timestamp(val value: Long) {
    companion object {
        fun matches(tracked: Timestamp?, time: Long): Boolean = tracked != null && tracked.value == time
    }
}
