package app.assets

import kotlin.reflect.KClass
import ly.img.android.pesdk.backend.model.state.AssetConfig

/**
 * The asset of [type] with [id] in the asset config (the text designs hold theirs as an untyped
 * lazy value); throws when none is registered, as AssetConfig.getAssetOrThrow does.
 */
fun <T : Any> findAsset(config: Any?, type: KClass<T>, id: Any?): T =
    type.java.cast((config as AssetConfig).getAssetOrThrow(type.java, id as String))!!
