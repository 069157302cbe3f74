/*
 * Keeps one request manager for each AndroidX Lifecycle in a map keyed by that Lifecycle.
 * getOrCreate returns the stored wrapper, or builds a Glide RequestManager over a GlideLifecycle
 * adapter, stores its wrapper and adds a listener whose destroy removes the entry. GlideLifecycle
 * observes the AndroidX lifecycle and forwards its start, stop and destroy to the listeners. It
 * also replays the current state to each listener as it is added.
 */
package manager;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.y_2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import scene.EditorScope;

/**
 * Glide's request managers bound to an AndroidX lifecycle: one a lifecycle, started and stopped
 * with it and dropped when it is destroyed.
 */
public final class LifecycleRetriever {
    private final Map<Lifecycle, RequestManager> managers = new HashMap<>();

    /**
     * On a hit the stored wrapper is returned as it is, so the context, glide and visible
     * arguments of later calls have no effect.
     */
    public RequestManager getOrCreate(Context context, Glide glide, y_2 lifecycle, EditorScope childFragmentManager, boolean visible) {
        RequestManager existing = managers.get(lifecycle.lifecycle);
        if (existing != null) {
            return existing;
        }
        GlideLifecycle glideLifecycle = new GlideLifecycle(lifecycle.lifecycle);
        RequestManagerTreeNode treeNode = () -> Collections.emptySet();
        com.bumptech.glide.RequestManager manager = new com.bumptech.glide.RequestManager(glide, glideLifecycle, treeNode, context);
        RequestManager requestManager = new RequestManager(manager, context);
        // Stored before the listener is added: if the lifecycle is already DESTROYED, addListener
        // calls onDestroy at once and removes the entry again, so the returned manager is then not
        // cached.
        managers.put(lifecycle.lifecycle, requestManager);
        glideLifecycle.addListener(new LifecycleListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onStop() {
            }

            @Override
            public void onDestroy() {
                managers.remove(lifecycle.lifecycle);
            }
        });
        // visible only decides whether the new manager is started here.
        if (visible) {
            manager.onStart();
        }
        return requestManager;
    }

    /** An AndroidX lifecycle as Glide's: its start, stop and destroy reach the listeners. */
    private static final class GlideLifecycle implements com.bumptech.glide.manager.Lifecycle, DefaultLifecycleObserver {
        /**
         * Copy-on-write, so a listener that removes a listener during a callback does not disturb
         * the loop in progress, and adding the same listener twice keeps one entry.
         */
        private final Set<LifecycleListener> listeners = new CopyOnWriteArraySet<>();
        private final Lifecycle lifecycle;

        GlideLifecycle(Lifecycle lifecycle) {
            this.lifecycle = lifecycle;
            lifecycle.addObserver(this);
        }

        @Override
        public void addListener(@NonNull LifecycleListener listener) {
            listeners.add(listener);
            // Replays the state: DESTROYED gives onDestroy, STARTED or RESUMED gives onStart, and
            // INITIALIZED or CREATED gives onStop.
            Lifecycle.State state = lifecycle.getCurrentState();
            if (state == Lifecycle.State.DESTROYED) {
                listener.onDestroy();
            } else if (state.isAtLeast(Lifecycle.State.STARTED)) {
                listener.onStart();
            } else {
                listener.onStop();
            }
        }

        @Override
        public void removeListener(@NonNull LifecycleListener listener) {
            listeners.remove(listener);
        }

        @Override
        public void onStart(@NonNull LifecycleOwner owner) {
            for (LifecycleListener listener : listeners) {
                listener.onStart();
            }
        }

        @Override
        public void onStop(@NonNull LifecycleOwner owner) {
            for (LifecycleListener listener : listeners) {
                listener.onStop();
            }
        }

        @Override
        public void onDestroy(@NonNull LifecycleOwner owner) {
            for (LifecycleListener listener : listeners) {
                listener.onDestroy();
            }
            // Detaches after the last event, since DESTROYED is a lifecycle's final state.
            lifecycle.removeObserver(this);
        }
    }
}
