package holders;

/**
 * Holds the observer that an effect registered; the effect's release (ReleaseTask kind 2) clears
 * it, so nothing is reported to it afterwards.
 */
public class ObserverHolder {
    public Object observer;
}
