package app.upload.asset;

/**
 * Asks the editor to leave the expanded sheet (the controller dismisses the sheet in its Expanded
 * position).
 */
public final class ExpandSheet implements Action {
}
