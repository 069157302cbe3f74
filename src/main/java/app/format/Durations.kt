package app.format

import format.DurationText

/** A duration (a kotlin.time.Duration raw value) as a clip's label shows it. */
fun formatDuration(duration: Long, withUnit: Boolean): String = DurationText.format(duration, withUnit)
