package dispatch;

import analytics.internal.DispatchRunnable;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * A view of a dispatcher (the delegate) that runs at most parallelism of its tasks at a time, as
 * kotlinx's limitedParallelism gives (its own class is internal, its queue and delegate private).
 * Each worker is a DispatchRunnable of kind 15 on the delegate: it runs queued tasks back to back
 * and takes the next one with nextTask, which gives the worker up when the queue is empty.
 */
public final class BoundedDispatcher extends CoroutineDispatcher {
    public final CoroutineDispatcher delegate;
    private final int parallelism;
    private final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();
    private final AtomicInteger runningWorkers = new AtomicInteger();

    public BoundedDispatcher(CoroutineDispatcher delegate, int parallelism) {
        this.delegate = delegate;
        this.parallelism = parallelism;
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        queue.add(block);
        if (!tryAllocateWorker()) {
            return;
        }
        Runnable task = nextTask();
        if (task != null) {
            delegate.dispatch(this, new DispatchRunnable(task, this, 15));
        }
    }

    /** The next queued task, or null once the queue is empty (the worker is then given up). */
    public Runnable nextTask() {
        while (true) {
            Runnable task = queue.poll();
            if (task != null) {
                return task;
            }
            runningWorkers.decrementAndGet();
            // A task queued while the worker was given up would be left behind: take it on again.
            if (queue.isEmpty() || !tryAllocateWorker()) {
                return null;
            }
        }
    }

    private boolean tryAllocateWorker() {
        while (true) {
            int running = runningWorkers.get();
            if (running >= parallelism) {
                return false;
            }
            if (runningWorkers.compareAndSet(running, running + 1)) {
                return true;
            }
        }
    }
}
