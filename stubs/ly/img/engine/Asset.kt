// Stands in for the engine SDK's asset (ly.img.engine, not served): what an asset source hands to
// the engine and gets back to apply, with its payload when it has one and its meta data (uri, duration...);
// a found asset also carries its id, English label, credits and licence and the id of the source it is from.
package ly.img.engine

class Asset(
    val payload: AssetPayload?,
    val meta: Map<String, String>? = null,
    val id: String = "",
    val label: String? = null,
    val credits: AssetCredits? = null,
    val license: AssetLicense? = null,
    val sourceId: String? = null,
)
