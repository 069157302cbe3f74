package editor;

/** The host that ShareHandler kind 6 belongs to; each of its two scopes (ComposeScopeB) is bound to it. */
public class EditorHost {
}
