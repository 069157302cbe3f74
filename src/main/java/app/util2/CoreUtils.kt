/*
 * Gathers unrelated helpers in one object: coroutine-context job checks, numeric coercion and
 * range builders, stream, JSON and hashing utilities, device checks, messaging preference
 * handling, editor SDK start-up with license checks, and several Compose functions written against
 * the composer directly. Few helpers share state, but some call each other: toHexString reads the
 * hexDigits table, sha1Hex hex-encodes through toHexString, readBytes goes through copyTo,
 * isRooted and getDebugFlags build on isEmulator, and setProxyRetention reads getMessagingPrefs.
 * The Compose functions share one pattern: a changed-bit mask with a three-bit slot per parameter,
 * values kept through the composer's A()/h0 pair, and a lambda stored in the scope from s() that
 * calls the same function again with bit 0 of the mask set. initEditorSdk uses the global SdkState
 * and LicenseManager, and ends by throwing IntegrityError whenever an enabled flag and a license
 * state disagree.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.util2

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.os.Debug
import android.os.Parcelable
import android.provider.MediaStore
import android.util.Log
import assets.AssetLibraryViewModel as AssetLoader
import editor.VideoClip
import lazy.BottomContent as DelegatingComposableLambda
import overlays.TopContent as DrawPairedIconsLambda
import app.color2.GradientDrawLambda
import nodes.NodeUpdates as NodeUpdaters
import groups.GroupEnds
import id.m
import app.text.input.TextInputOverlay as ContextUtils
import app.coroutine2.BlockOps
import editorui.EditorFunctions
import app.editor.EditorUiViewState as EditorUiState
import scope.EditorContext2
import app.editor.engine.appContext
import app.functions.ActionHandler
import app.scrollbar.Scrollbars as AppHelpers
import app.lambda.CallbackLambda
import wrappers.ComposeSteps as LayoutHelpers
import license.LicenseException
import app.license.LicenseManager
import app.license.SdkState
import app.picker.PickerOptions
import app.render.ColorMode
import app.scene.assets.EngineInstance
import app.scrollbar.ScrollbarSettings
import app.scrollbar.ScrollbarStyle
import app.sdk.helpers.SdkUtils
import app.security.IntegrityError
import app.state.ThumbState
import composition.Track
import app.ui.DialogButtonContent
import app.ui.EffectKeys
import app.ui.PairComposable
import app.ui.ResetDialogTexts
import app.ui2.EditorLibraryPanel
import app.ui2.ViewModelCreator
import app.ui2.ViewModelFactory
import app.util.SharedHelpers
import za.e0
import B0.d
import androidx.lifecycle.h
import app.ui.compose.d
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import ly.img.android.PESDKInit
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.EOFException
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayList
import java.util.Scanner
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import app.ui.compose.A
import app.ui.compose.a
import app.ui.compose.L
import app.ui.compose.P
import app.ui.compose.V
import app.ui.compose.W
import app.ui.compose.Y
import app.ui.compose.e
import app.ui.compose.f
import app.ui.compose.g
import app.ui.compose.h0
import app.ui.compose.j0
import app.ui.compose.k
import app.ui.compose.l
import app.ui.compose.q
import app.ui.compose.s
import app.ui.compose.x
import app.swipe.q
import com.google.android.gms.cloudmessaging.Rpc
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.google.gson.stream.MalformedJsonException
import kotlinx.coroutines.CompletableJob
import com.google.gson.JsonIOException

/**
 * Shared helper functions.
 */
object CoreUtils {
    /**
     * A selectable surface (app.swipe.LayoutContentLambda's kind 5), in compiled form: material3's
     * Surface under the modifier in the style's colour and shape, selected as the state says; a tap
     * goes to the events.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun Surface(
        state: app.gestures.SurfaceState,
        style: app.style.SurfaceStyle,
        modifier: androidx.compose.ui.Modifier,
        events: app.events.SurfaceEvents,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        // At run time a composable lambda with no parameters is called with the composer and a
        // changed mask. Passing 0 marks no argument as known-changed, so the Surface inside reads
        // state.selected, style.shape and style.color on every call.
        val block: @androidx.compose.runtime.Composable () -> Unit = {
            androidx.compose.material3.Surface(
                selected = state.selected, onClick = { events.onClick() }, modifier = modifier,
                shape = style.shape, color = style.color,
            ) {}
        }
        (block as Function2<androidx.compose.runtime.Composer, Int, Unit>).invoke(composer, 0)
    }


    /**
     * toHexString indexes this table by nibble, with values 0 to 15, so each index it uses must
     * fall within the array.
     */
    val hexDigits = charArrayOf()

    /**
     * Gives the Job element of the context and fails fast when there is none. The message includes
     * the whole context so it shows which elements were present.
     */
    fun requireJob(context: CoroutineContext): Job =
        context[Job] ?: throw IllegalStateException(
            "Current context doesn't contain Job in it: $context".toString()
        )

    /** The stdlib's index overflow error of an indexed loop (its own throwIndexOverflow is internal). */
    fun throwIndexOverflow(): Nothing = throw ArithmeticException("Index overflow has happened.")

    /**
     * Caps the requested limit at the system maximum. With a system maximum of 100, a limit of 5
     * gives 5, a limit of 200 gives 100, and a null limit gives 100.
     */
    fun getPickLimit(options: PickerOptions): Int {
        val limit = options.limit
        // When the pick-images maximum is not supported the cap is Int.MAX_VALUE, so any non-null
        // limit below it is used as given.
        val maxLimit = if (SharedHelpers.supportsPickImagesMaxLimit()) MediaStore.getPickImagesMaxLimit() else Int.MAX_VALUE
        // The limit only reaches toIntExact when it is below maxLimit, which is at most
        // Int.MAX_VALUE, so the conversion cannot overflow.
        return if (limit != null && limit < maxLimit.toLong()) Math.toIntExact(limit) else maxLimit
    }

