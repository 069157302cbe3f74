package androidx.camera.extensions.internal.sessionprocessor

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.core.content.ContextCompat
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp
import app.assets.model.AssetType
import app.matrix.FloatRect
import java.io.IOException
import license.AppContext
import kotlinx.coroutines.delay

/** Static helpers that several callers share under this one name. */
object e_2 {
    /** The asset grid's spacing between rows (h) and columns (g) for an asset type: 4 dp. */
    @JvmStatic
    fun h(@Suppress("UNUSED_PARAMETER") assetType: AssetType): Arrangement.Vertical = Arrangement.spacedBy(4.dp)

    @JvmStatic
    fun g(@Suppress("UNUSED_PARAMETER") assetType: AssetType): Arrangement.Horizontal = Arrangement.spacedBy(4.dp)

    /** The clockwise rotation in degrees (0, 90, 180 or 270) that a JPEG file's Exif asks for. */
    @JvmStatic
    fun i0(path: String): Int = try {
        when (ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90
            ExifInterface.ORIENTATION_ROTATE_180 -> 180
            ExifInterface.ORIENTATION_ROTATE_270 -> 270
            else -> 0
        }
    } catch (e: IOException) {
        0
    }

    /** Sets every sample of [array] to 0 (kotlin-stdlib's fill). */
    @JvmStatic
    fun m(array: ShortArray) = array.fill(0)

    /** Suspends the caller for [millis] ms (kotlinx.coroutines' delay). */
    suspend fun c0(millis: Long) = delay(millis)

    /** True for a uri of the MediaStore (a content uri of its authority). */
    @JvmStatic
    fun u0(uri: Uri): Boolean = uri.scheme == "content" && uri.authority == MediaStore.AUTHORITY

    /** True when the app may read the location data of media files (ACCESS_MEDIA_LOCATION, asked from Android 10 on). */
    @JvmStatic
    fun k(): Boolean = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ||
        ContextCompat.checkSelfPermission(AppContext.getContext(), Manifest.permission.ACCESS_MEDIA_LOCATION) == PackageManager.PERMISSION_GRANTED

    /**
     * Draws a text so that its bounds (as the paint measures them) fill the rect; with recycle the
     * rect, a pooled one the caller hands over, is recycled afterwards.
     */
    @JvmStatic
    fun e0(canvas: Canvas, text: String, paint: Paint, rect: FloatRect, recycle: Boolean) {
        val bounds = Rect()
        paint.getTextBounds(text, 0, text.length, bounds)
        if (!bounds.isEmpty && rect.width() > 0f && rect.height() > 0f) {
            canvas.save()
            canvas.translate(rect.left, rect.top)
            canvas.scale(rect.width() / bounds.width(), rect.height() / bounds.height())
            canvas.drawText(text, -bounds.left.toFloat(), -bounds.top.toFloat(), paint)
            canvas.restore()
        }
        if (recycle) {
            rect.recycle()
        }
    }

    /**
     * Compose's tween(durationMillis, delayMillis, easing) in its defaults-mask form: bit 1 a
     * default delay (0), bit 2 the default easing (FastOutSlowInEasing).
     */
    @JvmStatic
    fun <T> J0(durationMillis: Int, delayMillis: Int, easing: androidx.compose.animation.core.Easing?, defaults: Int): androidx.compose.animation.core.TweenSpec<T> =
        androidx.compose.animation.core.tween(
            durationMillis,
            if (defaults and 2 != 0) 0 else delayMillis,
            if (defaults and 4 != 0 || easing == null) androidx.compose.animation.core.FastOutSlowInEasing else easing,
        )

    /**
     * Compose's spring(dampingRatio, stiffness, visibilityThreshold) in its defaults-mask form: bit 0
     * the default damping ratio (no bounce), bit 1 the default stiffness (medium), bit 2 no
     * visibility threshold; the one float given is the damping ratio.
     */
    @JvmStatic
    fun <T> I0(dampingRatio: Float, visibilityThreshold: T?, defaults: Int): androidx.compose.animation.core.SpringSpec<T> =
        androidx.compose.animation.core.spring(
            if (defaults and 1 != 0) androidx.compose.animation.core.Spring.DampingRatioNoBouncy else dampingRatio,
            androidx.compose.animation.core.Spring.StiffnessMedium,
            if (defaults and 4 != 0) null else visibilityThreshold,
        )

    /** The error of a Flutter API call whose channel had no one to answer it. */
    @JvmStatic
    fun e(channelName: String): Throwable =
        app.action.InteractWith("", "channel-error", "Unable to establish connection on channel: '$channelName'.")

    /** An iterator over an array's elements, in order (the config classes walk their arrays so). */
    @JvmStatic
    fun <T> z0(array: Array<T>): iteration.ArrayItemIterator<T> = iteration.ArrayItemIterator(array)

    /**
     * The text tool's own default fonts, a new list each call: none ship with the editor (the text
     * configuration's fonts, and the optional font pack's, fill the list).
     */
    @JvmStatic
    fun m0(): ly.img.android.pesdk.ui.utils.DataSourceIdItemList = ly.img.android.pesdk.ui.utils.DataSourceIdItemList()

    /** The Elements icon once built (ElementsIcon builds it on its first call). */
    var a: androidx.compose.ui.graphics.vector.ImageVector? = null

    /** The engine screen as its restart (app/editor2/EditorSectionContent, kind 1) composes it again: app.assets.EngineScreen. */
    @JvmStatic
    fun b(
        engineConfiguration: app.editor2.EngineConfiguration,
        editorConfiguration: app.editor2.EditorConfiguration?,
        onClose: (Any?) -> Unit,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
        defaults: Int,
    ) = app.assets.EngineScreen(engineConfiguration, editorConfiguration, onClose, composer, changed, defaults)

    /** A call's failure, handed to its reply as the error. */
    @JvmStatic
    fun H0(result: app.transactions.ResultCallback, error: Exception) = result.error(error)

    /** A reCAPTCHA-guarded call's continuation with its token: no sign-in call is served, so the task carries the token on. */
    fun M0(recaptchaToken: String): com.google.android.gms.tasks.Task<String> =
        com.google.android.gms.tasks.Tasks.forResult(recaptchaToken)
}
