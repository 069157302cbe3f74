package painting;

/** A brush's values as the brush preview builds them: size (a fraction of the area), hardness and colour. */
public class BrushSettings extends ChunkSpec {
    public BrushSettings(double size, float hardness, int color) {
        super(size, hardness, color);
    }
}
