package ly.img.android.sdk.config;

/**
 * The configuration's block for the host's own values; the editor reads nothing from it.
 */
public final class Custom {
}
