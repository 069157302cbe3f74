package formats;

/**
 * The kinds of image file format, in the order ImageFormatMap's second table maps them (1, 2, 3).
 */
public enum FormatKind {
    PNG,
    GIF,
    JPEG
}
