/*
 * Loads one asset slot by querying every source type of its query in parallel, then writes the
 * result into the shared loader state. Failed queries are dropped; if none succeed, the slot
 * becomes SectionEmpty. Otherwise the totals are summed, the items are cut to the query's limit,
 * and the library is kept only when the total exceeds the items shown. The state is written with a
 * compare-and-set retry loop, so concurrent slot loads that update the same flow do not overwrite
 * each other.
 */
package app.asset

import app.assets.model.AssetQuery
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import ui.components.AssetSlot
import ui.components.FilledSlot
import ui.components.SectionEmpty
import ui.components.SectionLoaded
import loaderstate.LoaderState

// Queries every source of the section, then publishes the loaded items and the combined total to the state.
internal suspend fun CoroutineScope.loadAssetSection(
    request: AssetQuery,
    itemIndex: Int,
    sectionInfo: AssetSlot,
    stateFlow: MutableStateFlow<LoaderState>,
    loader: AssetLoader
) {
    // Running total across the successful sources; it stays 0 when none succeed and is still
    // written into the matching FilledSlot.
    var combined = 0
    // One async per source type; awaitAll waits for all of them before any result is used.
    val results = request.sourceTypes.map { sourceType ->
        async { queryAssetSource(sourceType, stateFlow, request, loader) }
    }.awaitAll()

    // getOrNull drops failed queries; an empty list becomes null, so a section with no successful
    // source is treated as empty.
    val loadedResults = results.mapNotNull { it.getOrNull() }.takeIf { it.isNotEmpty() }

    val newSection = if (loadedResults == null) {
        SectionEmpty(itemIndex, sectionInfo.sectionIndex, request.assetType, sectionInfo.groupPosition)
    } else {
        val assetsWithSources = loadedResults.flatMap { (source, result) ->
            combined = try { Math.addExact(combined, result.total) } catch (e: Throwable) { Integer.MAX_VALUE }
            result.assets.map { asset -> Pair(source, asset) }
        }
        // The limit applies after flattening in source order: with a limit of 10, sources of 8 and
        // 5 assets give 8 from the first source and 2 from the second.
        val items = assetsWithSources.take(request.limit).map { (source, asset) ->
            loader.createItem(asset, source, request.assetType)
        }
        // The library is kept only when more assets exist than are shown, for example a total of
        // 30 with 10 items.
        val library = if (combined > items.size) request.library else null
        SectionLoaded(itemIndex, sectionInfo.sectionIndex, items, request.assetType, library, sectionInfo.groupPosition)
    }

    var prevState: LoaderState
    var nextState: LoaderState
    // The new state is rebuilt from the latest value on each attempt, so a write made by another
    // slot in the meantime is kept.
    do {
        prevState = stateFlow.value
        nextState = prevState.copy(
            sections = prevState.sections.map { section ->
                if (section is FilledSlot && section.sectionIndex == sectionInfo.sectionIndex) {
                    FilledSlot(section.itemIndex, section.sectionIndex, section.groupIndex, section.filter, combined, section.library)
                } else if (section is AssetSlot && section.sectionIndex == sectionInfo.sectionIndex && section.groupPosition == sectionInfo.groupPosition) {
                    newSection
                } else {
                    section
                }
            }
        )
    } while (!stateFlow.compareAndSet(prevState, nextState))
}

/**
 * A row's load as LoadSlotsLambda starts it (async, one per slot): loads the slot's section. The
 * completion of its compiled form is not kept: each start gets its own.
 */
class AssetQueryCoroutine2(
    private val request: AssetQuery,
    private val itemIndex: Int,
    private val sectionInfo: AssetSlot,
    private val stateFlow: MutableStateFlow<LoaderState>,
    private val loader: AssetLoader,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.loadAssetSection(request, itemIndex, sectionInfo, stateFlow, loader)
}
