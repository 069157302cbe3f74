package ly.img.android.sdk.config;

/**
 * Snapping of sprites on the canvas: rotation angles and position guides.
 */
public final class Snapping {
    public Rotation rotation;
    public Position position;

    public final Rotation getRotation() {
        return rotation;
    }

    public final void setRotation(Rotation rotation) {
        this.rotation = rotation;
    }

    public final Position getPosition() {
        return position;
    }

    public final void setPosition(Position position) {
        this.position = position;
    }
}
