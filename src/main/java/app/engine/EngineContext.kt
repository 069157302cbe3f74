package app.engine

import app.scene.assets.EngineInstance
import app.scene.assets.SceneMode
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.Color
import ly.img.engine.FindAssetsQuery
import ly.img.engine.FindAssetsResult
import ly.img.engine.GlobalScope
import ly.img.engine.RGBAColor
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.NativeCallback
import ly.img.engine.internal.api.asset.AssetNativeApi
import ly.img.engine.internal.api.block.BlockNativeApi
import ly.img.engine.internal.api.editor.EditorNativeApi
import ly.img.engine.internal.api.event.EventNativeApi
import ly.img.engine.internal.model.TrackingMetadata
import ly.img.engine.internal.api.scene.SceneNativeApi

/**
 * An API of the engine: the engine instance it calls into and the native API that it calls.
 * Every call first makes sure that the engine is still there to take it.
 */
open class EngineContext(@JvmField val engine: EngineInstance, val nativeApi: Any?) {
    val instance: EngineInstance get() = engine

    /** The engine's getter, for the Java callers that call it (Java reads the field too: StateUpdater). */
    fun getEngine(): EngineInstance = engine

    val blockApi: BlockNativeApi get() = nativeApi as BlockNativeApi

    /** Fails when the engine is no longer running; called on the main thread. */
    fun checkAvailable() {
        check(engine.checkRunning()) { "Engine is unavailable." }
    }

    // checkAvailable and the engine under the names that the engine calls use.
    fun ensureReady() = checkAvailable()
    fun ensureValid() = checkAvailable()
    fun assertOwnership() = checkAvailable()
    fun prepare() = checkAvailable()
    fun checkAlive() = checkAvailable()
    fun checkThread() = checkAvailable()
    fun checkReady() = checkAvailable()
    fun checkOpen() = checkAvailable()
    fun checkEngine() = checkAvailable()
    fun ensureInitialized() = checkAvailable()
    fun prepareCall() = checkAvailable()
    fun awaitReady() = checkAvailable()
    val engineInstance: EngineInstance get() = engine
    val editorApi: EditorNativeApi get() = editor

    /** Drops the native callback [handle] of the engine [engineId] (a cancelled call). */
    fun cancelCallback(engineId: Int, handle: Int) = engine.coreApi.releaseCallback(engineId, handle)

    /** [checkAvailable] under the name that the asset library's loaders call. */
    fun requireRunning() = checkAvailable()

    /** The scene of the engine, or null when it has none. */
    fun get(): Int? {
        checkAvailable()
        return (nativeApi as SceneNativeApi).findScene(engine.getEngineId())
    }

    /** The scene, or null when there is none or the engine cannot be asked. */
    fun safeFindById(): Int? = runCatching { get() }.getOrNull()

    /** The scene's pages, the blocks right under the scene. */
    @get:JvmName("getScenePageIds")
    val blockIds: List<Int> get() = getPages()

    /** Where the scene was loaded from, when that address has one of [allowedSchemes]; else null. */
    fun getSourceUri(sceneId: Int, allowedSchemes: List<String>): String? {
        checkAvailable()
        val uri = (nativeApi as SceneNativeApi).getSourceUri(engine.getEngineId(), sceneId) ?: return null
        return uri.takeIf { android.net.Uri.parse(it).scheme in allowedSchemes }
    }

    fun saveToString(sceneId: Int, allowedSchemes: List<String>): String {
        checkAvailable()
        return (nativeApi as SceneNativeApi).saveToString(engine.getEngineId(), sceneId, allowedSchemes)
    }

    suspend fun loadFromString(scene: String): Int {
        checkAvailable()
        return (nativeApi as SceneNativeApi).loadFromString(engine.getEngineId(), scene)
    }

    // The scene's mode, pages and zoom, and the active scene's changes (the scene API).

    /** Fails (IllegalArgumentException) when the engine has no scene. */
    fun getMode(): SceneMode {
        checkAvailable()
        return if (SceneNativeApi.getMode(engine.getEngineId()) == "Video") SceneMode.VIDEO else SceneMode.DESIGN
    }

    fun getPages(): List<Int> {
        checkAvailable()
        return SceneNativeApi.getPages(engine.getEngineId())
    }

    /** The scene's page ids, as SelectedIndexUpdater reads them (getPages). */
    fun getItemIds(): List<Int> = getPages()

    fun getCurrentPage(): Int? {
        checkAvailable()
        return SceneNativeApi.getCurrentPage(engine.getEngineId())
    }

    fun getZoomLevel(): Float {
        checkAvailable()
        return SceneNativeApi.getZoomLevel(engine.getEngineId())
    }

    fun setZoomLevel(zoomLevel: Float) {
        checkAvailable()
        SceneNativeApi.setZoomLevel(engine.getEngineId(), zoomLevel)
    }

