/*
 * Applies one asset from its source as a suspend task, then returns the created block id and the
 * action code to the native promise.
 */
package app.scene.assets

import ly.img.engine.Asset
import ly.img.engine.AssetSource
import ly.img.engine.internal.api.asset.AssetNativeApi

class ApplyAssetCoroutine(
    private val source: AssetSource,
    private val asset: Asset,
    private val promiseId: Int,
    private val action: Int,
) : suspend () -> Unit { override suspend fun invoke() {
    val createdId = source.applyAsset(asset)
    AssetNativeApi.onApplyAssetSuccess(promiseId, action, createdId)
} }
