/*
 * Owns one instance per RoxOperation class and links the instances into two chains, a normal one
 * started by firstOperation and an export one started by firstExportOperation. addOperations
 * creates or reuses instances, binds them to the shared state handler with this operator as their
 * callback, and appends them; render then starts the chosen chain. A class listed for both chains
 * uses the same instance in both. Release frees each instance's GL resources on the GL render
 * thread and unregisters it from the state handler.
 */
package ly.img.android.pesdk.backend.operator.rox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util3.N_2;

import app.editor.config2.GlContextDetector;

import app.gl.GLRenderThread;

import app.settings.StateHandler;

import app.camera2.RestartInputTask;

import java.util.LinkedHashMap;
import java.util.Map;

import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * An operator class that can chain a number of {@link RoxOperation}
 * <p>
 * 1. Create and add {@link RoxOperator#addOperations} <br>
 * 2. render with {@link #render(boolean)}
 * </p>
 */
public final class RoxOperator extends GlContextDetector
        implements OperationCallback {

    @NonNull
    public final StateHandler stateHandler;

    public final boolean headlessRendered;

    /**
     * Insertion-ordered map from each class to its single instance; only addOperations fills it.
     */
    @NonNull
    public final LinkedHashMap<Class<? extends RoxOperation>, RoxOperation> operationInstances;

    @Nullable
    public RoxOperation firstOperation;

    @Nullable
    public RoxOperation firstExportOperation;

    /**
     * Read by each operation's flagAsDirty to ask for a new render.
     */
    @Nullable
    public RenderListener listener;


    /**
     * Create a new operator
     *
     * @param stateHandler the {@link StateHandler} bound to every created operation
     * @param headlessRendered passed to every created operation
     */
    public RoxOperator(@NonNull StateHandler stateHandler, boolean headlessRendered) {
        super();
        N_2.m(stateHandler, "stateHandler");
        this.stateHandler = stateHandler;
        this.headlessRendered = headlessRendered;
        this.operationInstances = new LinkedHashMap<>();

    }

    /**
     * Chain {@link RoxOperation} together that differ from the image source to produce result
     */
    public final void addOperations(@NonNull Class<? extends RoxOperation>[] operationClasses, boolean isExport) {
        try {
            // Each call rebuilds the chosen chain from empty; instances created by earlier calls
            // are reused.
            if (isExport) {
                firstExportOperation = null;
            } else {
                firstOperation = null;
            }

            for (Class<? extends RoxOperation> operationClass : operationClasses) {

                RoxOperation op = operationInstances.get(operationClass);
                if (op == null) {
                    // Needs an accessible no-argument constructor; any failure is rethrown
                    // unchanged through sneakyThrow.
                    op = operationClass.newInstance();
                    op.bindStateHandler(this.stateHandler);
                    op.setCallback(this);
                    op.setHeadlessRendered(this.headlessRendered);
                    this.stateHandler.registerListener(op);
                    operationInstances.put(operationClass, op);
                }

                // Each operation is linked after the chain's current last one. For classes A, B
                // and C the first stays A and the links become A to B to C.
                if (isExport) {
                    RoxOperation first = this.firstExportOperation;
                    if (first != null) {
                        first.lastAtExport().setNextExportOperation(op);
                        op = first;
                    }
                    this.firstExportOperation = op;
                } else {
                    RoxOperation first = this.firstOperation;
                    if (first != null) {
                        first.last().setNextOperation(op);
                        op = first;
                    }
                    this.firstOperation = op;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onRebound() {
        super.onRebound();
        for (Map.Entry<Class<? extends RoxOperation>, RoxOperation> entry : this.operationInstances.entrySet()) {
            this.stateHandler.registerListener(entry.getValue());
        }
    }

    @Override
    public final void onRelease() {
        // GL contexts are released directly only on the GL render thread; on other threads a
        // RestartInputTask built with this operator and 3 is queued on that thread, if one exists.
        if (Thread.currentThread() instanceof GLRenderThread) {
            for (RoxOperation entry : this.operationInstances.values()) {
                entry.releaseGlContext();
            }
        } else {
            GLRenderThread thread = ThreadUtils.getGlRenderThread();
            if (thread != null) {
                thread.queueEvent(new RestartInputTask(this, 3));
            }
        }
        // Listeners are removed right away on any thread, even when the GL release was only
        // queued.
        for (RoxOperation roxOperator : this.operationInstances.values()) {
            roxOperator.onOperatorReleased();
            this.stateHandler.unregisterListener(roxOperator);
        }
    }


    /**
     * Start rendering of the first operation of the chosen chain.
     */
    public final void render(boolean isExport) {
        // True starts firstOperation, the chain addOperations builds for a false flag, and false
        // starts firstExportOperation; an empty chain throws.
        RoxOperation firstOperation = isExport ? this.firstOperation : this.firstExportOperation;
        if (firstOperation != null) {

            firstOperation.render(isExport);

        } else
            throw new RuntimeException("Operator can't render, because it has no Operations");
    }

    /**
     * Rethrows the given throwable unchanged, also when it is a checked exception.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so a checked exception passes without being
        // declared; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }

}
