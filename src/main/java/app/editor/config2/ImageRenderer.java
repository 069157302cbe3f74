/*
 * Declares a final subclass of y0_2 that adds no members.
 */
package app.editor.config2;

import ly.img.android.pesdk.utils.y0_2;

public final class ImageRenderer extends y0_2 {
}
