package app.assets.model

/**
 * The kinds of asset that the asset library shows. The placeholder grid reads the column count and
 * row height from the ordinal.
 */
enum class AssetType {
    Image,
    Video,
    Sticker,
    Shape,
    Filter,
    Effect,
    Audio,
    Text,
    Blur,
    Typeface,
    Template,
}
