package app.editor.ui;

import androidx.compose.runtime.Composer;
import app.ui.compose.ComposableFunction3;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A canvas menu button's leading (kind 0) or trailing (kind 1) slot: draws its content provider on the
 * button's scope, with the scope's change bits of the button's flags.
 */
public final class CanvasMenuButtonSlot implements Function2<Composer, Integer, Unit> {
    private final ComposableFunction3 content;
    private final CanvasMenuScope scope;
    private final int flags;
    private final int kind;

    public CanvasMenuButtonSlot(ComposableFunction3 content, CanvasMenuScope scope, int flags, int kind) {
        this.content = content;
        this.scope = scope;
        this.flags = flags;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            content.u(scope, composer, flags & 0xe);
        }
        return Unit.INSTANCE;
    }
}
