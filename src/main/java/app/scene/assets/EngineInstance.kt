/*
 * Holds one engine's native id, its API bridges, its render target, its surface size and its
 * running flag, and drives that engine's lifecycle on the main thread. startEngine creates the
 * native engine, validates the license, registers itself as a saved-state provider and restores a
 * scene file left by saveState. stopEngine tears these down in roughly the reverse order. For
 * rendering, a bind method or startOffscreen sets the render target, startRendering binds the
 * native surface and runs queued actions, and drawFrame renders or updates. The rendering and
 * renderPending flags are shared between drawFrame and postPendingRender, and engineRegistry lets
 * one engine take the render target from other non-persistent engines.
 */
package app.scene.assets

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.Surface
import android.view.SurfaceView
import android.view.ViewGroup
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryOwner
import api.NativeApiBridge
import appcontext.ApplicationContextHolder
import engine.nativecalls.EngineBlockApi as BlockApiBridge
import app.engine.EngineContext as EditorApiBridge
import app.editor.bridge.startTracking
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import ly.img.engine.internal.model.LicenseValidationResult as LicenseInfo
import ly.img.engine.AssetSource
import ly.img.engine.internal.android.FetchAsyncService
import ly.img.engine.internal.android.PlatformService
import ly.img.engine.internal.android.ResourceLoaderService
import ly.img.engine.internal.android.codec.VideoEncoderState
import ly.img.engine.internal.api.asset.AssetNativeApi
import ly.img.engine.internal.api.block.BlockNativeApi
import ly.img.engine.internal.api.core.CoreNativeApi
import ly.img.engine.internal.api.editor.EditorNativeApi
import ly.img.engine.internal.api.event.EventNativeApi
import ly.img.engine.internal.api.scene.SceneNativeApi
import ly.img.engine.internal.api.variable.VariableNativeApi
import app.jalvodex.LicenseValidator
import wallpaper.NoOpWallpaperEngine
import wallpaper.SurfaceWallpaperEngine
import wallpaper.TextureWallpaperEngine
import android.view.TextureView
import target.RenderTarget
import app.text.input.TextInputOverlay as TextInputSession
import app.gesture.MultiTouchGestureHandler as TextureRenderView

/**
 * Engine state: the native engine id, render target, API bridges and lifecycle state.
 */
