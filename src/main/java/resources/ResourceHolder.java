package resources;

/**
 * Holds the resource that an effect made; the effect's release (ReleaseTask kind 14) drops it, so
 * the next use makes a new one.
 */
public class ResourceHolder {
    public Object resource;
}
