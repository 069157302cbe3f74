/*
 * Single panel value, built once when the class loads from CategoryFactory.typefacePanel through
 * f_2.G.
 */
package app.asset;

import Lc.j_2;
import r7.f_2;

public abstract class TypefaceHolder {
    public static final j_2 typefacePanel = f_2.G(CategoryFactory.typefacePanel);
}
