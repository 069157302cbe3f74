/*
 * Offers the single typeface it is given as an asset source. The asset is built once when the
 * source is made, and a query for page 0 returns it.
 */
package app.engine.typeface

import app.scene.assets.EngineInstance
import ly.img.engine.Asset
import ly.img.engine.AssetPayload
import ly.img.engine.AssetSource
import ly.img.engine.FindAssetsQuery
import ly.img.engine.FindAssetsResult
import ly.img.engine.Typeface

/** An asset source of one typeface, the editor's default, under "ly.img.typeface.default". */
class TypefaceSource(val engine: EngineInstance, val typeface: Any?) : AssetSource("ly.img.typeface.default") {
    /**
     * Both casts need a Typeface, or construction fails. The asset's id is the typeface's name,
     * and its source id is this source's id.
     */
    private val asset = Asset(AssetPayload(null, null, typeface as Typeface), id = (typeface as Typeface).name, sourceId = sourceId)

    /**
     * Page 1 or any later page gets an empty list.
     */
    override suspend fun findAssets(query: FindAssetsQuery): FindAssetsResult =
        FindAssetsResult(if (query.page == 0) listOf(asset) else emptyList(), 1)

    override suspend fun getGroups(): List<String> = emptyList()
}
