package painting;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

/** The painting's chunks; readers and writers hold listLock while they touch the list. */
public final class PaintChunkList extends ArrayList<PaintChunk> {
    public final ReentrantLock listLock = new ReentrantLock(true);

    public void lock() {
        listLock.lock();
    }

    public void unlock() {
        listLock.unlock();
    }

    /** The settings' name for taking the lock to read. */
    public void readThread() {
        listLock.lock();
    }

    public void finishReadThread() {
        listLock.unlock();
    }
}
