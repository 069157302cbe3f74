/*
 * Checks that tapping an AssetItemContent cell inserts its image asset into a live engine scene as
 * the selected block. The instance is marked running over a native engine created directly. A
 * scene with one page is then built through the native block API, and a local source holding one
 * image asset is registered. The test composes the cell in an activity, finds its single clickable
 * semantics node and invokes that node's click action. It then reads back the engine's graphic
 * blocks and selection, along with the picker's selected and applied state. The ask helper turns
 * each callback-style native call into a plain return value.
 */
package app.picker.ui

import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.unit.Dp
import app.asset.AssetLoader
import app.assets.model.AssetType
import app.assets.state.AssetItem
import app.editor.config.EditorImpl
import app.engine.asset.LocalAssetSource
import app.scene.assets.EngineInstance
import appcontext.ApplicationContextHolder
import ly.img.engine.Asset
import ly.img.engine.AssetDefinition
import ly.img.engine.AssetPayload
import ly.img.engine.internal.api.NativeCallback
import ly.img.engine.internal.api.asset.AssetNativeApi
import ly.img.engine.internal.api.block.BlockNativeApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import scope.EditorContext2
import sources.AssetSource
import state.SaveState

/** An asset picker's cell on an engine that stands as started, with a one-page design scene and an image source. */
@RunWith(RobolectricTestRunner::class)
class AssetItemContentTest {
    /**
     * Runs the main looper's leftover tasks after each test, so work queued by the last
     * composition or click is not left pending.
     */
    @org.junit.After
    fun idleMainLooper() = shadowOf(Looper.getMainLooper()).idle()

    init {
        // Kotlin runs init blocks and property initializers in text order, so the context holder
        // is filled before the engine and editor below are built.
        ApplicationContextHolder.context = RuntimeEnvironment.getApplication()
    }

    private val engine = EngineInstance("picker", false, 1).apply {
        // The native engine id is assigned and running is forced to true by hand, which leaves the
        // instance in a started state for the native calls below.
        nativeEngineId = coreApi.createEngine(-1, false, false)
        running.value = true
    }
    private val id = engine.getEngineId()
    private val scope = object : EditorContext2() {
        override val context = EditorImpl(RuntimeEnvironment.getApplication(), engine, Uri.EMPTY)
    }
    /**
     * The lambda returns its second argument unchanged, so the asset definition passes through the
     * loader as is.
     */
    private val library = AssetLoader(scope, { _: Any?, definition: Any?, _: Any?, _: Any? -> definition })
    private val images = AssetSource("ly.img.image")

    /**
     * Native calls answer through a callback; ask stores the result in a local and returns it, and
     * turns a failure into an IllegalStateException. If the callback has not run by the time
     * request returns, ask returns null, so it depends on each call answering before it returns.
     */
    private fun ask(request: (NativeCallback) -> Unit): Any? {
        var value: Any? = null
        request(object : NativeCallback {
            override fun onResult(result: Any?) { value = result }
            override fun onFailure(message: String) = throw IllegalStateException(message)
        })
        return value
    }

    /**
     * Collects the node and every descendant that carries an OnClick action, depth first; the test
     * expects exactly one.
     */
    private fun clickables(node: SemanticsNode): List<SemanticsNode> =
        (if (SemanticsActions.OnClick in node.config) listOf(node) else emptyList()) + node.children.flatMap { clickables(it) }

    @Test
    fun aTappedCellAddsItsAssetAsTheSelectedBlock() {
        val scene = ask { BlockNativeApi.create(id, "//ly.img.ubq/scene", it) } as Int
        val page = ask { BlockNativeApi.create(id, "//ly.img.ubq/page", it) } as Int
        ask { BlockNativeApi.appendChild(id, scene, page, it) }
        // Registers a local source under the image source's id with no assets, so the asset added
        // next has a source to belong to.
        ask { AssetNativeApi.addLocalSource(id, LocalAssetSource(images.id, emptyList<Any>(), null, null), null, null, it) }
        ask {
            AssetNativeApi.addAsset(id, images.id, AssetDefinition(
                "red", mapOf("en" to "Red"), null, null, mapOf("uri" to "file:///red.png", "thumbUri" to "file:///red-small.png"),
                AssetPayload(null, null, null), null, null, null,
            ), it)
        }
        // The picker-side asset repeats the definition added above: the same id, label, uri,
        // thumbUri and source id.
        val asset = Asset(null, mapOf("uri" to "file:///red.png", "thumbUri" to "file:///red-small.png"), "red", "Red", null, null, images.id)
        val item = AssetItem(asset, images, AssetType.Image)
        val selected = mutableStateOf<Any?>(null)
        val applied = mutableStateOf<Any?>(null)

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            AssetItemContent(
                mutableStateOf(1f), mutableStateOf(Dp(8f)), true, SaveState(library), images.id, selected, activity, item,
                applied, false, mutableStateOf(0f), mutableStateOf(false), mutableStateOf(0f),
            ).invoke(currentComposer, 0)
        }
        shadowOf(Looper.getMainLooper()).idle()
        // The content frame's first child is the Compose host, and that host's first child is the
        // view that exposes the semantics tree.
        val view = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        val root = (view.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        // single() fails if the cell exposes no clickable node or several, and the click action is
        // invoked directly instead of through a touch event.
        clickables(root).single().config[SemanticsActions.OnClick].action!!.invoke()
        // Idling lets the work the click posted to the main looper finish before the engine and
        // the state are read.
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(library.error.value)
        // single() also checks that the tap added exactly one graphic block.
        val block = BlockNativeApi.findAllOfType(id, "//ly.img.ubq/graphic").single()
        assertEquals("file:///red.png", ask { BlockNativeApi.getString(id, block, "fill/image/imageFileURI", it) })
        assertEquals(listOf(block), ask { BlockNativeApi.findAllSelected(id, it) })
        assertEquals(item, selected.value)
        // applied holds a list, so the expected value is the tapped item wrapped in one.
        assertEquals(listOf(item), applied.value)
    }
}
