/*
 * Builds a loader state with one loaded video section that holds no assets and one empty sticker
 * section, renders LazyColumnContent inside a LazyColumn, and checks each section's label and that
 * tapping the loaded section's header passes that section to the header handler. The other
 * handlers are no-ops, since only header taps are observed.
 */
package ui.components

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.lazy.LazyColumn
import app.assets.model.AssetType
import app.camera.CameraScreenReader
import loaderstate.LoaderState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A library category's sections in a lazy column: one row a section, a header's tap hands on the section. */
@RunWith(RobolectricTestRunner::class)
class LazyColumnContentTest {
    @After
    fun idleMainLooper() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun eachSectionShowsItsRowAndAHeaderTapHandsOnItsSection() {
        val state = LoaderState(
            sections = listOf(SectionLoaded(0, 0, emptyList(), AssetType.Video, null), SectionEmpty(0, 1, AssetType.Sticker))
        )
        // clicked records whatever the header handler receives; the handler below is written with
        // Any? and cast to the SectionItem? type the content expects, so the raw value can be
        // recorded.
        val clicked = mutableListOf<Any?>()
        // FontItem hands this handler the tapped section, not the category's state.
        @Suppress("UNCHECKED_CAST")
        val onHeader = { value: Any? -> clicked += value } as (SectionItem?) -> Unit
        // content is an extension on the lazy list scope, so it is applied to LazyColumn's
        // receiver below.
        val content = LazyColumnContent(state, { _, _ -> }, {}, 0, {}, onHeader)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { LazyColumn { content(this) } }
        shadowOf(Looper.getMainLooper()).idle()
        // "Video (0)" is the loaded section's type followed by its item count, zero here; the
        // empty section shows only its type.
        assertEquals(listOf("Video (0)", "Sticker"), CameraScreenReader.texts(activity))
        assertTrue(CameraScreenReader.click(activity, "Video (0)"))
        shadowOf(Looper.getMainLooper()).idle()
        // The handler receives the first section of the state and nothing else.
        assertEquals(listOf<Any?>(state.sections[0]), clicked)
    }
}
