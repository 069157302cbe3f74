/*
 * Drives a worker thread toward a requested index. The thread starts on the first seek that
 * changes the target, and each new target is published under the shared lock condition with a
 * signal that wakes all waiters. stop clears the pending decoder and sets the stop flag under the
 * worker lock, wakes the waiters, and then marks that decoder released under the decoder's own
 * lock.
 */
package media.codec;

import app.matrix.LockCondition;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class TrackWorker {

	public LockCondition lockCondition;
	public volatile int targetIndex;
	public ReentrantLock lock;
	public volatile AudioDecoder pendingSeek;
	public boolean started;
	public Thread workerThread;
	public volatile boolean stopped;
	public AudioTrack2 audioTrack;

	public TrackWorker() {
	}

	public final void seekTo(int index) {
		// The unlocked check skips locking when nothing changes. It is repeated under the lock
		// because another thread may have set the target in between.
		if (this.targetIndex != index) {
			if (!this.started) {
				this.started = true;
				this.workerThread.start();
			}

			LockCondition lock = this.lockCondition;
			Lock l = lock.lock;
			l.lock();
			try {
				if (this.targetIndex != index) {
					// Negative indices clamp to 0, e.g. seekTo(-3) targets 0.
					this.targetIndex = Math.max(index, 0);

					lock.condition.signalAll();
				}

			} finally {
				l.unlock();
			}
		}
	}

	public final void stop() {

		// The decoder is read before the field is cleared, so it can still be released below.
		AudioDecoder decoder = this.pendingSeek;

		ReentrantLock workerLock = this.lock;
		workerLock.lock();
		try {
			this.pendingSeek = null;
			this.stopped = true;
			LockCondition condition = this.lockCondition;
			Lock l = condition.lock;
			l.lock();
			try {
				condition.condition.signalAll();
			} finally {
				l.unlock();
			}
		} finally {
			workerLock.unlock();
		}

		// Skipped when there is no pending decoder or it is already released, so a second stop
		// does not repeat the release.
		if (decoder != null && !decoder.released) {
			ReentrantLock l2 = decoder.lock;
			l2.lock();
			try {
				decoder.released = true;
				LazyReference.runWithWriteLock(decoder.lazyDecoder);
				decoder.config.getClass();
			} finally {
				l2.unlock();
			}
		}
		this.audioTrack.getClass();
	}

}
