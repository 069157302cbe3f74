package androidx.camera.video;

import android.net.Uri;

/**
 * Stand-in for CameraX's results of a finished recording (CameraX is not served): where it was
 * written.
 */
public final class OutputResults {
    private final Uri outputUri;

    public OutputResults(Uri outputUri) {
        this.outputUri = outputUri;
    }

    public Uri getOutputUri() {
        return outputUri;
    }
}
