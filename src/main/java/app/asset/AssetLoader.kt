package app.asset

import action.AddAssetEvent
import action.AddCameraRecordingsEvent
import action.AddUriEvent
import action.AssetLongClickEvent
import action.DisposeEvent
import action.DrillDownEvent
import action.EnterSearchModeEvent
import action.FetchEvent
import action.PopStackEvent
import action.ReplaceAssetEvent
import action.ReplaceUriEvent
import action.SearchTextChangeEvent
import action.ShowAssetCreditsEvent
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.assets.model.AssetType
import app.assets.model.LibraryCategory
import app.assets.model.Sections
import app.assets.state.AssetItem
import app.editor.config.EditorImpl
import app.engine.CallbackDispatcher
import app.engine.asset.addAsset
import app.scene.assets.EngineInstance
import app.wrapped.WrappedAsset
import assetapi.NativeCancelHandler
import engineutils.ask
import engineutils.waitForEngine
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import ly.img.engine.internal.api.block.BlockNativeApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import loaderstate.LoadQueue
import ly.img.engine.Asset
import ly.img.engine.AssetDefinition
import ly.img.engine.AssetPayload
import ly.img.engine.FindAssetsQuery
import ly.img.engine.FindAssetsResult
import ly.img.engine.internal.api.BaseApi
import ly.img.engine.internal.api.asset.AssetNativeApi
import scope.EditorContext2
import sources.AssetSource
import source.AssetSourceInfo

/**
 * The asset library's view model: the library screen's events come in through [onEvent] (its Java
 * callers' [send]). Each category keeps a [LoadQueue]: the items drilled into from its content, and
 * its state, loaded from the engine's asset sources (loadGroupSections); search mode and text narrow
 * what the sources are asked for. Adding an asset applies it through its source as a new, selected
 * block (applyAssetSource: in a video scene fitted into the timeline), replacing one onto its block; the
 * credits event opens the asset's credits ([credits]), and a picked or captured file is added to its
 * upload source (progress in [uploading]) and shows in the library once its category loads again.
 */
open class AssetLoader() : library.LibraryViewModel() {
    /** The editor scope it serves and the editor's upload callback, when an editor screen made it (app.ui2.ViewModelFactory). */
    var editorScope: Any? = null
        private set

    /** The editor scope, as the editor's controller reads it (LibraryViewModel). */
    override fun getScope(): Any? = editorScope
    var onUpload: Function4<*, *, *, *, *>? = null
        private set

    constructor(editorScope: Any?, onUpload: Function4<*, *, *, *, *>) : this() {
        this.editorScope = editorScope
        this.onUpload = onUpload
    }

    private val mutableEvents = MutableSharedFlow<Any?>(extraBufferCapacity = 16)

    val events: SharedFlow<Any?> = mutableEvents

    /** The engine of the editor that the view model's scope works in. */
    val engine: EngineInstance get() = ((editorScope as EditorContext2).context as EditorImpl).engine

    /** Each category's navigation and loaded state, made on its first event. */
    val queues = LinkedHashMap<LibraryCategory, LoadQueue>()

    /** The credits that are open (ShowAssetCreditsEvent), none while closed. */
    val credits = MutableStateFlow<ShowAssetCreditsEvent?>(null)

    /** The asset whose details are open (a long click), none while closed. */
    val details = MutableStateFlow<WrappedAsset?>(null)

    /** The files being added to an upload source: picked or captured, not yet in the source. */
    val uploading = MutableStateFlow<List<Uri>>(emptyList())

    /** The last failure of an event's job (an engine that is not running, a source that refused). */
    val error = MutableStateFlow<Throwable?>(null)

    fun queue(category: LibraryCategory): LoadQueue = queues.getOrPut(category) { LoadQueue(category.content, category) }

    /** The category's queue under the name that the picker's content reads its state by (app/ui2/ContentLambda). */
    fun categoryState(category: LibraryCategory): LoadQueue = queue(category)

