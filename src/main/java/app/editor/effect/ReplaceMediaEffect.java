package app.editor.effect;

/**
 * Side effect for the editor's screen: pick media of the mime type kind for the target block;
 * replace tells whether the pick replaces the block's media.
 */
public final class ReplaceMediaEffect {
    public final String kind;
    public final Integer target;
    public final boolean replace;

    public ReplaceMediaEffect(String kind, Integer target, boolean replace) {
        this.kind = kind;
        this.target = target;
        this.replace = replace;
    }
}
