/*
 * Drives an AssetLoader view model through the events its screens send and checks the state it
 * publishes for a library category. An engine created through the core API and marked running
 * backs an editor scope. Before each test, a local image source receives red and blue in one group
 * and tree in another. Events go through send, which idles the main looper so the loader's posted
 * work finishes before any state is read. The category row shows two assets and links to a group
 * section that the drill-down, search, block and upload checks build on.
 */
package app.asset

import action.AddAssetEvent
import action.DrillDownEvent
import action.FetchEvent
import action.PopStackEvent
import action.ReplaceAssetEvent
import action.ShowAssetCreditsEvent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import categories.CategoryComposables
import org.robolectric.Robolectric
import android.os.Looper
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import app.assets.model.AssetQuery
import app.assets.model.AssetType
import app.assets.model.LibraryCategory
import app.assets.model.Sections
import app.assets.state.AssetItem
import app.editor.config.EditorImpl
import app.editor.state.EditorViewModel
import app.engine.asset.LocalAssetSource
import app.lambda.PlayerActionFunction
import app.scene.assets.EngineInstance
import app.sources.AssetFilter
import app.ui3.EventDispatcher
import app.wrapped.WrappedAsset
import app.zip.ZipUtils
import appcontext.ApplicationContextHolder
import kotlinx.coroutines.runBlocking
import loader.LoaderState
import loaderstate.LoadPhase
import ly.img.engine.AssetCredits
import ly.img.engine.AssetDefinition
import ly.img.engine.AssetPayload
import ly.img.engine.internal.api.NativeCallback
import ly.img.engine.internal.api.asset.AssetNativeApi
import ly.img.engine.internal.api.block.BlockNativeApi
import ly.img.engine.internal.api.scene.SceneNativeApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import scope.EditorContext2
import sources.AssetSource
import ui.components.FilledSlot
import ui.components.SectionLoaded

/**
 * The library's jobs as its screen and the editor send their events to the view model, on an engine
 * that stands as started in the engine stand-in (the tests begin behind the licence check), with an
 * image source of three assets.
 */
@RunWith(RobolectricTestRunner::class)
class AssetLibraryEventsTest {
    /** Compose's main dispatcher is shared by the tests of this JVM: leave it no pending dispatch. */
    @org.junit.After
    fun idleMainLooper() = org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()

    /**
     * Kotlin runs init blocks and property initialisers in textual order, so the context holder is
     * set before the engine and editor below are built.
     */
    init {
        ApplicationContextHolder.context = RuntimeEnvironment.getApplication()
    }

    /**
     * Creates the native engine directly and sets running to true by hand, so the engine counts as
     * started without a start call.
     */
    private val engine = EngineInstance("library", false, 1).apply {
        nativeEngineId = coreApi.createEngine(-1, false, false)
        running.value = true
    }
    private val scope = object : EditorContext2() {
        override val context = EditorImpl(RuntimeEnvironment.getApplication(), engine, Uri.EMPTY)
    }
    private val uploads = ArrayList<List<Uri>>()
    /**
     * The callback returns its second argument unchanged. First it records the loader's uploading
     * list at that moment, which the upload test compares against. It can refer to library through
     * progress because it only runs after construction.
     */
    private val library: AssetLoader = AssetLoader(scope, { _: Any?, definition: Any?, _: Any?, _: Any? ->
        uploads.add(progress()); definition
    })

    private fun progress() = library.uploading.value

    private val images = AssetSource("ly.img.image")
    /**
     * The drill-down test expects this section's rows to follow the assets' groups: colours gives
     * red and blue, nature gives tree.
     */
    private val groups = Sections(2, listOf(AssetQuery(3, listOf(images), needsGroupLoad = true, assetType = AssetType.Image)))
    /**
     * Top-level category with one query limited to two assets whose library is the group section,
     * so its row shows only two of the three and its header leads to groups.
     */
    private val category = LibraryCategory(
        1, Icons.Filled.Add, Icons.Filled.Add, false,
        Sections(1, listOf(AssetQuery(4, listOf(images), limit = 2, assetType = AssetType.Image, library = groups))),
    )