    fun onEvent(event: Any?) {
        mutableEvents.tryEmit(event)
        when (event) {
            is FetchEvent -> fetch(event.libraryCategory)
            is DrillDownEvent -> queue(event.libraryCategory).let { it.stack.add(event.expandContent); reload(event.libraryCategory) }
            is PopStackEvent -> queue(event.libraryCategory).let { if (it.stack.size > 1) it.stack.removeAt(it.stack.lastIndex); reload(event.libraryCategory) }
            is EnterSearchModeEvent -> {
                val queue = queue(event.libraryCategory)
                val text = queue.state.value.searchText
                queue.state.value = queue.state.value.copy(searchMode = event.enter, searchText = if (event.enter) text else "")
                if (!event.enter && text.isNotEmpty()) reload(event.libraryCategory)
            }
            is SearchTextChangeEvent -> {
                val queue = queue(event.libraryCategory)
                queue.state.value = queue.state.value.copy(searchText = event.value)
                reload(event.libraryCategory)
            }
            is AddAssetEvent -> run {
                val asset = event.wrappedAsset.asset
                val source = AssetSource(requireNotNull(asset.sourceId) { "The asset ${asset.id} has no source." })
                applyAssetSource(this@AssetLoader, source, asset, event.addToBackgroundTrack)
            }
            is ReplaceAssetEvent -> run { applyAsset(event.wrappedAsset.asset, event.designBlock) }
            is ShowAssetCreditsEvent -> credits.value = event
            is AssetLongClickEvent -> details.value = event.wrappedAsset
            is AddUriEvent -> run {
                upload(event.assetSource, listOf(event.uri))
                applyAssetSource(this@AssetLoader, event.assetSource, uploaded(event.assetSource, event.uri), event.addToBackgroundTrack)
            }
            is ReplaceUriEvent -> run {
                upload(event.assetSource, listOf(event.uri))
                applyAsset(uploaded(event.assetSource, event.uri), event.designBlock)
            }
            is AddCameraRecordingsEvent -> run { upload(event.assetSource, event.recordings.map { it as? Uri ?: Uri.parse(it.toString()) }) }
            is DisposeEvent -> { queues.clear(); credits.value = null; details.value = null }
            CloseDetails -> { credits.value = null; details.value = null }
            is events.OpenEvent -> openLibrary.value = event.id
            is events.ExpandEvent -> expandedLibrary.value = if (event.halfExpanded) null else event.id
        }
    }

    /** [onEvent] under the name that the library's Java callers send by. */
    fun send(event: Any?) = onEvent(event)

    /**
     * The source's asset of a file that [upload] added to it (the last one that names the file): an
     * added file (AddUriEvent) is applied as a new block, a replacing one onto its block.
     */
    suspend fun uploaded(source: AssetSource, uri: Uri): Asset =
        findAssets(source, Int.MAX_VALUE, "", null).assets.last { it.id == uri.toString() || it.meta?.get("uri") == uri.toString() }

    /** Loads the category's top item, unless it has loaded and nothing asked for it again. */
    fun fetch(category: LibraryCategory) {
        val queue = queue(category)
        val top = queue.stack.last() as? Sections ?: return
        run { loadGroupSections(queue, top, this@AssetLoader) }
    }

    /** Loads the category's top item again (a drill, pop or new search text). */
    fun reload(category: LibraryCategory) {
        queue(category).reloadRequested = true
        fetch(category)
    }

    private fun run(job: suspend CoroutineScope.() -> Unit) {
        viewModelScope.launch {
            try {
                job()
            } catch (e: Exception) {
                error.value = e
            }
        }
    }

    /** A loaded row's item for an asset that a source found. */
    fun createItem(asset: Asset, source: AssetSource, assetType: AssetType) = AssetItem(asset, source, assetType)