    /**
     * A continuation that is not an nd.i_2 gets a fresh id.m_2 in mode 1. Otherwise the method
     * swaps the field read through nd.Y to nd.j_2.b and, when that field held an id.m_2, tries to
     * reuse it before building a fresh one in mode 2.
     */
    fun <T> claimCancellable(f: Continuation<T>): id.m_2<T> {
        if (f !is nd.i_2<*>) return id.m_2(1, f)
        val dispatched = f
        val waitStateRef = nd.Y
        var waitChild: Any? = null
        while (true) {
            val state = waitStateRef.get(dispatched)
            // An empty field is set to the sentinel and nothing is reused, so control goes on to
            // create a new mode-2 instance.
            if (state == null) {
                waitStateRef.set(dispatched, nd.j_2.b)
                waitChild = null
                break
            } else if (state is id.m_2<*>) {
                val sentinel = nd.j_2.b
                // The compare-and-set takes the stored instance only if no other thread replaced
                // it first. When it fails, the loop reads the field again and starts over.
                if (waitStateRef.compareAndSet(dispatched, state, sentinel)) { waitChild = state; break }
                if (waitStateRef.get(dispatched) != state) continue
            } else if (state == nd.j_2.b || state is Throwable) {
            } else {
                // Any value outside the expected kinds means the field was written by something
                // this loop does not know, so it stops with the value in the message.
                throw IllegalStateException(
                    "Inconsistent state $state".toString()
                )
            }
        }
        @Suppress("UNCHECKED_CAST")
        val cc = waitChild as? id.m_2<T>
        if (cc != null) {
            val frozen = id.X.get(cc)
            // A reused instance is handed back only when id.w_2.d gives null for its id.X value.
            // Otherwise cc.m() runs on it and a fresh mode-2 instance is returned instead.
            if (id.w_2.d(frozen) != null) {
                cc.m()
            } else {
                // Before reuse, the instance's id.f field is set to 536870911 and its id.X field
                // to id.b_2.a.
                id.f.set(cc, 536870911)
                id.X.set(cc, id.b_2.a)
                return cc
            }
        }
        return id.m_2(2, f)
    }

    /**
     * Prefers the application context so the preferences are not tied to a short-lived context,
     * and falls back to the given one when that is null. Mode 0 is private mode.
     */
    fun getMessagingPrefs(context: Context): SharedPreferences =
        (context.applicationContext ?: context)
            .getSharedPreferences("com.google.firebase.messaging", 0)

    /**
     * Looks up a resource by name and type in the package that owns the app icon. When there is no
     * icon, when the icon belongs to the android framework package, or when the icon cannot be
     * resolved, the app's own package is used. getIdentifier returns 0 when nothing matches.
     */
    fun getResourceId(context: Context, name: String, type: String): Int {
        val res = context.resources
        val icon = context.applicationContext.applicationInfo.icon
        val pkg = if (icon > 0) {
            try {
                val resourcePackageName = context.resources.getResourcePackageName(icon)
                if ("android" == resourcePackageName) context.packageName else resourcePackageName
            } catch (e: Resources.NotFoundException) {
                context.packageName
            }
        } else {
            context.packageName
        }
        return res.getIdentifier(name, type, pkg)
    }

    fun isAtLeastLevel1(level: Int): Boolean = level >= 1

    fun isAtLeastLevel2(level: Int): Boolean = level >= 2

    /**
     * Writes two characters per byte, high nibble first, so the result is twice the input length.
     * The mask with 0xFF turns signed bytes into 0 to 255 so the shifts never see a negative
     * value. For example, byte 0x3A gives indices 3 and 10, and byte -1 gives 15 and 15.
     */
    fun toHexString(bytes: ByteArray): String {
        val result = CharArray(bytes.size * 2)
        for (i in bytes.indices) {
            val v = bytes[i].toInt() and 0xFF
            result[i * 2] = hexDigits[v ushr 4]
            result[i * 2 + 1] = hexDigits[v and 0x0F]
        }
        return String(result)
    }

    /**
     * A context without a Job counts as active, so code outside a job never reports itself
     * cancelled.
     */
    fun isJobActive(context: CoroutineContext): Boolean =
        (context[Job])?.isActive ?: true

    /**
     * Matches on substrings of the build product and hardware names, so any product name
     * containing "sdk" counts.
     */
    fun isEmulator(): Boolean =
        Build.PRODUCT.contains("sdk") ||
            Build.HARDWARE.contains("goldfish") ||
            Build.HARDWARE.contains("ranchu")

    /**
     * test-keys builds and the su binary count only on non-emulators, because emulators commonly
     * have both. A Superuser.apk counts on any device.
     */
    fun isRooted(): Boolean {
        val emulator = isEmulator()
        return (!emulator && Build.TAGS != null && Build.TAGS.contains("test-keys")) ||
            File("/system/app/Superuser.apk").exists() ||
            (!emulator && File("/system/xbin/su").exists())
    }

    /**
     * Because EOFException and MalformedJsonException are subclasses of IOException, their catch
     * clauses must stay ahead of the IOException clause or they would be reported as
     * JsonIOException. Malformed input and bad numbers are wrapped in ra.u_2, and other I/O
     * failures in JsonIOException.
     */
    fun readJsonElement(reader: JsonReader): ra.p_2 {
        // An end of input before anything was read means an empty document.
        var isEmpty = true
        try {
            reader.e0()
            isEmpty = false
            return ua.B_2.z.b(reader) as ra.p_2
        } catch (e: EOFException) {
            // An EOF after the first read means the document was cut short, so it is a syntax
            // error rather than an empty document.
            if (!isEmpty) throw ra.u_2(e)
            return ra.r_2.a
        } catch (e: MalformedJsonException) {
            throw ra.u_2(e)
        } catch (e: IOException) {
            throw JsonIOException(e)
        } catch (e: NumberFormatException) {
            throw ra.u_2(e)
        }
    }

    /**
     * available() is only an estimate, so it sizes the first buffer (at least 8192 bytes) and the
     * buffer grows if the stream holds more.
     */
    fun readBytes(stream: InputStream): ByteArray {
        val buffer = ByteArrayOutputStream(maxOf(8192, stream.available()))
        copyTo(stream, buffer, 8192)
        return buffer.toByteArray()
    }

