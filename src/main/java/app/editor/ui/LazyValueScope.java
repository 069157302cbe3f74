/*
 * A scope that reuses its parent's state and gets its selection from a lazy value built over the
 * parent scope.
 */
package app.editor.ui;

import ly.img.android.pesdk.ui.panels.item.BranchingFunction;

import scope.EditorContext;
import scope.EditorContext2;
import app.fill.Selection2;
import app.lazyinit.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import app.value.Lazy;

public abstract class LazyValueScope extends EditorContext2 {

    public final Lazy lazyValue;
    public final EditorContext parentState;

    public LazyValueScope(EditorContext2 parentScope) {
        super();
        Intrinsics.checkNotNullParameter(parentScope, "parentScope");

        // The parent's state is read once here, and getState returns this stored reference.
        parentState = parentScope.getState();

        lazyValue = LazyKt.lazy(new BranchingFunction(parentScope, 21));
    }

    @Override
    public final EditorContext getState() {
        return parentState;
    }

    public final Selection2 requireValue(EditorContext context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Selection2 value = (Selection2) lazyValue.getValue();
        // The context is only null-checked. A null lazy result throws IllegalArgumentException.
        if (value == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        return value;
    }
}
