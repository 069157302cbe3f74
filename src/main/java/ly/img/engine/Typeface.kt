/*
 * Named typeface that groups its list of Font entries into one value.
 */
package ly.img.engine

import androidx.annotation.Keep

@Keep
data class Typeface(val name: String, val fonts: List<Font>)