    /**
     * Swaps the bounds and negates the step, so 1..10 becomes 10 down to 1 with step -1.
     */
    fun reversed(range: IntRange): IntProgression =
        IntProgression.fromClosedRange(range.last, range.first, -range.step)

    /**
     * Does nothing below API 29. It calls the messaging Rpc only when no stored proxy_retention
     * value exists or the stored one differs from the requested one.
     */
    fun setProxyRetention(context: Context, rpcClient: o.GmsRpc, enabled: Boolean) {
        if (Build.VERSION.SDK_INT < 29) return
        val prefs = getMessagingPrefs(context)
        if (!prefs.contains("proxy_retention") || prefs.getBoolean("proxy_retention", false) != enabled) {
            val task: Task<*>
            val rpc = rpcClient.c as Rpc
            task = rpc.setRetainProxiedNotifications(enabled)
            // This method only reads the stored flag and never writes it. The call result reaches
            // the listener built from context and enabled, which runs on the executor given as the
            // first argument.
            task.addOnSuccessListener(p.a_2(22), N9.q_2(context, enabled))
        }
    }

    /**
     * Hashes the string's UTF-8 bytes and hex-encodes the 20-byte digest. If SHA-1 is unavailable
     * it logs and returns an empty string, so callers must handle that value.
     */
    fun sha1Hex(s: String): String {
        val bytes = s.toByteArray()
        return try {
            val md = MessageDigest.getInstance("SHA-1")
            md.update(bytes)
            toHexString(md.digest())
        } catch (e: NoSuchAlgorithmException) {
            Log.e("FirebaseCrashlytics", "Could not create hashing algorithm: SHA-1, returning empty string.", e)
            ""
        }
    }

    /**
     * Keeps the direction of the range and replaces only the size of the step. For 0..10 with step
     * 3, fromClosedRange adjusts the last element to 9, giving 0, 3, 6, 9. A step of zero or less
     * is rejected before any progression is built.
     */
    fun withStep(range: IntRange, step: Int): IntProgression {
        if (step <= 0) throw IllegalArgumentException("Step must be positive, was: $step.")
        return IntProgression.fromClosedRange(range.first, range.last, if (range.step > 0) step else -step)
    }

    /**
     * The \A delimiter matches only at the start of input, so the first token is the whole stream.
     * An empty stream has no token and gives an empty string. The stream is left open for the
     * caller.
     */
    fun readStreamToString(stream: FileInputStream): String {
        val scanner = Scanner(stream).useDelimiter("\\A")
        return if (scanner.hasNext()) scanner.next() else ""
    }

    /**
     * Int.MIN_VALUE as an exclusive end would underflow when 1 is subtracted, so it maps straight
     * to an empty range. For example, 0 until 5 gives 0..4, and a start at or past the end gives
     * an empty range.
     */
    fun rangeUntil(start: Int, endExclusive: Int): IntRange =
        if (endExclusive <= Int.MIN_VALUE) IntRange.EMPTY else IntRange(start, endExclusive - 1)

    /**
     * Values that are already powers of two come back unchanged; 0 also passes this test and
     * returns 0. For n = 5: x = 4, the OR-shifts spread the top bit down to give 7, and 7 + 1 = 8.
     * Any n above 2^30 makes x reach Int.MAX_VALUE, so the final + 1 wraps to Int.MIN_VALUE.
     */
    fun nextPowerOfTwo(n: Int): Int {
        if ((n and (n - 1)) == 0) return n
        var x = n - 1
        x = x or (x shr 1)
        x = x or (x shr 2)
        x = x or (x shr 4)
        x = x or (x shr 8)
        x = x or (x shr 16)
        return x + 1
    }

    fun writeJsonElement(element: ra.p_2, writer: JsonWriter) {
        ua.B_2.z.d(writer, element)
    }

    /** The editor with its close handler as the editor screens' restart block keeps it (app/ui2/ContentLambda, kind 0). */
    @Suppress("UNCHECKED_CAST")
    @JvmName("editorContentOfFunctionClose")
    fun editorContent(
        initialExternalState: Parcelable,
        renderTarget: ColorMode,
        editorScope: EditorContext2,
        onCreate: Function2<*, *, *>,
        onExport: Function2<*, *, *>,
        onUpload: Function4<*, *, *, *, *>,
        onClose: Function3<*, *, *, *>,
        onError: Function3<*, *, *, *>,
        onEvent: Function3<*, *, *, *>,
        close: Function1<*, *>,
        composer: B0.m_2,
        changed: Int
    ): Unit = editorContent(initialExternalState, renderTarget, editorScope, onCreate, onExport, onUpload, onClose, onError, onEvent,
        close as ActionHandler, composer, changed)

