/*
 * Scope base for dock items that stores the parent scope's EditorContext at construction and
 * returns that stored context from getContext afterwards.
 */
package app.editor.ui;

import scope.EditorContext;
import scope.EditorContext2;

public abstract class BaseDockScope extends EditorContext2 {
    public final EditorContext context;

    public BaseDockScope(EditorContext2 parentScope) {
        super();
        app.util3.N_2.m(parentScope, "parentScope");
        this.context = parentScope.getContext();
    }

    @Override
    public final EditorContext getContext() {
        return this.context;
    }
}
