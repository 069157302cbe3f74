/*
 * Immutable value pairing a Uri with a width and a height.
 */
package ly.img.engine

import android.net.Uri

import androidx.annotation.Keep

@Keep
data class Source(val uri: Uri, val width: Int, val height: Int)
