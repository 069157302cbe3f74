/*
 * Each field holds the same function object as its node.NodeSetters counterpart, read once at
 * class initialization, so compiled layouts create and configure nodes through these names.
 */
package app.ui.node;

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
 * under the names that app/ui4's compiled cards call.
 */
public final class NodeSetters {
    private NodeSetters() {
    }

    /**
     * Creates the layout node that the four setters below then configure.
     */
    public static final Function0<ComposeUiNode> constructor = node.NodeSetters.constructor;
    public static final Function2<ComposeUiNode, MeasurePolicy, Unit> setPolicy = node.NodeSetters.setMeasurePolicy;
    public static final Function2<ComposeUiNode, Density, Unit> setDensity = node.NodeSetters.setDensity;
    public static final Function2<ComposeUiNode, LayoutDirection, Unit> setDirection = node.NodeSetters.setLayoutDirection;
    /**
     * Unlike ComposeNodeKt, this set carries a view configuration setter and no font family
     * resolver.
     */
    public static final Function2<ComposeUiNode, ViewConfiguration, Unit> setViewSettings = node.NodeSetters.setViewConfiguration;
}
