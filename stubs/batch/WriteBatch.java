// Stand-in for the document store's write batch (the document store's library is not served): its operations, a target and a document each, committed together.
package batch;

import client.Target;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WriteBatch {
    public final List<Map.Entry<Target, Object>> operations = new ArrayList<>();

    public WriteBatch set(Target target, Object document) {
        operations.add(new AbstractMap.SimpleImmutableEntry<>(target, document));
        return this;
    }
}
