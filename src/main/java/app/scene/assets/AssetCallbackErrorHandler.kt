/*
 * Routes a failure or a cleanup for an asset-source callback to the matching native call, chosen
 * by the action code together with the promise id and flags.
 */
package app.scene.assets

import ly.img.engine.internal.api.asset.AssetNativeApi

class AssetCallbackErrorHandler(
    private val promiseId: Int,
    private val flags: Int,
    private val action: Int,
) : (Throwable?) -> Unit {
    // Even actions report the error to the native side, odd actions release the native callback.
    override fun invoke(throwable: Throwable?) {
        // Any action outside 0 to 6, including negative values, falls through to releasing the
        // get-groups callback.
        when (action) {
            // A null throwable, or one without a message, sends an empty string as the error text.
            0 -> AssetNativeApi.onApplyAssetError(promiseId, flags, throwable?.message ?: "")
            1 -> AssetNativeApi.releaseApplyAssetCallback(promiseId, flags)
            2 -> AssetNativeApi.onApplyAssetToBlockError(promiseId, flags, throwable?.message ?: "")
            3 -> AssetNativeApi.releaseApplyAssetToBlockCallback(promiseId, flags)
            4 -> AssetNativeApi.onFindAssetsResultError(promiseId, flags, throwable?.message ?: "")
            5 -> AssetNativeApi.releaseFindAssetsCallback(promiseId, flags)
            6 -> AssetNativeApi.onGetGroupsError(promiseId, flags, throwable?.message ?: "")
            else -> AssetNativeApi.releaseGetGroupsCallback(promiseId, flags)
        }
    }
}
