package app.result

import android.content.Intent

/**
 * The result an editor or camera activity hands back to its caller: the code of how it ended and the
 * result intent ([data]) whose extras carry the entries put into [resultData].
 */
class ActivityResult(@JvmField val resultCode: ResultCode) {
    @JvmField
    val data: Intent = Intent()

    @JvmField
    val resultData: ResultData = ResultData(data)
}

/** How the activity ended. */
enum class ResultCode {
    EXPORT_DONE,
    DONE_WITHOUT_EXPORT,
}

/** The entries of a result: [values] is the result intent that they are put into. */
class ResultData(@JvmField val values: Intent)

/** The keys of the result entries. */
enum class AssetType(@JvmField val value: String) {
    PRODUCT("PRODUCT"),
    SETTINGS_LIST("SETTINGS_LIST"),
    SOURCE_URI("SOURCE_URI"),
    RESULT_URI("RESULT_URI"),
}
