package o0;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A merged restart lambda; kind 29 is a canvas menu button's group, drawn again on its scope with
 * the caller's flags.
 */
public final class w_2 implements Function2<Composer, Integer, Unit> {
    private final Object receiver;
    private final Object param;
    private final int changed;
    private final int kind;

    public w_2(Object receiver, Object param, int changed, int kind) {
        this.receiver = receiver;
        this.param = param;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        if (kind != 29) {
            throw new IllegalStateException("w_2 kind " + kind + " is not written");
        }
        // The canvas menu button's restart is app.ui.compose4.ContentLambda's last kind.
        new app.ui.compose4.ContentLambda(receiver, param, changed, kind).invoke(composer, ignored);
        return Unit.INSTANCE;
    }
}
