/*
 * Adapts ReleaseCallbackHandler to a Kotlin Function1 so it can serve as a cancellation callback;
 * each invocation forwards the cause and returns Unit.
 */
package engineapi;

import app.editor.bridge.ReleaseCallbackHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The scene API's cancellation hook: frees a cancelled call's native callback (ReleaseCallbackHandler). */
public final class NativeCancelHandler implements Function1<Throwable, Unit> {
    private final ReleaseCallbackHandler release;

    /**
     * The four values only build the release handler; none of them is kept.
     */
    public NativeCancelHandler(app.engine.EngineContext context, int engineId, int handle, int method) {
        this.release = new ReleaseCallbackHandler(context, engineId, handle, method);
    }

    @Override
    public Unit invoke(Throwable cause) {
        release.invoke(cause);
        return Unit.INSTANCE;
    }
}
