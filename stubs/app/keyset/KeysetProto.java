// Stand-in for Tink's Keyset proto (its lite protos, tink-android, are not served): the keys of a
// keyset, in the order they were added.
package app.keyset;

import java.util.ArrayList;
import java.util.List;

public final class KeysetProto {
    final List<KeyEntry> keys = new ArrayList<>();

    public static void addKey(KeysetProto keyset, KeyEntry key) {
        keyset.keys.add(key);
    }

    public List<KeyEntry> getKeyList() {
        return keys;
    }
}
