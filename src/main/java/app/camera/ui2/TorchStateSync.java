package app.camera.ui2;

import androidx.lifecycle.E_2;

import binding.BoundCamera;

import control.SlotWriterBase;

import coroutine.Continuation2;

import app.coroutine2.G_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import lambda.LambdaImpl;

import S5.l_2;

/**
 * Reads the torch state of the bound camera and publishes it to the controller.
 */
public final class TorchStateSync extends LambdaImpl implements Function2 {
    public final CameraController controller;

    public TorchStateSync(CameraController action, Continuation2 pb) {
        super(2, pb);
        this.controller = action;
    }

    @Override

    public final Continuation2 create(Object state, Continuation2 pb) {
        return new TorchStateSync(controller, pb);
    }

    @Override

    public final Object invoke(Object state, Object action) {
        // Each call builds a fresh instance bound to the same controller and runs it once with
        // Unit.
        return ((TorchStateSync) create((G_2) state, (Continuation2) action)).invokeSuspend(Unit.INSTANCE);
    }

    @Override

    public final Object invokeSuspend(Object action) {
        E_2 owner;
        Integer value;
        Qc.a_2 suspendedMarker = Qc.a_2.COROUTINE_SUSPENDED;
        l_2.M0(action);
        CameraController self = controller;
        BoundCamera camera = self.camera;
        // Defaults to off, so a missing camera, torch control, live data or value all publish
        // false.
        boolean isOn = false;
        if (camera != null) {
            SlotWriterBase control = camera.core.torchControl;
            if (control != null) {
                owner = control.torchState.getLiveData();
                if (owner != null) {
                    value = (Integer) owner.d();
                    // Only a value of exactly 1 counts as on; any other integer publishes false.
                    if (value != null && value.intValue() == 1) {
                        isOn = true;
                    }
                }
            }
        }
        self.torchOn.setValue(Boolean.valueOf(isOn));
        return Unit.INSTANCE;
    }
}
