package app.wrapped

import ly.img.engine.Asset

/**
 * An asset of the asset library as its lists show it and its events carry it (AddAssetEvent,
 * ReplaceAssetEvent, AssetLongClickEvent); [TextAsset] is a text preset. Two are equal when they
 * are of one class and wrap the same asset.
 */
open class WrappedAsset(val asset: Asset) {
    class TextAsset(asset: Asset) : WrappedAsset(asset)

    override fun equals(other: Any?): Boolean =
        this === other || (other != null && other.javaClass == javaClass && (other as WrappedAsset).asset == asset)

    override fun hashCode(): Int = asset.hashCode()
}