    /** Asks a source for a page of its assets: of the row's groups, holding the category's search text. */
    suspend fun findAssets(source: AssetSource, perPage: Int, searchText: String, groups: List<String>?): FindAssetsResult =
        engine.assetApi.findAssets(source.sourceId, FindAssetsQuery(perPage, 0, searchText.ifEmpty { null }, groups))

    /** Applies an asset through its source: a new block, or the given block showing it instead. */
    suspend fun applyAsset(asset: Asset, block: Int?): Any? {
        val api = engine.assetApi
        val sourceId = requireNotNull(asset.sourceId) { "The asset ${asset.id} has no source." }
        return suspendCancellableCoroutine { cont ->
            api.requireRunning()
            val callback = BaseApi.NativeCallbackImpl<Any?, Unit>(cont, null, null, CallbackDispatcher)
            val engineId = api.engine.getEngineId()
            if (block == null) AssetNativeApi.applyAssetSourceAsset(engineId, sourceId, asset, callback)
            else AssetNativeApi.applyAssetSourceAssetToBlock(engineId, sourceId, asset, block, callback)
            EngineInstance.postPendingRender(api.engine)
            cont.invokeOnCancellation(NativeCancelHandler(api, engineId, callback.handle))
        }
    }

    /**
     * Adds picked or captured files to an upload source: each is handed to the editor's upload callback
     * (which gives the definition that the source keeps) and added to the source; the categories load again.
     */
    suspend fun upload(source: AssetSource, uris: List<Uri>) {
        uploading.value = uploading.value + uris
        try {
            for (uri in uris) {
                val picked = AssetDefinition(uri.toString(), null, null, null, mapOf("uri" to uri.toString()), AssetPayload(null, null, null), null, null, null)
                @Suppress("UNCHECKED_CAST")
                val uploaded = (onUpload as? Function4<Any?, Any?, Any?, Any?, Any?>)?.invoke(editorScope, picked, source, null) as? AssetDefinition ?: picked
                engine.assetApi.addAsset(engine.assetApi, source.sourceId, uploaded)
                uploading.value = uploading.value - uri
            }
        } finally {
            uploading.value = uploading.value - uris.toSet()
        }
        for (category in queues.keys.toList()) suspendCoroutineUninterceptedOrReturn<Any?> { reload(category, it) }
    }

    /** The library that the screen shows (an OpenEvent), none before. */
    val openLibrary = MutableStateFlow<String?>(null)

    /** The library whose sheet is at its full height (an ExpandEvent), none while half-expanded. */
    val expandedLibrary = MutableStateFlow<String?>(null)

    /** The duration that each asset applied in a video scene gave the block it became (none without one). */
    val blockDurations = HashMap<Int, Double?>()

    /** The actions that the library asks its screen to run (app.asset.DispatchCoroutine). */
    val pendingActions = MutableSharedFlow<flow.PendingAction>(extraBufferCapacity = 16)

    /**
     * Loads the category's top item again and returns once it has loaded (the suspending form of
     * [reload], in compiled form: its frame is [ReloadContinuation], which resumes it with no category).
     */
    fun reload(category: LibraryCategory?, continuation: Continuation<Any?>): Any? {
        val frame = if (continuation is ReloadContinuation && continuation.resultLabel and Int.MIN_VALUE != 0) {
            continuation.resultLabel -= Int.MIN_VALUE
            continuation
        } else ReloadContinuation(this, continuation)
        if (frame.resultLabel == 0) {
            val queue = queue(requireNotNull(category))
            val top = queue.stack.last() as? Sections ?: return Unit
            queue.reloadRequested = true
            frame.resultLabel = 1
            val loaded = (suspend { coroutineScope { loadGroupSections(queue, top, this@AssetLoader) } })
                .startCoroutineUninterceptedOrReturn(frame)
            if (loaded === COROUTINE_SUSPENDED) return loaded
        } else {
            S5.l_2.M0(frame.result)
        }
        return Unit
    }

