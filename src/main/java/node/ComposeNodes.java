/*
 * Re-exposes the five function objects that NodeSetters reads from ComposeUiNode's companion: one
 * that creates a node and four that set a node's measure policy, density, layout direction and
 * view configuration. Each field holds the same object as its NodeSetters counterpart.
 */
package node;

import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Binding (README, "The Compose binding"): ComposeUiNode's constructor and setters, as NodeSetters under a second name. */
public final class ComposeNodes {
    /**
     * Reading this first initializes NodeSetters, whose own fields fetch the companion's values.
     */
    public static final Function0<ComposeUiNode> constructor = NodeSetters.constructor;
    public static final Function2<ComposeUiNode, MeasurePolicy, Unit> setMeasurePolicy = NodeSetters.setMeasurePolicy;
    public static final Function2<ComposeUiNode, Density, Unit> setDensity = NodeSetters.setDensity;
    public static final Function2<ComposeUiNode, LayoutDirection, Unit> setLayoutDirection = NodeSetters.setLayoutDirection;
    public static final Function2<ComposeUiNode, ViewConfiguration, Unit> setViewConfiguration = NodeSetters.setViewConfiguration;

    private ComposeNodes() {
    }
}
