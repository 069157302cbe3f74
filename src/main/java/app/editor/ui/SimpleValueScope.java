/*
 * A scope that holds a fixed selection value, which may be null, next to its parent's state.
 */
package app.editor.ui;

import scope.EditorContext;
import scope.EditorContext2;
import app.fill.Selection2;
import kotlin.jvm.internal.Intrinsics;

public final class SimpleValueScope extends EditorContext2 {

    public final EditorContext state;
    public final Selection2 value;

    public SimpleValueScope(EditorContext2 parentScope, Selection2 value) {
        super();
        Intrinsics.checkNotNullParameter(parentScope, "parentScope");

        // There is no null check here: null is stored, and only requireValue rejects it.
        this.value = value;

        state = parentScope.getState();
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

    /**
     * Throws IllegalArgumentException when the stored value is null; the context is only
     * null-checked.
     */
    public final Selection2 requireValue(EditorContext context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Selection2 value = this.value;
        if (value == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        return value;
    }

    /** The block as the scope's readers take it (EditorContext2.value: InspectorButtonItem's lazy value). */
    @Override
    public final Selection2 value(EditorContext context) {
        // Unlike getValue, this doesn't check the context.
        return value;
    }
}
