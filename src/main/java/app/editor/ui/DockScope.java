/*
 * Final dock scope adding nothing to BaseDockScope beyond its constructor.
 */
package app.editor.ui;

import scope.EditorContext2;

public final class DockScope extends BaseDockScope {
    public DockScope(EditorContext2 parentScope) {
        super(parentScope);
        app.util3.N_2.m(parentScope, "parentScope");
    }
}
