package sources;

/**
 * A source that a ProviderSet holds as its cache or its fallback provider, which
 * DependencyProvider's ids 1 and above hand out.
 */
public interface ResourceSource {
}