class EngineInstance(
    val id: String,
    val persistent: Boolean,
    val mode: Int,
) : SavedStateRegistry.SavedStateProvider {

    init {
        // The id becomes part of the scene file names and the saved-state key, so a slash would
        // turn the file name into a path.
        require("/" !in id) { "Engine id should not contain forward slashes." }
    }

    /**
     * sceneApi and state refer to the same bridge object.
     */
    @JvmField
    val sceneApi = NativeApiBridge(this, SceneNativeApi)
    /** The scene's API under the name that Java callers read the scene's pages through (SelectedIndexUpdater: state.getItemIds()). */
    @JvmField
    val state = sceneApi
    /**
     * Each bridge is bound to this engine, and stopEngine releases all six.
     */
    val eventApi = NativeApiBridge(this, EventNativeApi)
    @JvmField
    val editorApi = EditorApiBridge(this, EditorNativeApi)
    val variableApi = NativeApiBridge(this, VariableNativeApi)
    val assetApi = NativeApiBridge(this, AssetNativeApi)
    @JvmField
    val blockApi = BlockApiBridge(this, BlockNativeApi)

    /** The getters of the three APIs that Java reads as fields (StateUpdater), for the Java callers that call them. */
    fun getSceneApi() = sceneApi
    fun getEditorApi() = editorApi
    fun getBlockApi() = blockApi

    // Lifecycle dependencies (lazy — created on first access)
    internal val mainHandler by lazy(LazyDependencyFactory(3, this))

    /**
     * checkMainThread compares the current looper with this one, and startEngine gives it to
     * FetchAsyncService.
     */
    internal val mainLooper by lazy(LazyDependencyFactory(4, this))

    /**
     * startEngine hands this to ResourceLoaderService, and dispatcher exposes it.
     */
    internal val engineDispatcher by lazy(LazyDependencyFactory(2, this))

    /**
     * When set, drawFrame defers to renderPending instead of posting, and postPendingRender may
     * post.
     */
    @JvmField
    var rendering = false
    /**
     * This is null before startEngine and after stopEngine, and getEngineId throws while it is
     * null.
     */
    var nativeEngineId: Int? = null
    /**
     * This is a flow so that awaitEngineStart can suspend on it. startEngine sets it before the
     * license check and clears it again if that check fails.
     */
    val running = MutableStateFlow(false)
    /**
     * While true, drawFrame does nothing. stopEngine resets it.
     */
    var frozen = false
    var renderPending = false
    val coreApi = CoreNativeApi
    private var renderTarget: RenderTarget? = null

    /** The render target that one of the bind methods (or startOffscreen) set; null before. */
    val binding: RenderTarget? get() = renderTarget
    /**
     * startRendering runs these in insertion order once the surface is bound.
     */
    val pendingActions = ArrayList<() -> Unit>()

    /** The timeline's track list's scroll state (app.timeline's emitCoroutine scrolls it to a track). */
    val listState = androidx.compose.foundation.lazy.LazyListState()
    /**
     * drawFrame renders the scene only when both sizes are positive. unbindRenderTarget resets
     * both to 0.
     */
    var surfaceWidth = 0
    var surfaceHeight = 0
    /**
     * bindTextInput creates these two, and unbindRenderTarget detaches and drops them.
     */
    private var surfaceInput: TextureRenderView? = null
    private var textInput: TextInputSession? = null
    /**
     * stopEngine uses this registry to unregister the provider.
     */
    var providerHandle: SavedStateRegistry? = null

    val contentLoader by lazy(LazyDependencyFactory(1, this))

    /**
     * saveState and launchAction launch on this scope. stopEngine cancels only its children, so
     * the scope stays usable after a restart.
     */
    private val coroutineScope by lazy(LazyDependencyFactory(0, this))

    val isRunning: Boolean
        get() = running.value

    /** Returns the native engine id, or throws if none is set. */
    fun getEngineId(): Int = requireNotNull(nativeEngineId)

    /** The native engine id, under the name that the engine calls read it by. */
    val engineId: Int
        /**
         * The JVM name differs so that it does not clash with the getEngineId() method.
         */
        @JvmName("engineIdValue") get() = getEngineId()

    /** Whether the engine is running (the cancel handlers' name). */
    fun isAlive(): Boolean = isRunning

    fun postPendingRender() = postPendingRender(this)

    /**
     * Throws off the main thread, then reports the running flag.
     */
    fun checkRunning(): Boolean {
        checkMainThread()
        return isRunning
    }

    fun checkMainThread() {
        require(Looper.myLooper() == mainLooper) { "Should be invoked on the main thread." }
    }

    /** The dispatcher of the engine's thread. */
    val dispatcher: CoroutineDispatcher
        get() = engineDispatcher as CoroutineDispatcher

    /** Fails when the engine can never start: Engine.init(applicationContext) was not called. */
    fun ensureStarted() {
        // Only the application context is checked, not whether the engine is running.
        require(ApplicationContextHolder.context != null) { "Cannot start the engine before calling Engine.init(applicationContext)." }
    }

    /** Suspends until the engine runs. */
    suspend fun awaitEngineStart() {
        // The start's predicate: the first running value (app.scene.assets.ToggleCollector, { it }).
        @Suppress("UNCHECKED_CAST")
        running.first(ToggleCollector(2, null) as suspend (Boolean) -> Boolean)
    }

    /** Launch an action on the engine's coroutine scope. */
    fun launchAction(action: suspend () -> Unit) {
        (coroutineScope as CoroutineScope).launch { invokeCoroutine(action) }
    }

    /**
     * The returned Bundle is always empty. The scene is saved to a file in the background instead,
     * and only when the engine runs and a scene exists. For id "main", the files are main.scene
     * and main.scene.temp in the scenes directory. startEngine reads main.scene back.
     */
    override fun saveState(): Bundle {
        val result = Bundle()
        if (!isRunning) return result
        val sceneId = sceneApi.safeFindById()
        if (sceneId != null) {
            val dir = PlatformService.getScenesDirectory()
            val uuid = id
            val sceneFile = File(dir, "$uuid.scene")
            val tempFile = File(dir, "$uuid.scene.temp")
            (coroutineScope as CoroutineScope).launch(
                block = { writeSceneCoroutine(this@EngineInstance, sceneId, sceneFile, dir, tempFile) }
            )
        }
        return result
    }

    /**
     * The target is stored only after the 1x1 offscreen context binds. If the bind fails, require
     * throws and the previous target stays in place.
     */
    fun startOffscreen() {
        releaseOtherEngines()
        val target = NoOpWallpaperEngine(this)
        val success = coreApi.bindOffscreenContext(getEngineId(), 1, 1)
        require(success) { "Unable to start offscreen rendering." }
        postPendingRender(this)
        renderTarget = target
    }

    /**
     * This binds no native surface itself; startRendering does that later. It attaches touch and
     * text input handling to the same view.
     */
    fun bindTextInput(surfaceView: SurfaceView) {
        val surface = surfaceView.holder
        releaseOtherEngines()
        renderTarget = SurfaceWallpaperEngine(this, surface)
        surfaceInput = TextureRenderView(surfaceView, getEngineId(), this)
        textInput = TextInputSession(surfaceView, getEngineId(), this)
    }

    /** Renders on a texture view's texture (the texture-view preview). */
    fun bindTextureView(textureView: TextureView) {
        // The texture view's engine is stored as the target, and other non-persistent engines lose
        // theirs first.
        releaseOtherEngines()
        renderTarget = TextureWallpaperEngine(this, textureView)
    }

    /**
     * The order matters. The target and input listeners are dropped first, the text session is
     * detached from its view and from the engine's text changes with its selection reset to -1,
     * and then the native context is released. If the release returns false, require throws after
     * all state is already cleared.
     */
    fun unbindRenderTarget() {
        require(isRunning) { "Cannot call unbind on an Engine that is not running." }
        checkMainThread()
        // Without a target there is nothing to tear down, and the native context is left as it is.
        val target = renderTarget ?: return
        target.onDestroy()
        renderTarget = null
        surfaceInput?.view?.setOnTouchListener(null)
        surfaceInput = null
        textInput?.let { session ->
            session.textInputView?.let { view ->
                view.viewTreeObserver.removeOnGlobalLayoutListener(view)
                view.onFocusChangeListener = null
                (view.parent as? ViewGroup)?.removeView(view)
            }
            session.textInputView = null
            session.engine.coreApi.unregisterTextChanges(session.engineViewId)
            session.lastSelectionStart = -1
            session.lastSelectionEnd = -1
            session.actionMode?.finish()
            session.actionMode = null
        }
        textInput = null
        // With a zero size, drawFrame falls back to the update path.
        surfaceHeight = 0
        surfaceWidth = 0
        require(coreApi.releaseContext(getEngineId())) { "Cannot release context" }
    }

    /**
     * The surface must be bound before the queued actions run. Each action is removed only after
     * it returns, so one that throws stays queued for the next call.
     */
    fun startRendering(surface: Surface, width: Int, height: Int) {
        val success = coreApi.bindSurfaceContext(getEngineId(), surface, width, height)
        require(success) { "Unable to start rendering on the surface." }
        postPendingRender(this)
        val iterator = pendingActions.iterator()
        while (iterator.hasNext()) {
            iterator.next().invoke()
            iterator.remove()
        }
    }

    /**
     * A scene is rendered only with a positive surface size and an existing scene; otherwise the
     * engine just updates. For a 0x0 surface, update is called. When the native call returns false
     * while rendering is set, the frame is only marked pending and no message is posted. In every
     * other case, message 1002 carries timeSeconds to the main handler.
     */
    fun drawFrame(timeSeconds: Float) {
        if (frozen) return

        val shouldRenderScene = surfaceWidth > 0 && surfaceHeight > 0 && sceneApi.safeFindById() != null
        val needsPendingRender = if (shouldRenderScene) {
            !coreApi.renderFrame(getEngineId(), surfaceWidth, surfaceHeight, timeSeconds)
        } else {
            !coreApi.update(getEngineId())
        }

        if (needsPendingRender) {
            checkMainThread()
            if (rendering) {
                renderPending = true
                return
            }
        }

        // Message.obtain takes a message from Android's pool, and timeSeconds is stored boxed in
        // obj.
        val msg = Message.obtain()
        msg.what = 1002
        msg.obj = timeSeconds
        (mainHandler as Handler).sendMessage(msg)
    }

    /**
     * Returns false if the engine already runs and true once it has started. Failures surface as
     * exceptions.
     */
    suspend fun startEngine(sourceKey: String?, sourceHash: String?, providerFactory: SavedStateRegistryOwner?): Boolean {
        checkMainThread()
        if (isRunning) return false

        require(ApplicationContextHolder.context != null) { "Cannot start the engine before calling Engine.init(applicationContext)." }

        // Waits for the platform's preparation job, if there is one, before creating the native
        // engine.
        PlatformService.prepareJob?.join()

        val newEngineId = coreApi.createEngine(-1, mode == 2, false)
        nativeEngineId = newEngineId
        // A negative id means the native engine could not be created.
        require(getEngineId() >= 0) { "Unable to start the Engine." }

        running.value = true

        val licenseInfo: LicenseInfo
        try {
            licenseInfo = LicenseValidator.validateLicense(
                FetchAsyncService.getHttpClient(),
                sourceKey,
                sourceHash,
                editorApi::unlockWithLicense
            )
        } catch (t: Throwable) {
            // On a failed license check, the flag and the native engine are rolled back before the
            // exception is rethrown.
            running.value = false
            coreApi.releaseEngine(getEngineId())
            throw t
        }

        // Waits for tracking to start before the engine continues.
        runBlocking { editorApi.startTracking(editorApi, licenseInfo.license, licenseInfo.userId, licenseInfo.deviceId) }
        postPendingRender(editorApi.engine)

        val provider = providerFactory?.savedStateRegistry
        providerHandle = provider
        val providerName = "ly.img.engine.provider.$id"
        val restoredState = provider?.consumeRestoredStateForKey(providerName)
        // Registers only when no provider is registered under this key, because SavedStateRegistry
        // rejects a duplicate key. For id "main", the key is ly.img.engine.provider.main.
        if (provider?.getSavedStateProvider(providerName) == null && provider != null) {
            provider.registerSavedStateProvider(providerName, this)
        }

        // Both services are looked up by this engine's id, and stopEngine removes them.
        FetchAsyncService.getInstance(getEngineId()).engineLooper = mainLooper as Looper
        ResourceLoaderService.getInstance(getEngineId()).setEngineDispatcher(engineDispatcher as CoroutineDispatcher)

        val context = ApplicationContextHolder.context
            ?: throw RuntimeException("You need to call ApplicationContextHolder.init(applicationContext) first.")
        drawFrame(context.resources.displayMetrics.density)

        val path = PlatformService.getScenesDirectory()
        val uuid = id
        val sceneFile = File(path, "$uuid.scene")
        try {
            // A scene is restored only if the registry had saved state for this key, no scene is
            // loaded yet, and the file exists. The file is deleted afterwards in every case,
            // including failure.
            if (restoredState != null && sceneApi.safeFindById() == null && sceneFile.exists()) {
                runBlocking { sceneApi.loadFromString(sceneFile.readText()) }
            }
            sceneFile.delete()
        } catch (e: Exception) {
            // A scene that cannot be recovered is dropped.
            Log.e("EngineInstance", "Unable to recover scene from file = $sceneFile", e)
            sceneFile.delete()
        }
        return true
    }

    /**
     * Does nothing when the engine is not running. getEngineId is needed until the native engine
     * is released, so nativeEngineId is cleared only after that. The running flag falls only at
     * the end.
     */
    fun stopEngine() {
        checkMainThread()
        if (!isRunning) return

        // The encoder and the asset job registered under this engine's id are removed and stopped.
        VideoEncoderState.runningEncoders.remove(getEngineId())?.cleanup()
        AssetSource.jobMapping.remove(getEngineId())?.cancel(CancelSignal.instance)

        if (renderTarget != null) {
            unbindRenderTarget()
        }

        sceneApi.release()
        eventApi.release()
        editorApi.release()
        variableApi.release()
        assetApi.release()
        blockApi.release()

        FetchAsyncService.removeInstance(getEngineId())
        ResourceLoaderService.removeInstance(getEngineId())

        providerHandle?.let {
            val providerName = "ly.img.engine.provider.$id"
            it.unregisterSavedStateProvider(providerName)
        }
        providerHandle = null

        coreApi.releaseEngine(getEngineId())
        nativeEngineId = null
        running.value = false

        (coroutineScope as CoroutineScope).coroutineContext.cancelChildren()
        frozen = false
    }

    /**
     * A persistent engine takes no targets away. A non-persistent one unbinds every other running,
     * non-persistent engine. For example, if non-persistent engines A and B are running and B is
     * bound, binding A unbinds B.
     */
    private fun releaseOtherEngines() {
        if (persistent) return
        val engines = engineRegistry.values
        for (engine in engines) {
            if (engine != this && !engine.persistent && engine.isRunning) {
                engine.unbindRenderTarget()
            }
        }
    }

    /** checkMainThread under the name that the editor's engine factory (EditorSettingsProvider) calls before it renders. */
    fun initialize() = checkMainThread()

    companion object {
        // releaseOtherEngines iterates this map's values to find the engines that hold a render
        // target.
        @JvmField
        val engineRegistry: ConcurrentHashMap<String, EngineInstance> =
            ConcurrentHashMap<String, EngineInstance>()

        /** postPendingRender under the name that the setting and tracking queries call. */
        fun validate(engine: EngineInstance) = postPendingRender(engine)

        /** postPendingRender under the name that StateUpdater calls after each engine query. */
        @JvmStatic
        fun ensureNoError(engine: EngineInstance) = postPendingRender(engine)

        /** postPendingRender under the name that the scene API calls after each native call. */
        @JvmStatic
        fun checkErrors(engine: EngineInstance) = postPendingRender(engine)

        // Throws off the main thread. Message 1001 is sent only when both flags are set, and
        // renderPending is cleared first, so one deferred frame from drawFrame leads to one
        // message however many calls follow.
        @JvmStatic
        fun postPendingRender(engine: EngineInstance) {
            engine.checkMainThread()
            if (engine.rendering && engine.renderPending) {
                engine.renderPending = false
                (engine.mainHandler as Handler).sendEmptyMessage(1001)
            }
        }
    }
}
