/*
 * Provides one shared DEFAULT instance; the class holds no state.
 */
package ly.img.android.pesdk.backend.layer.base;

public final class LayerDefaults {
    public static final LayerDefaults DEFAULT = new LayerDefaults();
}
