package giphy;

import imaging.AudioBuffer;
import imaging.BufferEvent;
import imaging.BufferState;
import imaging.ImageBuffer;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import lambda.LambdaImpl;
import coroutines.Continuation2;
import intrinsics.CoroutineSingletons;
import results.ResultKt;

/**
 * Coroutine lambda that updates the search hint views for each BufferEvent. create copies the
 * captured views into a new instance for every event.
 */
public final class HintVisibilityUpdater extends LambdaImpl implements Function2 {
    public Object state;
    public final LinearLayout errorContainer;
    public final GiphyFragment owner;
    public final TextView messageView;
    public final EditText inputField;
    public final LinearLayout warningContainer;

    public HintVisibilityUpdater(EditText inputField, LinearLayout errorContainer, LinearLayout warningContainer, TextView messageView, Continuation2 continuation2, GiphyFragment owner) {
        super(2, continuation2);
        this.errorContainer = errorContainer;
        this.owner = owner;
        this.messageView = messageView;
        this.inputField = inputField;
        this.warningContainer = warningContainer;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        HintVisibilityUpdater updater = new HintVisibilityUpdater(this.inputField, this.errorContainer, this.warningContainer, this.messageView, continuation, this.owner);
        updater.state = value;
        return updater;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Each call builds a new instance holding the event and runs it immediately.
        return ((HintVisibilityUpdater)this.create((BufferEvent)value, (Continuation2)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when resumed with a failure result.
        ResultKt.throwOnFailure(result);
        BufferEvent event = (BufferEvent)this.state;
        BufferState tail = event.tail;
        boolean isImageBuffer = tail instanceof ImageBuffer;
        GiphyFragment owner = this.owner;
        // Show the error container only when the result is complete and the list is empty
        int visibility = isImageBuffer && tail.complete && owner.getAdapter().getItemCount() < 1 ? 0 : 8;
        this.errorContainer.setVisibility(visibility);
        // The message is rebuilt from the current input text on every event, even while the error
        // container is hidden.
        String message = owner.getResources().getString(2131886767, this.inputField.getText().toString());
        this.messageView.setText(message);
        // The warning is shown (0 is VISIBLE, 8 GONE) only while the head state is an AudioBuffer.
        int warningVisibility = event.head instanceof AudioBuffer ? 0 : 8;
        this.warningContainer.setVisibility(warningVisibility);
        return Unit.INSTANCE;
    }
}
