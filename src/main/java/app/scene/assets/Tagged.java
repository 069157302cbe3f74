/*
 * Marker interface with no members; implementing it adds no behavior.
 */
package app.scene.assets;

public interface Tagged {
}
