/*
 * Builds and loads the sections of the top item on a load queue. It runs only when the state is
 * idle or a reload was requested. The state is updated three times with compare-and-set loops:
 * Loading with a single pending placeholder, LoadingSections with the built slots, and Success
 * once every pending load has finished. Each section may add a FilledSlot header, then either one
 * slot per asset group fetched from the native engine, or one slot carrying the section's own
 * query.
 */
package app.asset

import app.engine.CallbackDispatcher
import assetapi.NativeCancelHandler
import app.assets.model.AssetQuery
import app.assets.model.Sections
import assetsource.FilterSource
import app.scene.assets.EngineInstance
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import ui.components.AssetSlot
import ui.components.FilledSlot
import ui.components.PendingSection
import librarysections.SectionEntry
import loaderstate.LoadPhase
import loaderstate.LoadQueue
import loaderstate.LoaderState
import ly.img.engine.internal.api.BaseApi
import ly.img.engine.internal.api.asset.AssetNativeApi

// Builds the slots of the queue's top item, expanding group-based sections into one slot per group,
// then loads all slots and marks the state as loaded.
internal suspend fun CoroutineScope.loadGroupSections(
    queue: LoadQueue,
    sections: Sections,
    loader: AssetLoader
) {
    val stateFlow = queue.state
    val currentState: LoaderState = stateFlow.value
    // A load that is already in progress or finished is not restarted unless a reload was
    // requested.
    if (currentState.phase != LoadPhase.Idle && !queue.reloadRequested) return

    val stack = queue.stack
    // The top of the stack is the item being shown, and every slot built here records this index.
    val itemIndex = stack.lastIndex
    val newSections = mutableListOf<SectionEntry>()
    // Advances once per section, so a header and all slots expanded from the same section share
    // one value, which loadAssetSection uses to match them.
    var groupIndex = 0

    // The reload request is used up here, so a later call returns early again unless the phase is
    // idle or a new reload is set.
    queue.reloadRequested = false

    var prevState1: LoaderState
    var nextState1: LoaderState
    do {
        prevState1 = stateFlow.value
        nextState1 = prevState1.copy(
            titleRes = sections.titleRes,
            phase = LoadPhase.Loading,
            hasMore = stack.size == 1,
            sections = listOf(PendingSection(itemIndex))
        )
    } while (!stateFlow.compareAndSet(prevState1, nextState1))

    for (section in sections.sections) {
        val sectionGroupIndex = section.groupIndex
        if (sectionGroupIndex != null) {
            // A filter is kept only when the section asks for one and its first source is a
            // FilterSource; otherwise it is null.
            val filterProcessor = if (section.withFilter) {
                section.sourceTypes.firstOrNull() as? FilterSource
            } else {
                null
            }
            // The total starts as null and is filled in by loadAssetSection once the section's
            // queries finish.
            newSections.add(FilledSlot(itemIndex, groupIndex, sectionGroupIndex, filterProcessor, null, section.library))
        }

        if (section.needsGroupLoad) {
            val api = loader.engine.assetApi
            val sourceId = section.sourceTypes[0].sourceId
            // Same native-callback pattern as applying an asset: the result resumes the
            // continuation, and cancellation is forwarded through the handle.
            val assetGroups: List<String>? = suspendCancellableCoroutine { cont ->
                api.requireRunning()
                val nativeCallback = BaseApi.NativeCallbackImpl<List<String>, Unit>(cont, null, null, CallbackDispatcher)
                val nativeApi = api.nativeApi as AssetNativeApi
                val nativeEngine = api.engine
                nativeApi.getGroups(nativeEngine.getEngineId(), sourceId, nativeCallback)
                EngineInstance.postPendingRender(nativeEngine)
                val handle = nativeCallback.handle
                cont.invokeOnCancellation(NativeCancelHandler(api, nativeEngine.getEngineId(), handle))
            }
            // A null group list adds no slots for this section; otherwise each group name gets its
            // position and a copy of the query narrowed to that single group, with needsGroupLoad
            // false so it is not expanded again.
            assetGroups?.forEachIndexed { position, groupName ->
                newSections.add(
                    AssetSlot(
                        itemIndex,
                        groupIndex,
                        position,
                        AssetQuery(
                            groupIndex = section.groupIndex,
                            sourceTypes = section.sourceTypes,
                            groups = listOf(groupName),
                            needsGroupLoad = false,
                            withFilter = section.withFilter,
                            limit = section.limit,
                            assetType = section.assetType,
                            library = section.library
                        )
                    )
                )
            }
        } else {
            // A section that does not load groups becomes a single slot at position 0 that keeps
            // its original query.
            newSections.add(AssetSlot(itemIndex, groupIndex, 0, section))
        }
        groupIndex++
    }

    var prevState2: LoaderState
    var nextState2: LoaderState
    do {
        prevState2 = stateFlow.value
        // The new list replaces all sections, including the pending placeholder.
        nextState2 = prevState2.copy(sections = newSections, phase = LoadPhase.LoadingSections)
    } while (!stateFlow.compareAndSet(prevState2, nextState2))

    // coroutineScope returns only after every coroutine started inside it has completed, so the
    // awaitAll that follows finds the loads already done.
    val pendingLoads = coroutineScope { loadPendingSources(stateFlow, itemIndex, loader) }
    pendingLoads.awaitAll()

    var prevState3: LoaderState
    var nextState3: LoaderState
    do {
        prevState3 = stateFlow.value
        // Success is set even when some slots ended up empty.
        nextState3 = prevState3.copy(phase = LoadPhase.Success)
    } while (!stateFlow.compareAndSet(prevState3, nextState3))
}
