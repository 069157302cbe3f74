package composition

import editor.VideoClip

/**
 * The time in the part's video that a time of the composition shows, in nanoseconds: the part's
 * start in its video plus how far the time is into the part.
 */
fun adjustTimestamp(part: Track, timeInNano: Long): Long {
    val clip = part as VideoClip
    return timeInNano - clip.getPrecedingDurationNano() + clip.offsetNano
}
