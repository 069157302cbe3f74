/*
 * Further asset source ids, one for each content family: stickers, vector paths, LUT and duotone
 * filters, palette colors, effects, blurs and typefaces.
 */
package app.scene.assets;

public enum AssetSource2 {
    STICKER("ly.img.sticker"),
    VECTOR_PATH("ly.img.vectorpath"),
    FILTER_LUT("ly.img.filter.lut"),
    FILTER_DUO_TONE("ly.img.filter.duotone"),
    COLORS_DEFAULT_PALETTE("ly.img.colors.defaultPalette"),
    EFFECT("ly.img.effect"),
    BLUR("ly.img.blur"),
    TYPEFACE("ly.img.typeface");

    public final String sourceId;

    AssetSource2(String sourceId) {
        this.sourceId = sourceId;
    }
}
