package app.color2;

import app.matrix.LockCondition;

import java.util.concurrent.locks.ReentrantLock;

import media.codec.AudioDecoder;
import media.codec.AudioTrack2;
import media.codec.TrackWorker;

import dalvaNix.CodecTask;

/**
 * CodecService's audio decoder factory (kind 1): invoke(id) builds the TrackWorker for the track
 * at nativeContext. Its worker thread, started by the first seekTo, runs dalvaNix.CodecTask's decoder
 * loop (kind 2) for the engine at nativeHandle under the decoder id, until the worker is stopped.
 */
public final class DrawOrCreateLambda {
    public final long nativeHandle;
    public final long nativeContext;
    public final int kind;

    public DrawOrCreateLambda(long nativeHandle, long nativeContext, int kind) {
        this.nativeHandle = nativeHandle;
        this.nativeContext = nativeContext;
        this.kind = kind;
    }

    public final TrackWorker invoke(int decoderId) {
        TrackWorker worker = new TrackWorker();
        worker.lockCondition = new LockCondition();
        worker.lock = new ReentrantLock();
        // -1 means no target yet, as for the video decoder.
        worker.targetIndex = -1;
        worker.audioTrack = new AudioTrack2(nativeContext);
        worker.pendingSeek = new AudioDecoder(worker.audioTrack);
        // No chunk decoded yet: the decoder thread (CodecTask) seeks to the first one it is asked for.
        worker.pendingSeek.outputIndex = -1;
        worker.workerThread = new Thread(new CodecTask(decoderId, 2, nativeHandle, worker), "AudioDecoder");
        return worker;
    }
}
