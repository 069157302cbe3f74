// Stands in for the engine SDK's asset licence note (ly.img.engine, not served): a name and where
// it links to.
package ly.img.engine

import android.net.Uri

data class AssetLicense(val name: String, val uri: Uri?)
