/*
 * Measure policy that reads the first two children. The first is measured with the incoming
 * constraints and sets the layout's width and height. The second is measured at that size plus the
 * spacing on each side. Placement goes to RowPlacement, which receives both measured results along
 * with cellSize, spacing and padding.
 */
package app.camera.ui;

import app.util3.N_2;

import d1.G_2;
import d1.JavaMeasurePolicy;
import d1.JavaMeasureScope;
import d1.I_2;
import d1.Measured;

import java.util.List;

public final class RowLayoutPolicy extends JavaMeasurePolicy {
    public final int spacing, cellSize, padding;

    public RowLayoutPolicy(int spacing, int cellSize, int padding) {
        this.spacing = spacing;
        this.cellSize = cellSize;
        this.padding = padding;
    }

    /**
     * Adds without wrapping around: for example, saturatedAdd(Integer.MAX_VALUE - 1, 5) returns
     * Integer.MAX_VALUE rather than a negative sum.
     */
    public static final int saturatedAdd(int a, int b) {
        if (a > 0 && b > 0 && a > Integer.MAX_VALUE - b) return Integer.MAX_VALUE;
        if (a < 0 && b < 0 && a < Integer.MIN_VALUE - b) return Integer.MIN_VALUE;
        return a + b;
    }

    @Override
    public final I_2 b(
            JavaMeasureScope measureScope, List list, long constraints) {
        N_2.m(measureScope, "$this$Layout");
        Measured placeable = ((G_2) list.get(0)).K(constraints);
        G_2 measurable = (G_2) list.get(1);
        // The second child is measured at the first child's size grown by the spacing on both sides
        int extra = this.spacing * 2;
        long childConstraints =
                p7.a_2.c(saturatedAdd(placeable.a, extra), saturatedAdd(placeable.b, extra), 5);

        int width = placeable.a;
        int height = placeable.b;
        return measureScope.q0(width, height, Mc.w_2.a,
                new RowPlacement(this.cellSize, this.spacing, this.padding, 0, measurable.K(childConstraints), placeable));
    }

}
