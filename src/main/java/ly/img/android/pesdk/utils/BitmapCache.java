/*
 * Caches bitmaps under numeric keys in a sorted map, so a lookup can return the entry at or below
 * a key, or the entry nearest to it. Each read stamps a hit with the current time, or with -1 when
 * the reference no longer yields a bitmap. put uses those stamps to trim the map back to 1000
 * entries.
 */
package ly.img.android.pesdk.utils;

import android.graphics.Bitmap;

import cache.CacheResult;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public final class BitmapCache {

    public final TreeMap entries = new TreeMap();

    /**
     * Takes the greatest key not above number. A hit refreshes its timestamp. A lost bitmap is
     * stamped -1, so the next trim drops it, and null is returned.
     */
    public final CacheResult getFloor(Number number) {
        Map.Entry entry = this.entries.floorEntry(number);
        if (entry != null) {
            SoftBitmapEntry sbe = (SoftBitmapEntry) entry.getValue();
            Object bitmap = sbe.bitmapRef.get();
            sbe.timestamp = bitmap != null ? System.currentTimeMillis() : -1L;
            if (bitmap != null) {
                return new CacheResult(1, entry.getKey(), bitmap);
            }
        }
        return null;
    }

    public final CacheResult getNearest(Long key) {
        Intrinsics.checkNotNullParameter(key, "key");
        Number floorKey = (Number) this.entries.floorKey(key);
        Number higherKey = (Number) this.entries.higherKey(key);
        // With no key above, the floor key is compared with itself and chosen.
        if (higherKey == null) {
            higherKey = floorKey;
        }
        if (floorKey == null) {
            if (higherKey != null) {
                return getFloor(higherKey);
            }
            return null;
        } else if (Math.abs(floorKey.doubleValue() - key.doubleValue()) < Math.abs(higherKey.doubleValue() - key.doubleValue())) {
            return getFloor(floorKey);
        } else {
            return getFloor(higherKey);
        }
    }

    public final void put(Long key, Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(key, "key");
        int maxSize = 1000;
        SoftBitmapEntry put = (SoftBitmapEntry) this.entries.put(key, new SoftBitmapEntry(bitmap));
        if (put != null) {
            put.timestamp = put.bitmapRef.get() != null ? System.currentTimeMillis() : -1L;
        }
        // Example: 1002 entries give a count of 2. If one entry is stamped -1, it is removed, and
        // one entry with the oldest timestamp is evicted.
        if (this.entries.size() > maxSize) {
            int count = this.entries.size() - maxSize;
            TreeMap tree = new TreeMap();
            ArrayList removal = new ArrayList();
            // Entries without a timestamp are dropped first, then the least recently used ones.
            for (Map.Entry entry : (Set<Map.Entry>) this.entries.entrySet()) {
                long ts = ((SoftBitmapEntry) entry.getValue()).timestamp;
                if (ts > 0L) {
                    tree.put(ts, entry.getKey());
                } else {
                    removal.add(entry.getKey());
                }
            }
            // Every unstamped entry is removed, even beyond count, so count can drop to zero or
            // below and skip the loop.
            for (Number remove : (ArrayList<Number>) removal) {
                this.entries.remove(remove);
                count--;
            }
            if (count > 0) {
                int i = 0;
                while (i < count) {
                    Map.Entry lowest = tree.pollFirstEntry();
                    Number lowestKey = lowest != null ? (Number) lowest.getValue() : null;
                    TypeIntrinsics.asMutableMap(this.entries).remove(lowestKey);
                    i++;
                }
            }
        }
    }
}
