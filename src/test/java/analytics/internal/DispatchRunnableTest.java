package analytics.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.HandlerActionQueue;

import ly.img.android.acs.CameraView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableTest {

    /** CameraPreviewActivity.onResume posts kind 18 (camera view, activity) on its camera view. */
    @Test
    public void cameraStartWaitsUntilTheCameraViewIsLaidOut() {
        CameraView view = new CameraView(RuntimeEnvironment.getApplication());
        // No activity: a view of width 0 must not reach it.
        DispatchRunnable start = new DispatchRunnable(view, null, 18);

        start.run();

        // A detached view keeps what is posted to it until it is attached.
        HandlerActionQueue pending = ReflectionHelpers.getField(view, "mRunQueue");
        assertEquals(1, pending.size());
        assertSame(start, pending.getRunnable(0));
    }
}
