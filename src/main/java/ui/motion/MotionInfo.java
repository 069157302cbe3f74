package ui.motion;

/** What a sheet of a motion type opens with (model.item.TypedItemWithInfo holds it). */
public interface MotionInfo {
}
