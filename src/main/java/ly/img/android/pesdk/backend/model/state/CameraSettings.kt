/*
 * Holds camera options as delegated settings on ImglySettings: whether the editor opens after a
 * capture, a background color, a location provider class, and where and in what form output is
 * written. Each property reads and writes through a SettingsDelegate bound to this instance, so
 * its value lives in the settings base and is carried through parcels and clones. The companion
 * CREATOR rebuilds an instance by handing the parcel to the constructor.
 */
package ly.img.android.pesdk.backend.model.state

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import output.ResultCode as OutputType
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import app.settings.SettingsDelegate

open class CameraSettings(parcel: Parcel? = null) : ImglySettings(parcel) {

    var doOpenEditorAfterCapture: Boolean by SettingsDelegate(
        this, true, Boolean::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf(),
        null, null, null, null, null
    )

    var backgroundColor: FloatArray by SettingsDelegate(
        this, floatArrayOf(0f, 0f, 0f, 1f), FloatArray::class.java, RevertStrategy.PRIMITIVE, true, arrayOf(),
        null, null, null, null, null
    )

    var gpsLocationProviderClass: Class<*>? by SettingsDelegate(
        this, null, Class::class.java, RevertStrategy.PRIMITIVE, true, arrayOf(),
        null, null, null, null, null
    )

    var outputFolder: String? by SettingsDelegate(
        this, null, String::class.java, RevertStrategy.PRIMITIVE, true, arrayOf(),
        null, null, null, null, null
    )

    var outputName: String? by SettingsDelegate(
        this, null, String::class.java, RevertStrategy.PRIMITIVE, true, arrayOf(),
        null, null, null, null, null
    )

    var outputUri: Uri? by SettingsDelegate(
        this, null, Uri::class.java, RevertStrategy.PRIMITIVE, true, arrayOf(),
        null, null, null, null, null
    )

    /**
     * Define what kind of data will be generated. [OutputType.TEMP] is the default.
     */
    var outputType: OutputType by SettingsDelegate(
        this, OutputType.TEMP, OutputType::class.java, RevertStrategy.PRIMITIVE, true, arrayOf(),
        null, null, null, null, null
    )

    @Throws(CloneNotSupportedException::class)
    override fun clone(): Any = super.clone()

    /**
     * Always reports no changes, whatever values the properties above hold, so a caller asking
     * this object for changes never sees edits made here.
     */
    override fun hasChanges(): Boolean = false

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CameraSettings> = object : Parcelable.Creator<CameraSettings> {
            override fun createFromParcel(source: Parcel): CameraSettings = CameraSettings(source)
            override fun newArray(size: Int): Array<CameraSettings?> = arrayOfNulls(size)
        }
    }

}
