package ly.img.android.pesdk.backend.model.state

import app.settings.DelegateAccess
import kotlin.reflect.KProperty
import android.os.Parcel
import android.os.Parcelable
import painting.Painting
import license.ToolFeature
import ly.img.android.pesdk.backend.layer.BrushLayer
import ly.img.android.pesdk.backend.layer.base.Layer
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import app.settings.SettingsDelegate
import app.settings.StateHandler

open class BrushSettings : AbsLayerSettings {
    /**
     * The main brush size.
     */
    private val sizeProperty = SettingsDelegate(
        this, 0.05f, Float::class.javaObjectType, RevertStrategy.NONE, false,
        arrayOf("BrushSettings.SIZE"), null, null, null, null, null
    )
    /**
     * Defaults: size 0.05 and hardness 0.5.
     */
    var brushSize by sizeProperty

    /**
     * The brush hardness.
     */
    private val hardnessProperty = SettingsDelegate(
        this, 0.5f, Float::class.javaObjectType, RevertStrategy.NONE, false,
        arrayOf("BrushSettings.HARDNESS"), null, null, null, null, null
    )
    var brushHardness by hardnessProperty

    /**
     * The brush color value.
     */
    private val colorProperty = SettingsDelegate<Int?>(
        this, null, Int::class.javaObjectType, RevertStrategy.NONE, false,
        arrayOf("BrushSettings.COLOR"), null, null, null, null, null
    )
    /**
     * Null means no color is chosen. brushColor reports that case as INVALID_COLOR, which is -1.
     */
    var brushColorValue by colorProperty

    /**
     * The brush color, or [INVALID_COLOR] if none is set.
     */
    val brushColor: Int
        get() = if (brushColorValue == null) INVALID_COLOR else brushColorValue!!

    /**
     * The painting holding the paint chunks.
     */
    private val paintingProperty = SettingsDelegate(
        this, Painting(), Painting::class.java, RevertStrategy.REVERTIBLE_INTERFACE, true,
        arrayOf<String>(), null, null, null, null, null
    )
    var painting: Painting by paintingProperty

    /** The brush size's and hardness's delegates under the compiled form's names (Java config classes). */
    @JvmField
    val M0 = DelegateAccess({ brushSize }, { brushSize = it })

    @JvmField
    val N0 = DelegateAccess({ brushHardness }, { brushHardness = it })

    /** The painting, under the name that the brush layer reads it by. */
    fun getPainting2(): Painting = painting

    /** The brush color, under the name that the config classes read it by. */
    fun P(): Int = brushColor

    final override fun getCanvasMode(): Int? = 2

    final override fun getZoom(): Float = 1f

    final override fun usesCanvas(): Boolean = true

    /**
     * Available only when the license grants ToolFeature.BRUSH.
     */
    final override val isToolEnabled: Boolean
        get() = hasFeature(ToolFeature.BRUSH)

    final override fun createLayer(): Layer {
        // A state handler must already be bound, or the !! throws.
        return BrushLayer(stateHandler!!, this)
    }

    constructor(parcel: Parcel) : super(parcel)

    /**
     * The no-argument path assigns a fresh Painting. The parcel path keeps whatever was restored.
     */
    constructor() {
        painting = Painting()
    }

    final override fun clone(): BrushSettings {
        return super.clone() as BrushSettings
    }

    final override fun bindStateHandler(stateHandler: StateHandler) {
        super.bindStateHandler(stateHandler)
        // Refreshes once the handler is bound, so the settings run with that handler.
        applyState()
    }

    /**
     * There are changes only when at least one paint chunk exists.
     */
    final override fun hasChanges(): Boolean {
        val paintChunks = painting.paintChunks
        // The size is read under the chunks' read lock. The finally block releases the lock even
        // if the read throws.
        paintChunks.readThread()
        try {
            return paintChunks.size > 0
        } finally {
            paintChunks.finishReadThread()
        }
    }

    companion object {
        const val INVALID_COLOR = -1

        /** The delegated properties, in the compiled form's order. */
        @JvmField
        val Q0: Array<KProperty<*>> = arrayOf(
            BrushSettings::brushSize, BrushSettings::brushHardness, BrushSettings::brushColorValue, BrushSettings::painting,
        )

        @JvmField
        val CREATOR: Parcelable.Creator<BrushSettings> = object : Parcelable.Creator<BrushSettings> {
            override fun createFromParcel(source: Parcel): BrushSettings = BrushSettings(source)

            override fun newArray(size: Int): Array<BrushSettings?> = arrayOfNulls(size)
        }
    }
}
