package threads;

/**
 * A background thread that runs one task (AudioPlayWindowSliderView starts one when it is made).
 */
public class WorkerThread extends Thread {
    public WorkerThread(Runnable task) {
        super(task, "WorkerThread");
    }
}
