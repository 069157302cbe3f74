package app.settings;

import java.util.concurrent.CountDownLatch;

/**
 * An object bound to the state events by its event accessor, {@link $DispatchTarget_EventAccessor}.
 */
public class DispatchTarget {
    public volatile Thread syncThread;
    public volatile Thread mainThread;
    public volatile Thread workerThread;
    public final CountDownLatch workerDone = new CountDownLatch(1);
}
