/*
 * Captures the button, its scope, the caller's changed flags and a kind, then redraws when the
 * composer calls it back. The Integer it receives goes unused, and any kind other than 2 throws.
 */
package app.editor.ui;

import androidx.compose.runtime.Composer;
import app.ui.compose.ComposeRuntime;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The restart of a dock button's group (kind 2): draws the button again on its scope with the
 * caller's flags.
 */
public final class DockRestartLambda implements Function2<Composer, Integer, Unit> {
    private final Object item;
    private final Object scope;
    private final int changed;
    private final int kind;

    public DockRestartLambda(Object item, Object scope, int changed, int kind) {
        this.item = item;
        this.scope = scope;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        if (kind != 2) {
            throw new IllegalStateException("DockRestartLambda kind " + kind + " is not written");
        }
        ((DockButton) item).drawDockButton((DockScope) scope, composer, ComposeRuntime.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
