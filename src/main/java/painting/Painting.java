package painting;

import java.util.ArrayList;
import java.util.List;

import app.settings.ValueAccessor;
import ly.img.android.pesdk.backend.layer.BrushLayer;
import ly.img.android.pesdk.utils.LockedList;

/**
 * The brush painting: its chunks, the chunk being drawn, and the layers that draw them. The
 * history keeps its chunks (BrushSettings' painting reverts as a ValueAccessor).
 */
public class Painting implements ValueAccessor {
    public final PaintChunkList chunkList = new PaintChunkList();
    public final LockedList<PaintChunkListener> listeners = new LockedList<PaintChunkListener>() {};
    public PaintChunk currentChunk;
    /** Called at each stroke's end (the brush panel saves a history step there); may be null. */
    public Runnable onStrokeEnd;
    /** The chunks under the brush preview's name: clearing them starts a fresh curve. */
    public final PaintChunkList points = chunkList;

    public final PaintChunkList getPaintChunks() {
        return chunkList;
    }

    /** Finishes the chunk being drawn and starts a new one with the given brush values. */
    public void startChunk(ChunkSpec spec) {
        begin(new PaintChunk(spec));
    }

    /** Starts a stroke of the brush (a chunk that holds its brush settings), as the brush preview draws one. */
    public Stroke createStroke(BrushSettings brush) {
        Stroke stroke = new Stroke(brush);
        begin(stroke);
        return stroke;
    }

    /** Finishes the chunk being drawn. */
    public void finish() {
        PaintChunk chunk = currentChunk;
        if (chunk != null) {
            chunk.finished = true;
        }
    }

    private void begin(PaintChunk chunk) {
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

    /**
     * The stroke's end (the brush layer's touch-up): the chunk being drawn is finished, so the
     * next touch-down keeps it. True when it holds at least one point to draw.
     */
    public boolean isChunkReady() {
        PaintChunk chunk = currentChunk;
        if (chunk == null) {
            return false;
        }
        chunk.finished = true;
        if (onStrokeEnd != null) {
            onStrokeEnd.run();
        }
        return chunk.points.count >= 2;
    }

    /** The chunks as the history keeps them: a copy of the list. */
    @Override
    public Object getValue() {
        chunkList.lock();
        try {
            return new ArrayList<>(chunkList);
        } finally {
            chunkList.unlock();
        }
    }

    /** Puts a kept list of chunks back; the brush layers draw them anew. */
    @Override
    public void setValue(Object value) {
        chunkList.lock();
        try {
            chunkList.clear();
            if (value instanceof List) {
                for (Object chunk : (List<?>) value) {
                    chunkList.add((PaintChunk) chunk);
                }
            }
            currentChunk = null;
        } finally {
            chunkList.unlock();
        }
        for (PaintChunkListener listener : listeners) {
            if (listener instanceof BrushLayer) {
                ((BrushLayer) listener).needsRedraw = true;
                ((BrushLayer) listener).render();
            }
        }
    }
}
