package app.asset

import action.AddAssetEvent
import action.AddUriEvent
import action.DrillDownEvent
import action.EnterSearchModeEvent
import action.FetchEvent
import action.PopStackEvent
import action.ReplaceAssetEvent
import action.SearchTextChangeEvent
import action.ShowAssetCreditsEvent
import android.net.Uri
import android.os.Looper
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import app.assets.model.AssetQuery
import app.assets.model.AssetType
import app.assets.model.LibraryCategory
import app.assets.model.Sections
import app.editor.config.EditorImpl
import app.scene.assets.EngineInstance
import app.sources.AssetFilter
import app.wrapped.WrappedAsset
import loaderstate.LoadPhase
import ly.img.engine.Asset
import ly.img.engine.AssetCredits
import ly.img.engine.AssetDefinition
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
import ui.components.SectionEmpty

/**
 * The library's events as its screen sends them to the view model, on an editor whose engine has not
 * started: the engine starts only behind its licence check, so every engine request of a job is refused
 * there ("Engine is unavailable.") and the jobs run up to it.
 */
@RunWith(RobolectricTestRunner::class)
class AssetLibraryEventsTest {
    private val uploads = ArrayList<Any?>()
    private val editor = EditorImpl(RuntimeEnvironment.getApplication(), EngineInstance("library", false, 1), Uri.EMPTY)
    private val library = AssetLoader(object : EditorContext2() {
        override val context = editor
    }, { _: Any?, definition: Any?, _: Any?, _: Any? -> uploads.add(definition); definition })

    private val images = AssetSource("ly.img.image")
    private val all = Sections(2, listOf(AssetQuery(groupIndex = 3, sourceTypes = listOf(images), assetType = AssetType.Image)))
    private val category = LibraryCategory(
        1, Icons.Filled.Add, Icons.Filled.Add, false,
        Sections(1, listOf(AssetQuery(groupIndex = 4, sourceTypes = listOf(images), assetType = AssetType.Image, library = all))),
    )

    private fun send(event: Any) {
        library.onEvent(event)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private val state get() = library.queue(category).state.value

    @Test
    fun browseLoadsTheCategoryAndDrillsIntoASectionAndPopsBack() {
        send(FetchEvent(category))
        assertEquals(LoadPhase.Success, state.phase)
        // The header of the section, then its row: empty, as the source could not be asked.
        assertEquals(listOf(FilledSlot(0, 0, 4, null, 0, all), SectionEmpty(0, 0, AssetType.Image)), state.sections)
        assertTrue(state.hasMore)

        send(DrillDownEvent(category, all))
        assertEquals(2, state.titleRes)
        assertFalse(state.hasMore)
        assertEquals(listOf(FilledSlot(1, 0, 3, null, 0, null), SectionEmpty(1, 0, AssetType.Image)), state.sections)

        send(PopStackEvent(category))
        assertEquals(1, state.titleRes)
        assertEquals(1, library.queue(category).stack.size)
        assertEquals(0, state.sections.first().itemIndex)
    }

    @Test
    fun searchKeepsTheTextLoadsAgainAndLeavingClearsIt() {
        send(FetchEvent(category))
        send(EnterSearchModeEvent(true, category))
        assertTrue(state.searchMode)
        send(SearchTextChangeEvent("red", category, false))
        assertEquals("red", state.searchText)
        assertEquals(LoadPhase.Success, state.phase)
        assertFalse(library.queue(category).reloadRequested)

        send(EnterSearchModeEvent(false, category))
        assertFalse(state.searchMode)
        assertEquals("", state.searchText)
    }

    @Test
    fun addingAndReplacingAnAssetAskTheEngineAndCreditsOpenAndClose() {
        val asset = WrappedAsset(Asset(null, mapOf("uri" to "file:///red.png"), "red", "Red", sourceId = "ly.img.image"))
        send(AddAssetEvent(asset, false))
        assertEquals("Engine is unavailable.", library.error.value!!.message)
        library.error.value = null
        send(ReplaceAssetEvent(asset, 7))
        assertEquals("Engine is unavailable.", library.error.value!!.message)

        val credits = ShowAssetCreditsEvent("Red", AssetCredits("Ann", null), null, null, null)
        send(credits)
        assertEquals(credits, library.credits.value)
        send(AssetLoader.CloseDetails)
        assertNull(library.credits.value)
    }

    @Test
    fun aPickedImageGoesThroughTheUploadCallbackToItsSource() {
        send(FetchEvent(category))
        val picked = Uri.parse("content://media/red.png")
        send(AddUriEvent(AssetFilter("ly.img.image.upload", "image/png"), picked, false))
        // The callback had the picked file; adding it to the source was refused, and it is no longer uploading.
        assertEquals(picked.toString(), (uploads.single() as AssetDefinition).meta!!["uri"])
        assertEquals("Engine is unavailable.", library.error.value!!.message)
        assertTrue(library.uploading.value.isEmpty())
    }
}
