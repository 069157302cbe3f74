package ly.img.android.pesdk.utils;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Runs {@link GroupTask}s on a {@link SupervisedExecutor}, one task of a group at a time. The
 * tasks of a group run in the order they came; of an exclusive group only the latest waiting task
 * runs. {@link #execute(Runnable)} hands the dispatch pass (this object) to the supervisor's own
 * thread, which takes queueLock before runningLock.
 */
public class EditorScope implements Runnable {
    public final ReentrantReadWriteLock runningLock = new ReentrantReadWriteLock(true);
    public final ReentrantReadWriteLock queueLock = new ReentrantReadWriteLock(true);
    /** Exclusive groups: the latest task, running or waiting. */
    public final Map<String, AtomicReference<GroupTask>> runningTasks = new HashMap<>();
    /** Groups with a task on the executor. */
    public final HashSet<String> runningGroups = new HashSet<>();
    /** Ordered groups: their tasks, the head running. */
    public final Map<String, Queue<GroupTask>> taskQueues = new HashMap<>();

    private final SupervisedExecutor executor = new SupervisedExecutor(this);
    private final ExecutorService dispatcher;

    public EditorScope(String name) {
        dispatcher = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, name);
            thread.setDaemon(true);
            return thread;
        });
    }

    public void addTask(GroupTask task) {
        if (task.isExclusive()) {
            runningLock.writeLock().lock();
            try {
                AtomicReference<GroupTask> slot = runningTasks.get(task.groupId);
                if (slot == null) {
                    runningTasks.put(task.groupId, slot = new AtomicReference<>());
                }
                if (slot.getAndSet(task) == null) {
                    // Nothing of this group runs: start it now. A running task leaves the new one
                    // in the slot, and its end starts it.
                    runningGroups.add(task.groupId);
                    executor.execute(task);
                }
            } finally {
                runningLock.writeLock().unlock();
            }
        } else {
            queueLock.writeLock().lock();
            try {
                Queue<GroupTask> queue = taskQueues.get(task.groupId);
                if (queue == null) {
                    taskQueues.put(task.groupId, queue = new ArrayDeque<>());
                }
                queue.add(task);
            } finally {
                queueLock.writeLock().unlock();
            }
            execute(this);
        }
    }

    public void execute(Runnable dispatchPass) {
        dispatcher.execute(dispatchPass);
    }

    /** The dispatch pass: starts the next task of each group that has none running. */
    @Override
    public void run() {
        queueLock.writeLock().lock();
        try {
            runningLock.writeLock().lock();
            try {
                for (Map.Entry<String, Queue<GroupTask>> entry : taskQueues.entrySet()) {
                    GroupTask head = entry.getValue().peek();
                    if (head != null && runningGroups.add(entry.getKey())) {
                        executor.execute(head);
                    }
                }
                for (Map.Entry<String, AtomicReference<GroupTask>> entry : runningTasks.entrySet()) {
                    GroupTask latest = entry.getValue().get();
                    if (latest != null && runningGroups.add(entry.getKey())) {
                        executor.execute(latest);
                    }
                }
            } finally {
                runningLock.writeLock().unlock();
            }
        } finally {
            queueLock.writeLock().unlock();
        }
    }
}
