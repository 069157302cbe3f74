package app.asset

import app.assets.model.AssetQuery
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.MutableStateFlow
import loaderstate.LoaderState
import ly.img.engine.FindAssetsResult
import sources.AssetSource

/** Starts loading each row of the item at itemIndex that waits for its assets (LoadSlotsLambda); the loads, not awaited. */
@Suppress("UNCHECKED_CAST")
suspend fun CoroutineScope.loadPendingSources(stateFlow: MutableStateFlow<LoaderState>, itemIndex: Int, loader: AssetLoader): List<Deferred<Unit>> =
    (LoadSlotsLambda(stateFlow, itemIndex, loader, null) as suspend CoroutineScope.() -> List<Deferred<Unit>>).invoke(this)

/** One source's page for a row, with the source, or the failure (an engine that is not running, a source that refused). */
suspend fun queryAssetSource(
    source: AssetSource,
    stateFlow: MutableStateFlow<LoaderState>,
    request: AssetQuery,
    loader: AssetLoader,
): Result<Pair<AssetSource, FindAssetsResult>> = try {
    Result.success(source to loader.findAssets(source, request.limit, stateFlow.value.searchText, request.groups))
} catch (e: Exception) {
    Result.failure(e)
}
