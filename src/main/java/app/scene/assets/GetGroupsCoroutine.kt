package app.scene.assets

import ly.img.engine.AssetSource
import ly.img.engine.internal.api.asset.AssetNativeApi

private suspend fun getGroupsCoroutine(
    source: AssetSource,
    promiseId: Int,
    action: Int,
) {
    // Success is reported only after getGroups returns without throwing.
    val groups = source.getGroups()
    AssetNativeApi.onGetGroupsSuccess(promiseId, action, groups)
}
