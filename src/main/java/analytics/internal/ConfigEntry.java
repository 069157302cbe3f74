package analytics.internal;

import com.google.android.gms.internal.measurement.zzfy;

import java.util.Map;

/**
 * Mutable holder with no constructor; its fields stay null or zero until set.
 */
public final class ConfigEntry {
    public String name;
    public int priority;
    public long timestamp;
    public Map params;
    public zzfy.zzj config;
}