    /**
     * The camera is kept on [blocks]: the paddings (left, top, right, bottom) around them, and the
     * scaled paddings that grow with the zoom (LayerPositionSync).
     */
    fun getViewportScale(
        blocks: List<Int>,
        paddingLeft: Float, paddingTop: Float, paddingRight: Float, paddingBottom: Float,
        scaledPaddingLeft: Float, scaledPaddingTop: Float, scaledPaddingRight: Float, scaledPaddingBottom: Float,
    ) {
        checkAvailable()
        SceneNativeApi.setCameraClamp(
            engine.getEngineId(), blocks,
            floatArrayOf(paddingLeft, paddingTop, paddingRight, paddingBottom,
                scaledPaddingLeft, scaledPaddingTop, scaledPaddingRight, scaledPaddingBottom),
        )
    }

    /** The zoom level is kept between [minZoom] and [maxZoom] for [blocks] with the paddings (LayerPositionSync). */
    fun zoomViewport(
        blocks: List<Int>, minZoom: Float, maxZoom: Float,
        paddingLeft: Float, paddingTop: Float, paddingRight: Float, paddingBottom: Float,
    ) {
        checkAvailable()
        SceneNativeApi.setZoomLimits(
            engine.getEngineId(), blocks, minZoom, maxZoom,
            floatArrayOf(paddingLeft, paddingTop, paddingRight, paddingBottom),
        )
    }

    /** The listener hears of each new active scene until the returned subscription is closed. */
    fun onActiveChanged(listener: () -> Unit): AutoCloseable {
        checkAvailable()
        val engineId = engine.getEngineId()
        val subscription = SceneNativeApi.onActiveChanged(engineId, listener)
        return AutoCloseable { SceneNativeApi.releaseActiveChanged(engineId, subscription) }
    }

    /** The colour in the colour space (the editor API; a ly.img.engine.ColorSpace). */
    fun convertColorToColorSpace(color: Color, colorSpace: Enum<*>): Color {
        checkAvailable()
        return editor.convertColorToColorSpace(engine.getEngineId(), color, colorSpace.name) as Color
    }

    /** Creates a new, empty scene and answers its id. */
    suspend fun create(): Int = ask { id, callback -> (nativeApi as SceneNativeApi).create(id, callback) }

    /** Asks the native API and waits for the result that its callback carries. */
    private suspend fun <T> ask(request: (Int, NativeCallback) -> Unit): T {
        checkAvailable()
        return suspendCancellableCoroutine { continuation ->
            request(engine.getEngineId(), NativeCallbackImpl<T, Unit>(continuation))
        }
    }

    val editor: EditorNativeApi get() = nativeApi as EditorNativeApi

    suspend fun findAssets(sourceId: String, query: FindAssetsQuery): FindAssetsResult =
        ask { id, callback -> (nativeApi as AssetNativeApi).findAssets(id, sourceId, query, callback) }

    fun unlockWithLicense(license: String) {
        runBlocking { ask<Unit> { id, callback -> editor.unlockWithLicense(id, license, callback) } }
    }

    // The editor's settings, scopes, licence, tracking data and buffers, as an export copies them.

    suspend fun findAllSettings(): List<String> = ask { id, callback -> editor.findAllSettings(id, callback) }
    suspend fun getSettingType(key: String): Int = ask { id, callback -> editor.getSettingType(id, key, callback) }
    suspend fun getSettingBoolean(key: String): Boolean = ask { id, callback -> editor.getSettingBoolean(id, key, callback) }
    suspend fun getSettingInt(key: String): Int = ask { id, callback -> editor.getSettingInt(id, key, callback) }
    suspend fun getSettingFloat(key: String): Float = ask { id, callback -> editor.getSettingFloat(id, key, callback) }
    suspend fun getSettingString(key: String): String = ask { id, callback -> editor.getSettingString(id, key, callback) }
    suspend fun getSettingColor(key: String): RGBAColor = ask { id, callback -> editor.getSettingColor(id, key, callback) }
    suspend fun getSettingEnum(key: String): String = ask { id, callback -> editor.getSettingEnum(id, key, callback) }
    suspend fun findAllScopes(): List<String> = ask { id, callback -> editor.findAllScopes(id, callback) }
    suspend fun getGlobalScope(key: String): GlobalScope = GlobalScope.values()[ask { id, callback -> editor.getGlobalScope(id, key, callback) }]
    suspend fun getActiveLicense(): String = ask { id, callback -> editor.getActiveLicense(id, callback) }
    suspend fun getTrackingMetadata(): TrackingMetadata = ask { id, callback -> editor.getTrackingMetadata(id, callback) }
    suspend fun getBuffers(): List<Any?> = ask { id, callback -> editor.cloneBuffers(id, callback) }

    // Setters the editor calls while it sets the engine up; each returns once the engine took it.

    fun setSettingBoolean(key: String, value: Boolean) {
        runBlocking { ask<Unit> { id, callback -> editor.setSettingBoolean(id, key, value, callback) } }
    }

