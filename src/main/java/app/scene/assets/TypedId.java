/*
 * Base class for every kind constant: it holds the path and compares by identity.
 */
package app.scene.assets;

public abstract class TypedId {
    public final String path;

    public TypedId(String path) {
        this.path = path;
    }
}
