/*
 * Coroutine body that reads the torch state of the controller's bound camera and publishes it as a
 * Boolean to the controller's torchOn state. create makes a fresh copy bound to the same
 * controller. invoke runs that copy once with Unit. The body never suspends and always returns
 * Unit.
 */
package app.camera.ui2;

import androidx.lifecycle.LiveData;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraInfo;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import S5.l_2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Reads the torch state of the bound camera and publishes it to the controller.
 */
public final class TorchStateSync extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CameraController controller;

    public TorchStateSync(CameraController controller, Continuation continuation) {
        super(2, continuation);
        this.controller = controller;
    }

    @Override

    public final Continuation create(Object value, Continuation continuation) {
        return new TorchStateSync(controller, continuation);
    }

    @Override

    public final Object invoke(Object scope, Object continuation) {
        // invoke runs create first, so each call starts a new instance with the given
        // continuation.
        return ((TorchStateSync) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override

    public final Object invokeSuspend(Object result) {
        LiveData torchState;
        Integer value;
        CoroutineSingletons suspendedMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
        l_2.M0(result);
        CameraController self = controller;
        // Any null along the chain of camera, camera info, torch state and value leaves isOn
        // false; for example, when no camera is bound, false is published.
        Camera camera = self.camera;
        boolean isOn = false;
        if (camera != null) {
            CameraInfo cameraInfo = camera.getCameraInfo();
            if (cameraInfo != null) {
                torchState = cameraInfo.getTorchState();
                if (torchState != null) {
                    value = (Integer) torchState.getValue();
                    // Only the integer 1, CameraX's torch-on state, counts as on.
                    if (value != null && value.intValue() == 1) {
                        isOn = true;
                    }
                }
            }
        }
        // This is written on every run, so a true from an earlier run is cleared once the camera
        // or its torch state goes away.
        self.torchOn.setValue(Boolean.valueOf(isOn));
        return Unit.INSTANCE;
    }
}
