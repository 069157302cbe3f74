// Stand-in for a library's asynchronous fetch (not served under a known name): what it fetches, run when the fetch is started.
package fetch;

import java.util.concurrent.Callable;

public class FetchRequest {
    private final Callable<?> source;

    public FetchRequest(Callable<?> source) {
        this.source = source;
    }

    public Object fetch() throws Exception {
        return source.call();
    }
}
