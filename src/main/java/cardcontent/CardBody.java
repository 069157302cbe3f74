/*
 * Fits CardBodyContent into Compose's compiled two-argument lambda form. invoke gets the composer
 * and the changed bits, and either skips the group or composes the body with the action and index
 * it holds.
 */
package cardcontent;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/** The card's body in compiled form (lambda kind 10 of app.actions2.CardLambda): skipped when unchanged, else CardBodyContent. */
public final class CardBody extends Lambda<Object> implements Function2<Object, Object, Object> {
    public final Function1<Object, Object> action;
    public final int index;
    public final int kind;

    public CardBody(Function1<Object, Object> action, int index, int kind) {
        super(2);
        this.action = action;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = ((Number) p2).intValue();
        // Mask 11 keeps bits 0, 1 and 3. For example, changed 6 gives 6 & 11 = 2, so when the
        // composer can skip, the earlier output is kept.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            CardBodyContentKt.CardBodyContent(action, index, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
