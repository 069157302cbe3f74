/*
 * The canvas menu's scope: it holds the selected value and the parent's state, and exposes three
 * lazy states through CanvasMenu.Scope.
 */
package app.editor.ui;

import scope.EditorContext;
import scope.EditorContext2;
import app.fill.Selection2;
import app.lazyinit.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import app.value.Lazy;

public final class ValueScope extends EditorContext2 implements CanvasMenu.Scope {

    public final EditorContext state;
    public final Selection2 value;
    public final Lazy lazyFirst;
    public final Lazy lazySecond;
    public final Lazy lazyThird;
    public final Lazy lazyFourth;

    public ValueScope(EditorContext2 parentScope, Selection2 value) {
        super();
        // value and state are assigned before this is handed to the MenuVisibilityCheck objects
        // below. A null parentScope throws NullPointerException at getState, because there is no
        // explicit check.
        this.value = value;
        state = parentScope.getState();

        // The getters map to check numbers: getHasEditableTargetState returns lazyFirst (2),
        // getSelectedBlocksState returns lazySecond (3) and getDisabledState returns lazyThird
        // (1).
        lazyFirst = LazyKt.lazy(new MenuVisibilityCheck(this, 2));
        lazySecond = LazyKt.lazy(new MenuVisibilityCheck(this, 3));
        lazyThird = LazyKt.lazy(new MenuVisibilityCheck(this, 1));
        lazyFourth = LazyKt.lazy(new MenuVisibilityCheck(this, 0));
    }

    @Override
    public final EditorContext getState() {
        return state;
    }

    /**
     * Returns the value as stored, null included.
     */
    public final Selection2 getValue(EditorContext context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        return value;
    }

    /** The selected block, as the canvas menu's surface reads it (ComposableLambdaKt 8): requireValue. */
    public final Selection2 selection(EditorContext context) {
        // Throws IllegalArgumentException on a null value, whereas getSelection returns the value
        // unchecked.
        return requireValue(context);
    }

    public final Selection2 requireValue(EditorContext context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        if (value == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        return value;
    }

    // The canvas menu's scope (CanvasMenu.Scope): the block and the states worked out above.
    @Override
    public final Selection2 getSelection() {
        return value;
    }

    @Override
    public final Lazy getDisabledState() {
        return lazyThird;
    }

    @Override
    public final Lazy getSelectedBlocksState() {
        return lazySecond;
    }

    @Override
    public final Lazy getHasEditableTargetState() {
        return lazyFirst;
    }
}
