// Stands in for the engine SDK's font of a typeface (ly.img.engine, not served): where it is, its
// sub-family, weight and style.
package ly.img.engine

import android.net.Uri

data class Font(val uri: Uri, val subFamily: String, val weight: FontWeight, val style: FontStyle)
