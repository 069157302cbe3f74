package app.video.texture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The render steps' pool hands out a step in its defaults and takes a recycled one back reset, as the focus passes use it. */
@RunWith(RobolectricTestRunner.class)
public class StepInfoPoolTest {
    @Test
    public void aRecycledStepComesBackResetButKeepsItsResolution() {
        StepInfo step = (StepInfo) StepInfo.pool.obtain();
        assertTrue(step.region.isEmpty());
        assertEquals(1, step.sourceSample);

        step.region.set(0f, 0f, 10f, 20f);
        step.xRes = 640;
        step.offsetTop = 3;
        step.sourceSample = 2;
        step.recycle();

        StepInfo again = (StepInfo) StepInfo.pool.obtain();
        assertSame(step, again);
        assertTrue(again.region.isEmpty());
        assertEquals(0, again.offsetTop);
        assertEquals(1, again.sourceSample);
        assertEquals(640, again.xRes);
        again.recycle();
    }
}
