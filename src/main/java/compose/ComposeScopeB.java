package compose;

import editor.EditorHost;

/** One of the two scopes that a locked session of ShareHandler kind 6 hands out, bound to its host. */
public final class ComposeScopeB {
    public final EditorHost host;

    public ComposeScopeB(EditorHost host) {
        this.host = host;
    }
}
