package app.editor.ui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The inspector bar button's two content slots (InspectorBarButton: kind 0 its enabledProvider's,
 * kind 1 its checkedProvider's): the provider drawn for the button's item, with the item's change
 * flags of the button's pass.
 */
public final class ContentLambda implements Function2<Composer, Integer, Unit> {
    private final Function3<Object, Object, Object, Object> provider;
    private final Object item;
    private final int changed;
    private final int kind;

    @SuppressWarnings("unchecked")
    public ContentLambda(Function3 provider, Object item, int changed, int kind) {
        this.provider = provider;
        this.item = item;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            this.provider.invoke(this.item, composer, this.changed & 14);
        }
        return Unit.INSTANCE;
    }
}
