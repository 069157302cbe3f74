/*
 * Three panel values, each built once when the class loads, by passing a CategoryFactory panel to
 * f_2.G.
 */
package app.asset;

import Lc.j_2;
import r7.f_2;

public abstract class PanelSources {
    public static final j_2 filterPanel = f_2.G(CategoryFactory.filterPanel);
    public static final j_2 effectPanel = f_2.G(CategoryFactory.effectPanel);
    public static final j_2 blurPanel = f_2.G(CategoryFactory.blurPanel);
}
