/*
 * A RelativeLayout base that resolves its StateHandler lazily, caches it and registers with it
 * while attached to a window. The constructor calls getStateHandler once, so the field is filled
 * before any attach. Subclasses hook in through onStateHandlerAttached, called before
 * registration, and onStateHandlerDetached, called after unregistration.
 */
package re;

import app.settings.StateHandler;
import app.settings.StateHandler.StateHandlerException;
import app.settings.StateHandler.StateHandlerOwner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Layout that registers itself at the state handler while it is attached to a window.
 */
public abstract class StateRelativeLayout extends RelativeLayout implements StateHandlerOwner {

    /**
     * Null until getStateHandler first runs, which the constructor does.
     */
    public StateHandler stateHandler = null;
    public final float density;

    public StateRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attach and detach read the field directly, so it must be filled here rather than on
        // first use.
        this.stateHandler = getStateHandler();

        // Taken once from the display metrics; final, so it never follows later density changes.
        density = getResources().getDisplayMetrics().density;
    }

    public void onStateHandlerAttached(final StateHandler stateHandler) {
    }

    public void onStateHandlerDetached(final StateHandler stateHandler) {

    }

    @Override
    public StateHandler getStateHandler() {
        // Only the first call resolves the handler; a lookup failure becomes a RuntimeException
        // and construction fails.
        if (stateHandler == null) {
            try {
                if (isInEditMode()) {
                    stateHandler = new StateHandler(getContext());
                } else {
                    stateHandler = StateHandler.fromViewContext(getContext());
                }
            } catch (StateHandlerException e) {
                throw new RuntimeException(e);
            }
        }

        return stateHandler;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The hook runs before registration, so the subclass is set up first.
        onStateHandlerAttached(stateHandler);
        stateHandler.register(this);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistered before the detach hook runs, the reverse of attach.
        stateHandler.unregister(this);
        onStateHandlerDetached(stateHandler);
    }

}
