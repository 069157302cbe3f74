// Stand-in for the fragment library's FragmentManager as its lifecycle callbacks dispatcher reads
// it (the served library keeps the dispatcher and these fields package-private): the fragment that
// the manager belongs to, its host with the host's context, and its own dispatcher.
package q2;

import android.content.Context;

import app.runtime.CallbackRouter;

public class U_2 {
    /** The host of a manager's fragments: its context. */
    public static class Host {
        public final Context X;

        public Host(Context context) {
            this.X = context;
        }
    }

    /** The host of this manager's fragments. */
    public final Host v;
    /** The fragment whose child manager this is; null for an activity's manager. */
    public final C_2 x;
    /** This manager's lifecycle callbacks dispatcher. */
    public final CallbackRouter n;

    public U_2(Host host, C_2 parent) {
        this.v = host;
        this.x = parent;
        this.n = new CallbackRouter(this);
    }
}
