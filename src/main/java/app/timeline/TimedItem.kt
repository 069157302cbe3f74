package app.timeline

import android.net.Uri
import kotlin.time.Duration

/** A recorded clip: the file it was written to and its length. */
data class TimedItem(val uri: Uri, val duration: Duration)
