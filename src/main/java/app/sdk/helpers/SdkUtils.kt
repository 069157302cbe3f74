/*
 * Gathers unrelated helpers into one class. The companion holds static utilities for text
 * boundaries, mixing audio samples, normalizing coordinates, packing layout constraints, decoding
 * byte strings, merging HTTP cache headers, handling media load errors, querying GL sizes, looking
 * up engines and checking licenses. The instance side implements many interfaces, and many of
 * those methods do nothing or throw. validateLicense runs checkVersionAndSignature, then
 * checkPlatformAndPackage, and turns their exceptions into a bc.A_2 result. The GL size helpers
 * share cached values in Bd.p_2 fields, where zero means not yet queried. getEngine and
 * initPlatform must be called on the main thread, which checkMainThread enforces.
 */
package app.sdk.helpers

import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.source.TrackGroup
import B2.s_2
import com.google.android.exoplayer2.upstream.HttpDataSource
import Hg.C_2
import L5.O_2
import com.facebook.ProfileManager
import M3.o1_2
import M3.r1_2
import N2.w_2
import N2.x_2
import a6.N_2
import B2.n
import Bd.A0
import Bd.B0
import Bd.z0
import E2.a
import E2.b
import G2.a
import G2.d
import L5.C
import L5.Y
import L5.a
import L5.d
import Y3.a
import Y3.b
import Y3.c
import Y3.d
import b3.a
import b3.b
import b3.c
import c3.a
import support.a
import support.b
import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.media.MediaDrmException
import android.net.Uri
import android.opengl.GLES20
import android.os.Bundle
import android.os.Looper
import android.os.Parcelable
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.preference.ListPreference
import androidx.preference.Preference
import b3.q_2
import b3.r_2
import bh.a
import bh.c
import bh.d
import bh.f
import bh.k
import bh.q
import bh.s0
import bh.t
import bh.z_2
import x1.b
import c3.o_2
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import app.dispatch2.U_2
import com.google.android.exoplayer2.extractor.SeekMap
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.engine.Asset
import ly.img.engine.AssetPayload
import ly.img.engine.FindAssetsQuery
import ly.img.engine.FindAssetsResult
import ly.img.engine.internal.android.PlatformService
import app.jalvodex.IcuDataInstaller
import app.jalvodex.SharedPreferencesInitializer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Headers
import org.json.JSONObject
import app.matrix.FloatRect
import app.scene.assets.AssetSource2
import app.scene.assets.EngineInstance
import license.n_2
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.OutputStream
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.SignatureException
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import java.text.BreakIterator
import java.text.ParseException
import java.util.AbstractList
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import com.google.android.exoplayer2.metadata.icy.IcyDecoder
import com.google.android.exoplayer2.decoder.CryptoConfig
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.google.android.exoplayer2.trackselection.BaseTrackSelection
import com.google.android.exoplayer2.upstream.BandwidthMeter
import com.google.android.exoplayer2.metadata.scte35.SpliceInfoDecoder
import com.google.firebase.components.ComponentContainer
import com.google.android.exoplayer2.upstream.DataSourceException
import com.google.android.exoplayer2.metadata.id3.Id3Decoder
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.upstream.Loader
import com.google.android.exoplayer2.extractor.ExtractorInput
import com.google.android.exoplayer2.metadata.MetadataDecoder
import com.facebook.FacebookException
import com.google.android.exoplayer2.trackselection.FixedTrackSelection

/**
 * Implements every listed interface in one object, so one instance can be handed to many unrelated
 * callers; each override below serves one of those contracts.
 */
