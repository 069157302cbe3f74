package o0;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A merged restart lambda; kind 2 (and 26, EditorContent kind 2's) is a lazy list item's content (its interval's item at a local
 * index in the list's item scope); kind 29 is a canvas menu button's group, drawn again on its scope with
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
        if (kind == 2 || kind == 26) {
            // A lazy list item's content (app.ui5.EditorContent kind 0): the interval's item at its
            // local index (changed) in the list's item scope (param).
            ((p0.l_2) ((androidx.compose.foundation.lazy.layout.IntervalList.Interval<?>) receiver).getValue()).getC()
                .invoke((androidx.compose.foundation.lazy.LazyItemScope) param, changed, composer, 0);
            return Unit.INSTANCE;
        }
        if (kind != 29) {
            throw new IllegalStateException("w_2 kind " + kind + " is not written");
        }
        // The canvas menu button's restart is app.ui.compose4.ContentLambda's last kind.
        new app.ui.compose4.ContentLambda(receiver, param, changed, kind).invoke(composer, ignored);
        return Unit.INSTANCE;
    }
}
