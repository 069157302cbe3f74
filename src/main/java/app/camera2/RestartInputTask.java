package app.camera2;

import ly.img.android.pesdk.backend.operator.rox.RoxOperation;
import ly.img.android.pesdk.backend.operator.rox.RoxOperator;

/**
 * A task posted to another thread; kind selects what it does with target. Kind 3: a render operator
 * released off the GL thread has its operations' GL objects released on the GL thread.
 */
public final class RestartInputTask implements Runnable {
    public final Object target;
    public final int kind;

    public RestartInputTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3:
                for (RoxOperation operation : ((RoxOperator) target).operationInstances.values()) {
                    operation.releaseGlContext();
                }
                return;
            default:
                throw new UnsupportedOperationException("RestartInputTask kind " + kind);
        }
    }
}
