package app.editor.ui;

import java.util.Iterator;
import java.util.LinkedList;
import scope.EditorContext2;
import scope.LocalPanelScope;

/**
 * Collects dock entries in items during builder.invoke, then turns each one into a result.
 */
public final class DockItemCollector implements DockCollector {
    public final Xc.b_2 builder;
    public final LinkedList items;

    public DockItemCollector(Xc.b_2 builder) {
        this.builder = builder;
        this.items = new LinkedList<>();
    }

    /**
     * Result order follows items. pending is cleared only after every u call returns, so an
     * exception leaves the entries in place for the next collect.
     */
    public final LinkedList collect(B0.m_2 composer) {
        B0.D_2 composerImpl = (B0.D_2) composer;
        composerImpl.V(-431501041);
        LinkedList linkedList = new LinkedList<>();
        this.builder.invoke(this);
        EditorContext2 editorContext2 = (EditorContext2) composerImpl.k(LocalPanelScope.SCOPE);
        LinkedList pending = this.items;
        Iterator it = pending.iterator();
        while (it.hasNext()) {
            linkedList.add(((Xc.d_2) it.next()).u(editorContext2, composerImpl, Integer.valueOf(0)));
        }
        pending.clear();
        composerImpl.q(false);
        return linkedList;
    }
}
