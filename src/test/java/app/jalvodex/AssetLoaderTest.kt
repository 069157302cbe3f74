/*
 * Exercises two parts of the asset loader. runOnLooper checks a fetch-state supplier and resumes a
 * continuation once the fetch ends. AssetParseJob reads a content JSON file into asset definitions
 * on the IO dispatcher. The first test drives the main looper by hand with Robolectric's shadow,
 * so further checks run only when the looper is idled. The parsing tests write temporary JSON
 * files and compare ids, tags, meta, colours and source sets.
 */
package app.jalvodex

import android.net.Uri
import android.os.Looper
import app.scene.assets.EngineInstance
import java.io.File
import java.nio.file.Files
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import ly.img.engine.AssetColor
import ly.img.engine.AssetDefinition
import ly.img.engine.internal.model.ErrorResult
import ly.img.engine.internal.model.FetchResult
import ly.img.engine.internal.model.ProgressResult
import ly.img.engine.internal.model.SuccessResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** How the asset loader waits for a fetched content file and reads its assets. */
@RunWith(RobolectricTestRunner::class)
class AssetLoaderTest {
    /**
     * JUnit builds a new instance of the class for each test method, so each test gets its own
     * loader over an engine instance named "assets".
     */
    private val loader = AssetLoader(EngineInstance("assets", false, 1))

    @Test
    fun aLoadInProgressIsPolledUntilItEndsAndAFailureResumesWithItsError() {
        // The supplier hands out one state per call: two progress states, then success. Success is
        // reached only on the third call, and removeFirst throws if it is called on the emptied
        // deque.
        val states = ArrayDeque<FetchResult?>(listOf(ProgressResult(10), ProgressResult(60), SuccessResult(File("a"))))
        var outcome: Result<Unit>? = null
        // The continuation only records the Result it is resumed with, so outcome is null for as
        // long as the loader has not finished.
        val waiting = Continuation<Unit>(EmptyCoroutineContext) { outcome = it }
        loader.runOnLooper({ states.removeFirst() }, -2, Looper.getMainLooper(), waiting)
        // A progress state does not resume the continuation. The remaining checks happen only when
        // the main looper is idled on the next line.
        assertNull(outcome)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(outcome!!.isSuccess)

        val error = IllegalStateException("offline")
        // The assertion runs without idling. An error state must therefore resume the continuation
        // at once, with a failure that carries the same exception object.
        loader.runOnLooper({ ErrorResult(error) }, -3, Looper.getMainLooper(), Continuation(EmptyCoroutineContext) { outcome = it })
        assertEquals(error, outcome!!.exceptionOrNull())
    }

    @Test
    fun contentIsReadIntoAssetsWithTheBaseUrlPutIn() {
        val json = Files.createTempFile("content", ".json").toFile()
        // The file uses both "{{base_url}}" and "{{BASE_URL}}", and both are expected to be
        // replaced, so the placeholder is matched in either case. The second source has neither
        // width nor height.
        json.writeText("""{"assets":[{"id":"red","label":{"en":"Red"},"tags":{"en":["warm"]},
            "meta":{"uri":"{{base_url}}/red.png"},
            "payload":{"color":{"colorSpace":"sRGB","r":1,"g":0,"b":0},
            "sourceSet":[{"uri":"{{BASE_URL}}/red@2x.png","width":20,"height":10},{"uri":"x"}]}}]}""")
        // AssetParseJob is run as a suspend block with a CoroutineScope receiver, hence the
        // unchecked cast. runBlocking waits for the list of definitions it returns.
        @Suppress("UNCHECKED_CAST")
        val assets = runBlocking {
            withContext(Dispatchers.IO, AssetParseJob(json.path, loader, "https://cdn", null) as suspend CoroutineScope.() -> List<AssetDefinition>)
        }
        val red = assets.single()
        assertEquals("red", red.id)
        assertEquals(mapOf("en" to listOf("warm")), red.tags)
        assertEquals("https://cdn/red.png", red.meta!!["uri"])
        // The integer components 1, 0 and 0 in the JSON come out as floats in an RGB AssetColor.
        assertEquals(AssetColor.RGB(1f, 0f, 0f), red.payload.color)
        // The source without a size is skipped; the other keeps its size.
        assertEquals(Uri.parse("https://cdn/red@2x.png"), red.payload.sourceSet!!.single().uri)
        assertEquals(20, red.payload.sourceSet!!.single().width)
        // Runs any work that was posted to the main looper during the parse before the test ends.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aSpotColourWithoutARepresentationLeavesTheOtherAssetsRead() {
        val json = Files.createTempFile("content", ".json").toFile()
        json.writeText("""{"assets":[{"id":"gold","payload":{"color":{"colorSpace":"SpotColor","name":"Gold"}}},
            {"id":"red","payload":{"color":{"colorSpace":"SpotColor","name":"Red","representation":{"colorSpace":"sRGB","r":1,"g":0,"b":0}}}}]}""")
        @Suppress("UNCHECKED_CAST")
        val assets = runBlocking {
            // No base URL is given (null), since no asset in this file uses a placeholder.
            withContext(Dispatchers.IO, AssetParseJob(json.path, loader, null, null) as suspend CoroutineScope.() -> List<AssetDefinition>)
        }
        // Gold, which lacks a representation, is still returned, and both assets keep their order
        // from the file.
        assertEquals(listOf("gold", "red"), assets.map { it.id })
        // The spot colour keeps its name and carries its sRGB representation as an RGB AssetColor.
        // Its third value is null.
        assertEquals(AssetColor.SpotColor("Red", AssetColor.RGB(1f, 0f, 0f), null), assets[1].payload.color)
    }
}
