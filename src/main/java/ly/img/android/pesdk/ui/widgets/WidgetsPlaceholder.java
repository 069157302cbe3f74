/*
 * Declares an empty final class with no members or behaviour.
 */
package ly.img.android.pesdk.ui.widgets;

public final class WidgetsPlaceholder {
}