class SdkUtils :
    h_2, A7.g_2, S8.e_2, Ge.a_2, N_2, o1_2, M4.m_2, x_2, N4.f_2, S2.a_2, Xb.x_2, q_2, R2.x_2, o_2, N3.a_2, R3.c_2, Y3.c_2, d0.o_2 {

    companion object {

        var sharedInstance: SdkUtils? = null
        var instance: SdkUtils? = null


        /**
         * Returns true when Character.getType gives one of seven category codes; these are the
         * punctuation categories defined by java.lang.Character. Letters, digits, spaces and
         * symbols return false.
         */
        fun isPunctuation(codePoint: Int): Boolean {
            val type = Character.getType(codePoint)
            return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21
        }

        // Converts character offsets into grapheme cluster indices.
        /** toGraphemeIndices under the name that the text input calls. */
        @JvmStatic
        fun findGraphemeRange(sequence: CharSequence, start: Int, end: Int): Pair<Int, Int> =
            toGraphemeIndices(sequence, start, end)

        /**
         * Walks the grapheme boundaries with a counter. start becomes the index of the cluster
         * that contains it, and end becomes the index of the first boundary at or past it.
         * Example: for "e" + combining accent + "x", the boundaries are 0, 2 and 3, and (1, 3)
         * yields (0, 2). A negative argument is skipped, and its result stays -1.
         */
        fun toGraphemeIndices(sequence: CharSequence, start: Int, end: Int): Pair<Int, Int> {
            // Both offsets negative means there is nothing to map, so they are returned unchanged
            // rather than as -1.
            if (start < 0 && end < 0) {
                return Pair(start, end)
            }
            val iterator = BreakIterator.getCharacterInstance()
            iterator.setText(sequence.toString())
            var pos = 0
            var startIndex = -1
            var endIndex = -1
            while (true) {
                if (start >= 0 && iterator.current() >= start && startIndex == -1) {
                    // A start that falls inside a cluster is first reached at the following
                    // boundary, so pos - 1 points back to the cluster that contains it.
                    startIndex = if (iterator.current() == start) pos else pos - 1
                    // Stops as soon as every requested index is known, so the walk never goes
                    // further into long text than it needs to.
                    if (end < 0 || endIndex != -1) break
                }
                if (end >= 0 && iterator.current() >= end && endIndex == -1) {
                    // When end is reached before start has been resolved, the loop keeps going so
                    // that start can still be found; endIndex is already fixed, so later passes
                    // leave it alone.
                    if (start < 0 || startIndex != -1) {
                        endIndex = pos
                        break
                    } else {
                        endIndex = pos
                    }
                }
                // Offsets past the text end leave their index at -1, because the loop exits at
                // DONE without having matched them.
                if (iterator.next() == BreakIterator.DONE) break
                pos++
            }
            return Pair(startIndex, endIndex)
        }

        /**
         * Weights the two samples by factor. A positive factor scales down only sample, and a
         * negative one scales down only other. Example: 1000 and 2000 with factor 0.5 give 500 +
         * 2000 = 2500. The sum is clamped to the 16-bit range, so 30000 + 10000 at factor 0 gives
         * 32767.
         */
        fun mixSample(sample: Short, other: Short, factor: Float): Int {
            val a = min(1 - factor, 1f)
            val b = min(1 + factor, 1f)
            return (sample * a + other * b).roundToInt().coerceIn(Short.MIN_VALUE.toInt(), Short.MAX_VALUE.toInt())
        }

        /**
         * Mixes in place, so result is overwritten; both arrays must have the same length, or
         * require throws IllegalArgumentException before anything is changed.
         */
        fun mixSamples(result: ShortArray, samples: ShortArray, faster: Float) {
            require(result.size == samples.size) { "array size must be equal" }

            for (i in result.indices) {
                result[i] = mixSample(result[i], samples[i], faster).toShort()
            }
        }

        @JvmStatic
        fun normalizeToRect(absolutePosData: FloatArray, rect: FloatRect) {
            val tx = -rect.left
            val ty = -rect.top
            val sx = rect.width()
            val sy = rect.height()
            val len = absolutePosData.size
            var axis = 0
            for (i in 0 until len) {
                // Even indices hold x and odd indices hold y; an odd-length array leaves its last
                // value treated as an x.
                if (axis and 0b1 == 0) {
                    absolutePosData[i] = (absolutePosData[i] + tx) / sx
                } else {
                    absolutePosData[i] = 1 - (absolutePosData[i] + ty) / sy
                }
                axis++
            }
        }

        // Maps absolute positions into the -1..1 space of the given rect.
        /** normalizeToGlSpace under the name that the quad renderer calls. */
        @JvmStatic
        fun normalizeToClipSpace(rect: FloatRect, absolutePosData: FloatArray) = normalizeToGlSpace(rect, absolutePosData)

        /**
         * Uses half extents, so rect.left maps to -1, the right edge to 1, top to 1 and bottom to
         * -1. Example: with left 10, top 20, width 100 and height 50, the point (60, 30) becomes
         * (0, 0.6).
         */
        fun normalizeToGlSpace(rect: FloatRect, absolutePosData: FloatArray) {
            val tx = -rect.left
            val ty = -rect.top
            val halfWidth = rect.width() / 2f
            val halfHeight = rect.height() / 2f
            for (i in absolutePosData.indices) {
                if (i and 1 == 0) {
                    absolutePosData[i] = (absolutePosData[i] + tx) / halfWidth + -1f
                } else {
                    absolutePosData[i] = 1f - (absolutePosData[i] + ty) / halfHeight
                }
            }
        }

        /**
         * Copies the whole array into a new bh.l_2, so later changes to bytes do not reach the
         * result; bh.b_2.b is called with the size and the range 0..length first.
         */
        fun toByteString(bytes: ByteArray): bh.l_2 {
            val length = bytes.size
            bh.b_2.b(bytes.size, 0, length)
            return bh.l_2(bytes.copyOfRange(0, length))
        }

        /**
         * Throws IllegalArgumentException from require when called off the main looper thread;
         * getEngine and initPlatform call it first.
         */
        fun checkMainThread() {
            require(Looper.getMainLooper().thread === Thread.currentThread()) { "Should be invoked on the main thread." }
        }

        fun createSpecification(
            target: Any,
            mode: Int
        ): h4.h_2 {
            return h4.h_2(target, mode, h4.a_2.a)
        }

        /**
         * Builds the usual stack-frame form Class.method(File:line). A native frame prints Native
         * Method, a missing or empty file name prints Unknown Source, and a negative line number
         * is left out.
         */
        fun formatStackTraceElement(element: StackTraceElement): String {
            val sb = StringBuilder()
            sb.append(element.className).append(".").append(element.methodName)
            when {
                element.isNativeMethod -> sb.append("(Native Method)")
                element.fileName != null && element.fileName.length > 0 -> {
                    sb.append("(").append(element.fileName)
                    if (element.lineNumber >= 0) sb.append(":").append(element.lineNumber)
                    sb.append(")")
                }
                else -> sb.append("(Unknown Source)")
            }
            return sb.toString()
        }

        /**
         * Rounds up to a power of two by smearing the highest set bit of x - 1 into every lower
         * bit and adding one. Example: 5 gives previous 4, the bits become 7, and the result is 8.
         * An exact power such as 8 passes the x and previous test as zero and is returned as is,
         * and so is 0.
         */
        fun nextPowerOfTwo(x2: Int): Int {
            var x = x2
            val previous = x - 1
            if (x and previous != 0) {
                var bits = previous shr 1 or previous
                bits = bits or (bits shr 2)
                bits = bits or (bits shr 4)
                bits = bits or (bits shr 8)
                x = (bits or (bits shr 16)) + 1
            }
            return x
        }

        /**
         * Takes the last path segment and reports whether it does not end with .class, ignoring
         * case.
         */
        fun isNotClassFile(path: z_2): Boolean {
            var name = path.a
            // Looks for the separator ch.c_2.a first and falls back to ch.c_2.b; only when neither
            // is found does the whole name stay as the segment.
            var slash = bh.l_2.k(name, ch.c_2.a)
            if (slash == -1) {
                slash = bh.l_2.k(name, ch.c_2.b)
            }
            if (slash != -1) {
                name = bh.l_2.q(name, slash + 1, 0, 2)
            } else if (path.f() != null && name.d() == 2) {
                name = bh.l_2.d
            }
            return !name.t().endsWith(".class", true)
        }

        /**
         * Rejects nanoseconds outside 0..999999999 and seconds outside the fixed bounds; both
         * checks throw IllegalArgumentException and return nothing on success.
         */
        fun validateTimestamp(seconds: Long, nanoAdjustment: Int): Unit {
            require(!(nanoAdjustment < 0 || nanoAdjustment >= 1_000_000_000)) {
                "Timestamp nanoseconds out of range: $nanoAdjustment"
            }
            require(!(seconds < -62_135_596_800L || seconds >= 253_402_300_800L)) {
                "Timestamp seconds out of range: $seconds"
            }
        }

        @Throws(sd.g_2::class)
        fun checkPlatformAndPackage(license: n_2) {
            // The platform field must equal android, ignoring case, before package names are even
            // read.
            if (!license.d.equals("android", ignoreCase = true)) {
                throw sd.g_2(
                    "The license that you specified is for another platform." +
                            " Please download your license for the Android platform from your customer dashboard at https://www.photoeditorsdk.com/login."
                )
            }

            val bundleIdentifier = sd.l_2.b().packageName

            // When license.k is set, the package check is skipped, so any application package
            // passes.
            if (license.k) return
            val bundleIdentifiers = license.c
            for (i in bundleIdentifiers.indices) {
                // Each listed identifier matches the package either exactly or with .test
                // appended, both ignoring case. Example: the entry a.b.c accepts the packages
                // a.b.c and a.b.c.test.
                if (bundleIdentifiers[i].equals(bundleIdentifier, ignoreCase = true) ||
                    (bundleIdentifiers[i] + ".test").equals(bundleIdentifier, ignoreCase = true)
                )
                    return
            }
            throw sd.g_2(
                "The bundle identifiers" +
                        " that you specified in your license file do not match the app's bundle identifier. Please update and redownload your license from your customer dashboard at https://www.photoeditorsdk.com/login."
            )
        }

        /**
         * Picks the smallest of four fixed bit widths whose limit is above sizeInPx. Example: 5000
         * gives 13 and 40000 gives 18. Sizes from 262143 up throw, so createConstraints fails for
         * them.
         */
        fun bitsNeededForSize(sizeInPx: Int): Int {
            val sizeBits: Int
            when {
                sizeInPx < 8191 -> sizeBits = 13
                sizeInPx < 32767 -> sizeBits = 15
                sizeInPx < 65535 -> sizeBits = 16
                sizeInPx < 262143 -> sizeBits = 18
                else -> throw IllegalArgumentException(("Can't represent a size of $sizeInPx in Constraints"))
            }
            return sizeBits
        }

        @Throws(SignatureException::class, sd.g_2::class)
        fun checkVersionAndSignature(license: n_2): Unit {
            // A null minimum version skips the version check; an unparseable version only prints
            // its ParseException, so it never blocks the license.
            val minimumSdkVersion = license.i
            if (minimumSdkVersion != null) {
                try {
                    val current = sd.m_2.b(sd.l_2.e())
                    val required = sd.m_2.b(minimumSdkVersion)
                    // A negative compare result means the running SDK version is older than the
                    // minimum in the license, which rejects the license.
                    if (current.a(required) < 0)
                        throw sd.g_2("This license is designed for a newer version of the SDK")
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }

            // As in checkPlatformAndPackage, license.k skips the signature check, but only after
            // the version check has run.
            if (license.k) return

            val KEY_BY_ANDROID_LICENSE_PUBLIC_KEY_STRING =
                "MIICIjANBgkqhkiG9w0BAQEFAAOCAg8AMIICCgKCAgEApyrjkkhdA7Si3lEBqQLD\n" +
                        "8akWnd7jMCy7PQ5oKky4VDjHMFDR9cISLloI+X1bh/MJp71mdMWpYUfGl3A/Y3Og\n" +
                        "03iKJMlrtcchDaSBI7oB7Dmr9sFfRdCKL4CbVPFQuGy4qj37dpESg61TCr7Poj50\n" +
                        "Ff7b2idrnqB6uq5K4OrPYJyxa2QgI6VmSBJmp34xOC6YvTNK4iu2OsWsMtW2GkaR\n" +
                        "0qD9Ge74ya4O354peaZGdaVvh01wJ7lT0eL0a6I8G5JzsfGRIZuavmzWb+fArGTW\n" +
                        "0rONuD8jnXRwfsgmWAKIQgQgAeiIF9Y09H/zSSf5eb/NMKctOXcQ6qTUTBqW111x\n" +
                        "Brhl5Ztmxs0SMNgMqxVP+9+tzsdomx4HucvF6GEwhtbmAB8hboWs/OjmmpvHnTUs\n" +
                        "LkMcu37eCXidh0A+zEVIotmuO/LQS2rUz/1FbvWj5BFdn2Bp2QU2gCmoV+rak/sx\n" +
                        "DFmc1jZTLsyD1foBAZ6uI7KIvaZ1NRx2cYYzzpUxH1fvk2bb4mnrZWcU0fALRJYP\n" +
                        "1OLkVMMmsb0SOkNHUkwUzWMzhGpnkX8E4qvSMnqQCuluqQ3e5+f+xp4gf58EhvV0\n" +
                        "2nqyQ+aSzxZsWDGlkUZG9GxRBAYPDkqQ7JGU/vWdjXu+FzsK3GbgjZTgKWSKvU3g\n" +
                        "OIpYWB/GJLdzcHYyuOGxGF8CAwEAAQ=="

            var publicKey: PublicKey? = null
            try {
                // Builds an RSA public key from the embedded Base64 X.509 data; if key creation
                // throws, publicKey stays null and the exception is only printed.
                val x509EncodedKey = Base64.decode(KEY_BY_ANDROID_LICENSE_PUBLIC_KEY_STRING, Base64.DEFAULT)
                val keyFactory = KeyFactory.getInstance("RSA")
                publicKey = keyFactory.generatePublic(X509EncodedKeySpec(x509EncodedKey))
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            } catch (e: InvalidKeySpecException) {
                e.printStackTrace()
            }

            // The signature is the Base64 in license.b and is checked against the bytes of
            // license.f, so any change to license.f makes verify return false.
            val signature = Base64.decode(license.b, Base64.DEFAULT)
            val payload = license.f.toByteArray()
            try {
                val sha256Signature = Signature.getInstance("SHA256withRSA")
                sha256Signature.initVerify(publicKey)
                sha256Signature.update(payload)
                // Only a successful verify returns. Any other outcome, including the caught
                // algorithm and key exceptions, falls through to the sd.g_2 below, while a
                // SignatureException from verify propagates to the caller.
                if (sha256Signature.verify(signature)) return
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            } catch (e: InvalidKeyException) {
                e.printStackTrace()
            }

            throw sd.g_2("The signature of your license is not valid. Please try to redownload your" + " license from your customer dashboard at https://www.photoeditorsdk.com/login.")
        }

        /**
         * Bounds are checked before order, so a negative fromIndex reports
         * IndexOutOfBoundsException even when fromIndex > toIndex; an empty range with fromIndex
         * equal to toIndex passes.
         */
        fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int): Unit {
            if (fromIndex < 0 || toIndex > size) {
                throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
            }
            if (fromIndex > toIndex) {
                throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
            }
        }

        /**
         * Merges stored headers with fresh ones, and the fresh end-to-end headers replace stored
         * ones of the same name. Example: stored ETag plus Content-Type with network ETag gives
         * the stored Content-Type and the network ETag.
         */
        fun combineHeaders(headers: Headers, network: Headers): Headers {
            val result = Headers.Builder()
            val cachedSize = headers.size
            var networkIndex = 0

            for (cachedIndex in 0 until cachedSize) {
                val fieldName = headers.g(cachedIndex)
                val value = headers.j(cachedIndex)
                // A stored header is kept unless it is a Warning whose value starts with 1. It is
                // also kept if it is Content-Length, Content-Encoding or Content-Type, if it is
                // hop-by-hop, or if network.b finds no entry for its name.
                if ((!"Warning".equals(fieldName, true) || !value.startsWith("1", false)) && ("Content-Length".equals(
                        fieldName,
                        true
                    ) || "Content-Encoding".equals(
                        fieldName,
                        true
                    ) || "Content-Type".equals(
                        fieldName,
                        true
                    ) || !isEndToEndHeader(fieldName) || network.b(fieldName) == null)
                ) {
                    result.a(fieldName, value)
                }
            }

            val networkSize = network.size
            while (networkIndex < networkSize) {
                val fieldName = network.g(networkIndex)
                // Network headers are added only if they are end-to-end and not one of the three
                // content headers, because those three always come from the stored set.
                if (!"Content-Length".equals(fieldName, true) && !"Content-Encoding".equals(
                        fieldName,
                        true
                    ) && !"Content-Type".equals(
                        fieldName,
                        true
                    ) && isEndToEndHeader(fieldName)
                ) {
                    result.a(fieldName, network.j(networkIndex))
                }
                ++networkIndex
            }

            return result.d()
        }

        fun compositionVideoUri(width: Int, height: Int, fps: Int): Uri {
            return Uri.parse("VESDK://composition_video?width=$width&height=$height&fps=$fps")
        }

        fun wrapLists(first: ArrayList<*>, second: AbstractList<*>): Y2.l_2 {
            return Y2.l_2(first, second)
        }

        // Packs the four bounds together with a two-bit focus marker into a single Long.
        fun createConstraints(
            minWidth: Int,
            maxWidth: Int,
            minHeight: Int,
            maxHeight: Int
        ): Long {
            // Int.MAX_VALUE stands for no upper bound, so the bit width is sized from the minimum
            // instead. Example: width 100 and height 200 both need 13 bits, 26 in all, which fits
            // under the 31-bit limit.
            val maxHeightWithFallback = if (maxHeight == Int.MAX_VALUE) minHeight else maxHeight
            val minHeightSizeBits = bitsNeededForSize(maxHeightWithFallback)
            val maxWidthWithFallback = if (maxWidth == Int.MAX_VALUE) minWidth else maxWidth
            val minWidthSizeBits = bitsNeededForSize(maxWidthWithFallback)
            require(!(minWidthSizeBits + minHeightSizeBits > 31)) {
                "Can't represent a width of $maxWidthWithFallback and height of $maxHeightWithFallback in Constraints"
            }
            // The focus code records which width layout was chosen and is stored in the low two
            // bits; 13 width bits give focus 3 in the example above.
            val focus = when (minWidthSizeBits) {
                13 -> 3L
                18 -> 1L
                15 -> 2L
                16 -> 0L
                else -> error("Should only have the provided constants.")
            }
            // Maximums are stored plus one so that zero can mean unbounded. In the example, 101
            // goes into the bits from 33 up and 201 goes into the bits from heightOffset + 31 up.
            val maxWidthOrZero = if (maxWidth == Int.MAX_VALUE) 0 else maxWidth + 1
            val maxHeightOrZero = if (maxHeight != Int.MAX_VALUE) maxHeight + 1 else 0
            // heightOffset comes from the x1.a_2.b table indexed by focus, which places minHeight
            // and maxHeight just after the width fields.
            val heightOffset = x1.a_2.b[focus.toInt()]
            return (maxWidthOrZero.toLong() shl 33) or (focus or (minWidth.toLong() shl 2)) or
                    (minHeight.toLong() shl heightOffset) or
                    (maxHeightOrZero.toLong() shl heightOffset + 31)
        }

        /**
         * With no saved state, the handle is built from the defaults in state, or is empty when
         * state is also null; otherwise the parallel keys and values lists are restored in order.
         */
        fun createSavedStateHandle(savedState: Bundle?, state: Bundle?): SavedStateHandle {
            if (savedState == null) {
                return if (state == null) SavedStateHandle() else {
                    val map = HashMap<String, Any?>()
                    for (key in state.keySet()) {
                        @Suppress("DEPRECATION")
                        map[key] = state.get(key)
                    }
                    SavedStateHandle(map)
                }
            }
            val classLoader = SavedStateHandle::class.java.classLoader!!
            // The class loader must be set before reading the lists so that their Parcelable
            // entries can be unmarshalled.
            savedState.classLoader = classLoader
            @Suppress("DEPRECATION")
            val keys = savedState.getParcelableArrayList<Parcelable>("keys")
            @Suppress("DEPRECATION")
            val values = savedState.getParcelableArrayList<Parcelable>("values")
            // Missing lists or a length mismatch throw IllegalStateException; a non-String key
            // fails its cast while the map is being filled.
            if (keys == null || values == null || keys.size != values.size) {
                throw IllegalStateException("Invalid bundle passed as restored state")
            }
            val map = LinkedHashMap<String, Any?>()
            for (i in 0 until keys.size) {
                map[keys[i] as String] = values[i]
            }
            return SavedStateHandle(map)
        }

        fun openOutputStream(outputUri: Uri): OutputStream? {
            // Opens the stream through the content resolver of the context from sd.l_2.b(); the
            // caller owns the returned stream and must close it.
            return sd.l_2.b().contentResolver.openOutputStream(outputUri)
        }

        fun decodeBase64(s2: String): bh.l_2? {
            var limit = s2.length
            // Trailing padding and whitespace are dropped first, so the output size is an upper
            // bound of limit * 6 / 8 bytes.
            while (limit > 0) {
                val c = s2[limit - 1]
                if (c != '=' && c != '\n' && c != '\r' && c != ' ' && c != '\t') {
                    break
                }
                limit--
            }
            val out = ByteArray(((limit * 6.toLong()) / 8.toLong()).toInt())
            var outCount = 0
            var inCount = 0
            var word = 0

            for (pos in 0 until limit) {
                val c = s2[pos]
                val bits: Int
                // Accepts both the standard alphabet (+ and /) and the URL-safe one (- and _);
                // whitespace inside the text is skipped, and any other character returns null.
                if (c in 'A'..'Z') {
                    bits = c.toInt() - 65
                } else if (c in 'a'..'z') {
                    bits = c.toInt() - 97 + 26
                } else if (c in '0'..'9') {
                    bits = c.toInt() - 48 + 52
                } else if (c != '+' && c != '-') {
                    if (c != '/' && c != '_') {
                        if (c == '\n' || c == '\r' || c == ' ' || c == '\t') {
                            continue
                        }
                        return null
                    }
                    bits = 63
                } else {
                    bits = 62
                }
                word = word shl 6 or bits
                inCount++
                if (inCount % 4 == 0) {
                    out[outCount++] = (word shr 16).toByte()
                    out[outCount++] = (word shr 8).toByte()
                    out[outCount++] = word.toByte()
                }
            }
            // Leftover characters finish a partial group. One leftover cannot form a byte and
            // gives null, two give one byte, and three give two bytes. Example: TWE= trims to TWE,
            // and three leftovers decode to the bytes of Ma.
            val lastWordChars = inCount % 4
            if (lastWordChars == 1) {
                return null
            } else if (lastWordChars == 2) {
                out[outCount++] = (word shl 12 shr 16).toByte()
            } else if (lastWordChars == 3) {
                word = word shl 6
                out[outCount++] = (word shr 16).toByte()
                out[outCount++] = (word shr 8).toByte()
            }
            // Skipped whitespace can leave the buffer longer than what was written, and in that
            // case only the filled prefix is returned.
            if (outCount == out.size) return bh.l_2(out)
            val prefix = out.copyOf(outCount)
            return bh.l_2(prefix)
        }

        fun decodeHex(hex: String): bh.l_2 {
            // Odd lengths throw; each pair is combined with the first character's ch.b_2.a value
            // shifted left four bits and the second character's value added to it.
            if (hex.length % 2 != 0) throw IllegalArgumentException((("Unexpected hex string: " + hex)))
            val result = ByteArray(hex.length / 2)
            for (i in result.indices) {
                val d1 = ch.b_2.a(hex[i * 2]) shl 4
                val d2 = ch.b_2.a(hex[i * 2 + 1])
                result[i] = (d2 + d1).toByte()
            }
            return bh.l_2(result)
        }

        fun encodeUtf8(s: String): bh.l_2 {
            // Stores s in the result's field c alongside the UTF-8 bytes.
            val byteString = bh.l_2(s.toByteArray(Charsets.UTF_8))
            byteString.c = s
            return byteString
        }

        /**
         * Minimum equals maximum on both axes, so the packed constraint allows exactly width by
         * height; negative sizes throw before any packing.
         */
        fun fixedConstraints(width: Int, height: Int): Long {
            require(!(width < 0 || height < 0)) { "width($width) and height($height) must be >= 0" }
            return createConstraints(width, width, height, height)
        }

        fun fixedHeightConstraints(height: Int): Long {
            require(height >= 0) { "height($height) must be >= 0" }
            // Width is unbounded, since Int.MAX_VALUE is stored as zero by createConstraints.
            return createConstraints(0, Int.MAX_VALUE, height, height)
        }

        fun fixedWidthConstraints(width: Int): Long {
            require(width >= 0) { "width($width) must be >= 0" }
            // Height is unbounded here, the mirror image of fixedHeightConstraints.
            return createConstraints(width, width, 0, Int.MAX_VALUE)
        }

        fun fontSizeOf(fontSizeValue: Int, engine: C_2): Dg.a_2 {
            val typeDeclaration = "text/fontSize"
            // Reads the block's text/fontSize property and looks for an entry in Dg.a_2 whose a
            // equals it exactly; a size with no exact float match falls back to Dg.a_2.e.
            val value = engine.blockApi.getFloatPropertyByName(fontSizeValue, typeDeclaration)
            for (size in Dg.a_2.values()) {
                if (size.a == value) return size
            }
            return Dg.a_2.e
        }

        fun toPath(s: String, normalize: Boolean): z_2 {
            // Writes the string into a fresh bh.i_2 buffer and lets ch.c_2.d build the path from
            // it, normalizing only when asked.
            val buffer = bh.i_2()
            buffer.s0(s)
            return ch.c_2.d(buffer, normalize)
        }

        fun fileToPath(file: File): z_2 {
            // Never normalizes, so the File's string form is kept as written.
            return toPath(file.toString(), false)
        }

        fun fallbackSelection(options: LoadErrorHandlingPolicy.FallbackOptions, info: LoadErrorHandlingPolicy.LoadErrorInfo): c3.l_2? {
            // Only HTTP response-code errors qualify; any other error, or a code outside the six
            // listed, gives null, meaning no fallback.
            val error = info.b as IOException?
            return if (error is HttpDataSource.InvalidResponseCodeException) {
                val code = error.d
                if (code == 403 || code == 404 || code == 410 || code == 416 || code == 500 || code == 503) {
                    when {
                        // Type 1 is preferred and excluded for 300000 ms; when options.a rejects
                        // it, type 2 is used for 60000 ms; if both are rejected, the result is
                        // null.
                        options.a(1) -> c3.l_2(1, 300_000L)
                        options.a(2) -> c3.l_2(2, 60_000L)
                        else -> null
                    }
                } else null
            } else null
        }

        /** getEngine under the name that the editor and camera call. */
        @JvmStatic
        fun getOrCreateEngine(licenseId: String): EngineInstance = getEngine(licenseId)

        fun getEngine(licenseId: String): C_2 {
            // Engines are cached per license id in C_2.B; putIfAbsent keeps the first stored
            // engine if two are created for the same id, and the loser is dropped.
            checkMainThread()
            val engines = C_2.B
            var engine = engines.get(licenseId)
            if (engine == null) {
                engine = C_2(licenseId, false, 2)
                val previous = engines.putIfAbsent(licenseId, engine)
                if (previous != null) {
                    engine = previous
                }
            }
            return engine as C_2
        }

        fun getMaxTextureSize(): Int {
            // Zero means the value has not been queried yet; the query needs a current GL context
            // on the calling thread.
            if (Bd.p_2.B0 == 0) {
                val params = IntArray(1)
                GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, params, 0)
                Bd.p_2.B0 = params[0]
                // Refreshes the cached render size A0 as the smaller of texture size and z0, which
                // getMaxRenderSize also reads.
                Bd.p_2.A0 = min(Bd.p_2.B0, Bd.p_2.z0)
            }
            return Bd.p_2.B0
        }

        fun getRetryDelayMs(info: LoadErrorHandlingPolicy.LoadErrorInfo): Long {
            var error: Throwable? = info.b as IOException?
            if (error !is ParserException && error !is FileNotFoundException && error !is HttpDataSource.CleartextNotPermittedException && error !is Loader.UnexpectedLoaderException) {
                // Walks the cause chain looking for a non-retryable data source error.
                while (true) {
                    if (error == null) {
                        // Retryable errors wait one second more per attempt from info.a, capped at
                        // five seconds. Example: info.a = 3 gives 2000 ms and info.a = 10 gives
                        // 5000 ms.
                        return min((info.a - 1) * 1000, 5000).toLong()
                    }
                    // Code 2008 anywhere in the cause chain makes the error non-retryable, the
                    // same as the four exception types tested above.
                    if (error is DataSourceException && error.a == 2008) {
                        break
                    }
                    error = error.cause
                }
            }
            // The fixed negative constant is returned for every non-retryable error;
            // getRetryDelayMs never gives it for retryable ones.
            return -9_223_372_036_854_775_807L
        }

        @JvmStatic
        fun initPlatform(app: Application) {
            checkMainThread()
            val context = app.applicationContext
            // The application context is stored in fh.a_2.a before any job starts, and the
            // internal directory is prepared first, synchronously.
            fh.a_2.a = context

            PlatformService.prepareInternalDir()
            // The engine's start-up jobs: its ICU data out of the assets, and its preferences for
            // the storage service.
            @Suppress("UNCHECKED_CAST")
            CoroutineScope(Dispatchers.IO).launch(block = IcuDataInstaller(2, null) as suspend CoroutineScope.() -> Unit)
            // Both jobs run on Dispatchers.IO with no order between them, and initPlatform returns
            // without waiting for either one.
            val preferences = context.getSharedPreferences("ly.img.engine", Context.MODE_PRIVATE)
            @Suppress("UNCHECKED_CAST")
            CoroutineScope(Dispatchers.IO).launch(block = SharedPreferencesInitializer(preferences, null) as suspend CoroutineScope.() -> Unit)
        }

        /**
         * Returns false for the eight hop-by-hop names, ignoring case, and true for every other
         * name.
         */
        fun isEndToEndHeader(fieldName: String): Boolean {
            return !"Connection".equals(fieldName, true) && !"Keep-Alive".equals(fieldName, true) &&
                    !"Proxy-Authenticate".equals(fieldName, true) && !"Proxy-Authorization".equals(fieldName, true) &&
                    !"TE".equals(fieldName, true) && !"Trailers".equals(fieldName, true) &&
                    !"Transfer-Encoding".equals(fieldName, true) && !"Upgrade".equals(fieldName, true)
        }

    }

    override fun A(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        // Builds the open helper from the configuration's fields a through d in that order.
        return Z3.e_2(configuration.a, configuration.b, configuration.c, configuration.d)
    }

    @Throws(IOException::class)
    override fun B() {
        // The outer lock keeps two callers from both computing the time; the inner lock on
        // d3.b_2.b guards the flag c and the value d.
        synchronized(d3.b_2.a) {
            val lock = d3.b_2.b
            synchronized(lock) {
                // Once c is set, later calls return at once, so d3.b_2.d is recorded only once.
                if (d3.b_2.c) {
                    return
                }
            }
            val time = d3.b_2.a()
            synchronized(lock) {
                d3.b_2.d = time
                d3.b_2.c = true
            }
        }
    }

    override fun C(request: M4.c_2?, bitmap: Bitmap?, extras: Map<*, *>?, code: Int) = Unit

    /**
     * E, H, L, M, R, f, o and x all throw IllegalStateException, so no session operation is
     * supported.
     */
    override fun E(scope: ByteArray?, response: ByteArray?) {
        throw IllegalStateException()
    }

    override fun F(sessionId: ByteArray?) = Unit

    override fun G(): SeekMap {
        // Reports an unseekable stream, with the same large negative constant as getRetryDelayMs
        // as its duration.
        return SeekMap.Unseekable(-9_223_372_036_854_775_807L)
    }

    override fun H(scope: ByteArray?, response: ByteArray?): ByteArray {
        throw IllegalStateException()
    }

    /** findTypeface under the name that the font loader calls. */
    suspend fun fetchTypeface(engine: EngineInstance, fontName: String): Any? = findTypeface(engine, fontName)

    /**
     * Queries the typeface source using 1, 0 and the font name, and uses only the first asset
     * returned; no asset or no payload gives null.
     */
    suspend fun findTypeface(engine: C_2, fontName: String): Any? {
        val assetApi = engine.g
        val sourceId = AssetSource2.TYPEFACE.sourceId
        val query = FindAssetsQuery(1, 0, fontName)
        val result: FindAssetsResult = assetApi.d(sourceId, query)
        val asset: Asset? = result.assets.firstOrNull()
        if (asset != null) {
            val payload: AssetPayload? = asset.payload
            if (payload != null) {
                return payload.typeface
            }
        }
        return null
    }

    override fun I(event: e.b_2?) = Unit

    /**
     * Rejects every codec for every MIME type.
     */
    override fun J(mimeType: String?, capabilities: MediaCodecInfo.CodecCapabilities?): Boolean = false

    fun setEnabledState(enabled: Boolean) {
    }

    override fun K(): Int {
        // K and d together enumerate the device codecs: K gives the count and d gives the info at
        // an index below it.
        return MediaCodecList.getCodecCount()
    }

    fun setActiveState(active: Boolean) {
    }

    override fun L(sessionId: ByteArray?) {
        throw IllegalStateException()
    }

    fun onStart() {
    }

    override fun M(scope: ByteArray?, schemeData: List<*>?, keyType: Int, parameters: HashMap<*, *>?): N2.v_2 {
        throw IllegalStateException()
    }

    /**
     * Always 1.
     */
    override fun N(): Int = 1

    /**
     * Recognizes the same five MIME types that createDecoder handles; the two must stay in sync,
     * or createDecoder throws for a type accepted here.
     */
    fun supportsFormat(format: s_2): Boolean {
        val mimeType = format.n
        return "application/id3" == mimeType || "application/x-emsg" == mimeType || "application/x-scte35" == mimeType ||
                "application/x-icy" == mimeType || "application/vnd.dvb.ait" == mimeType
    }

    override fun O() = Unit

    override fun P(position: Long) = Unit

    /**
     * Always false.
     */
    override fun Q(): Boolean = false

    override fun R(scheme: String?, sessionId: ByteArray?): Boolean {
        throw IllegalStateException()
    }

    fun validateLicense(license: n_2): bc.A_2 {
        // The version and signature are checked before the platform and package, so a license
        // failing both reports the first failure's message.
        return try {
            checkVersionAndSignature(license)
            checkPlatformAndPackage(license)
            bc.A_2(this, true, null)
        } catch (e: sd.g_2) {
            bc.A_2(this, false, e.message)
        } catch (e: SignatureException) {
            // A malformed signature surfaces as SignatureException and gets its own fixed message
            // instead of the exception's text.
            bc.A_2(this, false, "Signature of given license was invalid.")
        }
    }

    override fun a(value: Int) = Unit

    /**
     * Returns null for every request.
     */
    override fun b(request: M4.c_2?): M4.d_2? = null

    override fun c() = Unit

    override fun d(index: Int): MediaCodecInfo {
        return MediaCodecList.getCodecInfoAt(index)
    }

    fun createDecoder(format: s_2): MetadataDecoder {
        val mimeType = format.n
        if (mimeType != null) {
            // The AIT and emsg types share p3.b_2 and differ only by the constructor argument; a
            // null or unknown MIME type throws IllegalArgumentException.
            when (mimeType) {
                "application/vnd.dvb.ait" -> return p3.b_2(0)
                "application/x-icy" -> return IcyDecoder()
                "application/id3" -> return Id3Decoder(null)
                "application/x-emsg" -> return p3.b_2(1)
                "application/x-scte35" -> return SpliceInfoDecoder()
            }
        }
        throw IllegalArgumentException("Attempted to create decoder for unsupported MIME type: $mimeType")
    }

    override fun e(first: String?, second: String?): String? = null

    override fun f(sessionId: ByteArray?): Map<*, *> {
        throw IllegalStateException()
    }

    override fun g(error: FacebookException) {
        // Logs the exception under the O_2.Y tag and does not rethrow it.
        Log.e(O_2.Y, "Got unexpected exception: $error")
    }

    fun createTrackSelections(definitions: Array<ExoTrackSelection.Definition?>, bandwidthMeter: BandwidthMeter): Array<r_2?> {
        // Checkpoints are computed once for all definitions and picked by the same index below.
        val adaptationCheckpoints = b3.b_2.v(definitions)
        val selections = arrayOfNulls<r_2>(definitions.size)
        for (i in definitions.indices) {
            val definition = definitions[i]
            // Null definitions and empty track lists leave a null slot. One track uses FixedTrackSelection.
            // Several use b3.b_2 with the checkpoints at the same index.
            if (definition != null) {
                val tracks = definition.b
                if (tracks.size != 0) {
                    val selection: BaseTrackSelection
                    if (tracks.size == 1) {
                        selection = FixedTrackSelection(definition.a, tracks[0], definition.c)
                    } else {
                        val group: TrackGroup = definition.a
                        val type = definition.c
                        val checkpoints = adaptationCheckpoints.get(i) as U_2
                        selection = b3.b_2(group, tracks, type, bandwidthMeter, 10000, 25000, 25000, checkpoints)
                    }
                    selections[i] = selection
                }
            }
        }
        return selections
    }

    override fun h() = Unit

    override fun i(response: JSONObject?) {
        // Without a response or an id, only a warning is logged and the current profile stays as
        // it is.
        val id: String? = response?.optString("id")
        if (response == null || id == null) {
            Log.w(O_2.Y, "No user ID returned on Me request")
            return
        }
        val link = response.optString("link")
        // A missing picture yields null and so no picture Uri.
        val picture = response.optString("profile_picture", null)
        val profile = O_2(
            id,
            response.optString("first_name"),
            response.optString("middle_name"),
            response.optString("last_name"),
            response.optString("name"),
            if (link != null) Uri.parse(link) else null,
            if (picture != null) Uri.parse(picture) else null
        )
        // Stores the new profile through the manager's shared instance, passing true.
        ProfileManager.d.C().a(profile, true)
    }

    /**
     * Always true.
     */
    override fun k(): Boolean = true

    override fun l(state: da.c_2?) = Unit

    override fun m(source: ImageSource?) = Unit

    override fun n(container: ComponentContainer): Any? {
        // Delegates component creation to the registrar's generated lambda.
        return AnalyticsConnectorRegistrar.`_lambda$getComponents$0`(container)
    }

    override fun o(): w_2 {
        throw IllegalStateException()
    }

    override fun p() = Unit

    override fun q() = Unit

    override fun r(input: ExtractorInput?): Long {
        // Returns -1 for every input.
        return -1L
    }

    @Synchronized
    fun getOrCreate(context: Context): td.f_2 {
        val holder = td.f_2.o.b
        // Marks the holder as in use before the cached value is read.
        holder.a = true
        val lazyValue = holder.b as ly.img.android.pesdk.utils.f_2
        var value = lazyValue.c
        if (value == null) {
            if (value != null) {
                lazyValue.a.invoke(value)
            }
            value = td.f_2(context)
            (holder.b as ly.img.android.pesdk.utils.f_2).c = value
        }
        return value as td.f_2
    }

    override fun release() = Unit

    override fun s(preference: Preference): CharSequence? {
        val listPreference = preference as ListPreference
        // Shows the selected entry as the summary, or a fixed string resource when no entry is
        // selected.
        return if (TextUtils.isEmpty(listPreference.d())) listPreference.a.getString(2131886769) else listPreference.d()
    }

    override fun shutdown() = Unit

    override fun t(type: Int, payload: Any?) = Unit

    // Cached render size limited by texture and viewport dimensions.
    fun getMaxRenderSize(): Int {
        // A0 is computed once from the viewport limit z0 and the texture limit, and both are
        // cached. Example: texture 4096 and viewport 16384 give 4096.
        if (Bd.p_2.A0 == 0) {
            val maxTexture = getMaxTextureSize()
            if (Bd.p_2.z0 == 0) {
                val dims = IntArray(2)
                GLES20.glGetIntegerv(GLES20.GL_MAX_VIEWPORT_DIMS, dims, 0)
                // Takes the larger of the two viewport dimensions as the viewport limit.
                val maxViewport = dims.maxOrNull() ?: 1024
                Bd.p_2.z0 = maxViewport
                Bd.p_2.A0 = min(maxViewport, Bd.p_2.B0)
            }
            Bd.p_2.A0 = min(Bd.p_2.z0, maxTexture)
        }
        return Bd.p_2.A0
    }

    override fun u(feature: String?, mimeType: String?, capabilities: MediaCodecInfo.CodecCapabilities?): Boolean {
        // True only for secure playback with video/avc; every other feature or type is false.
        return "secure-playback" == feature && "video/avc" == mimeType
    }

    override fun v(event: d0.h_2?) = Unit

    fun mapCode(code: Int): Int {
        // Maps 7 to 6 and every other code, including negatives, to 3.
        return if (code == 7) 6 else 3
    }

    override fun w(event: d0.j_2?) = Unit

    override fun x(sessionId: ByteArray?): CryptoConfig {
        throw IllegalStateException()
    }

    fun onStop() {
    }

    override fun y(event: r1_2?) = Unit

    @Throws(MediaDrmException::class)
    override fun z(): ByteArray {
        // Always throws.
        throw MediaDrmException("Attempting to open a session using a dummy ExoMediaDrm.")
    }
}
