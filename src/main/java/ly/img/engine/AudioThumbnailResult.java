/*
 * Immutable pair of a chunk index and its sample list, returned as a result object.
 */
package ly.img.engine;

import androidx.annotation.Keep;

import runtime.RuntimeHelpers;

import java.util.List;

@Keep
public final class AudioThumbnailResult {
    private final int chunkIndex;
    private final List<Float> samples;

    /**
     * Only samples is null-checked; the caller's list is stored as is, so its later changes show
     * through.
     */
    public AudioThumbnailResult(int chunkIndex, List<Float> samples) {
        RuntimeHelpers.checkNotNullParameter(samples, "samples");
        this.chunkIndex = chunkIndex;
        this.samples = samples;
    }

    public final int getChunkIndex() {
        return this.chunkIndex;
    }

    public final List<Float> getSamples() {
        return this.samples;
    }
}
