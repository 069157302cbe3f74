// Stands in for the engine SDK's asset definition (ly.img.engine, not served): an asset as a
// source is given it to add, with its labels, tags, groups, meta data, payload, credits, licence
// and campaign tags.
package ly.img.engine

data class AssetDefinition(
    val id: String,
    val label: Map<String, String>?,
    val tags: Map<String, List<String>>?,
    val groups: List<String>?,
    val meta: Map<String, String>?,
    val payload: AssetPayload,
    val credits: AssetCredits?,
    val license: AssetLicense?,
    val utm: AssetUTM?,
)
