package ninepatch;

/**
 * Ordinals are written to parcels, so constant order is part of the stored form.
 */
public enum PatchAlignment {
    HorizontalInside, // 水平内
    VerticalInside; // 垂直内
}
