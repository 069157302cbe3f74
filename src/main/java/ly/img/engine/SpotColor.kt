/*
 * Named spot color with a tint and an optional external reference, usable wherever a Color is
 * expected.
 */
package ly.img.engine

import androidx.annotation.Keep

@Keep
data class SpotColor(val name: String, val tint: Float, val externalReference: String?): Color
