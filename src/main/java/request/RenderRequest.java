package request;

import app.matrix.FloatRect;
import app.matrix.PooledMatrix;

/**
 * A request to render an operation's result: a preview (for the editor's screen) or an export, of a
 * region of the image, at a size, under a transformation.
 */
public interface RenderRequest extends Request {

    /** A draw for the editor's preview, not for the export. */
    boolean isPreviewMode();

    /** The requested region of the image. */
    FloatRect getRegion();

    /** The image's transformation for this request. */
    PooledMatrix getTransformation();

    /** The requested width in pixels. */
    int requestedWidth();

    /** The requested height in pixels. */
    int requestedHeight();
}
