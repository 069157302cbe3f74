// Stand-in for the fragment library's Fragment as its lifecycle callbacks dispatcher reads it (the
// fragment library is not served here): its parent fragment, the manager that it is added to and
// the activity that hosts it.
package q2;

import android.app.Activity;

public class C_2 {
    /** The parent fragment; null for a top-level fragment. */
    public C_2 L0;
    private U_2 manager;
    private Activity activity;

    /** Adds this fragment to a manager, within an activity (null while detached). */
    public final void attach(U_2 manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
        this.L0 = manager.x;
    }

    /** The activity that hosts this fragment, or null while detached. */
    public final Activity o() {
        return activity;
    }

    /** The manager that this fragment is added to. */
    public final U_2 v() {
        if (manager == null) {
            throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        }
        return manager;
    }
}
