/*
 * Registers only a duration for a 16-byte temporary file and runs the loader on its file URI, so
 * the title must fall back to the file name and no artwork is found.
 */
package media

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

/** An audio file's title, whole-second duration and artwork, from a file that the test makes. */
@RunWith(RobolectricTestRunner::class)
class AudioMetadataLoaderTest {
    @Test
    fun aFileWithoutATitleIsNamedByItsFileName() {
        val context = RuntimeEnvironment.getApplication()
        val song = File.createTempFile("song", ".mp3").apply { writeBytes(ByteArray(16)) }
        val uri = Uri.fromFile(song)
        // 61500 ms is 61.5 s and the loader is expected to give "61", so the seconds are cut, not
        // rounded.
        ShadowMediaMetadataRetriever.addMetadata(
            DataSource.toDataSource(context, uri), MediaMetadataRetriever.METADATA_KEY_DURATION, "61500"
        )

        // The loader is cast to a suspending block so that runBlocking can run it and return its
        // nullable result.
        @Suppress("UNCHECKED_CAST")
        val metadata = runBlocking(
            block = AudioMetadataLoader(FileNameResolver(context), uri, null) as suspend CoroutineScope.() -> AudioMetadata?
        )!!
        assertEquals(song.name, metadata.title)
        assertEquals("61", metadata.duration)
        assertNull(metadata.artworkUri)
    }
}
