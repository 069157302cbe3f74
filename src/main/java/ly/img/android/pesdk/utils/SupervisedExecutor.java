package ly.img.android.pesdk.utils;

import java.util.Queue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Thread pool whose afterExecute hook releases a finished GroupTask's group in the supervisor's
 * running state and then calls supervisor.execute(supervisor).
 */
public final class SupervisedExecutor extends ThreadPoolExecutor {
	public final EditorScope supervisor;

	public SupervisedExecutor(EditorScope supervisor) {
		// Core size 0 with a SynchronousQueue means the pool never buffers tasks: each one goes to
		// an idle thread or a new one, and idle threads end after 5 keep-alive units.
		super(0, Integer.MAX_VALUE, 5L, ThreadUtils.keepAliveUnit, new SynchronousQueue<Runnable>());
		this.supervisor = supervisor;
	}

	@Override
	public final void afterExecute(Runnable task, Throwable e) {
		super.afterExecute(task, e);
		if (task instanceof GroupTask) {
			final GroupTask groupTask = (GroupTask) task;
			boolean isExclusive = groupTask.isExclusive();
			final String runningTaskId = groupTask.groupId;

			if (isExclusive) {
				final EditorScope editorScope = this.supervisor;
				// Read holds of this thread are released before taking the write lock and restored afterwards
				ReentrantReadWriteLock.ReadLock readLock = editorScope.runningLock.readLock();
				// ReentrantReadWriteLock cannot upgrade a read hold to a write hold, so taking the
				// write lock while this thread holds read holds would deadlock. When the thread
				// already holds the write lock it may take it again, so nothing is released.
				int readHoldCount = editorScope.runningLock.getWriteHoldCount() == 0 ? editorScope.runningLock.getReadHoldCount() : 0;
				for (int i = 0; i < readHoldCount; i++) {
					readLock.unlock();
				}
				ReentrantReadWriteLock.WriteLock writeLock = editorScope.runningLock.writeLock();
				writeLock.lock();
				try {
					AtomicReference slot = (AtomicReference) editorScope.runningTasks.get(runningTaskId);
					if (slot != null) {
						boolean result;
						// Clears the slot only while it still refers to this task, and retries for
						// as long as it does.
						do {
							result = slot.compareAndSet(groupTask, null);
							if (result) {
								break;
							}
						} while (slot.get() == groupTask);
						// Runs only when the slot no longer refers to this task. The group is then
						// removed from runningGroups and the supervisor is executed again.
						if (!result) {
							ReentrantReadWriteLock.ReadLock readLock2 = editorScope.runningLock.readLock();
							// This thread already holds the write lock here, so the count is 0 and
							// nothing is released.
							int readHoldCount2 = editorScope.runningLock.getWriteHoldCount() == 0 ? editorScope.runningLock.getReadHoldCount() : 0;
							for (int i = 0; i < readHoldCount2; i++) {
								readLock2.unlock();
							}
							ReentrantReadWriteLock.WriteLock writeLock2 = editorScope.runningLock.writeLock();
							writeLock2.lock();
							try {
								editorScope.runningGroups.remove(runningTaskId);
							} finally {
								// Read holds are restored before the write lock is released.
								// Downgrading from write to read is allowed, so the thread is
								// never left without a lock in between.
								for (int i = 0; i < readHoldCount2; i++) {
									readLock2.lock();
								}
								writeLock2.unlock();
							}
							editorScope.execute(editorScope);
						}
					}
				} finally {
					for (int i = 0; i < readHoldCount; i++) {
						readLock.lock();
					}
					writeLock.unlock();
				}
			} else {
				final EditorScope editorScope2 = this.supervisor;
				// queueLock is held while runningLock is taken. Taking them in the opposite order
				// on another path could deadlock.
				ReentrantReadWriteLock.ReadLock readLock2 = editorScope2.queueLock.readLock();
				int readHoldCount2 = editorScope2.queueLock.getWriteHoldCount() == 0 ? editorScope2.queueLock.getReadHoldCount() : 0;
				for (int i = 0; i < readHoldCount2; i++) {
					readLock2.unlock();
				}
				ReentrantReadWriteLock.WriteLock writeLock3 = editorScope2.queueLock.writeLock();
				writeLock3.lock();
				try {
					Queue<GroupTask> queue = editorScope2.taskQueues.get(runningTaskId);
					if (queue != null) {
						// Removes the head of this group's queue.
						queue.poll();
					}
					ReentrantReadWriteLock.ReadLock readLock3 = editorScope2.runningLock.readLock();
					int readHoldCount3 = editorScope2.runningLock.getWriteHoldCount() == 0 ? editorScope2.runningLock.getReadHoldCount() : 0;
					for (int i = 0; i < readHoldCount3; i++) {
						readLock3.unlock();
					}
					ReentrantReadWriteLock.WriteLock writeLock4 = editorScope2.runningLock.writeLock();
					writeLock4.lock();
					try {
						editorScope2.runningGroups.remove(runningTaskId);
						editorScope2.execute(editorScope2);
					} finally {
						for (int i = 0; i < readHoldCount3; i++) {
							readLock3.lock();
						}
						writeLock4.unlock();
					}
				} finally {
					for (int i = 0; i < readHoldCount2; i++) {
						readLock2.lock();
					}
					writeLock3.unlock();
				}
			}
		}
	}
}
