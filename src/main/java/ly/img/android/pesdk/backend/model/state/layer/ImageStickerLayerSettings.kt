/*
 * Stores the state of one image sticker layer in delegated settings: size, the sticker config,
 * aspect, variant index and count, and a background removal flag. When the stored config is an
 * ImageStickerList, variantValue selects one of its stickers, and getCurrentStickerConfig reads
 * that entry. createLayer first resolves a child config to its parent list, which moves
 * variantValue, and only then builds the renderer. In VESDK mode it tries the animated GL layer
 * through reflection, and otherwise it uses the static ImageStickerRenderer.
 */
package ly.img.android.pesdk.backend.model.state.layer

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import ly.img.android.pesdk.backend.model.config.ImageStickerAsset
import app.sticker.config.ImageStickerList
import license.SettingsMode
import license.ToolFeature
import ly.img.android.pesdk.ui.R
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.layer.AnimatedStickerGlLayer
import ly.img.android.pesdk.backend.layer.ImageStickerRenderer
import ly.img.android.pesdk.backend.layer.base.Layer as LayerI
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.AssetConfig
import app.settings.SettingsDelegate
import app.settings.StateHandler
import app.editor.tasks.ApplyTask
import java.util.concurrent.locks.ReentrantLock
import kotlin.reflect.KProperty

open class ImageStickerLayerSettings : SpriteLayerSettings {
    /**
     * The raw size is stored as written, and setTransform does not clamp it. Readers should go
     * through getStickerSize, which limits it to the companion's bounds of 0.05 to 2.5.
     */
    var stickerSizeValue: Double by SettingsDelegate(this, 0.75, Double::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf<String>(), null, null, null, null, null)

    /**
     * Holds either a single sticker asset or an ImageStickerList, whose entries are indexed by
     * variantValue.
     */
    var stickerConfigValue: ImageStickerAsset? by SettingsDelegate<ImageStickerAsset?>(this, null, ImageStickerAsset::class.java, RevertStrategy.CLONE_REVERT, true, arrayOf<String>(), null, null, null, null, null)

    var serializeAspect: Double by SettingsDelegate(this, 1.0, Double::class.javaObjectType, RevertStrategy.NONE, true, arrayOf<String>(), null, null, null, null, null)

    /**
     * The index into the stored list's stickers. resolveVariant writes it through setVariantIndex,
     * which turns negative indices into 0.
     */
    var variantValue: Int by SettingsDelegate(this, 0, Int::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf<String>(), null, null, null, null, null)

    /** The number of variants of the sticker config (ApplyTask sets it with the config). */
    var variantCount: Int by SettingsDelegate(this, 1, Int::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf<String>(), null, null, null, null, null)

    /** The background removal delegate, for the sticker options' Java callers. */
    @JvmField
    internal val removeBackgroundDelegate = SettingsDelegate(this, false, Boolean::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf("ImageStickerLayerSettings.REMOVE_BACKGROUND"), null, null, null, null, null)

    /**
     * Delegates to the same delegate instance exposed as removeBackgroundDelegate, so the property
     * and the Java-facing field share one stored value.
     */
    var removeBackground: Boolean by removeBackgroundDelegate

    /**
     * Copied from the config's stickerType by the config constructor, and by createLayer when no
     * parent list replaces the config.
     */
    private var stickerType: Int = 1

    // 1 = initial, 2 = removal supported, 3 = removal unsupported
    private var backgroundRemovalState: Int = 1

    val lock = ReentrantLock()

    /**
     * The tool counts as enabled only when the STICKER feature is present.
     */
    final override val isToolEnabled: Boolean
        get() = hasFeature(ToolFeature.STICKER)

    /**
     * Worked case: the current config has id "b" and a parent "p" whose list holds [a, b, c].
     * resolveVariant sets variantValue to 1 and returns the list. The list differs from the
     * current config, so setStickerSource enqueues it. The !! calls throw when no config has been
     * stored.
     */
    final override fun createLayer(): LayerI {
        val config = getCurrentStickerConfig().resolveVariant()
        if (config != getCurrentStickerConfig())
            setStickerSource(config)
        else
            stickerType = getStickerConfig()!!.stickerType

        // In VESDK mode the animated layer is created by reflection. A missing class or a failed
        // reflective lookup or call falls through to the static ImageStickerRenderer below.
        if (mode == SettingsMode.VESDK) {
            try {
                return AnimatedStickerGlLayer::class.java.getConstructor(
                    StateHandler::class.java,
                    ImageStickerLayerSettings::class.java
                ).newInstance(stateHandler!!, this) as LayerI
            } catch (e: ReflectiveOperationException) {
                // Fallback!
            } catch (e: LinkageError) {
                // Fallback!
            }
        }
        // Throws if stateHandler is null, both here and in the reflective path above.
        return ImageStickerRenderer(stateHandler!!, this)
    }

    final override fun getZoom(): Float {
        return 1f
    }

    final override fun usesCanvas(): Boolean {
        return false
    }

    final override fun getCanvasMode(): Int? {
        return 4
    }

    /**
     * Namespaces setting keys, for example "SIZE" becomes "ImageStickerLayerSettings.SIZE".
     */
    final override fun prefixKey(key: String): String {
        return "ImageStickerLayerSettings." + key
    }

