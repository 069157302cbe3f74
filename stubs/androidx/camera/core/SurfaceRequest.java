package androidx.camera.core;

import android.util.Size;
import android.view.Surface;

import androidx.core.util.Consumer;

import java.util.concurrent.Executor;

/**
 * Stand-in for CameraX's SurfaceRequest (CameraX is not served): a camera's request for a surface
 * of the given resolution, answered with a surface or declined.
 */
public final class SurfaceRequest {
    private final Size resolution;
    private Surface surface;
    private boolean declined;

    public SurfaceRequest(Size resolution) {
        this.resolution = resolution;
    }

    public Size getResolution() {
        return resolution;
    }

    /** Answers the request with the surface; the listener hears when the camera is done with it. */
    public void provideSurface(Surface surface, Executor executor, Consumer<Result> resultListener) {
        this.surface = surface;
    }

    /** Declines the request: no surface will come. */
    public boolean willNotProvideSurface() {
        if (surface != null || declined) {
            return false;
        }
        declined = true;
        return true;
    }

    /** The surface given, or null. */
    public Surface getSurface() {
        return surface;
    }

    /** How the camera ended using a provided surface. */
    public static final class Result {
    }
}
