package app.camera.ui2;

import androidx.camera.core.CameraSelector;
import androidx.lifecycle.LifecycleOwner;

import app.util3.N_2;

import binding.BoundCamera;
import binding.CameraProviderHandle;

import capture.CaptureUseCase;

import state.EqualityPolicy;
import state.MutableValue;
import state.StateFactory;

import usecase.CameraUseCase;
import usecase.PreviewUseCase;

/**
 * 
 * Manages camera lifecycle and provides reactive state for UI components. Acts
 * as the source of truth for camera state, publishing changes to the UI layer.
 * 
 */
public final class CameraController {

    public final CameraUseCase cameraContext;
    public final CameraUseCase executor;

    // --- Publicly observable state (read by UI) ---

    public final MutableValue frontFacing = StateFactory.mutableStateOf(Boolean.FALSE, EqualityPolicy.INSTANCE);

    /**
     * Written by TorchStateSync from the bound camera's torch state.
     */
    public final MutableValue torchOn = StateFactory.mutableStateOf(Boolean.FALSE, EqualityPolicy.INSTANCE);

    public final MutableValue useCaseActive = StateFactory.mutableStateOf(Boolean.FALSE, EqualityPolicy.INSTANCE);

    // --- Bound camera references ---

    public CameraProviderHandle cameraProvider;

    public BoundCamera camera;

    public LifecycleOwner lifecycleOwner;

    public CameraController(PreviewUseCase cameraContext, CaptureUseCase executor) {
        this.cameraContext = cameraContext;
        this.executor = executor;
    }

    /**
     * Pure state query.
     * 
     * @return true if camera is currently front-facing
     */
    public final boolean isFrontCamera() {
        // Unboxes directly, so the value must never be set to null.
        return (Boolean) frontFacing.getValue();
    }

    /**
     * Rebinds the camera with current use-cases and selector.
     */
    public final void bindCamera() {
        // Without both a provider and a lifecycle owner this does nothing and the previous camera
        // reference is kept.
        CameraProviderHandle provider = cameraProvider;
        if (provider == null)
            return;

        LifecycleOwner owner = lifecycleOwner;
        if (owner == null)
            return;

        provider.unbind();

        CameraSelector selector;
        // Changing frontFacing alone does not switch cameras; this method must run afterwards.
        if (isFrontCamera()) {
            selector = CameraSelector.c;
        } else {
            selector = CameraSelector.d;
        }
        N_2.j(selector);

        // Replaced on every rebind; TorchStateSync reads this field, so it sees the newest
        // binding.
        this.camera = (BoundCamera) provider.bind(owner, selector, cameraContext, executor);
    }
}
