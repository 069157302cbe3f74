/*
 * Keeps static registries of video and audio decoders, keyed by integer ids that callers use as
 * handles, all guarded by one fair read-write lock. Create and destroy calls take the write lock;
 * invalidation and seek calls take only the read lock. Ids come from one counter shared by both
 * maps, so an audio decoder and a video decoder never get the same id until the counter wraps.
 * Seek calls report failure through a per-thread ErrorState and return its message instead of
 * throwing.
 */
package ly.img.engine.internal.android.codec;

import app.jalvodex.CacheRegistry;
import app.jalvodex.ErrorState;
import app.jalvodex.ResourceException;

import media.codec.DecoderAccessException;
import media.codec.SegmentFactory;
import media.codec.TrackWorker;
import media.codec.VideoDecoder;

import android.util.Log;

import androidx.annotation.Keep;

import dalvik.annotation.optimization.FastNative;

import app.color2.DrawOrCreateLambda;

import java.util.concurrent.ConcurrentHashMap;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import kotlin.Unit;

public final class CodecService {
    /**
     * Fair mode hands the lock out in arrival order, so a create or destroy waiting for the write
     * lock is not starved by a steady run of readers.
     */
    public static final ReentrantReadWriteLock decoderLock = new ReentrantReadWriteLock(true);
    /**
     * These are plain HashMaps and are not thread-safe by themselves; every access to them here
     * happens under decoderLock.
     */
    public static final HashMap<Integer, VideoDecoder> videoDecoders = new HashMap<>();
    public static final HashMap<Integer, TrackWorker> audioDecoders = new HashMap<>();
    /**
     * The counter is shared by both maps and is only read and bumped under the write lock, so two
     * creates starting at 0 get ids 0 and 1 whatever their kind.
     */
    public static int nextDecoderId = 0;

    @Keep
    @FastNative
    public static final native boolean onAudioChunkAvailable(long nativeHandle, int decoderId, int chunkIndex, ByteBuffer buffer, int offset, int size);

    @Keep
    @FastNative
    public static final native int audioBufferNeedChunk(long nativeHandle, int decoderId);

    @Keep
    @FastNative
    public static final native boolean onEncodedFrameAvailable(long nativeHandle, int encoderId, ByteBuffer buffer, int size);

    @Keep
    @FastNative
    public static final native void onVideoFrameAvailable(long nativeHandle, int decoderId, int frameIndex);

    @Keep
    public static final int createAudioDecoder(long nativeHandle, long nativeContext) {
        ReentrantReadWriteLock lock = decoderLock;
        ReentrantReadWriteLock.ReadLock readLock = lock.readLock();
        // Read holds must be released before taking the write lock; they are restored afterwards.
        int holdCount = lock.getWriteHoldCount() == 0 ? lock.getReadHoldCount() : 0;
        // ReentrantReadWriteLock cannot upgrade a read hold to a write hold, so calling
        // writeLock.lock() while this thread still holds the read lock would block forever. A
        // thread that already owns the write lock gets a count of zero, because the write lock
        // simply reenters.
        for (int i = 0; i < holdCount; i++) {
            readLock.unlock();
        }
        ReentrantReadWriteLock.WriteLock writeLock = lock.writeLock();
        writeLock.lock();
        try {
            HashMap<Integer, TrackWorker> hashMap = audioDecoders;
            // The factory receives both native values and builds the audio worker for the id taken
            // below.
            DrawOrCreateLambda drawOrCreateLambda = new DrawOrCreateLambda(nativeHandle, nativeContext, 1);
            int id = nextDecoderId;
            nextDecoderId = id + 1;
            hashMap.put(Integer.valueOf(id), drawOrCreateLambda.invoke(id));
            return id;
        } finally {
            // The read holds are taken back before the write lock is released. Downgrading from
            // write to read is allowed, and it means no writer can slip in before the thread has
            // its read holds again. For example, two read holds are unlocked and then relocked
            // twice here.
            for (int i = 0; i < holdCount; i++) {
                readLock.lock();
            }
            writeLock.unlock();
        }
    }

