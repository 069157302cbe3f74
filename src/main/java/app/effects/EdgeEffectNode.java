/*
 * Modifier node that measures a child, lays itself out at a width taken from the incoming
 * constraints, and draws the child through a horizontal clip window that moves with an animated
 * offset. measure stores the child's own width in scrollOffsetState and the layout width in
 * edgeOffset. draw reads those, the computed maxOffsetState and the animatable's value to decide
 * whether to draw the child, a shifted copy of it, or both. Until measure has run, both widths
 * read as 0.
 */
package app.effects;

import app.util3.Intrinsics;

import app.ui.compose.ComputedState;
import app.ui.compose.StatePolicy;
import app.ui.compose.MutableState2;
import app.ui.compose.ComposeRuntime;

import app.layout.MeasureOutcome;
import app.layout.MeasureScope;
import app.layout.Measurable;
import app.layout.Placeable;
import app.layout.MeasuringNode;

import app.modifier.ModifierNode;

import app.unit.BitShiftTable;
import app.unit.Density;

import app.anim.ColorEffect;

import app.drawing.DrawContentScope;
import app.drawing.DrawParams;
import drawing.DrawScopeHolder;

import app.geometry.Sizes;

import app.node.NodeDrawScope;

import app.collections.EmptyMaps;

import app.motion.Animations;

import app.util.ZipUtils;

import ui.sheet.SheetActionLambda;

import app.draw.DrawNode;

import app.focus.FocusEventNode;

public final class EdgeEffectNode implements ModifierNode, MeasuringNode, DrawNode, FocusEventNode {
    public final int pageCount;
    public final int pageSize;
    public final int pageSpacing;
    public final float scrollScale;
    public final Density density;
    /**
     * Child width from the latest measure.
     */
    public final MutableState2 scrollOffsetState;
    /**
     * Layout width from the latest measure, also the width of the clip window in draw.
     */
    public final MutableState2 edgeOffset;
    public final MutableState2 isActive;
    public final MutableState2 scrollDirection;
    public final MutableState2 pendingDelta;
    /**
     * Animated offset, starting at 0, that positions the clip window in draw.
     */
    public final ColorEffect animatable;
    /**
     * Computed by NodeStateFunction(this, 1); draw uses it to place the copy and to decide when to
     * draw it.
     */
    public final ComputedState maxOffsetState;
    /**
     * Sign of scrollScale: 1 selects the forward branches in draw, while -1, 0 or NaN all take the
     * other branches.
     */
    public final float direction;

    public EdgeEffectNode(int pageCount, int pageSize, int pageSpacing, float scrollScale, Density density) {
        Intrinsics.checkNotNullParameter(density, "density");
        this.pageCount = pageCount;
        this.pageSize = pageSize;
        this.pageSpacing = pageSpacing;
        this.scrollScale = scrollScale;
        this.density = density;
        StatePolicy statePolicy = StatePolicy.INSTANCE;
        Integer num = 0;
        this.scrollOffsetState = ComposeRuntime.stateOf(num, statePolicy);
        this.edgeOffset = ComposeRuntime.stateOf(num, statePolicy);
        this.isActive = ComposeRuntime.stateOf(Boolean.FALSE, statePolicy);
        this.scrollDirection = ComposeRuntime.stateOf(FlingDefaults.defaultFling, statePolicy);
        this.pendingDelta = ComposeRuntime.stateOf(new FocusRetention(0), statePolicy);
        this.animatable = Animations.animatableOf(0.0f);
        this.direction = Math.signum(scrollScale);
        this.maxOffsetState = ComposeRuntime.computedStateOf(new NodeStateFunction(this, 1));
    }

    @Override
    public final MeasureOutcome measure(MeasureScope measureScope, Measurable measurable, long constraints) {
        Intrinsics.checkNotNullParameter(measureScope, "$this$measure");
        // The child is measured with constraints rewritten by BitShiftTable.adjust using
        // Integer.MAX_VALUE, so its width can differ from the node's reported width, which comes
        // from ZipUtils.clampWidth against the original constraints.
        final Placeable placeable = measurable.measure(BitShiftTable.adjust(constraints, 0, Integer.MAX_VALUE, 0, 0, 13));
        this.edgeOffset.setValue(Integer.valueOf(ZipUtils.clampWidth(placeable.width, constraints)));
        this.scrollOffsetState.setValue(Integer.valueOf(placeable.width));
        int edgeOffset = getEdgeOffset();
        // The layout uses that width and the child's height; SheetActionLambda receives the
        // placeable and this node for placement.
        return measureScope.layout(edgeOffset, placeable.height, EmptyMaps.EMPTY, new SheetActionLambda(1, placeable, this));
    }

    @Override
    public final void draw(DrawContentScope scope) {
        Intrinsics.checkNotNullParameter(scope, "<this>");
        // floatValue is the animated value signed by direction and forms the clip window's left
        // edge.
        float floatValue = ((Number) this.animatable.getValue()).floatValue() * this.direction;
        // Example with direction 1, child width 500, layout width 300, max offset 100 and animated
        // value 450: drawsChild is true as 450 < 500, drawsCopy is true as 450 > 500 + 100 - 300 =
        // 300, the copy shifts by 600, and the clip spans 450 to 750.
        boolean drawsChild = this.direction == 1.0f ? ((Number) this.animatable.getValue()).floatValue() < getScrollOffset() : ((Number) this.animatable.getValue()).floatValue() < getEdgeOffset();
        boolean drawsCopy = this.direction == 1.0f ? ((Number) this.animatable.getValue()).floatValue() > (getScrollOffset() + getMaxOffset()) - getEdgeOffset() : ((Number) this.animatable.getValue()).floatValue() > getMaxOffset();
        // For any direction other than 1, the raw animated value is compared: the child is drawn
        // while it is below edgeOffset and the copy once it exceeds maxOffset, and the copy shifts
        // left by child width plus maxOffset.
        float copyOffset = this.direction == 1.0f ? getScrollOffset() + getMaxOffset() : (-getScrollOffset()) - getMaxOffset();
        float edgeOffset = floatValue + getEdgeOffset();
        NodeDrawScope drawScope = (NodeDrawScope) scope;
        DrawParams params = drawScope.drawParams;
        float height = Sizes.height(params.getSize());
        DrawScopeHolder holder = params.holder;
        long size = holder.getSize();
        // The canvas is saved before clipping and restored afterwards, and the holder size
        // captured beforehand is written back, so the clip does not outlast this draw.
        holder.getCanvas().save();
        holder.transform.owner.getCanvas().clipRect(floatValue, 0.0f, edgeOffset, height, 1);
        if (drawsChild) {
            drawScope.drawContent();
        }
        if (drawsCopy) {
            // The copy is drawn shifted by copyOffset, and the shift is reversed straight after.
            params.holder.transform.translate(copyOffset, 0.0f);
            drawScope.drawContent();
            params.holder.transform.translate(-copyOffset, -0.0f);
        }
        holder.getCanvas().restore();
        holder.setSize(size);
    }

    public final int getEdgeOffset() {
        return ((Number) this.edgeOffset.getValue()).intValue();
    }

    public final int getMaxOffset() {
        return ((Number) this.maxOffsetState.getValue()).intValue();
    }

    public final int getScrollOffset() {
        return ((Number) this.scrollOffsetState.getValue()).intValue();
    }
}
