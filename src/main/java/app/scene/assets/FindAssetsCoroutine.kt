/*
 * Runs an asset query against its source as a suspend task and hands the found result, with the
 * promise id and action code, to native code.
 */
package app.scene.assets

import ly.img.engine.AssetSource
import ly.img.engine.FindAssetsQuery
import ly.img.engine.internal.api.asset.AssetNativeApi

class FindAssetsCoroutine(
    private val source: AssetSource,
    private val query: FindAssetsQuery,
    private val promiseId: Int,
    private val action: Int,
) : suspend () -> Unit { override suspend fun invoke() {
    val result = source.findAssets(query)
    AssetNativeApi.onFindAssetsResultSuccess(promiseId, action, result)
} }
