package androidx.camera.lifecycle;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.UseCase;
import androidx.camera.core.ZoomState;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import binding.BoundCamera;
import binding.CameraProviderHandle;

import usecase.CameraUseCase;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Stand-in for CameraX's ProcessCameraProvider (CameraX is not served): the process-wide camera
 * provider that the camera screen waits for before it shows the preview. Binding gives a plain
 * camera (no device) whose torch is off and whose zoom ratio stays 1 (no lens to zoom); there is no
 * device to release on unbinding.
 */
public final class ProcessCameraProvider implements CameraProviderHandle {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    /** The process's provider, ready at once (no device to initialise). */
    public static ListenableFuture<ProcessCameraProvider> getInstance(android.content.Context context) {
        return Futures.immediateFuture(INSTANCE);
    }

    /** Binds the use cases to the owner's lifecycle on the selected camera. */
    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        return new PlainCamera();
    }

    /** bindToLifecycle with the two use cases, as the camera controller calls it. */
    @Override
    public Camera bind(LifecycleOwner owner, CameraSelector selector, CameraUseCase first, CameraUseCase second) {
        return bindToLifecycle(owner, selector, (UseCase) first, (UseCase) second);
    }

    public void unbindAll() {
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
