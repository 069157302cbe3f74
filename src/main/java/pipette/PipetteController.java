package pipette;

import android.os.Handler;
import android.os.Looper;

import events.EventSource;

/**
 * Paces the color pipette's samples: c(delay) asks for a sample after delay ms, and while one is
 * asked for, further asks wait for it. The sample is told to the listeners of eventSource.
 */
public final class PipetteController {
    public enum Event {
        SAMPLE
    }

    public final EventSource eventSource = new EventSource();
    private final Handler handler;
    private boolean pending;

    /** Samples run on the given looper's thread; null for the main thread. */
    public PipetteController(Looper looper) {
        handler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    public void c(long delayMs) {
        synchronized (this) {
            if (pending) {
                return;
            }
            pending = true;
        }
        handler.postDelayed(() -> {
            synchronized (this) {
                pending = false;
            }
            eventSource.dispatch(Event.SAMPLE);
        }, delayMs);
    }

    /** {@link #c(long)} under the overlay panel's name (its refresh after a pick). */
    public void postDelayed(long delayMs) {
        c(delayMs);
    }
}
