package loader;

/**
 * The dispatcher that a ProviderSet holds for its providers.
 */
public interface ImageLoader {
}
