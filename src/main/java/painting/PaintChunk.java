package painting;

import java.util.Arrays;

/** One brush stroke: its brush values and its points (x, y pairs, relative to the image). */
public class PaintChunk {
    public final ChunkSpec spec;
    public final Points points = new Points();
    public boolean finished;

    public PaintChunk(ChunkSpec spec) {
        this.spec = spec;
    }

    /** The stroke's coordinates; count is the number of values (two a point). */
    public static final class Points {
        public float[] values = new float[64];
        public int count;

        public void add(float x, float y) {
            if (count + 2 > values.length) {
                values = Arrays.copyOf(values, values.length * 2);
            }
            values[count++] = x;
            values[count++] = y;
        }
    }
}
