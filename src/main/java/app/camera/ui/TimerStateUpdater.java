/*
 * Coroutine body that applies one new RecordingStatus to Compose state. It compares the new status
 * with the one held in statusState to record a capture transition. It copies the countdown values
 * when the new status is a countdown, then stores the new status. create and invoke follow the
 * Kotlin suspend-lambda pattern: each run gets a fresh instance with the same captured states. The
 * body returns Unit without ever suspending.
 */
package app.camera.ui;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

import recording.CountdownState;
import recording.IdleState;
import recording.RecordingStatus;
import recording.StoppingState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class TimerStateUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RecordingStatus status;
    public final MutableState statusState;
    public final MutableState captureState;
    public final MutableState primaryState;
    public final MutableState secondaryState;

    public TimerStateUpdater(RecordingStatus status, MutableState statusState, MutableState captureState, MutableState primaryState, MutableState secondaryState, Continuation continuation) {
        super(2, continuation);
        this.status = status;
        this.statusState = statusState;
        this.captureState = captureState;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TimerStateUpdater(
                this.status,
                this.statusState,
                this.captureState,
                this.primaryState,
                this.secondaryState,
                continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TimerStateUpdater) create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        S5.l_2.M0(obj);
        // Transitions are checked against the previous status before it is overwritten at the end.
        // Idle to countdown sets TimerRunning, countdown to stopping sets Recording, and countdown
        // to idle sets TimerCancelled. Any other pair leaves captureState unchanged.
        if (((RecordingStatus) this.statusState.getValue()) instanceof IdleState
                && (this.status instanceof CountdownState)) {
            this.captureState.setValue(AudioBuffer.TimerRunning);
        } else if (((RecordingStatus) this.statusState.getValue()) instanceof CountdownState
                && (this.status instanceof StoppingState)) {
            this.captureState.setValue(AudioBuffer.Recording);
        } else if (((RecordingStatus) this.statusState.getValue()) instanceof CountdownState
                && (this.status instanceof IdleState)) {
            this.captureState.setValue(AudioBuffer.TimerCancelled);
        }
        // primary and secondary are copied for every countdown status, not only the first one, so
        // they follow each new countdown value.
        if (this.status instanceof CountdownState) {
            this.primaryState.setValue(((CountdownState) this.status).primary);
            this.secondaryState.setValue(((CountdownState) this.status).secondary);
        }
        // Must come last, because the transition checks above read the old value.
        this.statusState.setValue(this.status);
        return Unit.INSTANCE;
    }
}
