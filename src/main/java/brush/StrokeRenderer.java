package brush;

import android.graphics.Path;
import android.graphics.PathMeasure;

import ly.img.android.pesdk.utils.RelativeContext;
import painting.PaintChunk;
import painting.Stroke;

/**
 * Lays a stroke out in an area (its points are fractions of it) for the brush preview: the path
 * through its points, measured, and the brush's stamp at the area's scale.
 */
public final class StrokeRenderer {
    public final Stroke stroke;
    public final RelativeContext relativeContext;
    public final BrushStamp stamp;
    public final PathMeasure pathMeasure = new PathMeasure();
    public float[] position = new float[2];
    public float[] tangent = new float[2];

    public StrokeRenderer(Stroke stroke, RelativeContext relativeContext) {
        this.stroke = stroke;
        this.relativeContext = relativeContext;
        this.stamp = new BrushStamp(stroke.brush, new StampTransform(relativeContext.baseSize));
        this.stamp.relativeContext = relativeContext;
    }

    /** Measures the path through the stroke's points, in the area's pixels. */
    public void updatePath() {
        PaintChunk.Points points = stroke.points;
        Path path = new Path();
        for (int i = 0; i + 1 < points.count; i += 2) {
            float x = (float) (relativeContext.left + points.values[i] * relativeContext.width);
            float y = (float) (relativeContext.top + points.values[i + 1] * relativeContext.height);
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        pathMeasure.setPath(path, false);
    }
}