    /**
     * Registers an empty local source under the image source's id, then fills it through image.
     */
    init {
        ask { AssetNativeApi.addLocalSource(engine.getEngineId(), LocalAssetSource(images.id, emptyList<Any>(), null, null), null, null, it) }
        image("red", "Red", "warm", "colours")
        image("blue", "Blue", "cold", "colours")
        image("tree", "Tree", "green", "nature")
    }

    /**
     * Each asset gets an English label, one tag, one group and a file URI made from its id, which
     * the block test later reads back from the block.
     */
    private fun image(id: String, label: String, tag: String, group: String) = ask {
        val definition = AssetDefinition(
            id, mapOf("en" to label), mapOf("en" to listOf(tag)), listOf(group), mapOf("uri" to "file:///$id.png"),
            AssetPayload(null, null, null), AssetCredits("Ann", null), null, null,
        )
        AssetNativeApi.addAsset(engine.getEngineId(), images.id, definition, it)
    }

    /**
     * Calls a native API with a callback that keeps the result and turns any failure into an
     * IllegalStateException. It returns what onResult set, or null if the callback was not
     * answered before the request returned.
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
     * Idling after each event lets the work the loader posts to the main looper complete before
     * the test reads state.
     */
    private fun send(event: Any) {
        library.onEvent(event)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Current state of the loader's queue for a category, by default the top-level one.
     */
    private fun state(of: LibraryCategory = category) = library.queue(of).state.value

    /**
     * Only loaded sections count, each reduced to its asset ids, so header and empty rows are left
     * out.
     */
    private fun shown(of: LibraryCategory = category) =
        state(of).sections.filterIsInstance<SectionLoaded>().map { row -> row.items.map { it.asset.id } }

    @Test
    fun browseShowsTheSourcesAssetsDrillsIntoTheGroupsAndPopsBack() {
        // The category's panel, in an activity whose store holds the editor's library view model, loads it.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The factory hands back the existing loader, so the activity's view model store now holds
        // this very instance.
        ViewModelProvider(activity, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = library as T
        })[AssetLoader::class.java]
        activity.setContent {
            CategoryComposables.CategoryScreen(category, { it }, { _: Any?, _: Any? -> }, {}, {}, {}, { it }, { _: Any?, _: Any? -> }, { it }, currentComposer, 0)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LoadPhase.Success, state().phase)
        // Two of three in the row; the header counts all and offers the section's library.
        assertEquals(listOf(listOf("red", "blue")), shown())
        assertEquals(FilledSlot(0, 0, 4, null, 3, groups), state().sections.first())

        // Drilling in sets titleRes to 2, the first argument of the group section, and the pop
        // below brings back 1 from the category's own section.
        send(DrillDownEvent(category, groups))
        assertEquals(2, state().titleRes)
        assertFalse(state().hasMore)
        assertEquals(listOf(listOf("red", "blue"), listOf("tree")), shown())

        send(PopStackEvent(category))
        assertEquals(1, state().titleRes)
        assertEquals(listOf(listOf("red", "blue")), shown())
    }

    @Test
    fun searchTextNarrowsTheAssetsAndAnEmptyTextShowsThemAll() {
        send(FetchEvent(category))
        val bar = LoaderState(category)
        // The search bar's events: enter search mode, then its text changes.
        EventDispatcher(0, { library.onEvent(it) }, bar)()
        assertTrue(state().searchMode)
        // "gree" matches only tree, whose tag is green, while red and blue carry warm and cold.
        send(action.SearchTextChangeEvent("gree", category, false))
        assertEquals(listOf(listOf("tree")), shown())
        // An empty text restores the unfiltered row of the first two assets.
        send(action.SearchTextChangeEvent("", category, false))
        assertEquals(listOf(listOf("red", "blue")), shown())
        // Kind 3 is the event after which search mode is expected to be off. The looper is idled
        // by hand because send is bypassed.
        EventDispatcher(3, { library.onEvent(it) }, bar)()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(state().searchMode)
    }

