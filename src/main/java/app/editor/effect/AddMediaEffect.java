package app.editor.effect;

/**
 * Side effect for the editor's screen: pick media of the mime type kind and add it to the target
 * block, or as a new block when target is null.
 */
public final class AddMediaEffect {
    public final String kind;
    public final Integer target;

    public AddMediaEffect(String kind, Integer target) {
        this.kind = kind;
        this.target = target;
    }
}
