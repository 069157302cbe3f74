package ly.img.android.pesdk.utils;

import app.ui.attr.FrameSignal;

/**
 * A task handed to another thread and waited for: {@link #a} is signalled when it has run and
 * {@link #b} holds its result.
 */
public final class V_2 {
    public final FrameSignal a = new FrameSignal(false);
    public Object b;

    /** Keeps the task's result and signals that it has run. */
    public void a(Object result) {
        b = result;
        a.set(true);
    }
}
