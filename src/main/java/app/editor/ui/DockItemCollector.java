/*
 * Runs the builder on this collector, then calls each queued ComposableFunction3 in items with the
 * current panel scope and flags 0, returning their results in queue order in a new list. items is
 * cleared afterwards, so entries queued during one collect are not reused by the next.
 */
package app.editor.ui;

import java.util.Iterator;
import java.util.LinkedList;
import scope.EditorContext2;
import scope.LocalPanelScope;

public final class DockItemCollector implements DockCollector {
    public final kotlin.jvm.functions.Function1 builder;
    public final LinkedList items;

    public DockItemCollector(kotlin.jvm.functions.Function1 builder) {
        this.builder = builder;
        this.items = new LinkedList<>();
    }

    public final LinkedList collect(androidx.compose.runtime.Composer composer) {
        app.ui.compose.ComposerHolder composerImpl = app.ui.compose.ComposerHolder.of(composer);
        composerImpl.V(-431501041);
        LinkedList linkedList = new LinkedList<>();
        this.builder.invoke(this);
        EditorContext2 editorContext2 = composerImpl.k(LocalPanelScope.SCOPE);
        LinkedList pending = this.items;
        Iterator it = pending.iterator();
        while (it.hasNext()) {
            linkedList.add(((app.ui.compose.ComposableFunction3) it.next()).u(editorContext2, composerImpl, Integer.valueOf(0)));
        }
        pending.clear();
        composerImpl.q(false);
        return linkedList;
    }
}
