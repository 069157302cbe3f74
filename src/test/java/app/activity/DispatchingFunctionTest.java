/*
 * Checks that a DispatchingFunction taken from a camera renderer's event queue gives a CameraX
 * Preview a PreviewSurfaceProvider, and that this happens only once the main looper runs. A
 * CameraPreviewView is built on a context wrapper that also supplies a StateHandler. The test
 * takes that view's renderer, whose queue receives the function.
 */
package app.activity;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Looper;

import androidx.camera.core.Preview;

import app.camera2.CameraPreviewView;
import app.settings.StateHandler;
import app.support.PreviewSurfaceProvider;
import license.SettingsMode;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;
import renderer.CameraRenderer;
import surfacetexture.ExternalTexture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class DispatchingFunctionTest {
    /**
     * Adds the StateHandlerOwner interface to the application context and returns the handler it
     * was built with.
     */
    private static class OwnerContext extends ContextWrapper implements StateHandler.StateHandlerOwner {
        final StateHandler handler;

        OwnerContext(Context base, StateHandler handler) {
            super(base);
            this.handler = handler;
        }

        @Override
        public StateHandler getStateHandler() {
            return handler;
        }
    }

    @Test
    public void newCameraTextureIsHandedToThePreviewOnTheMainThread() {
        Context app = RuntimeEnvironment.getApplication();
        StateHandler handler = new StateHandler(app, SettingsMode.PESDK, new SettingsList(SettingsMode.PESDK));
        CameraRenderer renderer = new CameraPreviewView(new OwnerContext(app, handler)).getCameraRenderer();
        Preview preview = new Preview.Builder().build();

        // As CameraPreviewView queues it when it makes the camera texture on its first frame.
        renderer.eventQueue.enqueue(new DispatchingFunction(new ExternalTexture(), preview, renderer, 23));
        // Still null right after queueing, because the provider is set only through work on the
        // main looper, which the next line runs.
        assertNull(preview.getSurfaceProvider());
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertTrue(preview.getSurfaceProvider() instanceof PreviewSurfaceProvider);
    }
}
