package ly.img.android.pesdk.utils;

/**
 * The kind of value that a stored option (a camera setting, say) keeps.
 */
public enum D_2 {
    BOOLEAN,
    INTEGER,
    LONG,
    FLOAT,
    ENUM,
    STRING,
    STRING_SET
}
