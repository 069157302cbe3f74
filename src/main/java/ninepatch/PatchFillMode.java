package ninepatch;

/**
 * PatchSlot writes these ordinals to parcels, so reordering the constants changes the written
 * values.
 */
public enum PatchFillMode {
    Stretch, // 拉伸
    Repeat;  // 重复
}
