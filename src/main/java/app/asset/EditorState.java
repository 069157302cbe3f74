package app.asset;

/**
 * The library's composable contents under the names that ScopeBase wraps as composable lambdas:
 * CardRenderer's "None" card content (primary) and its row spacer item (secondary).
 */
public final class EditorState {
    public static final CardRenderer primaryContent = CardRenderer.NONE_CARD_CONTENT;
    public static final CardRenderer secondaryContent = CardRenderer.SPACER_ITEM;

    private EditorState() {
    }
}
