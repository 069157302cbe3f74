/*
 * A RecyclerView base that holds the editor StateHandler of its context, or a standalone one in
 * edit mode, plus a display density for UI scaling. While attached to a window it is registered
 * with that handler. Subclasses hook in through onStateHandlerAttached, called before
 * registration, and onStateHandlerDetached, called after unregistration.
 */
package re;

import app.settings.StateHandler;
import app.settings.StateHandler.StateHandlerOwner;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public abstract class StateRecyclerView extends RecyclerView implements StateHandlerOwner {

    public final StateHandler stateHandler;

    public float uiDensity;

    public StateRecyclerView(
            Context context,
            AttributeSet attrs,
            int defStyleAttr
    ) {
        super(context, attrs, defStyleAttr);

        // Read from the display metrics once; setUiDensity can override it later.
        this.uiDensity = getResources().getDisplayMetrics().density;

        StateHandler fromViewContext;

        // Edit mode, the layout preview, gets a fresh StateHandler instead of a context lookup.
        if (isInEditMode()) {
            fromViewContext = new StateHandler(context);
        } else {
            fromViewContext = StateHandler.fromViewContext(context);
        }
        this.stateHandler = fromViewContext;

    }

    @Override
    public StateHandler getStateHandler() {
        return this.stateHandler;
    }

    public final float getUiDensity() {
        return this.uiDensity;
    }

    public final void setUiDensity(float f) {
        this.uiDensity = f;
    }

    /**
     *
     * @param stateHandler new attached state handler
     */
    public void onStateHandlerAttached(final StateHandler stateHandler) {
    }

    /**
     *
     * @param stateHandler detached state handler
     */
    public void onStateHandlerDetached(final StateHandler stateHandler) {
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The hook runs before registration, so the subclass is set up before the handler holds
        // it.
        onStateHandlerAttached(this.getStateHandler());
        this.getStateHandler().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detach mirrors attach in reverse: unregister first, then the hook.
        this.getStateHandler().unregister(this);
        onStateHandlerDetached(this.getStateHandler());
    }

}