    /**
     * Resolves the activity, runs the one-time platform setup, resolves two view models with their
     * own factories, and passes their state and two content lambdas to EditorFunctions.editor.
     */
    fun editorContent(
        initialExternalState: Parcelable,
        renderTarget: ColorMode,
        editorScope: EditorContext2,
        onCreate: Function2<*, *, *>,
        onExport: Function2<*, *, *>,
        onUpload: Function4<*, *, *, *, *>,
        onClose: Function3<*, *, *, *>,
        onError: Function3<*, *, *, *>,
        onEvent: Function3<*, *, *, *>,
        close: ActionHandler,
        composer: B0.m_2,
        changesAlpha: Int
    ) {
        val composerImpl = composer as B0.D_2
        composerImpl.W(-571938902)

        val context = composerImpl.k(app.adapters.P_2.b) as Context
        // The editor needs an activity. If none can be found from the composition's context, this
        // throws instead of continuing with a plain context.
        val activity = (ContextUtils.findActivity(context) ?: throw IllegalArgumentException("Required value was null.".toString()))

        composerImpl.V(-492369756)
        // This block runs only when A() returns B0.l_2.a. It then stores a value through h0, so
        // later passes take the other path.
        if (composerImpl.A() == B0.l_2.a) {
            val application = activity.application
            // Because appContext is set before the platform init, that init runs at most once
            // while appContext stays set, even when another composition reaches this block.
            if (appContext == null) {
                val applicationContext = application.applicationContext
                appContext = applicationContext
                val registry = EngineInstance.engineRegistry
                SdkUtils.initPlatform(application)
            }
            composerImpl.h0(B0.E_2.E(Unit, B0.c1_2.a))
        }
        composerImpl.q(false)

        // The asset view model is resolved first, because the panel factory below takes it as an
        // argument.
        val uploadFactory = ViewModelFactory(editorScope, onUpload, 0)
        composerImpl.V(419377738)
        val owner = w2.b_2.a(composerImpl) ?: throw IllegalStateException(
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString()
        )
        val initializers = ArrayList<v2.e_2<*>>()
        initializers.add(v2.e_2(AssetLoader::class.java, uploadFactory))
        val factory = v2.c_2(*initializers.toTypedArray())
        // Owners of type androidx.lifecycle.j_2 supply their own creation extras; all others get
        // v2.a_2.b.
        val extras = if (owner is androidx.lifecycle.j_2) owner.h() else v2.a_2.b
        val editorLibraryViewModel = M5.o_2.J(AssetLoader::class.java, owner, factory, extras, composerImpl) as AssetLoader
        composerImpl.q(false)

        // The panel view model gets the create, export, close and error callbacks plus the asset
        // view model, and both view models are keyed by their class on the owner.
        val panelFactory = ViewModelCreator(editorScope, onCreate, onExport, onClose, onError, editorLibraryViewModel, 0)
        composerImpl.V(419377738)
        val panelOwner = w2.b_2.a(composerImpl) ?: throw IllegalStateException(
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString()
        )
        val panelInitializers = ArrayList<v2.e_2<*>>()
        panelInitializers.add(v2.e_2(EditorLibraryPanel::class.java, panelFactory as (androidx.lifecycle.viewmodel.CreationExtras) -> EditorLibraryPanel))
        val panelViewModelFactory = v2.c_2(*panelInitializers.toTypedArray())
        val panelExtras = if (panelOwner is androidx.lifecycle.j_2) panelOwner.h() else v2.a_2.b
        val viewModel2 = M5.o_2.J(EditorLibraryPanel::class.java, panelOwner, panelViewModelFactory, panelExtras, composerImpl) as EditorLibraryPanel
        composerImpl.q(false)

        // uiState is built from the panel's editState. Its current value goes to the editor, and
        // both content lambdas also hold it so they can read it themselves.
        val uiState = B0.E_2.u(viewModel2.editState, composerImpl)
        val panelVisible = editorScope.context
        val lambda1 = Y0.c_2.u(composerImpl, 1859383454, DrawPairedIconsLambda(
            panelVisible, viewModel2, uiState, 1))
        val lambda2 = Y0.c_2.u(composerImpl, -820017813, DelegatingComposableLambda(
            1, viewModel2, uiState))

        // The last three numbers are masks derived from changesAlpha. For example, with
        // changesAlpha = 0x20 the first mask is 0x20 or 0xd80008 = 0xd80028, because bit 5
        // survives the 0x70 mask and shifting it left by 3 gives 0x100, which is outside 0x1c00.
        EditorFunctions.editor(
            initialExternalState, renderTarget, uiState.value as EditorUiState, editorScope,
            panelVisible, onEvent, lambda1, lambda2,
            null, null, viewModel2, close, composerImpl,
            (changesAlpha and 0x70) or 0xd80008 or ((changesAlpha shl 3) and 0x1c00) or ((changesAlpha shr 9) and 0x70000),
            ((changesAlpha shr 24) and 0x70) or 8,
            768
        )

        val scope = composerImpl.s()
        if (scope != null) {
            // The restart lambda calls this function with the same arguments and ORs 1 into the
            // mask.
            scope.d = { composer2: B0.m_2, _: Int ->
                editorContent(
                    initialExternalState, renderTarget, editorScope, onCreate, onExport, onUpload,
                    onClose, onError, onEvent, close, composer2, changesAlpha.let { it or 1 }
                )
            }
        }
    }


