/*
 * A plain View base that resolves its StateHandler on first request, caches it, tracks whether it
 * is attached, and registers with the handler while attached. A failed lookup is only printed,
 * leaving the handler null. Subclasses get an attach hook, which runs before registration;
 * detaching only unregisters.
 */
package re;

import app.settings.StateHandler;
import app.settings.StateHandler.StateHandlerException;
import app.settings.StateHandler.StateHandlerOwner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * View that registers itself at the state handler while it is attached to a window.
 */
public abstract class StateView extends View implements StateHandlerOwner {

    /**
     * True between onAttachedToWindow and onDetachedFromWindow.
     */
    public boolean attached = false;
    /**
     * Stays null when the lookup throws, since the exception is only printed.
     */
    public StateHandler stateHandler = null;
    public final float density;

    public StateView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        // Attach and detach read the field directly, so it is filled here.
        this.stateHandler = getStateHandler();

        density = getResources().getDisplayMetrics().density;
    }

    public void onStateHandlerAttached(final StateHandler stateHandler) {
    }

    @Override
    public final StateHandler getStateHandler() {
        if (stateHandler == null) {
            try {
                if (isInEditMode()) {
                    stateHandler = new StateHandler(getContext());
                } else {
                    stateHandler = StateHandler.fromViewContext(getContext());
                }
            } catch (StateHandlerException e) {
                e.printStackTrace();
            }
        }

        return stateHandler;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Set before the hook, so the hook already sees the view as attached.
        attached = true;
        onStateHandlerAttached(stateHandler);
        stateHandler.register(this);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attached = false;
        // Detaching only unregisters; there is no detach hook here.
        stateHandler.unregister(this);
    }

}