    @Keep
    public static final int createVideoDecoder(long nativeHandle, long nativeContext, int mode) {
        ReentrantReadWriteLock lock = decoderLock;
        ReentrantReadWriteLock.ReadLock readLock = lock.readLock();
        // Read holds are released and restored the same way as in createAudioDecoder before the
        // shared counter is touched.
        int holdCount = lock.getWriteHoldCount() == 0 ? lock.getReadHoldCount() : 0;
        for (int i = 0; i < holdCount; i++) {
            readLock.unlock();
        }
        ReentrantReadWriteLock.WriteLock writeLock = lock.writeLock();
        writeLock.lock();
        try {
            HashMap<Integer, VideoDecoder> hashMap = videoDecoders;
            // The mode value goes to the factory unchanged, and the result is cast to VideoDecoder
            // before it is stored.
            SegmentFactory segmentFactory = new SegmentFactory(nativeHandle, nativeContext, mode);
            int id = nextDecoderId;
            nextDecoderId = id + 1;
            hashMap.put(Integer.valueOf(id), (VideoDecoder) segmentFactory.invoke(id));
            return id;
        } finally {
            for (int i = 0; i < holdCount; i++) {
                readLock.lock();
            }
            writeLock.unlock();
        }
    }

    @Keep
    public static final void destroyAudioDecoder(int decoderId) {
        ReentrantReadWriteLock lock = decoderLock;
        ReentrantReadWriteLock.ReadLock readLock = lock.readLock();
        int holdCount = lock.getWriteHoldCount() == 0 ? lock.getReadHoldCount() : 0;
        for (int i = 0; i < holdCount; i++) {
            readLock.unlock();
        }
        ReentrantReadWriteLock.WriteLock writeLock = lock.writeLock();
        writeLock.lock();
        try {
            // Removal happens under the write lock, which waits for all readers to finish, so no
            // seek or invalidate is still using this worker when stop runs.
            TrackWorker trackWorker = audioDecoders.remove(Integer.valueOf(decoderId));
            Unit unit = null;
            if (trackWorker != null) {
                trackWorker.stop();
                unit = Unit.INSTANCE;
            }
            // An unknown or already destroyed id is only logged, so destroying the same id twice
            // does no harm.
            if (unit == null) {
                Log.e("CodecService", "Decoder " + decoderId + " not found while destroyAudioDecoder.");
            }
        } finally {
            for (int i = 0; i < holdCount; i++) {
                readLock.lock();
            }
            writeLock.unlock();
        }
    }

    @Keep
    public static final void destroyVideoDecoder(int decoderId) throws DecoderAccessException {
        ReentrantReadWriteLock lock = decoderLock;
        ReentrantReadWriteLock.ReadLock readLock = lock.readLock();
        int holdCount = lock.getWriteHoldCount() == 0 ? lock.getReadHoldCount() : 0;
        for (int i = 0; i < holdCount; i++) {
            readLock.unlock();
        }
        ReentrantReadWriteLock.WriteLock writeLock = lock.writeLock();
        writeLock.lock();
        try {
            VideoDecoder videoDecoder = videoDecoders.remove(Integer.valueOf(decoderId));
            Unit unit = null;
            if (videoDecoder != null) {
                // If release throws, the entry is already gone, and the finally block still
                // restores the locks before the exception reaches the caller.
                videoDecoder.release();
                unit = Unit.INSTANCE;
            }
            if (unit == null) {
                Log.e("CodecService", "Decoder " + decoderId + " not found while destroyVideoDecoder.");
            }
        } finally {
            for (int i = 0; i < holdCount; i++) {
                readLock.lock();
            }
            writeLock.unlock();
        }
    }

