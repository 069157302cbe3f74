package app.asset;

import Lc.j_2;
import r7.f_2;

/**
 * All four source values are built once when the class initialises.
 */
public abstract class FilterModes {
    public static final j_2 filterSource = f_2.G(CategoryFactory.filterSource);
    public static final j_2 lutSource = f_2.G(CategoryFactory.lutSource);
    public static final j_2 effectSource = f_2.G(CategoryFactory.effectSource);
    public static final j_2 blurSource = f_2.G(CategoryFactory.blurSource);
}
