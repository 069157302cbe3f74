// Stand-in for CameraX's Image2JpegBytes.In (CameraX is not served): an image's packet and the JPEG
// quality to encode it at.
package stages;

import pipeline.ImageBundle;

public final class ProcessingInput {
    public final ImageBundle imageBundle;
    public final int jpegQuality;

    public ProcessingInput(ImageBundle imageBundle, int jpegQuality) {
        this.imageBundle = imageBundle;
        this.jpegQuality = jpegQuality;
    }
}
