/*
 * Marker subtype of ColorSpace that declares nothing of its own; XyzColorSpace implements it.
 */
package app.color;

import colorspace.ColorSpace;

public interface ColorSpace2 extends ColorSpace {
}
