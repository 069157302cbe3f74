package painting;

/** A paint chunk drawn with a brush (Painting.createStroke): its points and its brush. */
public class Stroke extends PaintChunk {
    public final BrushSettings brush;

    public Stroke(BrushSettings brush) {
        super(brush);
        this.brush = brush;
    }
}
