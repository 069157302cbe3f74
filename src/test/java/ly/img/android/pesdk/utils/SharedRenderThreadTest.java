/*
 * Checks that the shared GL render thread from ThreadUtils can die from a throwing task without
 * stopping later work. Work queued afterwards through ThreadChecks still runs.
 */
package ly.img.android.pesdk.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.gl.GLRenderThread;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SharedRenderThreadTest {

    /** An export queued after the shared render thread died (a task of its threw) still runs. */
    @Test
    public void workQueuedAfterTheSharedRenderThreadDiedRuns() throws Exception {
        GLRenderThread first = ThreadUtils.getGlRender();
        first.queueEvent(() -> {
            throw new IllegalStateException("a failed task");
        });
        // Waits up to 5 s for the thread to end after its task throws. The isAlive check then
        // confirms that it died rather than timed out.
        first.join(5000);
        assertFalse(first.isAlive());

        CountDownLatch ran = new CountDownLatch(1);
        ThreadChecks.get().enqueue(ran::countDown);
        // The latch reaches zero only if the enqueued task runs. Otherwise await gives false after
        // 5 s and the test fails.
        assertTrue(ran.await(5, TimeUnit.SECONDS));
    }
}
