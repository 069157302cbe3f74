/*
 * Abstract parent of AnimationType; unlike the other kind bases, it declares no typeTag.
 */
package app.scene.assets;

public abstract class AnimationKind extends TypedId {
    public AnimationKind(String path) {
        super(path);
    }
}
