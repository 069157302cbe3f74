package sticker;

import ly.img.android.pesdk.backend.decoder.ImageSource;

/**
 * The image that a PatchRenderer draws: a primary source and, where fallbackEnabled is set, a
 * fallback source. Without a primary source it is empty.
 */
public final class CameraPreviewView {
    public ImageSource primarySource;
    public ImageSource fallbackSource;
    public boolean fallbackEnabled;

    public final boolean isEmpty() {
        return primarySource == null;
    }
}
