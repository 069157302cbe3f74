/*
 * Gives Row's item scope to code that expects a ComponentHost. It is a single shared instance
 * whose modifier calls all go unchanged to foundation-layout's RowScopeInstance, so items in the
 * bars get the same weight and alignment behaviour as in a plain Row.
 */
package app.ui.compose4;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.HorizontalAlignmentLine;
import androidx.compose.ui.layout.Measured;
import app.channel.io.ComponentHost;
import kotlin.jvm.functions.Function1;

/**
 * Binding (README, "The Compose binding"): Row's scope (RowScopeInstance) as the bars hand it to
 * their items: the ComponentHost that an item is drawn in.
 */
public final class RowScopeImpl implements ComponentHost {
    /**
     * The only instance. The private constructor below keeps it so, and since it holds no state
     * every caller can share it.
     */
    public static final RowScopeImpl INSTANCE = new RowScopeImpl();

    private RowScopeImpl() {
    }

    @Override
    public Modifier weight(Modifier modifier, float weight, boolean fill) {
        return RowScopeInstance.INSTANCE.weight(modifier, weight, fill);
    }

    @Override
    public Modifier align(Modifier modifier, Alignment.Vertical alignment) {
        return RowScopeInstance.INSTANCE.align(modifier, alignment);
    }

    @Override
    public Modifier alignBy(Modifier modifier, HorizontalAlignmentLine alignmentLine) {
        return RowScopeInstance.INSTANCE.alignBy(modifier, alignmentLine);
    }

    @Override
    public Modifier alignByBaseline(Modifier modifier) {
        return RowScopeInstance.INSTANCE.alignByBaseline(modifier);
    }

    /**
     * This overload aligns each child by the value that the block reads from that measured child,
     * not by a fixed alignment line.
     */
    @Override
    public Modifier alignBy(Modifier modifier, Function1<? super Measured, Integer> alignmentLineBlock) {
        return RowScopeInstance.INSTANCE.alignBy(modifier, alignmentLineBlock);
    }
}
