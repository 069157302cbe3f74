/*
 * Declares a final class that has no declared fields or methods.
 */
package ly.img.android.pesdk.ui.panels;

public final class EmptyPanelHolder {
}
