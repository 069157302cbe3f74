package app.model;

/**
 * The kind of a timeline block: what its fill or its block type makes it (a graphic with a video
 * fill is a Video, with an image fill an Image or, for an image sticker, a Sticker).
 */
public enum PageKind {
    Video,
    Image,
    Sticker,
    Shape,
    Text,
    Audio
}
