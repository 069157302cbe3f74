package cache;

/**
 * Stand-in for the document store's memory garbage-collector settings type (the library is not
 * served): what a settings object of its memory cache is.
 */
public interface GarbageCollectorSettings {
}
