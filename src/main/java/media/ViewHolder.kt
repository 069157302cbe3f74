package media

/**
 * What a playback time label shows the length of: its duration in milliseconds, the unit of the
 * elapsed time shown beside it (PlayerActionFunction).
 */
interface ViewHolder {
    fun duration(): Long
}
