// Stand-in for the document store's queued read (kind 5: the documents under the targets) and listen (any other kind: the targets now listened on) (the document store's library is not served).
package callables;

import client.ClientCore;
import client.Target;

import java.util.List;
import java.util.concurrent.Callable;

public final class IndexedCallable implements Callable<Object> {
    public final int kind;
    private final ClientCore client;
    private final List<Target> targets;

    public IndexedCallable(int kind, ClientCore client, List<Target> targets) {
        this.kind = kind;
        this.client = client;
        this.targets = targets;
    }

    @Override
    public Object call() {
        return kind == 5 ? client.read(targets) : client.listen(targets);
    }
}
