package painting;

import ly.img.android.pesdk.utils.LockedList;

/** The brush painting: its chunks, the chunk being drawn, and the layers that draw them. */
public class Painting {
    public final PaintChunkList chunkList = new PaintChunkList();
    public final LockedList<PaintChunkListener> listeners = new LockedList<PaintChunkListener>() {};
    public PaintChunk currentChunk;

    public final PaintChunkList getPaintChunks() {
        return chunkList;
    }

    /** Finishes the chunk being drawn and starts a new one with the given brush values. */
    public void startChunk(ChunkSpec spec) {
        PaintChunk chunk = new PaintChunk(spec);
        chunkList.lock();
        try {
            if (currentChunk != null) {
                currentChunk.finished = true;
            }
            chunkList.add(chunk);
            currentChunk = chunk;
        } finally {
            chunkList.unlock();
        }
    }

    public void addPoint(float x, float y) {
        PaintChunk chunk = currentChunk;
        if (chunk != null) {
            chunk.points.add(x, y);
        }
    }

    /** True when the chunk being drawn holds at least one point. */
    public boolean isChunkReady() {
        PaintChunk chunk = currentChunk;
        return chunk != null && chunk.points.count >= 2;
    }
}
