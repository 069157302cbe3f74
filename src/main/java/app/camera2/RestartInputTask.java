package app.camera2;

import androidx.recyclerview.widget.RecyclerView;

import ly.img.engine.internal.android.codec.VideoEncoderState;
import ly.img.android.pesdk.backend.operator.rox.RoxOperation;
import ly.img.android.pesdk.backend.operator.rox.RoxOperator;
import ly.img.android.pesdk.ui.adapter.ItemListAdapter;

/**
 * A task posted to another thread; kind selects what it does with target. Kind 3: a render operator
 * released off the GL thread has its operations' GL objects released on the GL thread. Kind 5: an
 * item list whose rows are all laid out at once stops wrapping its content, and its list view is
 * laid out again. Kind 13: an encoder whose output reached the end of its stream is cleaned up on
 * the engine thread.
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
            case 5:
                RecyclerView recyclerView = ((ItemListAdapter) target).recyclerView;
                if (recyclerView != null) {
                    recyclerView.requestLayout();
                }
                return;
            case 13:
                ((VideoEncoderState) target).cleanup();
                return;
            default:
                throw new UnsupportedOperationException("RestartInputTask kind " + kind);
        }
    }
}
