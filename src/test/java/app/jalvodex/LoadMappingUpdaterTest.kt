/*
 * Follows ResourceLoaderService from a load request to its stored result. The instance registered
 * under 41 gets a dispatcher backed by the main looper. Until that looper is idled, the updater's
 * write to the load mapping has not happened and the load reads as in progress. After idling, the
 * stored path holds the temporary file's text. The finally block removes the instance so the
 * registered service does not outlive the test.
 */
package app.jalvodex

import android.os.Handler
import android.os.Looper
import appcontext.ApplicationContextHolder
import java.nio.file.Files
import kotlinx.coroutines.android.asCoroutineDispatcher
import ly.img.engine.internal.android.ResourceLoaderService
import ly.img.engine.internal.model.ProgressResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The resource loader's result reaches its load mapping through the updater on the engine's dispatcher. */
@RunWith(RobolectricTestRunner::class)
class LoadMappingUpdaterTest {
    @Test
    fun aLoadIsInProgressUntilTheUpdaterStoresItsFileOnTheEngineDispatcher() {
        ApplicationContextHolder.context = RuntimeEnvironment.getApplication()
        val content = Files.createTempFile("content", ".json").toFile().apply { writeText("{\"assets\":[]}") }
        val service = ResourceLoaderService.getInstance(41)
        service.setEngineDispatcher(Handler(Looper.getMainLooper()).asCoroutineDispatcher())
        try {
            // The key -2 is the one the load is looked up by below. The source is a file: URI of
            // the temporary content file.
            service.loadResource(-2, content.toURI().toString())
            assertTrue(service.getLoadFullState(-2) is ProgressResult)
            shadowOf(Looper.getMainLooper()).idle()
            // getLoadResult gives a file path, and its contents must match what was written,
            // {"assets":[]}.
            assertEquals("{\"assets\":[]}", File(service.getLoadResult(-2)).readText())
            // After the update, the full state from getLoadFullState equals the entry that
            // loadMapping holds under the same key.
            assertEquals(service.loadMapping[-2], service.getLoadFullState(-2))
        } finally {
            ResourceLoaderService.removeInstance(41)
        }
    }
}
