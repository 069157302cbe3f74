package app.camera.ui2;

import androidx.camera.core.CameraSelector;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

import androidx.camera.core.Camera;
import androidx.camera.core.Preview;
import androidx.camera.core.UseCase;
import androidx.camera.lifecycle.ProcessCameraProvider;

import app.tasks.OutputProvider;

/**
 * 
 * Manages camera lifecycle and provides reactive state for UI components. Acts
 * as the source of truth for camera state, publishing changes to the UI layer.
 * 
 */
public final class CameraController {

    public final UseCase cameraContext;
    public final UseCase executor;

    // --- Publicly observable state (read by UI) ---

    public final MutableState frontFacing = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());

    /**
     * Written by TorchStateSync from the bound camera's torch state.
     */
    public final MutableState torchOn = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());

    public final MutableState useCaseActive = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());

    // --- Bound camera references ---

    public ProcessCameraProvider cameraProvider;

    public Camera camera;

    public LifecycleOwner lifecycleOwner;

    public CameraController(Preview cameraContext, OutputProvider executor) {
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
        ProcessCameraProvider provider = cameraProvider;
        if (provider == null)
            return;

        LifecycleOwner owner = lifecycleOwner;
        if (owner == null)
            return;

        provider.unbind();

        CameraSelector selector;
        // Changing frontFacing alone does not switch cameras; this method must run afterwards.
        if (isFrontCamera()) {
            selector = CameraSelector.DEFAULT_FRONT_CAMERA;
        } else {
            selector = CameraSelector.DEFAULT_BACK_CAMERA;
        }
        Intrinsics.checkNotNull(selector);

        // Replaced on every rebind; TorchStateSync reads this field, so it sees the newest
        // binding.
        this.camera = provider.bindToLifecycle(owner, selector, cameraContext, executor);
    }
}
