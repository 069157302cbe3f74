package media.codec;

import java.nio.ByteBuffer;
import java.util.concurrent.LinkedBlockingQueue;

import ly.img.engine.internal.android.codec.CodecService;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The engine's side of CodecService's audio callbacks in tests: each decoded chunk is recorded (decoder id, chunk index); none more is asked for. */
@Implements(CodecService.class)
public class EngineCallbacksShadow {
    public static final LinkedBlockingQueue<int[]> chunks = new LinkedBlockingQueue<>();

    @Implementation
    protected static boolean onAudioChunkAvailable(long nativeHandle, int decoderId, int chunkIndex, ByteBuffer buffer, int offset, int size) {
        chunks.add(new int[]{decoderId, chunkIndex});
        return false;
    }

    @Implementation
    protected static int audioBufferNeedChunk(long nativeHandle, int decoderId) {
        return -1;
    }
}
