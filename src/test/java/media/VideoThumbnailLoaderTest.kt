/*
 * Registers a frame and a duration for a temporary clip, runs the loader through runBlocking,
 * checks the numbers it gives back as strings, and decodes the thumbnail file it points to. A clip
 * with nothing registered gives null.
 */
package media

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource

/** A video's thumbnail, duration and frame size, read from a clip that the test makes. */
@RunWith(RobolectricTestRunner::class)
class VideoThumbnailLoaderTest {
    private val context = RuntimeEnvironment.getApplication()

    @Suppress("UNCHECKED_CAST")
    private fun load(uri: Uri): VideoMetadata? = runBlocking(
        block = VideoThumbnailLoader(FileNameResolver(context), uri, null) as suspend CoroutineScope.() -> VideoMetadata?
    )

    @Test
    fun theFirstFrameIsSavedAsAJpegWithTheClipsSizeAndWholeSeconds() {
        val clip = File.createTempFile("clip", ".mp4").apply { writeBytes(ByteArray(16)) }
        val uri = Uri.fromFile(clip)
        // The retriever's frame without a time is its frame at 1 us.
        ShadowMediaMetadataRetriever.addFrame(context, uri, 1L, Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888))
        // 2999 ms must give "2", so the duration is cut to whole seconds: 2.999 s does not round
        // up to 3.
        ShadowMediaMetadataRetriever.addMetadata(
            DataSource.toDataSource(context, uri), MediaMetadataRetriever.METADATA_KEY_DURATION, "2999"
        )

        val metadata = load(uri)!!
        assertEquals("2", metadata.duration)
        assertEquals("4", metadata.width)
        assertEquals("3", metadata.height)
        // thumbUri is a URI string, and its path is the file that BitmapFactory decodes; a width
        // of 4 shows the frame was saved at full size.
        val thumb = BitmapFactory.decodeFile(Uri.parse(metadata.thumbUri).path)
        assertEquals(4, thumb.width)
    }

    @Test
    fun aClipWithoutFramesGivesNoMetadata() {
        val clip = File.createTempFile("empty", ".mp4")
        // The file is empty and the retriever has no frame for it, so the loader gives null.
        assertNull(load(Uri.fromFile(clip)))
    }
}
