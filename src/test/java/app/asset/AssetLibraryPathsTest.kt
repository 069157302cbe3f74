/*
 * Calls the asset library's coroutine and event classes directly, outside any screen. An engine is
 * created through the core API, marked running and given three image assets, each in its own
 * group. AssetQueryCoroutine and DispatchCoroutine are invoked as raw suspend functions, with the
 * running blocking scope as receiver and the caller's continuation. SendEventAction is invoked
 * plainly, and its effect is read from the loader's state flows.
 */
package app.asset

import android.net.Uri
import app.assets.model.AssetType
import app.coroutine2.CoroutineScope
import app.editor.config.EditorImpl
import app.engine.asset.LocalAssetSource
import app.scene.assets.EngineInstance
import appcontext.ApplicationContextHolder
import flow.PendingAction
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import library.ContentSection
import ly.img.engine.AssetDefinition
import ly.img.engine.AssetPayload
import ly.img.engine.FindAssetsResult
import ly.img.engine.internal.api.NativeCallback
import ly.img.engine.internal.api.asset.AssetNativeApi
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import picker.AssetPickerUiState
import scope.EditorContext2
import sources.AssetSource
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** The asset library's other path: its search coroutine, its open and expand events and its pending actions. */
@RunWith(RobolectricTestRunner::class)
class AssetLibraryPathsTest {
    init {
        ApplicationContextHolder.context = RuntimeEnvironment.getApplication()
    }

    private val engine = EngineInstance("paths", false, 1).apply {
        nativeEngineId = coreApi.createEngine(-1, false, false)
        running.value = true
    }
    private val scope = object : EditorContext2() {
        override val context = EditorImpl(RuntimeEnvironment.getApplication(), engine, Uri.EMPTY)
    }
    private val library = AssetLoader(scope, { _: Any?, definition: Any?, _: Any?, _: Any? -> definition })
    private val images = AssetSource("ly.img.image")

    init {
        ask { AssetNativeApi.addLocalSource(engine.getEngineId(), LocalAssetSource(images.id, emptyList<Any>(), null, null), null, null, it) }
        // green and greenhouse both contain "gree", but only green is in the nature group, which
        // the query test relies on.
        listOf("red" to "warm", "green" to "nature", "greenhouse" to "glass").forEach { (id, group) ->
            ask {
                AssetNativeApi.addAsset(engine.getEngineId(), images.id, AssetDefinition(
                    id, mapOf("en" to id), null, listOf(group), mapOf("uri" to "file:///$id.png"),
                    AssetPayload(null, null, null), null, null, null,
                ), it)
            }
        }
    }

    /**
     * Drops results and turns any failure into an IllegalStateException.
     */
    private fun ask(request: (NativeCallback) -> Unit) = request(object : NativeCallback {
        override fun onResult(result: Any?) {}
        override fun onFailure(message: String) = throw IllegalStateException(message)
    })

    /** Runs a compiled-form suspend block as the coroutine builders start it. */
    private fun run(block: Function2<Any?, Any?, Any?>): Any? = runBlocking {
        val scope: CoroutineScope = this
        // If the block returns COROUTINE_SUSPENDED, runBlocking waits until the continuation is
        // resumed; otherwise the returned value is the result at once.
        suspendCoroutineUninterceptedOrReturn<Any?> { block.invoke(scope, it) }
    }

    @Test
    fun aQueryListsTheMatchingAssetsOfTheSectionsGroups() {
        val state = MutableStateFlow(AssetPickerUiState(id = "images", query = "gree"))
        // The section names only the nature group, so of the two assets matching "gree" only green
        // should come back.
        val section = ContentSection(null, listOf(images), listOf("nature"), false, 10, AssetType.Image, null)
        // The coroutine yields a Result holding the source and the engine's find result as a pair.
        val outcome = run(AssetQueryCoroutine(images, state, section, library, null)) as Result<*>
        val (source, found) = outcome.getOrThrow() as Pair<*, *>
        assertEquals(images, source)
        assertEquals(listOf("green"), (found as FindAssetsResult).assets.map { it.id })
    }

    @Test
    fun theLibraryOpensAndExpandsAndHandsOnItsPendingAction() {
        val state = AssetPickerUiState(id = "images")
        // Kind 0 sets openLibrary to the state's id and kind 1 sets expandedLibrary, as the
        // assertions check.
        SendEventAction(library, state, 0)()
        assertEquals("images", library.openLibrary.value)
        SendEventAction(library, state, 1)()
        assertEquals("images", library.expandedLibrary.value)

        val onResult: (Any?) -> Any? = { it }
        val onFinish = {}
        val taken = runBlocking {
            // UNDISPATCHED runs the collector at once, so it is already suspended on
            // pendingActions when the dispatch below runs.
            val next = async(start = CoroutineStart.UNDISPATCHED) { library.pendingActions.first() }
            val scope: CoroutineScope = this
            suspendCoroutineUninterceptedOrReturn<Any?> { DispatchCoroutine(library, onResult, onFinish, 1, null).invoke(scope, it) }
            next.await()
        }
        // The taken action must carry the same two callbacks and the 1 given to DispatchCoroutine.
        assertEquals(PendingAction(onResult, onFinish, 1), taken)
    }
}
