package app.scene.assets

import ly.img.engine.Asset
import ly.img.engine.AssetSource
import ly.img.engine.internal.api.asset.AssetNativeApi

private suspend fun applyAssetToBlockCoroutine(
    source: AssetSource,
    asset: Asset,
    targetBlockId: Int,
    promiseId: Int,
    action: Int,
) {
    // Applies into the existing target block, so success carries no new id.
    source.applyAsset(asset, targetBlockId)
    AssetNativeApi.onApplyAssetToBlockSuccess(promiseId, action)
}
