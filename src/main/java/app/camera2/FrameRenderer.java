package app.camera2;

/**
 * A view whose GL thread renders its frames: prepareFrame runs before each frame (false skips the
 * frame), then drawFrame draws it.
 */
public interface FrameRenderer {
    boolean prepareFrame();

    void drawFrame();
}
