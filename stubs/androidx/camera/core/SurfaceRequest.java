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
    private Executor resultExecutor;
    private Consumer<Result> resultListener;
    private Executor transformationExecutor;
    private TransformationInfoListener transformationListener;
    private TransformationInfo transformationInfo;

    public SurfaceRequest(Size resolution) {
        this.resolution = resolution;
    }

    public Size getResolution() {
        return resolution;
    }

    /** Answers the request with the surface; the listener hears when the camera is done with it. */
    public void provideSurface(Surface surface, Executor executor, Consumer<Result> resultListener) {
        this.surface = surface;
        this.resultExecutor = executor;
        this.resultListener = resultListener;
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

    /** The listener hears the camera's transformation now (when it has one) and at each update, on the executor. */
    public void setTransformationInfoListener(Executor executor, TransformationInfoListener listener) {
        this.transformationExecutor = executor;
        this.transformationListener = listener;
        TransformationInfo info = transformationInfo;
        if (info != null) {
            executor.execute(() -> listener.onTransformationInfoUpdate(info));
        }
    }

    /** The camera's side: its transformation changed (the stand-in camera sends its sensor's rotation). */
    public void updateTransformationInfo(TransformationInfo info) {
        this.transformationInfo = info;
        TransformationInfoListener listener = transformationListener;
        if (listener != null) {
            transformationExecutor.execute(() -> listener.onTransformationInfoUpdate(info));
        }
    }

    /** The camera's side: it is done with the provided surface; the result listener hears it. */
    public void finish() {
        Consumer<Result> listener = resultListener;
        if (surface != null && listener != null) {
            resultListener = null;
            resultExecutor.execute(() -> listener.accept(new Result()));
        }
    }

    /** How the camera's output relates to the surface: the rotation, in degrees, that shows it upright. */
    public static final class TransformationInfo {
        private final int rotationDegrees;

        public TransformationInfo(int rotationDegrees) {
            this.rotationDegrees = rotationDegrees;
        }

        public int getRotationDegrees() {
            return rotationDegrees;
        }
    }

    public interface TransformationInfoListener {
        void onTransformationInfoUpdate(TransformationInfo info);
    }
}
