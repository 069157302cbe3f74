package app.timeline

import android.os.Looper
import app.editor.withVideoClip
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EmitCoroutineTest {
    /** Compose's main dispatcher is shared by the tests of this JVM: leave it no pending dispatch. */
    @After
    fun idleMainLooper() = shadowOf(Looper.getMainLooper()).idle()

    /** The timeline scrolls its track list to a track and selects the clip at an index (its page's video clip). */
    @Test
    fun theTimelineScrollsToATrackAndSelectsAClip() = withVideoClip { _, editor, _, clip ->
        val timeline = editor.timelineController!!

        runBlocking { timeline.emitCoroutine(2, 0) }

        assertEquals(2, timeline.engine.listState.firstVisibleItemIndex)
        assertEquals(clip, timeline.getSelectedBlock()!!.id)
    }

    /** An index that no clip has selects nothing, and the failure is dropped. */
    @Test
    fun anIndexWithoutAClipSelectsNothing() = withVideoClip { _, editor, _, _ ->
        val timeline = editor.timelineController!!

        runBlocking { timeline.emitCoroutine(0, 5) }

        assertNull(timeline.getSelectedBlock())
    }
}
