package app.util;

import androidx.compose.runtime.MutableState;

import app.asset.ProcessContinuation;
import app.editor.config.EditorImpl;
import app.scene.assets.EngineInstance;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import S5.l_2;

import scope.EditorContext2;

/** The editor's start-up helpers, in compiled form (their frames are in app.asset). */
public final class ZipUtils {
    private ZipUtils() {
    }

    /**
     * While the scope's editor engine starts, the state holds the flag (the work under way); once
     * the engine runs, the state holds false and process gives the engine. Its frame is
     * ProcessContinuation, which keeps the scope and the state while the engine starts.
     */
    public static Object process(EditorContext2 scope, MutableState state, boolean flag, Continuation continuation) {
        ProcessContinuation frame;
        if (continuation instanceof ProcessContinuation
                && (((ProcessContinuation) continuation).resultLabel & Integer.MIN_VALUE) != 0) {
            frame = (ProcessContinuation) continuation;
            frame.resultLabel -= Integer.MIN_VALUE;
        } else {
            frame = new ProcessContinuation(continuation);
        }
        if (frame.resultLabel == 0) {
            l_2.M0(frame.result);
            state.setValue(flag);
            frame.scope = scope;
            frame.state = state;
            frame.resultLabel = 1;
            if (engine(scope).awaitEngineStart(frame) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
        } else if (frame.resultLabel == 1) {
            l_2.M0(frame.result);
        } else {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        frame.state.setValue(false);
        return engine(frame.scope);
    }

    /** The engine of the editor that the scope works in. */
    private static EngineInstance engine(EditorContext2 scope) {
        return ((EditorImpl) scope.editor()).getEngine();
    }
}
