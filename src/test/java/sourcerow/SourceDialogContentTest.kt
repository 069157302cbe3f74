/*
 * Renders SourceDialogContent as a plain function in a Robolectric activity and drives it through
 * CameraScreenReader, which reads the visible texts and clicks by label. The video case checks
 * that both options are shown, that choosing hands the mime type and the source to the pick
 * callback, and that recording sets the shown state to false and sends null to the capture
 * callback. The image case only checks the labels. Each step idles the main looper so
 * recomposition and click handlers have run before any result is read.
 */
package sourcerow

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import app.camera.CameraScreenReader
import app.sources.AssetFilter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The source dialog's content is the upload dropdown (ui.components.DropdownVideoIcon). */
@RunWith(RobolectricTestRunner::class)
class SourceDialogContentTest {
    /**
     * Runs whatever work is still queued after a test, so it cannot spill into the next one.
     */
    @After
    fun idleMainLooper() = shadowOf(Looper.getMainLooper()).idle()

    private fun show(mimeType: String, shown: androidx.compose.runtime.MutableState<Any?>, source: AssetFilter,
                     picked: MutableList<Any?>, captured: MutableList<Any?>): ComponentActivity {
        // The pick callback records both of its arguments in order, so one choice adds two entries
        // to picked.
        val content = SourceDialogContent(
            mimeType, shown, { value: Any? -> captured += value }, 0,
            { type: Any?, target: Any? -> picked.add(type); picked.add(target) }, source,
        )
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // content takes the composer and an int directly, so it is called with currentComposer and
        // 0 from inside setContent.
        activity.setContent { content(currentComposer, 0) }
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun aVideoSourceOffersChooseAndRecordAndEachTapActs() {
        val source = AssetFilter("ly.img.video.upload", "video/*")
        val shown = mutableStateOf<Any?>(true)
        val picked = mutableListOf<Any?>()
        val captured = mutableListOf<Any?>()
        val activity = show("video/*", shown, source, picked, captured)
        assertEquals(listOf("Choose video", "Record video"), CameraScreenReader.texts(activity))

        assertTrue(CameraScreenReader.click(activity, "Choose video"))
        shadowOf(Looper.getMainLooper()).idle()
        // Choosing a video passes the mime type and the filter object itself, giving exactly these
        // two entries.
        assertEquals(listOf<Any?>("video/*", source), picked)

        assertTrue(CameraScreenReader.click(activity, "Record video"))
        shadowOf(Looper.getMainLooper()).idle()
        // Recording both hides the dialog through the shared state and reports a single null
        // capture value.
        assertEquals(false, shown.value)
        assertEquals(listOf<Any?>(null), captured)
    }

    @Test
    fun anImageSourceOffersChooseAndTakePhoto() {
        val activity = show("image/*", mutableStateOf<Any?>(true), AssetFilter("ly.img.image.upload", "image/*"),
            mutableListOf(), mutableListOf())
        assertEquals(listOf("Choose photo", "Take photo"), CameraScreenReader.texts(activity))
    }
}
