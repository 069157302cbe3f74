package config;

/**
 * The one shared instance that DependencyProvider's id 0 hands out, made on first use.
 */
public final class SharedInstance {
    private static SharedInstance instance;

    private SharedInstance() {
    }

    public static synchronized SharedInstance getInstance() {
        if (instance == null) {
            instance = new SharedInstance();
        }
        return instance;
    }
}
