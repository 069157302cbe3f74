package ly.img.android.pesdk.utils;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A task that its subclasses' run() does on the main thread (layer actions, a layer's idle redraw,
 * a sticker panel's asset step). execute() runs it there at once when called on the main thread,
 * else posts it; trigger() and release() post it, once until it has run.
 */
public abstract class ListUtils implements Runnable {
    private final AtomicBoolean posted = new AtomicBoolean(false);
    private final Runnable postedRun = () -> {
        posted.set(false);
        run();
    };

    public final void execute() {
        ThreadUtils.runOnMainThread(this);
    }

    public final void trigger() {
        if (posted.compareAndSet(false, true)) {
            ThreadUtils.mainHandler.post(postedRun);
        }
    }

    public final void release() {
        trigger();
    }
}
