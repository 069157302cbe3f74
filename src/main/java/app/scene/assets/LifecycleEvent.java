/*
 * Three stages in an object's life: created, updated and destroyed.
 */
package app.scene.assets;

public enum LifecycleEvent {
    CREATED,
    UPDATED,
    DESTROYED
}
