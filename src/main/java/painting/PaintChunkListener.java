package painting;

/** A layer that draws a painting's chunks (held in Painting.listeners). */
public interface PaintChunkListener {
}
