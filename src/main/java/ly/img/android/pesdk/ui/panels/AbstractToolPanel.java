package ly.img.android.pesdk.ui.panels;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import app.camera2.MultiTaskRunnable;
import app.editor.actions.EditorActivity2;
import app.settings.StateHandler;

import license.ToolFeature;

import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.HistoryState;

/**
 * Base of the editor's tool panels: the panel is created with the StateHandler of the session
 * (PanelList), shows its layout, records its settings in the history at its level and leaves
 * through its exit animation.
 */
public abstract class AbstractToolPanel {
    public final StateHandler stateHandler;
    public final Class[] historySettings;
    public View toolView;
    public ViewGroup parentView;

    public AbstractToolPanel(StateHandler stateHandler) {
        this.stateHandler = stateHandler;
        Class[] settings = getHistorySettings();
        historySettings = settings != null ? settings : new Class[0];
    }

    public StateHandler getStateHandler() {
        return stateHandler;
    }

    public abstract int getLayoutResource();

    /**
     * The editor activity that the session's context belongs to (its context or one that it
     * wraps); null when the session runs outside an editor activity.
     */
    public final EditorActivity2 getActivity() {
        Context context = stateHandler.context;
        while (context instanceof ContextWrapper && !(context instanceof EditorActivity2)) {
            Context base = ((ContextWrapper) context).getBaseContext();
            if (base == context) {
                break;
            }
            context = base;
        }
        return context instanceof EditorActivity2 ? (EditorActivity2) context : null;
    }

    /** The editor activity's fragment manager; null outside an editor activity. */
    public final FragmentManager getSupportFragmentManager() {
        EditorActivity2 activity = getActivity();
        return activity != null ? activity.getSupportFragmentManager() : null;
    }

    /**
     * @return the licence feature of the tool, null when the tool needs none.
     */
    public ToolFeature feature() {
        return null;
    }

    public final boolean allowedByLicense() {
        ToolFeature feature = feature();
        return feature == null || stateHandler.mode.isSupported(feature);
    }

    public Class[] getHistorySettings() {
        return new Class[0];
    }

    /**
     * The history that saveLocalState, undoLocalState and redoLocalState work on; 0 is the editor's
     * own history.
     */
    public int getHistoryLevel() {
        return 1;
    }

    public HistoryState getHistoryState() {
        return stateHandler.getStateModel(HistoryState.class);
    }

    public void saveLocalState() {
        getHistoryState().createHistory(getHistoryLevel(), historySettings);
    }

    /**
     * Saves the panel's settings as a step of the editor's own history (level 0).
     */
    public void saveEndState() {
        getHistoryState().createHistory(0, historySettings);
    }

    public void undoLocalState() {
        getHistoryState().undo(getHistoryLevel());
    }

    public void redoLocalState() {
        getHistoryState().redo(getHistoryLevel());
    }

    /** The main menu's names for undoLocalState and redoLocalState. */
    public void undo() {
        undoLocalState();
    }

    public void redo() {
        redoLocalState();
    }

    /**
     * Limits the stage to the screen height above the panel's controls; -1 lifts the limit.
     */
    public void updateStageOverlapping(int screenY) {
        EditorShowState showState = stateHandler.getStateModel(EditorShowState.class);
        showState.maxHeight = screenY;
        showState.refreshTransform(true);
    }

    public void preAttach(Context context, View panelView) {
    }

    public void onAttached(Context context, View panelView) {
    }

    public void onDetached() {
    }

    public Animator createShowAnimator(View panelView) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(ObjectAnimator.ofFloat(panelView, "alpha", 0f, 1f));
        animatorSet.setDuration(300);
        return animatorSet;
    }

    public Animator createExitAnimator(View panelView) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(ObjectAnimator.ofFloat(panelView, "alpha", 1f, 0f));
        animatorSet.setDuration(300);
        return animatorSet;
    }

    /**
     * Starts the exit animation of the panel view.
     *
     * @return the time in ms until the view may be removed.
     */
    public int onBeforeDetach(View panelView, boolean revertChanges) {
        Animator animator = createExitAnimator(panelView);
        animator.start();
        return (int) animator.getDuration();
    }

    /**
     * Removes the panel's view from its parent once the exit animation is over; the panel layout
     * then calls onDetached.
     */
    public final void detach(boolean revertChanges) {
        final View view = toolView;
        if (view == null) {
            return;
        }
        int delay = onBeforeDetach(view, revertChanges);
        view.postDelayed(new MultiTaskRunnable(4, this, view), Math.max(delay, 0));
    }

    /** Removes the panel's detached view from its parent (MultiTaskRunnable kind 4, after the exit animation). */
    public static void removeDetachedView(AbstractToolPanel panel, View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public boolean canDetach() {
        return true;
    }

    public void onDetach() {
    }

    public void onDetachPrevented(Boolean acceptClicked) {
    }

    public boolean isCancelable() {
        return true;
    }

    public void refresh() {
    }
}
