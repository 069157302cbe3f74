/*
 * The two kinds of scene: design or video.
 */
package app.scene.assets;

public enum SceneMode {
    DESIGN,
    VIDEO
}
