/*
 * Counts how often StateView's attach hook runs while the view is added to a window and then
 * removed. The view is built on a context wrapper that also acts as the StateHandler owner, so the
 * view can reach the test's handler through its context. The looper is idled after each change so
 * any posted attach work has run before the count is read.
 */
package re;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.ContextWrapper;
import android.widget.FrameLayout;

import app.settings.StateHandler;
import license.AppContext;
import license.SettingsMode;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** A state view's attach hook runs when the view is attached to a window, once, and not again on detach. */
@RunWith(RobolectricTestRunner.class)
public class StateViewTest {

    /**
     * The subclass only counts hook calls; it passes null attributes and zero style values to the
     * four-argument constructor.
     */
    private static final class HookView extends StateView {
        int attachHooks;

        HookView(android.content.Context context) {
            super(context, null, 0, 0);
        }

        @Override
        public void onStateHandlerAttached(StateHandler stateHandler) {
            attachHooks++;
        }
    }

    /**
     * Wraps the activity so the view's context reaches real resources and also hands out the
     * test's handler through getStateHandler.
     */
    private static final class OwnerContext extends ContextWrapper implements StateHandler.StateHandlerOwner {
        private final StateHandler handler;

        OwnerContext(android.content.Context base, StateHandler handler) {
            super(base);
            this.handler = handler;
        }

        @Override
        public StateHandler getStateHandler() {
            return handler;
        }
    }

    @Test
    public void theAttachHookRunsOnAttach() {
        AppContext.init(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        StateHandler handler = new StateHandler(activity, SettingsMode.PESDK, new SettingsList(SettingsMode.PESDK));
        // The view gets the wrapper, not the activity, as its context; this is what connects it to
        // the handler.
        HookView view = new HookView(new OwnerContext(activity, handler));
        FrameLayout root = new FrameLayout(activity);
        // Setting the frame as content attaches it to the activity's window, so adding the view
        // under it later counts as a window attach.
        activity.setContentView(root);

        root.addView(view);
        ShadowLooper.idleMainLooper();
        assertEquals(1, view.attachHooks);
        root.removeView(view);
        ShadowLooper.idleMainLooper();
        assertEquals(1, view.attachHooks);
    }
}
