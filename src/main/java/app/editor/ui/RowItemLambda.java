package app.editor.ui;

import androidx.compose.runtime.Composer;
import app.channel.io.ComponentHost;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A bar's item content in its row (the canvas menu's kind 0, the inspector bar's kind 7): the item,
 * drawn in its own state and the row's scope.
 */
public final class RowItemLambda implements Function2<Composer, Integer, Unit> {
    private final ComponentHost rowScope;
    private final ComponentBase item;
    private final int changed;
    private final int kind;

    public RowItemLambda(ComponentHost rowScope, ComponentBase item, int changed, int kind) {
        this.rowScope = rowScope;
        this.item = item;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        if (this.kind != 0 && this.kind != 7) {
            throw new IllegalStateException("RowItemLambda kind " + this.kind + " is not written");
        }
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else if (this.item != null) {
            // An entry that builds no item (an inspector bar button that its check hides) draws nothing.
            this.item.render(this.item.getState(), this.rowScope, composer);
        }
        return Unit.INSTANCE;
    }
}