    fun AppSettingsDialog(
        subId: Long,
        modifier: M0.o_2,
        isUpdating: Boolean,
        error: Function0<Unit>?,
        composer: B0.m_2,
        mItemCount: Int,
        hasBubbles: Int
    ) {
        val composerImpl = composer as B0.D_2
        composerImpl.W(292039534)

        // Each parameter has a three-bit slot: subId uses bits 1–3, modifier bits 4–6, isUpdating
        // bits 7–9, and error bits 10–12. A set default bit in hasBubbles fills its slot with 6.
        // An empty slot is filled with 4 or 2, based on the composer's comparison for that
        // argument.
        var dirty = mItemCount
        if ((hasBubbles and 1) != 0) {
            dirty = mItemCount or 6
        } else if ((mItemCount and 14) == 0) {
            dirty = mItemCount or if (composerImpl.d(subId)) 4 else 2
        }
        if ((hasBubbles and 2) != 0) {
            dirty = dirty or 48
        } else if ((mItemCount and 112) == 0) {
            dirty = dirty or if (composerImpl.e(modifier)) 32 else 16
        }
        if ((hasBubbles and 4) != 0) {
            dirty = dirty or 384
        } else if ((mItemCount and 896) == 0) {
            dirty = dirty or if (composerImpl.f(isUpdating)) 256 else 128
        }
        if ((hasBubbles and 8) != 0) {
            dirty = dirty or 3072
        } else if ((mItemCount and 7168) == 0) {
            dirty = dirty or if (composerImpl.g(error)) 2048 else 1024
        }

        var mod = modifier
        var updating = isUpdating
        // 5851 keeps bit 0 and bits 1 and 3 of each of the four slots, and 1170 is the value 2 in
        // every slot. So this path calls P() and skips drawing only when every slot reads 2, bit 0
        // is clear and x() is true.
        if ((dirty and 5851) == 1170 && composerImpl.x()) {
            composerImpl.P()
        } else {
            // A set default bit replaces the argument: bit 2 makes the modifier M0.l_2.a, and bit
            // 4 makes isUpdating false.
            if ((hasBubbles and 2) != 0) mod = M0.l_2.a
            if ((hasBubbles and 4) != 0) updating = false

            composerImpl.V(-492369756)
            var borderWidth = composerImpl.A()
            val empty = B0.l_2.a
            if (borderWidth == empty) {
                // The brush is built from eight fixed stops, from 0.0 to 1.0, whose first and last
                // colour values are equal. It is stored through h0 when A() returns B0.l_2.a and
                // reused on other passes.
                borderWidth = SharedHelpers.brushFromColorStops(arrayOf(
                    Pair(0.0f, R0.s_2(androidx.compose.ui.graphics.a_2.e(4294952704L))),
                    Pair(0.18f, R0.s_2(androidx.compose.ui.graphics.a_2.e(4278583040L))),
                    Pair(0.34f, R0.s_2(androidx.compose.ui.graphics.a_2.e(4278255615L))),
                    Pair(0.47f, R0.s_2(androidx.compose.ui.graphics.a_2.e(4278196991L))),
                    Pair(0.6f, R0.s_2(androidx.compose.ui.graphics.a_2.e(4294574335L))),
                    Pair(0.75f, R0.s_2(androidx.compose.ui.graphics.a_2.e(4294901760L))),
                    Pair(0.9f, R0.s_2(androidx.compose.ui.graphics.a_2.e(4294927616L))),
                    Pair(1.0f, R0.s_2(androidx.compose.ui.graphics.a_2.e(4294952704L)))
                ))
                composerImpl.h0(borderWidth)
            }
            composerImpl.q(false)

            val colors = borderWidth as R0.o_2
            val onSurface = (composerImpl.k(app.swipe.G_2.a) as app.swipe.E_2).q()

            composerImpl.V(1950626455)
            val base = o0.n0_2.l(mod, 40f)
            // A null error leaves the base modifier without a click. Otherwise the CallbackLambda
            // around error is built again only when e(error) reports a change or nothing is stored
            // yet.
            val clickMod = if (error != null) {
                composerImpl.V(1157296644)
                val changed = composerImpl.e(error)
                val retry = composerImpl.A()
                val composedClick = if (changed || retry == empty) {
                    CallbackLambda(12, error).also { composerImpl.h0(it) }
                } else retry
                composerImpl.q(false)
                @Suppress("UNCHECKED_CAST")
                BlockOps.onClick(base, composedClick as Function0<Unit>)
            } else {
                base
            }
            composerImpl.q(false)

            // The draw block depends on four values: the brush, the onSurface colour, subId and
            // the updating flag. If e() reports any of them, or nothing is stored, a new
            // GradientDrawLambda replaces the old one.
            val effectKey = arrayOf<Any?>(colors, R0.s_2(onSurface), R0.s_2(subId), updating)
            composerImpl.V(-568225417)
            var restartNeeded = false
            for (i in 0 until 4) {
                restartNeeded = restartNeeded or composerImpl.e(effectKey[i])
            }

            var newEffect = composerImpl.A()
            val shouldCreateEffect = restartNeeded or (newEffect == empty)
            if (shouldCreateEffect) {
                val effectBlock = GradientDrawLambda(
                    colors, onSurface, subId, updating)
                composerImpl.h0(effectBlock)
                newEffect = effectBlock
            }
            composerImpl.q(false)

            // The block is cast to ActionHandler, so the stored value must be that type.
            EffectKeys.draw(clickMod, newEffect as ActionHandler, composerImpl, 0)
        }

        // The restart passes mod and updating after defaults have been applied, along with the
        // original hasBubbles.
        val scope = composerImpl.s()
        if (scope != null) {
            scope.d = { composer2: B0.m_2, _: Int ->
                AppSettingsDialog(
                    subId, mod, updating, error, composer2,
                    mItemCount.let { it or 1 }, hasBubbles
                )
            }
        }
    }

    /**
     * Shows a dialog built by z0.n_2.b with the reset title and text, and a content lambda for
     * each of the two callbacks.
     */
    fun confirmDialog(
        onDismiss: Function0<Unit>,
        onConfirm: Function0<Unit>,
        composer: B0.m_2,
        phoneTypeId: Int
    ) {
        val composerImpl = composer as B0.D_2
        composerImpl.W(-15566194)

        var dirty = phoneTypeId
        // onDismiss uses slot bits 1–3 and onConfirm bits 4–6. An empty slot is filled with 4 or
        // 2, based on the composer's comparison g().
        if ((phoneTypeId and 14) == 0) {
            dirty = phoneTypeId or if (composerImpl.g(onDismiss)) 4 else 2
        }
        if ((phoneTypeId and 112) == 0) {
            dirty = dirty or if (composerImpl.g(onConfirm)) 32 else 16
        }
        // 91 keeps bit 0 plus bits 1 and 3 of the first slot and bits 4 and 6 of the second, and
        // 18 is 2 in both. The dialog is built unless both slots read 2 and x() is true.
        if ((dirty and 91) != 18 || !composerImpl.x()) {
            // The onConfirm lambda (kind 2) goes in the second argument and the onDismiss lambda
            // (kind 3) in the fourth. Both get the dirty mask.
            val titleComposable = Y0.c_2.u(composerImpl, -169833770, DialogButtonContent(onConfirm, dirty, 2))
            val bodyComposable = Y0.c_2.u(composerImpl, 256720728, DialogButtonContent(onDismiss, dirty, 3))
            z0.n_2.b(
                onDismiss, titleComposable, null, bodyComposable, null,
                ResetDialogTexts.title, ResetDialogTexts.text, null, 0L, 0L,
                0L, 0L, 0.0f, null, composerImpl, (dirty and 14) or 1772592, 0, 16276
            )
        } else {
            composerImpl.P()
        }

        val scope = composerImpl.s()
        if (scope != null) {
            // The restart block is a PairComposable holding the two callbacks and the original
            // mask, not the computed dirty mask.
            scope.d = PairComposable(
                onDismiss, onConfirm, phoneTypeId, 1)
        }
    }

