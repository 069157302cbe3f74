/*
 * Keeps the editor's assets in one ThumbnailRequest per asset class, inside a settings-delegated
 * map that starts out with the crop aspects and the text designs. Callers add assets through
 * putAssets (or D) and read them back by class and ID through getAsset or getAssetOrThrow.
 * getOrCreateAssetMap and getAssets create and store an empty map for a class the first time it is
 * asked for, so later lookups of that class find it.
 */
package ly.img.android.pesdk.backend.model.state

import android.os.Parcel
import android.os.Parcelable
import app.thumbnail.ThumbnailRequest
import app.sticker.config.AssetBase
import app.obvilix.fonts.TextLayout
import ly.img.android.pesdk.backend.model.config.CropAspectAsset as CropAspect
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import app.settings.SettingsDelegate

/**
 * Holds all assets of the editor, grouped by asset type.
 */
open class AssetConfig(parcel: Parcel?) : ImglySettings(parcel) {

    constructor() : this(null)

    /**
     * The default maps hold the crop aspects (free crop plus seven fixed ratios, each ratio also
     * given in its flipped form) and the text designs of the text design tool's list.
     */
    private val assetMapsProperty = SettingsDelegate(this, hashMapOf<Class<*>, ThumbnailRequest>().also {
        // Free crop comes first, and each fixed ratio is followed right away by its flipped form
        // (16:9, then 9:16); 1:1 has no flipped form.
        val cropThumbnailRequest = ThumbnailRequest(CropAspect::class.java)
        cropThumbnailRequest.put(CropAspect.FREE_CROP)

        cropThumbnailRequest.put(CropAspect(1, 1, "imgly_crop_1_1"))
        cropThumbnailRequest.put(CropAspect(16, 9, "imgly_crop_16_9"))
        cropThumbnailRequest.put(CropAspect(9, 16, "imgly_crop_9_16"))

        cropThumbnailRequest.put(CropAspect(4, 3, "imgly_crop_4_3"))
        cropThumbnailRequest.put(CropAspect(3, 4, "imgly_crop_3_4"))

        cropThumbnailRequest.put(CropAspect(3, 2, "imgly_crop_3_2"))
        cropThumbnailRequest.put(CropAspect(2, 3, "imgly_crop_2_3"))

        it[CropAspect::class.java] = cropThumbnailRequest
        it[TextLayout::class.java] = TextDesignAssets.defaults()
    }, HashMap::class.java, RevertStrategy.NONE, true, arrayOf<String>(), null, null, null, null, null)

    private val resolver: HashMap<Any, Any> by SettingsDelegate(
        this, hashMapOf<Any, Any>(), HashMap::class.java, RevertStrategy.NONE, true, arrayOf<String>(),
        null, null, null, null, null
    )


    /** putAssets under the name that the configurations call. */
    fun D(toRequest: Boolean, vararg configs: AssetBase) = putAssets(toRequest, *configs)

    /**
     * The map is looked up again only when an entry's type differs from the previous entry's, so a
     * run such as A1, A2, B1 fetches the A map once and the B map once; a type without a map gets
     * a new one, which is stored for later calls.
     */
    fun putAssets(toRequest: Boolean, vararg configs: AssetBase) {
        var assetMap: ThumbnailRequest? = null

        for (entry in configs) {
            if (assetMap == null || entry.configType != assetMap.entryClass) {
                assetMap = assetMaps[entry.configType] ?: ThumbnailRequest(entry.configType).also {
                    assetMaps[entry.configType] = it
                }
            }

            if (toRequest) {
                // While the map's lock is held, the entry is written straight into map under its
                // ID and its thumbnail is requested, instead of going through put.
                val lock = assetMap!!.lock
                lock.lock()
                assetMap.map[entry.id] = entry
                assetMap.requestThumbnail(entry)
                lock.unlock()
            } else {
                assetMap!!.put(entry)
            }
        }
    }

    /**
     * Returns null both when no map exists for the type and when that map has no entry with this
     * ID; unlike getOrCreateAssetMap, it creates nothing.
     */
    fun getAsset(type: Class<*>, id: String): AssetBase? = assetMaps[type]?.get(id)

    fun getOrCreateAssetMap(type: Class<*>): ThumbnailRequest {
        return assetMaps[type] ?: ThumbnailRequest(type).also {
            assetMaps[type] = it
        }
    }

    /** [getOrCreateAssetMap] under the overlay panel's click handler's name. */
    fun getAssets(type: Class<*>): ThumbnailRequest = getOrCreateAssetMap(type)

    fun getAssetOrThrow(type: Class<*>, id: String): AssetBase {
        return getAsset(type, id)
            ?: throw RuntimeException("No asset found with ID \"$id\" and type \"$type\"")
    }

    /**
     * The asset maps, by asset type.
     */
    private val assetMaps: HashMap<Class<*>, ThumbnailRequest> by assetMapsProperty


    /**
     * Always reports no changes, whatever assets have been added.
     */
    final override fun hasChanges(): Boolean {
        return false
    }

    final override fun clone(): AssetConfig {
        return super.clone() as AssetConfig
    }

    final override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AssetConfig> = object : Parcelable.Creator<AssetConfig> {
            override fun createFromParcel(source: Parcel): AssetConfig = AssetConfig(source)

            override fun newArray(size: Int): Array<AssetConfig?> = arrayOfNulls(size)
        }
    }
}
