package androidx.camera.lifecycle;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.UseCase;
import androidx.camera.core.ZoomState;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import android.util.Size;

import resolution.ResolutionSelector;

import binding.BoundCamera;
import binding.CameraProviderHandle;

import usecase.CameraUseCase;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Stand-in for CameraX's ProcessCameraProvider (CameraX is not served): the process-wide camera
 * provider that the camera screen waits for before it shows the preview. Binding gives a plain
 * camera (no device) whose torch is off and whose zoom ratio stays 1 (no lens to zoom); there is no
 * device to release on unbinding. A bound preview with a surface provider is asked for a surface of
 * its resolution selector's size (1920x1080 without one) and is told the sensor's rotation (90 for
 * the front lens, 0 else); unbinding ends the surfaces given.
 */
public final class ProcessCameraProvider implements CameraProviderHandle {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    /** The process's provider, ready at once (no device to initialise). */
    public static ListenableFuture<ProcessCameraProvider> getInstance(android.content.Context context) {
        return Futures.immediateFuture(INSTANCE);
    }

    /** Binds the use cases to the owner's lifecycle on the selected camera. */
    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        for (UseCase useCase : useCases) {
            if (useCase instanceof Preview && ((Preview) useCase).getSurfaceProvider() != null) {
                Preview preview = (Preview) useCase;
                ResolutionSelector resolution = preview.getResolutionSelector();
                Size size = resolution != null && resolution.size != null ? resolution.size.boundSize : new Size(1920, 1080);
                SurfaceRequest request = new SurfaceRequest(size);
                requests.add(request);
                Preview.SurfaceProvider provider = preview.getSurfaceProvider();
                preview.getSurfaceProviderExecutor().execute(() -> {
                    provider.onSurfaceRequested(request);
                    request.updateTransformationInfo(new SurfaceRequest.TransformationInfo(selector == CameraSelector.c ? 90 : 0));
                });
            }
        }
        return new PlainCamera();
    }

    private final java.util.List<SurfaceRequest> requests = new java.util.ArrayList<>();

    /** bindToLifecycle with the two use cases, as the camera controller calls it. */
    @Override
    public Camera bind(LifecycleOwner owner, CameraSelector selector, CameraUseCase first, CameraUseCase second) {
        return bindToLifecycle(owner, selector, (UseCase) first, (UseCase) second);
    }

    public void unbindAll() {
        for (SurfaceRequest request : requests) {
            request.finish();
        }
        requests.clear();
    }

    /** unbindAll, as the camera controller calls it. */
    public void unbind() {
        unbindAll();
    }

    /** A camera without a device: its torch is off, its zoom ratio is 1, the only one it has. */
    private static final class PlainCamera implements BoundCamera, CameraInfo, CameraControl {
        private final MutableLiveData<Integer> torchState = new MutableLiveData<>(0);
        private final MutableLiveData<ZoomState> zoomState = new MutableLiveData<>(zoom(1f));

        @Override
        public CameraInfo getCameraInfo() {
            return this;
        }

        @Override
        public CameraControl getCameraControl() {
            return this;
        }

        @Override
        public LiveData<Integer> getTorchState() {
            return torchState;
        }

        @Override
        public LiveData<ZoomState> getZoomState() {
            return zoomState;
        }

        /** No lens to focus: the request completes at once. */
        @Override
        public ListenableFuture<Void> startFocusAndMetering(FocusMeteringAction action) {
            return Futures.immediateFuture(null);
        }

        @Override
        public ListenableFuture<Void> setZoomRatio(float ratio) {
            zoomState.postValue(zoom(1f));
            return Futures.immediateFuture(null);
        }

        private static ZoomState zoom(float ratio) {
            return new ZoomState() {
                @Override
                public float getZoomRatio() {
                    return ratio;
                }

                @Override
                public float getMinZoomRatio() {
                    return 1f;
                }

                @Override
                public float getMaxZoomRatio() {
                    return 1f;
                }
            };
        }
    }
}
