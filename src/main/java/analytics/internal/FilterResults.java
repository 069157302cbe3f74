/*
 * Collects per-index filter outcomes for one app id. The state is two bit sets, the latest
 * timestamp for each index and a list of values for each index, both held in whole seconds. The
 * first constructor starts empty and marks the result complete. The second starts from earlier
 * state: it keeps the given bit sets and timestamp map by reference, turns each single value of
 * the list source into a one-element list, stores the filter and marks the result incomplete.
 * applyFilter folds one access into this state.
 */
package analytics.internal;

import collection.IndexedHashMap;
import collection.IndexedSet;

import com.google.android.gms.internal.measurement.zzfy;
import com.google.android.gms.internal.measurement.zzoe;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class FilterResults {

    public final AnalyticsComponent measurement;
    public final String appId;
    public final boolean complete;
    public final Map timestampsByIndex;
    public final IndexedHashMap listsByIndex;
    public zzfy.zzm filter;
    public final BitSet valueBits;
    public final BitSet overrideBits;

    public FilterResults(AnalyticsComponent measurement, String appId) {
        super();
        this.measurement = measurement;
        this.appId = appId;
        this.complete = true;
        this.valueBits = new BitSet();
        this.overrideBits = new BitSet();
        this.timestampsByIndex = new IndexedHashMap();
        this.listsByIndex = new IndexedHashMap();
    }

    /**
     * Any field left null on the access leaves the matching state untouched.
     */
    public final void applyFilter(EditorAccess access) {
        int index = access.getIndex();
        if(access.overrideFlag != null) {
            this.overrideBits.set(index, access.overrideFlag.booleanValue());
        }

        if(access.valueFlag != null) {
            this.valueBits.set(index, access.valueFlag.booleanValue());
        }

        if(access.timestamp != null) {
            // Milliseconds become seconds by integer division, so 1,699,999,999 becomes 1,699,999.
            // A stored value is replaced only by a strictly later one.
            long seconds = ((long)access.timestamp) / 1000;
            Object previous = this.timestampsByIndex.get(Integer.valueOf(index));
            if(previous == null) {
                this.timestampsByIndex.put(index, Long.valueOf(seconds));
            }
            else if(Long.compare(seconds, ((long)(((Long)previous)))) > 0) {
                this.timestampsByIndex.put(index, Long.valueOf(seconds));
            }
        }

        if(access.listValue != null) {
            List values = (List) this.listsByIndex.getOrDefault(index, null);
            if(values == null) {
                values = new ArrayList();
                this.listsByIndex.put(index, values);
            }

            // A replace access clears the list before the new value is added.
            if(access.isReplace()) {
                values.clear();
            }

            // When zzoe.zza() returns true and the lists flag is set for this app, a reset access
            // also clears the list, and the value is added only if it is not already present.
            if(zzoe.zza()) {
                if(this.measurement.getConfig().isFlagSet(this.appId, Flags.flagListsEnabled)) {
                    if(access.isReset()) {
                        values.clear();
                    }
                }
            }

            if(zzoe.zza()) {
                if(this.measurement.getConfig().isFlagSet(this.appId, Flags.flagListsEnabled)) {
                    long seconds = ((long)access.listValue) / 1000;
                    if(!values.contains(Long.valueOf(seconds))) {
                        values.add(Long.valueOf(seconds));
                    }
                    return;
                }
            }

            // Otherwise the value is appended even when it duplicates one already in the list.
            values.add(Long.valueOf((((long)access.listValue)) / 1000));
        }
    }

    public FilterResults(AnalyticsComponent measurement, String appId, zzfy.zzm filter, BitSet valueBits, BitSet overrideBits, IndexedHashMap timestampsByIndex, IndexedHashMap listSource) {
        super();
        this.measurement = measurement;
        this.appId = appId;
        this.valueBits = valueBits;
        this.overrideBits = overrideBits;
        this.timestampsByIndex = timestampsByIndex;
        this.listsByIndex = new IndexedHashMap();
        // Each key's single value becomes a fresh one-element list.
        Iterator keys = ((IndexedSet)listSource.keySet()).iterator();
        while(keys.hasNext()) {
            Integer key = (Integer) keys.next();
            ArrayList values = new ArrayList();
            values.add(((Long)listSource.getOrDefault(key, null)));
            this.listsByIndex.put(key, values);
        }

        this.complete = false;
        this.filter = filter;
    }
}
