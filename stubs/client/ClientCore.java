// Stand-in for the document store's client (the document store's library is not served): documents kept in memory by target, the targets listened on, and its work queue; a terminated client takes no more work.
package client;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ClientCore {
    public final WorkQueue queue = new WorkQueue();
    private final Map<Target, List<Object>> documents = new LinkedHashMap<>();
    private final Set<Target> listened = new LinkedHashSet<>();
    private volatile boolean terminated;

    public void terminate() {
        terminated = true;
    }

    public void verifyNotTerminated() {
        if (terminated) {
            throw new IllegalStateException("The client has already been terminated");
        }
    }

    public synchronized void write(Target target, List<?> items) {
        documents.computeIfAbsent(target, key -> new ArrayList<>()).addAll(items);
    }

    public synchronized Map<Target, List<Object>> read(List<Target> keys) {
        Map<Target, List<Object>> found = new LinkedHashMap<>();
        for (Target key : keys) {
            List<Object> items = documents.get(key);
            if (items != null) {
                found.put(key, new ArrayList<>(items));
            }
        }
        return found;
    }

    public synchronized Set<Target> listen(List<Target> targets) {
        listened.addAll(targets);
        return new LinkedHashSet<>(listened);
    }

    /** Writes each operation (a target and its document) in one step on the queue. */
    public Task<Void> commit(ArrayList<Map.Entry<Target, Object>> operations) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        queue.enqueue(() -> {
            synchronized (this) {
                for (Map.Entry<Target, Object> operation : operations) {
                    documents.computeIfAbsent(operation.getKey(), key -> new ArrayList<>()).add(operation.getValue());
                }
            }
            source.setResult(null);
        });
        return source.getTask();
    }
}
