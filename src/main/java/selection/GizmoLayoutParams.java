package selection;

/**
 * An encoder chosen for an export: the configured codec, the frame size it takes (the asked size,
 * aligned and fitted to the codec), the rotation the frames are drawn with, and its score (the
 * pixels of the asked size that it keeps; 0 when no encoder takes the size).
 */
public final class GizmoLayoutParams {
    public final Object codec;
    public final int width;
    public final int height;
    public final int rotation;
    public final long score;

    public GizmoLayoutParams(Object codec, int width, int height, int rotation, long score) {
        this.codec = codec;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.score = score;
    }
}
