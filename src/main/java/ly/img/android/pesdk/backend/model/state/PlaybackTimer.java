package ly.img.android.pesdk.backend.model.state;

/**
 * The clock that video playback runs on ({@link VideoState#playbackTimer}), in nanoseconds: it runs
 * on from the time last set, and holds while paused.
 */
public final class PlaybackTimer {
    private long baseTime;
    private long startedAt = System.nanoTime();
    private boolean pause = true;

    public synchronized long getCurrentTime() {
        return pause ? baseTime : baseTime + (System.nanoTime() - startedAt);
    }

    public synchronized void setCurrentTime(long time) {
        baseTime = time;
        startedAt = System.nanoTime();
    }

    public synchronized boolean isPause() {
        return pause;
    }

    public synchronized void setPause(boolean pause) {
        if (this.pause != pause) {
            setCurrentTime(getCurrentTime());
            this.pause = pause;
        }
    }

    /** Sends the clock to the time and lets it run. */
    public synchronized void reset(long time) {
        setCurrentTime(time);
        pause = false;
    }
}
