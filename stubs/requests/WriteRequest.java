// Stand-in for the document store's write of documents under a query's target (the document store's library is not served).
package requests;

import client.Target;

import java.util.List;

public class WriteRequest {
    public final Query query;
    public final List<?> items;

    public WriteRequest(Target target, List<?> items) {
        this.query = new Query(target);
        this.items = items;
    }

    public static final class Query {
        public final Target target;

        public Query(Target target) {
            this.target = target;
        }
    }
}
