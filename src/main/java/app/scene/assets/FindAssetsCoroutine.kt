package app.scene.assets

import ly.img.engine.AssetSource
import ly.img.engine.FindAssetsQuery
import ly.img.engine.internal.api.asset.AssetNativeApi

private suspend fun findAssetsCoroutine(
    source: AssetSource,
    query: FindAssetsQuery,
    promiseId: Int,
    action: Int,
) {
    // Success is reported only once findAssets returns; a throw skips it.
    val result = source.findAssets(query)
    AssetNativeApi.onFindAssetsResultSuccess(promiseId, action, result)
}
