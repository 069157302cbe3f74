package scene;

import androidx.fragment.app.FragmentManager;

/** A fragment's child FragmentManager under the name that the request manager lookup reads it by. */
public final class EditorScope {
    public final FragmentManager fragmentManager;

    public EditorScope(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }
}
