package o0;

import androidx.compose.runtime.Composer;
import app.editor.ui.CanvasMenuButton;
import app.editor.ui.CanvasMenuScope;
import app.ui.compose.ComposeRuntime;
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
        ((CanvasMenuButton) receiver).drawButton((CanvasMenuScope) param, composer, ComposeRuntime.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