    final override fun clone(): Any {
        return super.clone()
    }

    @Keep
    constructor() : this(null as Parcel?)

    /**
     * Stores the config as given; any parent variant is only resolved later, in createLayer.
     */
    @Keep
    constructor(stickerConfig: ImageStickerAsset) : this(null as Parcel?) {
        this.stickerConfigValue = stickerConfig
        stickerType = stickerConfig.stickerType
    }

    /**
     * For a list of three stickers with variantValue 2, this returns the third entry. For a
     * non-list config it returns the stored config, and it throws when none is stored.
     */
    fun getCurrentStickerConfig(): ImageStickerAsset {
        val lst = getStickerConfig() as? ImageStickerList
        return lst?.stickers?.get(variantValue) ?: getStickerConfig()!!
    }

    fun getStickerConfig(): ImageStickerAsset? {
        return stickerConfigValue
    }

    fun getStickerSize(): Double {
        // For example, a stored 3.0 reads as 2.5 and a stored 0.01 reads as 0.05.
        return stickerSizeValue.coerceIn(minStickerSize, maxStickerSize)
    }

    /**
     * Only states 2 and 3 raise a flag, each with its own key. State 1 and any other value are
     * only stored.
     */
    fun setBackgroundRemovalState(value: Int) {
        backgroundRemovalState = value
        if (value == 2) setFlag("ImageStickerLayerSettings.BG_REMOVAL_SUPPORTED", false) else if (value == 3) setFlag(
            "ImageStickerLayerSettings.BG_REMOVAL_UNSUPPORTED",
            false
        )
    }

    /**
     * Writes the position, size and rotation directly and marks that an initial position exists.
     * It then raises the position and placement-invalid flags so listeners see the new transform.
     */
    fun setTransform(x: Double, y: Double, size: Double, rotation: Float) {
        normalizedXValue = x
        normalizedYValue = y
        stickerSizeValue = size
        rotationValue = rotation
        hasInitialPosition = true
        setFlag("ImageStickerLayerSettings.SpriteLayer.POSITION", false)
        setFlag("ImageStickerLayerSettings.SpriteLayer.PLACEMENT_INVALID", false)
    }

    fun setStickerSource(rawValue: ImageStickerAsset) {
        // System.identityHashCode(null) is 0, so the task name is the same on every call.
        ApplyTask("Set_Sticker_Source" + System.identityHashCode(null), this, rawValue, 0).enqueue()
    }

    /**
     * For example, -3 is stored as 0, and non-negative indices are stored unchanged.
     */
    fun setVariantIndex(index: Int) {
        var index = index
        if (index < 0) {
            index = 0
        }
        variantValue = index
    }

    /**
     * If the StickerConfig has a parentId, try to resolve the effective Sticker from the parent.
     *
     * @return the config to use
     */
    fun ImageStickerAsset.resolveVariant(): ImageStickerAsset {
        // Looks up the parent through AssetConfig. The parent is returned only when it is an
        // ImageStickerList containing a sticker with this asset's id; the first match sets
        // variantValue. In every other case the asset itself is returned and variantValue is left
        // untouched.
        val parentId = this.parentId
        if (parentId != null) {
            val parent: ImageStickerAsset? =
                stateHandler!!.getSettingsModel(AssetConfig::class.java).getAsset(ImageStickerAsset::class.java, parentId) as ImageStickerAsset?
            if (parent is ImageStickerList) {
                val childs = parent.stickers.size
                for (a in 0 until childs) {
                    val sticker = parent.stickers[a]
                    if (sticker.id == id) {
                        setVariantIndex(a)
                        return parent
                    }
                }
            }
        }
        return this
    }

    /**
     * Always reports changes, whatever the field values are.
     */
    final override fun hasChanges(): Boolean {
        return true
    }

    @Keep
    constructor(parcel: Parcel?) : super(parcel)

    /**
     * 0 declares, under the Parcelable contract, that no special objects such as file descriptors
     * are written.
     */
    final override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val minStickerSize = 0.05

        @JvmField
        val maxStickerSize = 2.5

        /** The delegated properties as the Java callers index them (removeBackground is 4). */
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = arrayOf(
            ImageStickerLayerSettings::stickerSizeValue, ImageStickerLayerSettings::stickerConfigValue,
            ImageStickerLayerSettings::serializeAspect, ImageStickerLayerSettings::variantValue,
            ImageStickerLayerSettings::removeBackground, ImageStickerLayerSettings::variantCount
        )

        /**
         * Rebuilds instances through the Parcel constructor, which passes the parcel on to the
         * superclass.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ImageStickerLayerSettings> = object : Parcelable.Creator<ImageStickerLayerSettings> {
            override fun createFromParcel(source: Parcel): ImageStickerLayerSettings {
                return ImageStickerLayerSettings(source)
            }

            override fun newArray(size: Int): Array<ImageStickerLayerSettings?> {
                return arrayOfNulls(size)
            }
        }

        init {
            // Placeholder asset for stickers that are not loaded
            ImageStickerAsset("sticker_not_loaded", ImageSource.create(R.drawable.imgly_icon_wait), 1)
        }
    }
}
