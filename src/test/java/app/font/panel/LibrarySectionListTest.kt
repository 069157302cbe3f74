/*
 * Registers a local image source in a running engine, fills it with thirty assets, and lets the
 * asset loader fetch a category with one section over that source. Items of the loaded section
 * supply the selected asset and the allowed list. The section list composed with these must then
 * scroll its list state to the selected item and hand the allowed ids to the second action
 * handler.
 */
package app.font.panel

import action.FetchEvent
import android.net.Uri
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.collectAsState
import app.asset.AssetLoader
import app.assets.model.AssetQuery
import app.assets.model.AssetType
import app.assets.model.LibraryCategory
import app.assets.model.Sections
import app.assets.state.AssetItem
import app.editor.config.EditorImpl
import app.engine.asset.LocalAssetSource
import app.handler.ActionHandler
import app.scene.assets.EngineInstance
import appcontext.ApplicationContextHolder
import ly.img.engine.AssetDefinition
import ly.img.engine.AssetPayload
import ly.img.engine.internal.api.NativeCallback
import ly.img.engine.internal.api.asset.AssetNativeApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import scope.EditorContext2
import sources.AssetSource
import ui.components.SectionLoaded

/** The library's section list with the selected asset first, over a category that the library's view model loaded. */
@RunWith(RobolectricTestRunner::class)
class LibrarySectionListTest {
    /**
     * Runs pending main-looper work so nothing dispatched by a test leaks into the next.
     */
    @After
    fun idleMainLooper() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Kotlin runs init blocks and property initialisers in the order they are declared, so the
     * context holder is set before the engine below is created.
     */
    init {
        ApplicationContextHolder.context = RuntimeEnvironment.getApplication()
    }

    private val engine = EngineInstance("library", false, 1).apply {
        nativeEngineId = coreApi.createEngine(-1, false, false)
        running.value = true
    }
    /**
     * The loader's second argument returns the definition it receives and ignores the other three.
     */
    private val library = AssetLoader(object : EditorContext2() {
        override val context = EditorImpl(RuntimeEnvironment.getApplication(), engine, Uri.EMPTY)
    }, { _: Any?, definition: Any?, _: Any?, _: Any? -> definition })
    private val images = AssetSource("ly.img.image")
    /**
     * One section holding one query for up to thirty images from the local source. The thirty
     * assets added below fit within that limit.
     */
    private val category = LibraryCategory(
        1, Icons.Filled.Add, Icons.Filled.Add, false,
        Sections(1, listOf(AssetQuery(4, listOf(images), limit = 30, assetType = AssetType.Image))),
    )

    /**
     * Runs a native request with a callback that ignores results and turns any reported failure
     * into an exception.
     */
    private fun ask(request: (NativeCallback) -> Unit) = request(object : NativeCallback {
        override fun onResult(result: Any?) {}
        override fun onFailure(message: String) = throw IllegalStateException(message)
    })

    @Test
    fun theListOpensAtTheSelectedAssetAndHandsOnTheAllowedAssets() {
        // The source has to exist before assets can be added to it.
        ask { AssetNativeApi.addLocalSource(engine.getEngineId(), LocalAssetSource(images.id, emptyList<Any>(), null, null), null, null, it) }
        // Adds ids image0 to image29, each with an English label and its own file URI.
        for (i in 0 until 30) ask {
            AssetNativeApi.addAsset(engine.getEngineId(), images.id, AssetDefinition(
                "image$i", mapOf("en" to "Image $i"), null, null, mapOf("uri" to "file:///$i.png"), AssetPayload(null, null, null), null, null, null,
            ), it)
        }
        // Idling after the fetch lets its main-thread work finish before the queue's state is
        // read.
        library.onEvent(FetchEvent(category))
        shadowOf(Looper.getMainLooper()).idle()
        // single() requires exactly one loaded section.
        val row = library.queue(category).state.value.sections.filterIsInstance<SectionLoaded>().single().items
        val selected = row[12]
        val allowed = listOf(row[3].asset.id, row[20].asset.id)

        val handed = ArrayList<Any?>()
        // The list state is created outside the composition, so its scroll position can be read
        // after composing.
        val listState = LazyListState()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // The first handler maps an item to its asset id. The four empty lambdas take no
            // action.
            LibrarySectionList(
                library.queue(category).state.collectAsState(), selected, allowed,
                ActionHandler { (it as AssetItem).asset.id }, ActionHandler { handed.add(it) },
                {}, {}, {}, {}, listState,
            )
        }
        shadowOf(Looper.getMainLooper()).idle()

        // SelectedIndexLambda counts two rows ahead of the first loaded section and one ahead of each.
        assertEquals(2 + 12, listState.firstVisibleItemIndex)
        // The second handler receives the allowed ids once, as one list.
        assertEquals(listOf(allowed), handed)
    }
}
