/*
 * Chains two minimal RoxOperation subclasses and asks the second one for its source as a bitmap.
 * The first returns a 4x3 GlTexture2 as its result. The test expects a bitmap of the texture's
 * size and exactly one frame buffer deletion counted by the GL shadow, so the temporary frame
 * buffer used for the read must be given back.
 */
package ly.img.android.pesdk.backend.operator.rox;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import app.video.texture.GlTexture2;
import license.AppContext;
import request.DependentSource;
import request.OperationResult;
import request.RenderRequest;
import request.RenderResult;
import request.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLES20;

/** An operation reads its source as a bitmap; a plain source texture is copied into a frame buffer for that, which is given back after. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RoxOperationTest.DeleteCounter.class)
public class RoxOperationTest {

    /** Robolectric's GL shadow, counting the frame buffers given back. */
    @Implements(GLES20.class)
    public static class DeleteCounter extends ShadowGLES20 {
        /**
         * The counter is static so that the shadow and the test share it; the test zeroes it just
         * before the read, so GL calls made earlier do not count.
         */
        static int deletedFrameBuffers;

        @Implementation
        protected static void glDeleteFramebuffers(int n, int[] names, int offset) {
            // Adds n, the number of names in one call, so a single call deleting several buffers
            // counts each one; the parent is not called.
            deletedFrameBuffers += n;
        }
    }

    private static class Operation extends RoxOperation {
        /**
         * The texture handed on as this operation's result when a later operation requests its
         * source.
         */
        GlTexture2 output;

        /**
         * The output texture goes into the result unchanged; the cast expects the result passed in
         * to be an OperationResult.
         */
        @Override public void doOperation(RenderRequest requested, RenderResult result) { ((OperationResult) result).texture = output; }
        @Override public float getEstimatedMemoryConsumptionFactor() { return 1f; }
        @Override public void setup() { }
        @Override public GlTexture2 requestSourceAsTextureOrNull(Request requestI) { return null; }
    }

    @Test
    public void aPlainSourceTextureIsReadAndItsCopyReleased() {
        AppContext.init(RuntimeEnvironment.getApplication());
        Operation source = new Operation();
        source.output = new GlTexture2();
        source.output.imageWidth = 4;
        source.output.imageHeight = 3;
        Operation operation = new Operation();
        // Links source in front of operation, so the source request made by operation reaches
        // source.
        source.setNextOperation(operation);
        DependentSource request = DependentSource.POOL.obtain();
        // The request is marked as an export, and the counter is reset right before the read so
        // that only deletions made during requestSourceAsBitmap count.
        request.isExport = true;
        DeleteCounter.deletedFrameBuffers = 0;

        Bitmap bitmap = operation.requestSourceAsBitmap(request);
        assertEquals(4, bitmap.getWidth());
        assertEquals(3, bitmap.getHeight());
        // Exactly one frame buffer is given back: the copy made for the read.
        assertEquals(1, DeleteCounter.deletedFrameBuffers);
    }
}
