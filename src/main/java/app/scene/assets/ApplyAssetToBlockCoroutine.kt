/*
 * Applies an asset onto an existing target block as a suspend task; since nothing is created,
 * success reports only the promise id and action code.
 */
package app.scene.assets

import ly.img.engine.Asset
import ly.img.engine.AssetSource
import ly.img.engine.internal.api.asset.AssetNativeApi

class ApplyAssetToBlockCoroutine(
    private val source: AssetSource,
    private val asset: Asset,
    private val targetBlockId: Int,
    private val promiseId: Int,
    private val action: Int,
) : suspend () -> Unit { override suspend fun invoke() {
    source.applyAsset(asset, targetBlockId)
    AssetNativeApi.onApplyAssetToBlockSuccess(promiseId, action)
} }
