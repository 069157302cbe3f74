/*
 * Runs VideoTrack(1L).findKeyFrameBefore(0) on a separate thread and expects 0 within ten seconds,
 * so a lookup that never returns fails the test instead of stalling the whole run.
 */
package media.codec

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit

/** The key frame lookup of ContainerShadow's video track, whose first frame shows second. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ContainerShadow::class], instrumentedPackages = ["ly.img.engine.internal.android.codec"])
class VideoTrackTest {
    @Test
    fun aSeekToTheStartFindsTheFirstKeyFrame() {
        val lookup = FutureTask { VideoTrack(1L).findKeyFrameBefore(0) }
        // The thread is a daemon so a lookup still stuck after the timeout cannot keep the JVM
        // from exiting.
        Thread(lookup).apply { isDaemon = true }.start()
        assertEquals(0, lookup.get(10, TimeUnit.SECONDS))
    }
}
