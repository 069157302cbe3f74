package uinode;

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
 * item list's entries (app.editor.items.ItemContentLambda) give them (the same values as node.NodeSetters).
 */
public final class UiNodeSetters {
    public static final Function0<ComposeUiNode> CONSTRUCTOR = node.NodeSetters.constructor;
    public static final Function2<ComposeUiNode, MeasurePolicy, Unit> SET_MEASURE_POLICY = node.NodeSetters.setMeasurePolicy;
    public static final Function2<ComposeUiNode, Density, Unit> SET_DENSITY = node.NodeSetters.setDensity;
    public static final Function2<ComposeUiNode, LayoutDirection, Unit> SET_LAYOUT_DIRECTION = node.NodeSetters.setLayoutDirection;
    public static final Function2<ComposeUiNode, ViewConfiguration, Unit> SET_VIEW_CONFIGURATION = node.NodeSetters.setViewConfiguration;

    private UiNodeSetters() {
    }
}
