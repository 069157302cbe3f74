package media.codec;

import java.nio.ByteBuffer;

import ly.img.engine.internal.android.codec.AVContainerAPI;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** A container in tests with one MP3 track of 1024 frames a chunk, whose every chunk is four bytes. */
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
}
