/*
 * Plain JUnit tests of StateSyncCoroutine, the library's fetch effect. Each run sets a category's
 * load phase and an enabled flag, then invokes the effect's body once with a handler that records
 * what it sends. The tests expect exactly one FetchEvent for that category when the effect is
 * enabled and the phase is Idle, and nothing otherwise.
 */
package app.ui4

import action.FetchEvent
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.mutableStateOf
import app.assets.model.AssetQuery
import app.assets.model.AssetType
import app.assets.model.LibraryCategory
import app.assets.model.Sections
import handler.ActionHandler
import loader.LoaderState
import loaderstate.LoadPhase
import org.junit.Assert.assertEquals
import org.junit.Test
import sources.AssetSource

/** The library's fetch effect: a fetch of the category is asked for only while enabled and its load is idle. */
class StateSyncCoroutineTest {
    /**
     * One category with one image query; the fetched event must carry this same instance.
     */
    private val category = LibraryCategory(
        3, Icons.Filled.Add, Icons.Filled.Add, false,
        Sections(3, listOf(AssetQuery(groupIndex = 0, sourceTypes = listOf(AssetSource("ly.img.image")), assetType = AssetType.Image))),
    )

    /**
     * Runs the effect body once for the given flag and phase, and returns every event it sent.
     */
    private fun run(enabled: Boolean, phase: LoadPhase): List<Any?> {
        val sent = mutableListOf<Any?>()
        val state = LoaderState(category)
        // Two different LoaderState types: the outer one from loader holds the category, and the
        // inner one from loaderstate holds the load phase.
        state.state = loaderstate.LoaderState(phase = phase)
        val handler = object : ActionHandler {
            override fun invoke(event: Any?): Any? = sent.add(event)
        }
        // Invoking with two nulls runs the body straight away, without a coroutine scope or
        // continuation.
        StateSyncCoroutine(state, handler, category, mutableStateOf(enabled), null).invoke(null, null)
        return sent
    }

    @Test
    fun anIdleCategoryIsFetchedOnce() {
        // One run sends exactly one event, so the effect does not fetch twice.
        val sent = run(true, LoadPhase.Idle)
        assertEquals(1, sent.size)
        assertEquals(category, (sent[0] as FetchEvent).libraryCategory)
    }

    @Test
    fun aLoadingOrDisabledCategoryIsNotFetchedAgain() {
        // A Loading phase sends nothing even though the effect is enabled.
        assertEquals(emptyList<Any?>(), run(true, LoadPhase.Loading))
        // A disabled effect sends nothing even though the phase is Idle.
        assertEquals(emptyList<Any?>(), run(false, LoadPhase.Idle))
    }
}
