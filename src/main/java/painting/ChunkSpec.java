package painting;

/** The brush values a paint chunk is drawn with: size, hardness and colour at its touch down. */
public class ChunkSpec {
    public final double size;
    public final double hardness;
    public final int color;

    public ChunkSpec(double size, double hardness, int color) {
        this.size = size;
        this.hardness = hardness;
        this.color = color;
    }
}
