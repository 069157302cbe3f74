package scene;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.y_2;

/**
 * An AndroidX Fragment as the request manager lookup reads it: its context, activity, child
 * fragment manager, lifecycle, view and state.
 */
public final class SceneContext {
    public final Fragment fragment;
    public final y_2 lifecycle;
    public final View view;

    public SceneContext(Fragment fragment) {
        this.fragment = fragment;
        this.lifecycle = new y_2(fragment.getLifecycle());
        this.view = fragment.getView();
    }

    public Context getContext() {
        return fragment.getContext();
    }

    public FragmentActivity getActivity() {
        return fragment.getActivity();
    }

    public EditorScope getChildFragmentManager() {
        return new EditorScope(fragment.getChildFragmentManager());
    }

    public boolean isAdded() {
        return fragment.isAdded();
    }

    public boolean isHidden() {
        return fragment.isHidden();
    }
}
