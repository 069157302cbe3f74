package asyncinflate;

import androidx.core.util.Pools;

/**
 * The inflaters' worker: a pool of jobs, and a queue that hands each job to AndroidX's
 * AsyncLayoutInflater (its own thread inflates, the callback comes on the main thread) and takes
 * the job back into the pool.
 */
public final class InflateWorker {
    public static final InflateWorker INSTANCE = new InflateWorker();

    public final JobPool jobPool = new JobPool();
    public final Queue queue = new Queue();

    /** AndroidX's synchronized pool (served), with the name the panels take a job by. */
    public static final class JobPool extends Pools.SynchronizedPool<InflateJob> {
        JobPool() {
            super(10);
        }

        public InflateJob obtain() {
            return acquire();
        }
    }

    public final class Queue {
        public void put(InflateJob job) throws InterruptedException {
            job.inflater.inflater.inflate(job.layoutResId, job.parent, job.callback);
            job.inflater = null;
            job.parent = null;
            job.callback = null;
            jobPool.release(job);
        }
    }
}
