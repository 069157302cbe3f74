package app.assets.model;

/**
 * An item that can be used in the Library.
 */
public interface LibraryItem {
    /**
     * Interface constant, so every implementation shares the same LibraryKeys instance.
     */
    public static final LibraryKeys keys = LibraryKeys.instance;
}
