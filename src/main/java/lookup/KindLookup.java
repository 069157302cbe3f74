package lookup;

import app.scene.assets.TypedId;

import registry.Registrable;

/** Finds a kind of a family by its path. */
public final class KindLookup {
    private KindLookup() {
    }

    /** The family's kind with this path, or null when it holds none. */
    public static Object resolve(Registrable family, String path) {
        for (Object kind : family.getSupportedKeys()) {
            if (((TypedId) kind).path.equals(path)) {
                return kind;
            }
        }
        return null;
    }

    /** An override resolves as the family's own kind of that path. */
    public static Object resolveOverride(Registrable family, String path) {
        return resolve(family, path);
    }
}
