/*
 * Exposes the Compose UI node constructor and setters as static function fields, so Java layout
 * code can create a node and apply its measure policy, density, layout direction and view
 * configuration to it.
 */
package app.node;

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
 * under the names that app.swipe.ContentColumnLayout gives them.
 */
public final class UiNodeOps {
    /**
     * Each field holds the same function object as its node.NodeSetters counterpart, read once
     * when this class is initialized.
     */
    public static final Function0<ComposeUiNode> factory = node.NodeSetters.constructor;
    public static final Function2<ComposeUiNode, MeasurePolicy, Unit> setMeasurePolicy = node.NodeSetters.setMeasurePolicy;
    public static final Function2<ComposeUiNode, Density, Unit> setDensity = node.NodeSetters.setDensity;
    public static final Function2<ComposeUiNode, LayoutDirection, Unit> setLayoutDirection = node.NodeSetters.setLayoutDirection;
    public static final Function2<ComposeUiNode, ViewConfiguration, Unit> setViewConfiguration = node.NodeSetters.setViewConfiguration;

    /**
     * Holds constants only, so it is never instantiated.
     */
    private UiNodeOps() {
    }
}
