/*
 * Immutable holder for one thumbnail frame: its index, width, height and image data.
 */
package ly.img.engine;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;

import java.nio.ByteBuffer;

@Keep
public final class VideoThumbnailResult {
    private final int frameIndex;
    private final int width;
    private final int height;
    private final ByteBuffer imageData;

    /**
     * Only imageData is null-checked; width and height are not validated, and the ByteBuffer is
     * stored as passed, so its position and contents stay shared with the caller.
     */
    public VideoThumbnailResult(int frameIndex, int width, int height, ByteBuffer imageData) {
        Intrinsics.checkNotNullParameter(imageData, "imageData");
        this.frameIndex = frameIndex;
        this.width = width;
        this.height = height;
        this.imageData = imageData;
    }

    public final int getFrameIndex() {
        return this.frameIndex;
    }

    public final int getHeight() {
        return this.height;
    }

    public final ByteBuffer getImageData() {
        return this.imageData;
    }

    public final int getWidth() {
        return this.width;
    }
}
