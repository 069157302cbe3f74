/*
 * A frame-available callback whose onFrameAvailable body is empty, so every notification is
 * ignored.
 */
package app.video.texture;

import android.graphics.SurfaceTexture;

public final class FrameAvailableListener implements SurfaceTexture.OnFrameAvailableListener {
    @Override
    public final void onFrameAvailable(SurfaceTexture surfaceTexture) {
    }
}
