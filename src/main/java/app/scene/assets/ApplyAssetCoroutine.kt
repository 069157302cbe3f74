package app.scene.assets

import ly.img.engine.Asset
import ly.img.engine.AssetSource
import ly.img.engine.internal.api.asset.AssetNativeApi

private suspend fun applyAssetCoroutine(
    source: AssetSource,
    asset: Asset,
    promiseId: Int,
    action: Int,
) {
    // A throw here skips the success report.
    val createdId = source.applyAsset(asset)
    AssetNativeApi.onApplyAssetSuccess(promiseId, action, createdId)
}
