/*
 * Gives the constructor and four node setters upper-case names, each the very object
 * node.NodeSetters fetched from ComposeUiNode's companion, so layouts using either class build and
 * update nodes identically.
 */
package nodes;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Binding (README, "The Compose binding"): ComposeUiNode's constructor and setters (node.NodeSetters)
 * under the names that app.actions2's timeline lambda gives them.
 */
public final class NodeSetters {
    /**
     * The package-qualified name is needed because this class is also named NodeSetters; the
     * simple name would mean itself.
     */
    public static final Function0<ComposeUiNode> CONSTRUCTOR = node.NodeSetters.constructor;
    public static final Function2<ComposeUiNode, MeasurePolicy, Unit> MEASURE_POLICY = node.NodeSetters.setMeasurePolicy;
    public static final Function2<ComposeUiNode, Density, Unit> DENSITY = node.NodeSetters.setDensity;
    public static final Function2<ComposeUiNode, LayoutDirection, Unit> LAYOUT_DIRECTION = node.NodeSetters.setLayoutDirection;
    /**
     * Holds the ViewConfiguration setter, as its type shows.
     */
    public static final Function2<ComposeUiNode, ViewConfiguration, Unit> VIEW_SETTINGS = node.NodeSetters.setViewConfiguration;

    private NodeSetters() {
    }
}
