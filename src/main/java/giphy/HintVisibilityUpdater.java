/*
 * Reacts to each paging load-state event by toggling the empty-result and loading containers of
 * the GIF search screen and refreshing a message built from the current search text.
 */
package giphy;

import androidx.paging.CombinedLoadStates;
import androidx.paging.LoadState;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

/**
 * Coroutine lambda that updates the search hint views for each CombinedLoadStates. create copies the
 * captured views into a new instance for every event.
 */
public final class HintVisibilityUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the CombinedLoadStates event set by create; invokeSuspend reads it back and casts it.
     */
    public Object state;
    public final LinearLayout errorContainer;
    public final GiphyFragment owner;
    public final TextView messageView;
    public final EditText inputField;
    public final LinearLayout warningContainer;

    public HintVisibilityUpdater(EditText inputField, LinearLayout errorContainer, LinearLayout warningContainer, TextView messageView, Continuation continuation, GiphyFragment owner) {
        super(2, continuation);
        this.errorContainer = errorContainer;
        this.owner = owner;
        this.messageView = messageView;
        this.inputField = inputField;
        this.warningContainer = warningContainer;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        HintVisibilityUpdater updater = new HintVisibilityUpdater(this.inputField, this.errorContainer, this.warningContainer, this.messageView, continuation, this.owner);
        updater.state = value;
        return updater;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Each call builds a fresh instance bound to the event and runs its body at once; a value
        // that is not a CombinedLoadStates fails with ClassCastException.
        return ((HintVisibilityUpdater)this.create((CombinedLoadStates)value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the coroutine was resumed with a failure result, before any view is
        // touched.
        ResultKt.throwOnFailure(result);
        CombinedLoadStates event = (CombinedLoadStates)this.state;
        LoadState tail = event.getAppend();
        // Only a NotLoading append state can report the end of pagination here. For example,
        // append NotLoading with end reached and 0 items shows the error container, while 3 items
        // or a Loading append hides it.
        boolean isImageBuffer = tail instanceof LoadState.NotLoading;
        GiphyFragment owner = this.owner;
        // Show the error container only when the result is complete and the list is empty
        int visibility = isImageBuffer && tail.getEndOfPaginationReached() && owner.getAdapter().getItemCount() < 1 ? View.VISIBLE : View.GONE;
        this.errorContainer.setVisibility(visibility);
        // The resource string is formatted with the current input text, so the message names the
        // search, and it is rebuilt on every event.
        String message = owner.getResources().getString(2131886767, this.inputField.getText().toString());
        this.messageView.setText(message);
        // The warning is shown only while the first page (refresh) is loading.
        int warningVisibility = event.getRefresh() instanceof LoadState.Loading ? View.VISIBLE : View.GONE;
        this.warningContainer.setVisibility(warningVisibility);
        return Unit.INSTANCE;
    }
}