    /**
     * Builds a ScrollbarStyle from settings, emits a layout node under the modifier, and draws an
     * OrientationPanel from the thumb state inside it.
     */
    fun AlignMessageContent(
        orientation: m0.j0_2,
        stateController: ThumbState,
        modifier: M0.o_2,
        settings: ScrollbarSettings,
        composer: B0.m_2,
        mutableIntState: Int
    ) {
        val composerImpl = composer as B0.D_2
        composerImpl.W(-394846482)

        // orientation, stateController, modifier and settings take slot bits 1–3, 4–6, 7–9 and
        // 10–12. An empty slot is filled from the composer's comparison e().
        var dirty = mutableIntState
        if ((mutableIntState and 14) == 0) {
            dirty = (if (composerImpl.e(orientation)) 4 else 2) or mutableIntState
        }
        if ((mutableIntState and 112) == 0) {
            dirty = dirty or if (composerImpl.e(stateController)) 32 else 16
        }
        if ((mutableIntState and 896) == 0) {
            dirty = dirty or if (composerImpl.e(modifier)) 256 else 128
        }
        if ((mutableIntState and 7168) == 0) {
            dirty = dirty or if (composerImpl.e(settings)) 2048 else 1024
        }

        if ((dirty and 5851) != 1170 || !composerImpl.x()) {
            composerImpl.V(1157296644)
            val settingsChanged = composerImpl.e(settings)
            var dt = composerImpl.A()
            // The style is rebuilt only when e(settings) reports a change or nothing is stored
            // yet, so an unchanged settings object reuses the stored style.
            if (settingsChanged || dt == B0.l_2.a) {
                dt = ScrollbarStyle(
                    settings.thickness, settings.shape, settings.padding,
                    settings.color, settings.durationMillis, settings.easing, settings.delayMillis
                )
                composerImpl.h0(dt)
            }
            composerImpl.q(false)
            val style = dt as ScrollbarStyle

            composerImpl.V(733328855)
            val ref = o0.t_2.c(M0.a_2.a, false, composerImpl)
            composerImpl.V(-1323940314)
            // Density, layout direction and view configuration are read from the composition and
            // set on the new node through the f1.l_2 setters.
            val density = composerImpl.k(g1.j0_2.e) as x1.b_2
            val layoutDirection = composerImpl.k(g1.j0_2.k) as x1.j_2
            val viewConfiguration = composerImpl.k(g1.j0_2.p) as app.adapters.L0_2
            val nodeFactory = f1.l_2.b
            val materialized = androidx.compose.ui.layout.a_2.j(modifier)
            val groupFlags = ((((((dirty shr 6) and 0xe) shl 3) and 0x70) shl 9) and 0x1c00) or 6

            if (composerImpl.a !is B0.e_2) {
                B0.E_2.C()
                throw NullPointerException()
            }
            composerImpl.Y()
            if (composerImpl.L) composerImpl.l(nodeFactory) else composerImpl.j0()
            composerImpl.x = false

            B0.E_2.M(composerImpl, ref, f1.l_2.e)
            B0.E_2.M(composerImpl, density, f1.l_2.d)
            B0.E_2.M(composerImpl, layoutDirection, f1.l_2.f)
            LayoutHelpers.materialize(
                (groupFlags shr 3) and 0x70,
                materialized,
                NodeUpdaters.applyViewConfiguration(composerImpl, viewConfiguration, f1.l_2.g, composerImpl),
                composerImpl,
                2058660585
            )

            // The thumb values are read from the state at this point, so the offset, size and
            // in-action flag reflect the values current during this pass. Only the orientation
            // slot of dirty is passed on.
            AppHelpers.OrientationPanel(
                orientation,
                (stateController.thumbOffsetNormalized.value as Number).toFloat(),
                (stateController.thumbSizeNormalized.value as Number).toFloat(),
                stateController.thumbIsInAction.value as Boolean,
                style,
                null,
                composerImpl,
                dirty and 14,
                32
            )

            GroupEnds.endLayout(composerImpl, false, true, false, false)
        } else {
            composerImpl.P()
        }

        val scope = composerImpl.s()
        if (scope != null) {
            // The restart lambda calls this function with the same four arguments and ORs 1 into
            // the original mask.
            scope.d = { composer2: B0.m_2, _: Int ->
                AlignMessageContent(
                    orientation, stateController, modifier, settings, composer2,
                    mutableIntState.let { it or 1 }
                )
            }
        }
    }

    /** Creates a new instance without a parent. */
    fun emptyState(): CompletableJob = id.o0_2(null)

