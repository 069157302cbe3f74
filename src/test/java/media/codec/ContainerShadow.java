package media.codec;

import java.nio.ByteBuffer;

import ly.img.engine.internal.android.codec.AVContainerAPI;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * A container in tests with one MP3 track of 1024 frames a chunk, whose every chunk is four bytes,
 * and a video track whose first frame, its only key frame, shows second (a leading frame shows
 * before it).
 */
@Implements(AVContainerAPI.class)
public class ContainerShadow {
    @Implementation
    protected String getAudioCodecString(long handle) {
        return "mp3";
    }

    @Implementation
    protected int getAudioFramesPerChunk(long handle) {
        return 1024;
    }

    @Implementation
    protected int getEncodedAudioChunk(long trackId, int chunkIndex, ByteBuffer buffer) {
        buffer.put(new byte[]{1, 2, 3, 4});
        return 4;
    }

    @Implementation
    protected long[] getFrameTimes(long handle) {
        return new long[]{40_000L, 0L, 80_000L};
    }
}
