/*
 * Draws a sheet slot's content in ModalSheet.column, or skips the whole group when Compose allows
 * skipping and the change bits report nothing new.
 */
package callbacks;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** A composable slot's content: kind 2, the editor sheet's column of its content. */
public final class ContentLambda implements Function2<Composer, Integer, Unit> {
    public final Function3<?, ?, ?, ?> content;
    public final int flags;
    public final int kind;

    public ContentLambda(Function3<?, ?, ?, ?> content, int flags, int kind) {
        this.content = content;
        this.flags = flags;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // For example, changed 2 gives 2 & 11 = 2 and may skip, while changed 3 gives 3 and always
        // draws.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ui.sheet.ModalSheet.column(content, composer);
        }
        return Unit.INSTANCE;
    }
}
