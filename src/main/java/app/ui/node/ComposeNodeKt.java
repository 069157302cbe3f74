package app.ui.node;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Binding (README, "The Compose binding"): ComposeUiNode's constructor and setters under the names
 * of the canvas menu's compiled row (as f1.l_2). A layout node holds no font family resolver (its
 * children read it from the composition locals): that setter sets nothing.
 */
public final class ComposeNodeKt {
    public static final Function0<ComposeUiNode> CONSTRUCTOR = ComposeUiNode.Companion.getConstructor();
    public static final Function2<ComposeUiNode, MeasurePolicy, Unit> SET_MEASURE_POLICY = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2<ComposeUiNode, Density, Unit> SET_DENSITY = ComposeUiNode.Companion.getSetDensity();
    public static final Function2<ComposeUiNode, FontFamily.Resolver, Unit> SET_FONT_FAMILY_RESOLVER = (node, resolver) -> Unit.INSTANCE;
    public static final Function2<ComposeUiNode, LayoutDirection, Unit> SET_LAYOUT_DIRECTION = ComposeUiNode.Companion.getSetLayoutDirection();

    private ComposeNodeKt() {
    }

    /** The same, as the inspector bar's items name them (b the constructor, e, d, f, g the setters). */
    public static final Function0<ComposeUiNode> b = CONSTRUCTOR;
    public static final Function2<ComposeUiNode, MeasurePolicy, Unit> e = SET_MEASURE_POLICY;
    public static final Function2<ComposeUiNode, Density, Unit> d = SET_DENSITY;
    public static final Function2<ComposeUiNode, FontFamily.Resolver, Unit> f = SET_FONT_FAMILY_RESOLVER;
    public static final Function2<ComposeUiNode, LayoutDirection, Unit> g = SET_LAYOUT_DIRECTION;
}
