package fragments;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A fragment manager (the manager stand-in, q2.U_2) with the state that its activity results and
 * pending actions go through: the requests started for a result, newest last (pendingResults), its
 * fragments by who (store), and the actions that executePending runs in order.
 */
public class EditorScope extends q2.U_2 {
    public final ArrayDeque<ImageSourceCallback> pendingResults = new ArrayDeque<>();
    public final Store store = new Store();
    public final List<Runnable> pendingActions = new ArrayList<>();

    public EditorScope(q2.U_2.Host host) {
        super(host, null);
    }

    public void executePending() {
        while (!pendingActions.isEmpty()) {
            pendingActions.remove(0).run();
        }
    }

    /** The manager's fragments by who. */
    public static class Store {
        public final Map<String, SceneContext> fragments = new HashMap<>();

        public SceneContext find(String who) {
            return fragments.get(who);
        }
    }
}