    @Keep
    public static final void invalidateVideoTexture(int decoderId, int textureId) {
        // Only the read lock is needed because the map is not changed; many lookups can run at
        // once and wait only on a create or destroy.
        ReentrantReadWriteLock.ReadLock readLock = decoderLock.readLock();
        readLock.lock();
        try {
            VideoDecoder videoDecoder = videoDecoders.get(Integer.valueOf(decoderId));
            if (videoDecoder != null) {
                videoDecoder.invalidateVideoTexture(textureId);
            } else {
                Log.e("CodecService", "Decoder " + decoderId + " not found while invalidateVideoTexture.");
            }
        } finally {
            readLock.unlock();
        }
    }

    @Keep
    public static final String updateVideo(int decoderId, int targetIndex) {
        // Each thread reuses its own ErrorState from a shared concurrent map; putIfAbsent keeps
        // whichever instance was stored first.
        ConcurrentHashMap states = CacheRegistry.cache;
        Thread thread = Thread.currentThread();
        Object existing = states.get(thread);
        if (existing == null) {
            existing = new ErrorState();
            Object previous = states.putIfAbsent(thread, existing);
            if (previous != null) {
                existing = previous;
            }
        }
        ErrorState state = (ErrorState) existing;
        // Both fields are cleared on every call, so a message left by an earlier call on this
        // thread is not reported again.
        state.message = null;
        state.causeException = null;
        try {
            ReentrantReadWriteLock.ReadLock readLock = decoderLock.readLock();
            readLock.lock();
            try {
                VideoDecoder videoDecoder = videoDecoders.get(Integer.valueOf(decoderId));
                if (videoDecoder != null) {
                    // Seeking under the read lock keeps destroyVideoDecoder from releasing the
                    // decoder in the middle of the seek.
                    videoDecoder.seekTo(targetIndex);
                } else {
                    throw ErrorState.createError(state, state, "VideoDecoder " + decoderId + " not found while updateVideo.");
                }
            } finally {
                readLock.unlock();
            }
        } catch (ResourceException ignored) {
        } catch (Exception e) {
            // Any other exception is recorded under a fixed message with the exception kept as its
            // cause, so no Exception propagates out of this method.
            state.message = "UncatchedJniException";
            state.causeException = e;
        }
        // A non-null message is logged and handed back, so callers receive errors as this string
        // instead of as an exception.
        String describe = state.getMessage();
        if (describe != null) {
            Log.e("VideoDecoder", describe);
        }
        return describe;
    }

    @Keep
    public static final String updateAudioPosition(int decoderId, int position) {
        // This uses the same per-thread error handling as updateVideo, applied to the audio map.
        ConcurrentHashMap states = CacheRegistry.cache;
        Thread thread = Thread.currentThread();
        Object existing = states.get(thread);
        if (existing == null) {
            existing = new ErrorState();
            Object previous = states.putIfAbsent(thread, existing);
            if (previous != null) {
                existing = previous;
            }
        }
        ErrorState state = (ErrorState) existing;
        state.message = null;
        state.causeException = null;
        try {
            ReentrantReadWriteLock.ReadLock readLock = decoderLock.readLock();
            readLock.lock();
            try {
                TrackWorker trackWorker = audioDecoders.get(Integer.valueOf(decoderId));
                if (trackWorker != null) {
                    // The read lock keeps destroyAudioDecoder from stopping the worker while the
                    // seek is running.
                    trackWorker.seekTo(position);
                } else {
                    throw ErrorState.createError(state, state, "AudioDecoder " + decoderId + " not found while updateAudioPosition.");
                }
            } finally {
                readLock.unlock();
            }
        } catch (ResourceException ignored) {
        } catch (Exception e) {
            state.message = "UncatchedJniException";
            state.causeException = e;
        }
        String describe = state.getMessage();
        if (describe != null) {
            Log.e("AudioDecoder", describe);
        }
        return describe;
    }
}