    fun setSettingFloat(key: String, value: Float) {
        runBlocking { ask<Unit> { id, callback -> editor.setSettingFloat(id, key, value, callback) } }
    }

    fun setSettingEnum(key: String, value: String) {
        runBlocking { ask<Unit> { id, callback -> editor.setSettingEnum(id, key, value, callback) } }
    }

    fun setSettingColor(key: String, value: RGBAColor) {
        runBlocking { ask<Unit> { id, callback -> editor.setSettingColor(id, key, value, callback) } }
    }

    /** The engine canvas's flag, as the canvas tells it when the engine has started (PreviewSurfaceBinder); no file reads it back. */
    @Volatile
    var ready: Boolean = false
        private set

    fun setReady(ready: Boolean) {
        this.ready = ready
    }

    /** setSettingColor under the name that the engine canvas sets its clear colour by. */
    fun setProperty(key: String, value: RGBAColor) = setSettingColor(key, value)

    /** Stores the scope's ordinal, as getGlobalScope reads it back. */
    fun setGlobalScope(key: String, scope: GlobalScope) {
        runBlocking { ask<Unit> { id, callback -> editor.setGlobalScope(id, key, scope.ordinal, callback) } }
    }

    fun setRole(role: String) {
        runBlocking { ask<Unit> { id, callback -> editor.setRole(id, role, callback) } }
    }

    // The edit mode and the undo history.

    fun getEditMode(): String = runBlocking { ask { id, callback -> editor.getEditMode(id, callback) } }

    fun setEditMode(mode: String) {
        runBlocking { ask<Unit> { id, callback -> editor.setEditMode(id, mode, callback) } }
    }

    /** Closes the changes made so far into one step that undo goes back over. */
    fun addUndoStep() {
        runBlocking { ask<Unit> { id, callback -> editor.addUndoStep(id, callback) } }
    }

    /** Emits after each history change: a new undo step, an undo, a redo. */
    fun historyUpdates(): kotlinx.coroutines.flow.Flow<Unit> = kotlinx.coroutines.flow.callbackFlow {
        val unsubscribe = editor.onHistoryUpdated(engine.getEngineId()) { trySend(Unit) }
        awaitClose { unsubscribe() }
    }

    /** Emits the ids of the blocks that each change of the engine touched (its block events). */
    fun blockEvents(): kotlinx.coroutines.flow.Flow<List<Int>> = kotlinx.coroutines.flow.callbackFlow {
        val engineId = engine.getEngineId()
        val subscription = EventNativeApi.subscribe(engineId) { trySend(it) }
        awaitClose { EventNativeApi.unsubscribe(engineId, subscription) }
    }

    /** Emits each edit mode that is set. */
    fun editModeUpdates(): kotlinx.coroutines.flow.Flow<String> = kotlinx.coroutines.flow.callbackFlow {
        val unsubscribe = editor.onEditModeChanged(engine.getEngineId()) { trySend(it) }
        awaitClose { unsubscribe() }
    }

    /** Whether there is a step for undo to go back over. */
    fun canUndo(): Boolean = runBlocking { ask { id, callback -> editor.canUndo(id, callback) } }

    /** Whether there is an undone step for redo to apply again. */
    fun canRedo(): Boolean = runBlocking { ask { id, callback -> editor.canRedo(id, callback) } }

    suspend fun undo() {
        ask<Unit> { id, callback -> editor.undo(id, callback) }
    }

    suspend fun redo() {
        ask<Unit> { id, callback -> editor.redo(id, callback) }
    }

    /** The screen-space Y of the text cursor while a text is edited (0 when there is none). */
    fun getTextCursorPositionInScreenSpaceY(): Float =
        runBlocking { ask { id, callback -> editor.getTextCursorPositionInScreenSpaceY(id, callback) } }

    /** Drops what the native API holds for the engine; called while the engine stops. */
    fun release() {
        when (nativeApi) {
            BlockNativeApi -> BlockNativeApi.release(engine.getEngineId())
            EditorNativeApi -> EditorNativeApi.release(engine.getEngineId())
            AssetNativeApi -> AssetNativeApi.release(engine.getEngineId())
        }
    }

    /**
     * The engine's state changes (its "state" events: an edit mode set, a history change) as the
     * compiled callers' flow (UpdateFlowCoroutine); each change is one Unit.
     */
    fun onStateChanged(): flow.SourceFlow = flow.SourceFlow(kotlinx.coroutines.flow.callbackFlow<Any?> {
        val engineId = engine.getEngineId()
        val subscription = editor.onStateChanged(engineId, object : NativeCallback {
            override fun onResult(result: Any?) { trySend(Unit) }
            override fun onFailure(message: String) { close(IllegalStateException(message)) }
        })
        awaitClose { editor.releaseSubscription(engineId, subscription) }
    })
}