    /** Initializes the editor SDK once and verifies the photo and video editor licenses. */
    fun initEditorSdk() {
        // The context is captured before setup may replace an activity with its application
        // context. Each IntegrityError below is built from this captured value.
        val firstLine = SdkState.context

        // The flag is set before the reflective init, so if that init throws, the flag stays set
        // and later calls skip straight to the license checks.
        if (!SdkState.initialized) {
            // One-time init
            SdkState.initialized = true
            SdkState.context = firstLine

            if (firstLine is Activity) {
                SdkState.context = firstLine.applicationContext
                Log.w("IMGLY", "Warning: Init a services with activity context may produce Memory leaks.\n" +
                    "Do init of services with the application context instead.\n" +
                    "This is only a Warning, because this mistake it is handled by PESDK.init() but you should pay attention.")
            }

            // Loading AsyncTask is attempted and any failure is ignored.
            try { Class.forName("android.os.AsyncTask") } catch (_: Throwable) {}
            try {
                val version = PESDKInit.VERSION_NAME

                // The SDK's no-argument init is private, so it is called through reflection with
                // access forced, and the version name is read the same way. Any failure is
                // rethrown wrapped in a RuntimeException.
                val initMethod = PESDKInit::class.java.getDeclaredMethod("init", *emptyArray<Class<*>>())
                initMethod.isAccessible = true
                initMethod.invoke(null)

                val fieldVERSION_NAME = PESDKInit::class.java.getDeclaredField("VERSION_NAME")
                fieldVERSION_NAME.isAccessible = true
                SdkState.versionName = fieldVERSION_NAME.get(null) as String
            } catch (e: Exception) {
                throw java.lang.RuntimeException(e)
            }
        }

        // Load the photo and video editor licenses
        LicenseManager.getInstance()
        val validator = LicenseManager.validator

        // The photo license is loaded only while the stored one still equals its empty value. It
        // must list product 1, otherwise it is rejected as a license for the other SDK.
        if (LicenseManager.photoLicense == LicenseManager.emptyPhotoLicense) {
            val license = LicenseManager.loadLicense(
                null, LicenseManager.photoLicenseSource, LicenseManager.photoLicenseData, LicenseManager.emptyPhotoLicense
            )
            var found = false
            for (product in license.products) {
                if (1 == product) { found = true; break }
            }
            if (found) {
                LicenseManager.photoLicense = license
                val result = validator.validateLicense(license)
                Log.v("IMGLY", "Read PhotoEditor SDK license file")
                // The validation result carries a Boolean success flag in b and a message in c. On
                // failure the message becomes the LicenseException text.
                if (!(result.b as Boolean)) throw LicenseException(result.c as String)
            } else {
                throw LicenseException("The license you choose for PESDK is an VESDK license")
            }
        }

        // The video license is loaded the same way, with its alias, and must list product 2.
        if (LicenseManager.videoLicense == LicenseManager.emptyVideoLicense) {
            val license = LicenseManager.loadLicense(
                LicenseManager.videoLicenseAlias, LicenseManager.videoLicenseSource,
                LicenseManager.videoLicenseData, LicenseManager.emptyVideoLicense
            )
            var found = false
            for (product in license.products) {
                if (2 == product) { found = true; break }
            }
            if (found) {
                LicenseManager.videoLicense = license
                val result = validator.validateLicense(license)
                Log.v("IMGLY", "Read VideoEditor SDK license file")
                if (!(result.b as Boolean)) throw LicenseException(result.c as String)
            } else {
                throw LicenseException("The license you choose for VESDK is an PESDK license")
            }
        }

        var enabled = SdkState.isEnabled(2)
        LicenseManager.getInstance()
        // Each check compares SdkState's enabled flag for product 2 or 1 with whether
        // LicenseManager holds an active license for that product. Any mismatch throws
        // IntegrityError with the captured context.
        if (enabled != LicenseManager.licenseFor(2).isActive) throw IntegrityError(firstLine)
        enabled = SdkState.isEnabled(1)
        LicenseManager.getInstance()
        if (enabled != LicenseManager.licenseFor(1).isActive) throw IntegrityError(firstLine)
        if (SdkState.isEnabled(1) != SdkState.isEnabled(1)) throw IntegrityError(firstLine)
        if (SdkState.isEnabled(2) != SdkState.isEnabled(2)) throw IntegrityError(firstLine)
        if (SdkState.isEnabled(1) != LicenseManager.licenseFor(1).isActive) throw IntegrityError(firstLine)
        if (SdkState.isEnabled(2) != LicenseManager.licenseFor(2).isActive) throw IntegrityError(firstLine)
        enabled = SdkState.isEnabled(2)
        LicenseManager.getInstance()
        if (enabled != LicenseManager.licenseFor(2).isActive) throw IntegrityError(firstLine)
        enabled = SdkState.isEnabled(1)
        LicenseManager.getInstance()
        if (enabled != LicenseManager.licenseFor(1).isActive) throw IntegrityError(firstLine)
        if (SdkState.isEnabled(1) != SdkState.isEnabled(1)) throw IntegrityError(firstLine)
        if (SdkState.isEnabled(2) != SdkState.isEnabled(2)) throw IntegrityError(firstLine)
    }

    @Synchronized
    fun getTotalMemory(context: Context): Long {
        val memInfo = ActivityManager.MemoryInfo()
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        manager.getMemoryInfo(memInfo)
        return memInfo.totalMem
    }

    /** Cancel all children of the context's job. */
    fun cancelChildren(context: CoroutineContext) {
        // Only direct children are cancelled, with the default cause, and the job itself stays
        // active. A context without a Job does nothing.
        val job = context[Job] ?: return
        for (child in job.children) {
            child.cancel(null)
        }
    }

    /** Throws if a provided value is null. */
    @JvmStatic
    fun requireNonNullProvides(o: Any?) {
        if (o == null) {
            throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        }
    }

    /** Close a Closeable quietly, logging any IOException. */
    fun closeQuietly(closeable: Closeable?, str: String) {
        try {
            // A null closeable is skipped. Only IOException is caught and logged with the given
            // message; other exceptions propagate.
            closeable?.close()
        } catch (e: IOException) {
            Log.e("FirebaseCrashlytics", str, e)
        }
    }

    /** Returns b if a is less than b, else a. */
    fun coerceAtLeastFloat(a: Float, b: Float) = if (a < b) b else a

    /** Coerce comparable: returns max(a, b). */
    fun <T: Comparable<T>> coerceAtLeastMax(a: T, b: T): T = maxOf(a, b)

    /** Returns b if a is greater than b, else a. */
    fun coerceAtMostFloat(a: Float, b: Float) = if (a > b) b else a

    /** Double coerceIn(min, max). */
    fun coerceInDouble(value: Double, min: Double, max: Double): Double {
        // Equal bounds are allowed and always give that bound. For example, 7 with bounds 1 and 5
        // gives 5, and -2 gives 1.
        if (min > max) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $max is less than minimum $min.")
        return when { value < min -> min; value > max -> max; else -> value }
    }

    /** Float coerceIn(min, max). */
    fun coerceInFloat(value: Float, min: Float, max: Float): Float {
        // A NaN value fails both comparisons and comes back unchanged.
        if (min > max) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $max is less than minimum $min.")
        return when { value < min -> min; value > max -> max; else -> value }
    }

