package ui.sheet;

import androidx.compose.foundation.gestures.DraggableAnchors;
import java.util.Map;

/**
 * The editor's bottom sheet as its anchored state (AnchoredSheetState): the offset, the anchors,
 * the current and closest rest value and a running move's target, read from the sheet's
 * ValueHolder. sheetHeight() is its largest anchor, the hidden sheet's offset in pixels
 * (OnHeightChangeCollector turns a sheet offset into the visible height with it).
 */
public final class SheetMetrics {
    private final ValueHolder holder;

    public SheetMetrics(ValueHolder holder) {
        this.holder = holder;
    }

    /** The offset in pixels, null before the sheet's first layout. */
    public Float getOffset() {
        float offset = holder.draggable.getOffset();
        return Float.isNaN(offset) ? null : offset;
    }

    public float requireOffset() {
        return holder.draggable.requireOffset();
    }

    public Map<SheetValue, Float> getAnchors() {
        return holder.animation.anchors();
    }

    public SheetValue getCurrentValue() {
        return holder.draggable.getCurrentValue();
    }

    /** The rest value whose anchor is nearest the offset (the current value before the first layout). */
    public SheetValue getClosestValue() {
        Float offset = getOffset();
        return offset == null ? getCurrentValue() : computeTarget(offset, 0f, getCurrentValue());
    }

    /** The rest value that a running animation or settle moves the sheet to; null while none runs. */
    public SheetValue getDragTarget() {
        return holder.animation.animationTarget.getValue();
    }

    /** Where the sheet rests from offset: the nearest anchor, or with a velocity the nearest one ahead. */
    public SheetValue computeTarget(float offset, float velocity, SheetValue currentValue) {
        DraggableAnchors<SheetValue> anchors = holder.draggable.getAnchors();
        SheetValue target = velocity == 0f ? anchors.closestAnchor(offset) : anchors.closestAnchor(offset, velocity > 0f);
        return target == null ? currentValue : target;
    }

    public float sheetHeight() {
        float height = 0f;
        for (Float anchor : getAnchors().values()) {
            height = Math.max(height, anchor);
        }
        return height;
    }
}