    /**
     * The trim of a new clip or audio block once the engine runs (applyTrimRange's compiled form: its
     * frame is [AdjustContinuation], which keeps the block, its media block, the duration and the
     * forced-size flag while the engine starts).
     */
    fun adjust(blockId: Int, mediaBlock: Int, duration: Double, forceSize: Boolean, continuation: Continuation<Any?>): Any? {
        val frame = if (continuation is AdjustContinuation && continuation.resultLabel and Int.MIN_VALUE != 0) {
            continuation.resultLabel -= Int.MIN_VALUE
            continuation
        } else AdjustContinuation(this, continuation)
        if (frame.resultLabel == 0) {
            frame.savedLoader = this
            frame.firstInt = blockId
            frame.secondInt = mediaBlock
            frame.scale = duration
            frame.enabled = forceSize
            frame.resultLabel = 1
            val started = (suspend { engine.waitForEngine() }).startCoroutineUninterceptedOrReturn(frame)
            if (started === COROUTINE_SUSPENDED) return started
        } else {
            S5.l_2.M0(frame.result)
        }
        val loader = frame.savedLoader!!
        val engineId = loader.engine.getEngineId()
        ask<Unit> { BlockNativeApi.setTrimOffset(engineId, frame.secondInt, 0.0, it) }
        ask<Unit> { BlockNativeApi.setTrimLength(engineId, frame.secondInt, frame.scale, it) }
        ask<Unit> { BlockNativeApi.setDuration(engineId, frame.firstInt, frame.scale, it) }
        return Unit
    }

    /** Back while the list is scrolled away from the top. */
    object ScrollToTop

    /** Back while the details of an asset are open. */
    object CloseDetails

    companion object {
        /**
         * Loads an asset into a grid's source and gives its library item (in compiled form: its frame is
         * [LoadAssetContinuation], which keeps the loader, type, source and asset while the source adds it,
         * and the asset as the source gives it back): the asset is added to the source, the source's query
         * by the asset's id finds the source's copy, and the item shows that copy.
         */
        @JvmStatic
        fun loadAsset(loader: AssetLoader?, type: AssetType?, source: AssetSourceInfo?, asset: Asset?, continuation: Continuation<Any?>): Any? {
            val frame = if (continuation is LoadAssetContinuation && continuation.resultLabel and Int.MIN_VALUE != 0) {
                continuation.resultLabel -= Int.MIN_VALUE
                continuation
            } else LoadAssetContinuation(loader, continuation)
            if (frame.resultLabel == 0) {
                frame.assetLoader = loader
                frame.assetType = type
                frame.source = source
                frame.asset = asset
                val api = loader!!.engine.assetApi
                val definition = AssetDefinition(asset!!.id, asset.label?.let { mapOf("en" to it) }, null, null, asset.meta,
                    asset.payload ?: AssetPayload(null, null, null), asset.credits, asset.license, null)
                frame.resultLabel = 1
                val added = (suspend { api.addAsset(api, source!!.sourceId, definition) }).startCoroutineUninterceptedOrReturn(frame)
                if (added === COROUTINE_SUSPENDED) return added
            } else if (frame.resultLabel == 1) {
                S5.l_2.M0(frame.result)
            }
            val found: Any?
            if (frame.resultLabel == 1) {
                val kept = frame.asset!!
                frame.resultLabel = 2
                found = (suspend { frame.assetLoader!!.findAssets(frame.source!!, 1, kept.id, null) }).startCoroutineUninterceptedOrReturn(frame)
                if (found === COROUTINE_SUSPENDED) return found
            } else {
                S5.l_2.M0(frame.result)
                found = frame.result
            }
            frame.secondAsset = (found as FindAssetsResult).assets.first { it.id == frame.asset!!.id }
            return frame.assetLoader!!.createItem(frame.secondAsset!!, frame.source!!, frame.assetType!!)
        }
    }
}
