package app.editor;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The pages grid's card contents as composable lambdas' blocks (scope, composer, changed): kind 3 a
 * page's thumbnail (v0.t0_2), kind 14 the add tile's icon (s0.i_2).
 */
public final class PagesGridCells implements Function3<Object, Composer, Integer, Unit> {
    private final int kind;
    private final Object item;
    private final MutableState<Object> height;

    public PagesGridCells(int kind, Object item, MutableState<Object> height) {
        this.kind = kind;
        this.item = item;
        this.height = height;
    }

    @Override
    public Unit invoke(Object scope, Composer composer, Integer changed) {
        if (kind == 3) {
            PagesGridContentKt.PageThumbnail((PageItem) item, height, composer, 0);
        } else {
            PagesGridContentKt.AddPageIcon(composer, 0);
        }
        return Unit.INSTANCE;
    }
}