    /** A search that no asset of the drilled-into groups matches: each group's row keeps its own key in the lazy list. */
    @Test
    fun groupRowsThatMatchNoAssetKeepTheirOwnKeys() {
        // After drill-down there are two group rows. With "zzz" neither group matches, yet both
        // rows remain, loaded or empty, and their keys must differ because a lazy list rejects
        // duplicate keys.
        send(FetchEvent(category))
        send(DrillDownEvent(category, groups))
        EventDispatcher(0, { library.onEvent(it) }, LoaderState(category))()
        send(action.SearchTextChangeEvent("zzz", category, false))
        // Rows may be loaded or empty, so both kinds are kept while headers are dropped.
        val rows = state().sections.filter { it is SectionLoaded || it is ui.components.SectionEmpty }
        assertEquals(2, rows.size)
        assertEquals(2, rows.map { it.key }.distinct().size)
    }

    @Test
    fun anAddedAssetBecomesABlockAReplacementShowsInItAndCreditsOpen() {
        send(FetchEvent(category))
        // Takes red then blue from the single loaded row, each wrapped for the add and replace
        // events.
        val (red, blue) = state().sections.filterIsInstance<SectionLoaded>().single().items.map { WrappedAsset((it as AssetItem).asset) }
        // The editor adds assets to the loaded scene's page.
        val id = engine.getEngineId()
        // Creates a scene and a page and appends the page to the scene before the add. Each nested
        // ask returns the new id cast to Int.
        ask { BlockNativeApi.appendChild(id, ask { SceneNativeApi.create(id, it) } as Int, ask { BlockNativeApi.create(id, "//ly.img.ubq/page", it) } as Int, it) }
        send(AddAssetEvent(red, false))
        // single() fails unless the add produced exactly one graphic block.
        val block = BlockNativeApi.findAllOfType(engine.getEngineId(), "//ly.img.ubq/graphic").single()
        assertEquals("file:///red.png", ask { BlockNativeApi.getString(engine.getEngineId(), block, "fill/image/imageFileURI", it) })

        // Replacing with blue rewrites the image URI of that same block rather than adding
        // another.
        send(ReplaceAssetEvent(blue, block))
        assertEquals("file:///blue.png", ask { BlockNativeApi.getString(engine.getEngineId(), block, "fill/image/imageFileURI", it) })
        assertNull(library.error.value)

        val credits = ShowAssetCreditsEvent("Blue", blue.asset.credits, null, null, null)
        send(credits)
        assertEquals("Ann", library.credits.value!!.assetCredits.name)
        // Closing the details clears the credits back to null.
        send(AssetLoader.CloseDetails)
        assertNull(library.credits.value)
    }

    @Test
    fun aPickedImageIsUploadedIntoTheUploadSourceAndShowsInTheLibrary() {
        val uploadSource = AssetFilter("ly.img.image.upload", "image/png")
        // Registers the upload source for PNG in the engine, blocking until done, before the
        // category is fetched.
        runBlocking { ZipUtils.registerUpload(engine.assetApi, uploadSource.id, listOf("image/png")) }
        val uploaded = LibraryCategory(5, Icons.Filled.Add, Icons.Filled.Add, false,
            Sections(6, listOf(AssetQuery(7, listOf(uploadSource), assetType = AssetType.Image))))
        send(FetchEvent(uploaded))
        // The upload section starts as one row with no assets.
        assertEquals(listOf(emptyList<String>()), shown(uploaded))

        // The editor's screen made the controller that the pick's result goes through.
        val create: suspend (EditorContext2) -> Unit = {}
        val none: suspend (EditorContext2, Any?) -> Unit = { _, _ -> }
        // The instance is not kept. The do-nothing lambdas are cast to the raw function types the
        // constructor declares.
        @Suppress("UNCHECKED_CAST")
        EditorViewModel(scope, create as Function2<*, *, *>, create as Function2<*, *, *>, none as Function3<*, *, *, *>, none as Function3<*, *, *, *>, library)
        val picked = Uri.parse("content://media/sunset.png")
        // Invoking the pick's action with the picked URI starts the upload into uploadSource, and
        // idling the looper lets it finish.
        PlayerActionFunction(false, null, uploadSource, 2).invoke(scope, picked)
        shadowOf(Looper.getMainLooper()).idle()

        // The upload callback saw it in progress; now it is in the source and the library shows it.
        assertEquals(listOf(listOf(picked)), uploads)
        // uploading is empty again after the upload, while the callback above saw the picked URI
        // in it.
        assertTrue(library.uploading.value.isEmpty())
        assertEquals(listOf(listOf(picked.toString())), shown(uploaded))
    }
}
