// Stand-in for the document store's decoder of a stored row (the document store's library is not served): the row's UTF-8 blob with the int stored beside it.
package storage;

import java.nio.charset.StandardCharsets;
import java.util.AbstractMap;
import java.util.Map;

public class BlobDecoder {
    public Map.Entry<Integer, String> decode(byte[] blob, int value) {
        return new AbstractMap.SimpleImmutableEntry<>(value, new String(blob, StandardCharsets.UTF_8));
    }
}
