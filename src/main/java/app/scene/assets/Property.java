/*
 * Common interface of the typed property values, each of which exposes its keypath.
 */
package app.scene.assets;

public interface Property {
    String getKeypath();
}
