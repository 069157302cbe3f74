// Stand-in for the document store's queued write (the document store's library is not served): writes the documents under the target on the client's queue and completes the caller's task.
package capture;

import client.ClientCore;
import client.Target;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.List;

public final class MultiArgRunnable implements Runnable {
    private final ClientCore client;
    private final Target target;
    private final List<?> items;
    private final TaskCompletionSource source;
    public final int kind;

    public MultiArgRunnable(ClientCore client, Target target, List<?> items, TaskCompletionSource source, int kind) {
        this.client = client;
        this.target = target;
        this.items = items;
        this.source = source;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            client.write(target, items);
            source.setResult(null);
        } catch (RuntimeException e) {
            source.setException(e);
        }
    }
}
