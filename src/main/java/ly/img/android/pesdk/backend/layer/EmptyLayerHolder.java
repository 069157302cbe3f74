/*
 * Declares an empty final class that has no fields or methods.
 */
package ly.img.android.pesdk.backend.layer;

public final class EmptyLayerHolder {
}
