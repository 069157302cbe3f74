package groups;

/**
 * A media source that times its manifest by the network time: the offset it uses (timestamp,
 * Long.MIN_VALUE + 1 while unknown) and its refresh after the offset changes.
 */
public abstract class CategoryGroup {
    public long timestamp;

    public abstract void refresh(boolean scheduleRefresh);
}
