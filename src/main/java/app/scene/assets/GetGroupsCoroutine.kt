/*
 * Fetches the groups of one source as a suspend task and reports them to the native promise under
 * the given id and action.
 */
package app.scene.assets

import ly.img.engine.AssetSource
import ly.img.engine.internal.api.asset.AssetNativeApi

class GetGroupsCoroutine(
    private val source: AssetSource,
    private val promiseId: Int,
    private val action: Int,
) : suspend () -> Unit { override suspend fun invoke() {
    val groups = source.getGroups()
    AssetNativeApi.onGetGroupsSuccess(promiseId, action, groups)
} }