    /** Int coerceIn(min, max). */
    fun coerceInInt(value: Int, min: Int, max: Int): Int {
        if (min > max) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $max is less than minimum $min.")
        return when { value < min -> min; value > max -> max; else -> value }
    }

    /** Int coerceIn(range) — throws for empty range. */
    fun coerceInIntRange(value: Int, range: IntRange): Int {
        if ((range as Any) is ClosedFloatingPointRange<*>) {
            @Suppress("UNCHECKED_CAST")
            return coerceInRange(value, (range as Any) as ClosedFloatingPointRange<Int>)
        }
        // An empty range such as 5..1 throws. Otherwise, 9 in 1..5 gives 5.
        if (range.isEmpty()) throw IllegalArgumentException("Cannot coerce value to an empty range: $range.")
        return value.coerceIn(range.first, range.last)
    }

    /** Long coerceIn(min, max). */
    fun coerceInLong(value: Long, min: Long, max: Long): Long {
        if (min > max) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $max is less than minimum $min.")
        return when { value < min -> min; value > max -> max; else -> value }
    }

    /** Long coerceIn(range) — throws for empty range. */
    fun coerceInLongRange(value: Long, range: LongRange): Long {
        if ((range as Any) is ClosedFloatingPointRange<*>) {
            @Suppress("UNCHECKED_CAST")
            return coerceInRange(value, (range as Any) as ClosedFloatingPointRange<Long>)
        }
        // An empty range throws. Otherwise, the value is clamped to its first and last elements.
        if (range.isEmpty()) throw IllegalArgumentException("Cannot coerce value to an empty range: $range.")
        return value.coerceIn(range.first, range.last)
    }

    /** Comparable coerceIn(range) — throws for empty range. */
    fun <T: Comparable<T>> coerceInRange(value: T, range: ClosedFloatingPointRange<T>): T {
        // Both bounds are checked with the range's own lessThanOrEquals, each in both directions.
        // A value that is not strictly below the start or strictly above the end, NaN included,
        // comes back unchanged.
        if (range.isEmpty()) throw IllegalArgumentException("Cannot coerce value to an empty range: $range.")
        return when {
            range.lessThanOrEquals(value, range.start) && !range.lessThanOrEquals(range.start, value) -> range.start
            range.lessThanOrEquals(range.endInclusive, value) && !range.lessThanOrEquals(value, range.endInclusive) -> range.endInclusive
            else -> value
        }
    }

    /** Convert a time value between duration units. */
    @JvmStatic
    fun convertTime(value: Long, from: TimeUnit, to: TimeUnit): Long =
        if (from != to) to.convert(value, from) else value

    /** InputStream.copyTo(output, bufferSize) — returns number of bytes copied. */
    fun copyTo(source: InputStream, destination: OutputStream, bufferSize: Int): Long {
        // Reads until read returns -1. A read of zero bytes writes nothing and loops again.
        // Neither stream is closed or flushed here.
        val buffer = ByteArray(bufferSize)
        var bytesCopied = 0L
        var bytes = source.read(buffer)
        while (bytes >= 0) {
            destination.write(buffer, 0, bytes)
            bytesCopied += bytes
            bytes = source.read(buffer)
        }
        return bytesCopied
    }

    /** Throw CancellationException if the job is no longer active. */
    @OptIn(InternalCoroutinesApi::class)
    fun ensureJobActive(context: CoroutineContext) {
        val job = context[Job] ?: return
        // A missing Job counts as active. An inactive job throws its own cancellation exception,
        // so the caller sees the cause the job was cancelled with.
        if (!job.isActive) {
            throw job.getCancellationException()
        }
    }

    /** Allocate a direct, native-ordered FloatBuffer of the given size. */
    fun allocateFloatBuffer(size: Int): FloatBuffer {
        // Each float takes 4 bytes, so size 3 gives a 12-byte direct buffer that holds 3 floats. A
        // size above Int.MAX_VALUE / 4 overflows to a negative capacity, which allocateDirect
        // rejects.
        val byteBuffer = ByteBuffer.allocateDirect(size * 4).order(ByteOrder.nativeOrder())
        (byteBuffer as Buffer).limit(byteBuffer.capacity())
        return byteBuffer.asFloatBuffer()
    }

    // Bit 1: emulator, bit 2: rooted, bit 4: debugger attached or awaited.
    fun getDebugFlags(): Int {
        // The flags combine by OR, so a rooted device that is not an emulator, with a debugger
        // connected, gives 2 | 4 = 6.
        var flags = 0
        if (isEmulator()) flags = flags or 1
        if (isRooted()) flags = flags or 2
        if (Debug.isDebuggerConnected() || Debug.waitingForDebugger()) flags = flags or 4
        return flags
    }

    /** Shifts a timestamp by the clip's preceding duration and offset. */
    fun adjustTimestamp(track: Track, timestamp: Long): Long {
        // The track must be a VideoClip, or the cast throws. For example, timestamp 5,000,000,000
        // with a preceding duration of 3,000,000,000 and an offset of 1,000,000,000 gives
        // 3,000,000,000.
        val clip = track as VideoClip
        return timestamp - clip.getPrecedingDurationNano() + clip.offsetNano
    }

    /**
     * The colour options row in the form its restart lambda (app.compose.ContentLambda) calls:
     * visible, the selected colour packed, a third handler, the selection handler, dismissal, two
     * flags and the colours.
     */
    @Suppress("UNCHECKED_CAST")
    fun editorContent(
        visible: Boolean,
        selected: Long,
        onOther: Function0<Unit>,
        onSelect: ActionHandler,
        onDismiss: Function0<Unit>,
        first: Boolean,
        second: Boolean,
        colors: List<*>,
        composer: B0.m_2,
        changed: Int,
        defaults: Int
    ) = app.ui.color.ColorOptions(
        visible, selected, onOther, onSelect, onDismiss, first, second,
        colors as List<androidx.compose.ui.graphics.Color>, composer, changed, defaults
    )
}
