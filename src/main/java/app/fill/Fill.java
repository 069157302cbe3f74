package app.fill;

/**
 * What a dock or inspector item shows as its colour content: colours, a vector image, or a fill and
 * stroke pair.
 */
public interface Fill {
}
