package node;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Binding (README, "The Compose binding"): ComposeUiNode's constructor and setters under the names the
 * asset library's compiled layouts give them (the same values as NodeSetters).
 */
public final class NodeProperties {
    public static final Function0<ComposeUiNode> CONSTRUCTOR = NodeSetters.constructor;
    public static final Function2<ComposeUiNode, MeasurePolicy, Unit> SET_MEASURE_POLICY = NodeSetters.setMeasurePolicy;
    public static final Function2<ComposeUiNode, Density, Unit> SET_DENSITY = NodeSetters.setDensity;
    public static final Function2<ComposeUiNode, LayoutDirection, Unit> SET_LAYOUT_DIRECTION = NodeSetters.setLayoutDirection;
    public static final Function2<ComposeUiNode, ViewConfiguration, Unit> SET_VIEW_CONFIGURATION = NodeSetters.setViewConfiguration;

    private NodeProperties() {
    }
}
