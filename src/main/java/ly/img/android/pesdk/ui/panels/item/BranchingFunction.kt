/*
 * Runs one of many unrelated small computations on `target`, chosen by `caseId`, behind a single
 * `Function0` so callers can hold it as a plain lambda. `invoke` is the only entry point. It
 * handles the object-returning cases itself and hands the int, float and side-effect cases to
 * `invokeInt`, `invokeFloat` and `invokeUnit`, which switch on the same `caseId`. Each case casts
 * `target` to the type it expects, so a mismatched pair fails with a ClassCastException. Any id
 * that `invoke` does not list falls through to the class-loader scan that collects directory roots
 * and jar roots.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package ly.img.android.pesdk.ui.panels.item

import B0.c1_2
import Df.P1_2
import Jf.*
import Jf.i
import Xe.i
import e.a
import zf.a
import Q0.b
import Q0.c
import android.content.Context
import android.os.Parcelable
import app.editor.EditorPagesState
import app.scene.assets.BlendMode2
import bh.c
import bh.d
import bh.e
import bh.j
import bh.n0
import bh.u0
import java.io.File
import java.io.IOException
import java.util.Collections
import java.util.NoSuchElementException
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.ui.R
import ly.img.android.pesdk.ui.viewholder.AudioTrackViewHolder
import ly.img.android.pesdk.ui.widgets.ImageSourceView
import ly.img.android.sdk.config.AudioClip
import ly.img.android.sdk.config.BlendMode
import ly.img.android.sdk.config.FrameImageGroup
import ly.img.android.sdk.config.FrameLayoutMode
import ly.img.android.sdk.config.FrameTileMode
import ly.img.camera.CameraActivity
import app.editor.context.EditorContext2 as InspectorBarScope
import app.editor.context.a
import app.editor.context.b
import Hg.h
import Hg.n0
import app.editor.context.c
import app.editor.context.d
import app.editor.config.EditorImpl as EditorContextImpl
import ninepatch.PatchAlignment
import ninepatch.PatchFillMode
import ninepatch.PatchPart
import ninepatch.PatchSlot

/**
 * Both fields are fixed at construction, so one instance always runs the same case on the same
 * target.
 */
class BranchingFunction(
    val target: Any?,
    val caseId: Int,
) : Function0<Any?> {

    // Cases that produce a float value.
    fun invokeFloat(): Float {
        // Each helper's `else` branch serves the ids that `invoke` routes here without a case of
        // their own. For this helper that is id 24, which reads a `Ref.FloatRef`.
        when (caseId) {
            22 -> {
                target as Rf.k_2
                // Gives the direction of the vector from (a, b) to (c, d) in degrees. For example
                // a=0, b=0, c=0, d=-1 gives atan2(-1, 0) = -90 degrees.
                val angle = Math.toDegrees(
                    Math.atan2(
                        (target.d - target.b).toDouble(),
                        (target.c - target.a).toDouble(),
                    ),
                ).toFloat()
                // atan2 yields angles in (-180, 180], so adding 360 to negatives moves the result
                // into [0, 360). The -90 example becomes 270.
                return if (angle < 0) angle + 360 else angle
            }
            else -> return (target as Ref.FloatRef).element
        }
    }

    // Cases that produce an int value.
    fun invokeInt(): Int {
        // Id 19 falls to the `else` branch here and returns `firstVisibleItemIndex`.
        when (caseId) {
            12 -> {
                target as zf.h_2
                return target.a().toDouble().let {
                    // The buckets are half-open and contiguous, and larger values map to smaller
                    // results. For example 0.5 gives 40 and 1.5 gives 10. Negative values, NaN and
                    // anything from 2.0 up reach `else` and give 5.
                    when {
                        it >= 0.0 && it < 0.4 -> 60
                        it >= 0.4 && it < 0.6 -> 40
                        it >= 0.6 && it < 1.0 -> 20
                        it >= 1.0 && it < 2.0 -> 10
                        else -> 5
                    }
                }
            }
            13 -> {
                target as EditorPagesState
                // This returns -1 when selectedPage is not in pages.
                return target.pages.indexOf(target.selectedPage)
            }
            else -> return (target as Kf.D_2).firstVisibleItemIndex
        }
    }

    // Cases that only run side effects.
    fun invokeUnit() {
        // `invoke` sends ids 8, 9, 11, 14, 18 and 20 here and then returns Unit. Id 20 lands in
        // the `else` branch.
        when (caseId) {
            8 -> (target as CameraActivity).finish()
            9 -> (target as Xe.k_2).i()
            11 -> (target as e.m_2).a(mg.a_2.a)
            // Clears all three UI slots, so nothing stays shown from whatever set them before.
            14 -> {
                val context = target as EditorContextImpl
                context.subtitle = null
                context.panelContent = null
                context.overlayContent = null
            }
            18 -> {
                val node = target as Jf.e_2
                val requests = node.e
                // Works from the end of the vector, treating `c` as its size. The `k()` check
                // throws with a "MutableVector is empty" message, guarding the last-element read
                // below.
                while (requests.a.l()) {
                    val pending = requests.a
                    if (pending.k()) {
                        throw NoSuchElementException("MutableVector is empty.")
                    }
                    // Only the last request is inspected. If it is not resolved here, every
                    // request queued before it also waits.
                    val request = pending.a[pending.c - 1] as Jf.b_2
                    val resolvedBounds = request.a.invoke()
                    // Stops at the first request whose bounds are non-null and fail the `Q0.c_2.c`
                    // comparison against `Q0.c_2.b`. A request whose bounds come back null is
                    // always removed and resumed.
                    if (resolvedBounds != null && !Q0.c_2.c(node.o(node.y0, resolvedBounds), Q0.c_2.b)) {
                        break
                    }
                    (pending.n(pending.c - 1) as Jf.b_2).b.resume(Unit)
                }
                // After the queue is drained, `Z` is cleared only when the current rect exists and
                // passes the same comparison used for the requests.
                if (node.Z) {
                    val currentRect = node.i()
                    if (currentRect != null && Q0.c_2.c(node.o(node.y0, currentRect), Q0.c_2.b)) {
                        node.Z = false
                    }
                }
                node.A0.d = Jf.f(node)
            }
            else -> {
                // Reaches this branch for id 20 and for any other id sent to `invokeUnit` without
                // its own case.
                val scope = target as InspectorBarScope
                (scope.b() as EditorContextImpl).b().h.n0(scope.d(scope.b()).a, false)
            }
        }
    }

    /**
     * Unit-only ids fall out of the `when` and reach `return Unit` at the end. Every other case
     * returns its own value.
     */
    override fun invoke(): Any? {
        when (caseId) {
            0 -> {
                val container = target as Z_2
                // The map is presized to the list size. A key that appears twice keeps the index
                // of its last occurrence, because later puts overwrite earlier ones.
                val map = HashMap<Any?, Int>(container.b.size)
                container.b.forEachIndexed { index, item ->
                    map[item.b()] = index
                }
                return map
            }
            1 -> {
                // Both bitmap dimensions come from 64 times `uiDensity`. A density of 2.0 passes
                // 128f to `D.d_2.S` for width and height.
                val holder = target as AudioTrackViewHolder
                return ImageSource.create(R.drawable.imgly_icon_play)
                    .getBitmap(D.d_2.S(holder.uiDensity * 64f), D.d_2.S(holder.uiDensity * 64f), true)
            }
            // This hands out content only once. The dirty flag is set here, so every later call
            // returns null.
            2 -> return (target as ImageSourceView).content?.takeIf { !it.dirty }?.apply { dirty = true }
            3 -> {
                target as AudioClip
                // A missing identifier aborts with a RuntimeException, while a missing thumbnail
                // URI only leaves the thumbnail null.
                return AudioItem(
                    target.identifier ?: throw RuntimeException("AudioClip needs a identifier"),
                    null,
                    target.thumbnailURI?.uri?.let { ImageSource.create(it) },
                )
            }
            // Each listed constant maps to its `BlendMode2` counterpart. Any other constant
            // throws.
            4 -> return when (target as BlendMode) {
                BlendMode.COLORBURN -> BlendMode2.COLOR_BURN
                BlendMode.DARKEN -> BlendMode2.DARKEN
                BlendMode.HARDLIGHT -> BlendMode2.HARD_LIGHT
                BlendMode.LIGHTEN -> BlendMode2.LIGHTEN
                BlendMode.MULTIPLY -> BlendMode2.MULTIPLY
                BlendMode.NORMAL -> BlendMode2.NORMAL
                BlendMode.OVERLAY -> BlendMode2.OVERLAY
                BlendMode.SCREEN -> BlendMode2.SCREEN
                BlendMode.SOFTLIGHT -> BlendMode2.SOFT_LIGHT
                else -> throw q2.A_2(12)
            }
            5 -> {
                target as FrameImageGroup
                val startSource = target.startURI?.let { ImageSource.create(it.uri) }
                val centerSource = target.midURI?.let { ImageSource.create(it.uri) }
                val fillMode = target.midMode.native
                val endSource = target.endURI?.let { ImageSource.create(it.uri) }
                // Each of the three parts is set only when its URI is present, so a group without
                // `startURI` yields a slot whose `startPart` is null. The scale is always 0.2.
                val slot = PatchSlot(0)
                slot.scale = 0.2f
                slot.fillMode = fillMode
                slot.startPart = startSource?.let { PatchPart(it) }
                slot.centerPart = centerSource?.let { PatchPart(it) }
                slot.endPart = endSource?.let { PatchPart(it) }
                return slot
            }
            // Only the two inside layouts are supported. Every other `FrameLayoutMode` throws, and
            // `FrameTileMode` is handled the same way in the next case.
            6 -> return when (target as FrameLayoutMode) {
                FrameLayoutMode.HORIZONTAL_INSIDE -> PatchAlignment.HorizontalInside
                FrameLayoutMode.VERTICAL_INSIDE -> PatchAlignment.VerticalInside
                else -> throw q2.A_2(12)
            }
            7 -> return when (target as FrameTileMode) {
                FrameTileMode.REPEAT -> PatchFillMode.Repeat
                FrameTileMode.STRETCH -> PatchFillMode.Stretch
                else -> throw q2.A_2(12)
            }
            8 -> invokeUnit()
            9 -> invokeUnit()
            10 -> return sg.b_2.b((target as zf.a_2).a())
            11 -> invokeUnit()
            12 -> return invokeInt()
            13 -> return invokeInt()
            14 -> invokeUnit()
            // The sheet state SheetStateObserver watches (snapshotFlow): its current rest position.
            15 -> return (target as ui.sheet.ValueHolder).draggable.currentValue
            16 -> return B0.E_2.E(target as Parcelable, c1_2.a)
            17 -> return (target as P1_2).m
            18 -> invokeUnit()
            // Id 19 shares `invokeInt` with 12 and 13 but uses that helper's `else` branch.
            19 -> return invokeInt()
            20 -> invokeUnit()
            21 -> {
                val scope = target as InspectorBarScope
                return scope.c(scope.b)
            }
            22 -> return invokeFloat()
            // Opens the private `PermissionPrefs` preferences file through the held context.
            23 -> return (target as app.permission.ContextHolder).context.getSharedPreferences("PermissionPrefs", Context.MODE_PRIVATE)
            24 -> return invokeFloat()
            else -> {
                val classLoader = target as ClassLoader
                // Only `file:` URLs for the empty resource name become roots. Other protocols are
                // dropped by `mapNotNull`.
                val fileRoots = Collections.list(classLoader.getResources("")).mapNotNull {
                    when (it.protocol) {
                        "file" -> bh.o_2.a to A3.j_2.p0(File(it.toURI()))
                        else -> null
                    }
                }
                // Each jar on the class path is found through its manifest entry. Only `jar:file:`
                // URLs are handled, so jars behind other schemes are skipped.
                val jarRoots = Collections.list(classLoader.getResources("META-INF/MANIFEST.MF")).mapNotNull { url ->
                    val urlString = url.toString()
                    if (!urlString.startsWith("jar:file:")) {
                        return@mapNotNull null
                    }
                    // A result of -1 means the URL has no `!` separator, and that jar is skipped.
                    val suffixStart = gd.o_2.i0(urlString, "!", 6)
                    if (suffixStart == -1) {
                        return@mapNotNull null
                    }
                    // `substring(4, …)` drops the leading `jar:` and keeps the `file:` URI of the
                    // archive itself, excluding the `!/…` suffix.
                    val zipPath = A3.j_2.p0(File(java.net.URI.create(urlString.substring(4, suffixStart))))
                    val fileSystem = bh.o_2.a
                    // `use` closes the file handle whether parsing succeeds or throws. An
                    // IOException from any jar is not caught and aborts the whole scan.
                    fileSystem.j(zipPath).use { fileHandle ->
                        // Scan backwards for the end of central directory record.
                        var scanOffset = fileHandle.size() - 22
                        // 22 bytes is the size of the zip end-of-central-directory record with an
                        // empty comment, so a smaller file cannot be a zip.
                        if (scanOffset < 0L) {
                            throw IOException("not a zip: size=${fileHandle.size()}")
                        }
                        // The comment can be at most 65535 bytes, which bounds how far back the
                        // record can start. For a 100-byte file, scanning runs from offset 78 down
                        // to 0.
                        val stopOffset = Math.max(scanOffset - 65536L, 0L)
                        var diskNumber = 0
                        var centralDirectoryDisk = 0
                        var entryCount = 0L
                        var totalEntryCount = 0L
                        var source = app.util3.Q_2.B(fileHandle.c(scanOffset))
                        while (true) {
                            try {
                                // On a match the source stays open, so the fields after the
                                // signature are read from the same position.
                                if (source.n0() == 101010256) {
                                    // Each 16-bit field is masked with 0xffff so it is read as
                                    // unsigned.
                                    diskNumber = source.d().toInt() and 0xffff
                                    centralDirectoryDisk = source.d().toInt() and 0xffff
                                    entryCount = (source.d().toInt() and 0xffff).toLong()
                                    totalEntryCount = (source.d().toInt() and 0xffff).toLong()
                                    break
                                }
                            } catch (e: Throwable) {
                                source.close()
                                throw e
                            }
                            // On a miss the source is closed before a new one is opened one byte
                            // earlier, so at most one stays open.
                            source.close()
                            scanOffset--
                            if (scanOffset < stopOffset) {
                                throw IOException("not a zip: end of central directory signature not found")
                            }
                            source = app.util3.Q_2.B(fileHandle.c(scanOffset))
                        }
                        var record: j.Q_2
                        try {
                            // Archives split across disks are rejected. A mismatch between the two
                            // entry counts is treated the same way.
                            if (entryCount != totalEntryCount || diskNumber != 0 || centralDirectoryDisk != 0) {
                                throw IOException("unsupported zip: spanned")
                            }
                            // Skips the 4-byte central directory size, which is not needed, to
                            // reach its 4-byte offset. That offset is masked to an unsigned value.
                            source.skip(4L)
                            val centralDirectoryOffset = source.n0().toLong() and 0xffffffffL
                            val commentByteCount = source.d().toInt() and 0xffff
                            record = j.Q_2(entryCount, centralDirectoryOffset, commentByteCount)
                            source.e(commentByteCount)
                        } catch (e: Throwable) {
                            source.close()
                            throw e
                        }
                        source.close()

                        // A zip64 locator may precede the end of central directory record.
                        val zip64LocatorOffset = scanOffset - 20
                        // The zip64 locator is 20 bytes long and sits directly before the end
                        // record. It is only checked when that position lies after the start of
                        // the file.
                        if (zip64LocatorOffset > 0L) {
                            app.util3.Q_2.B(fileHandle.c(zip64LocatorOffset)).use { locator ->
                                if (locator.n0() == 117853008) {
                                    val locatorDisk = locator.n0()
                                    val zip64RecordOffset = locator.u0()
                                    // The locator's final field must be 1 and its disk must be 0.
                                    // Anything else means a spanned archive.
                                    if (locator.n0() != 1 || locatorDisk != 0) {
                                        throw IOException("unsupported zip: spanned")
                                    }
                                    app.util3.Q_2.B(fileHandle.c(zip64RecordOffset)).use { zip64Source ->
                                        val signature = zip64Source.n0()
                                        if (signature != 101075792) {
                                            throw IOException(
                                                "bad zip: expected " + p7.a_2.N(101075792) +
                                                    " but was " + p7.a_2.N(signature),
                                            )
                                        }
                                        // Skips the 8-byte record size and the two 2-byte version
                                        // fields to reach the disk numbers.
                                        zip64Source.skip(12L)
                                        val zip64DiskNumber = zip64Source.n0()
                                        val zip64CentralDirectoryDisk = zip64Source.n0()
                                        val zip64EntryCount = zip64Source.u0()
                                        if (zip64EntryCount != zip64Source.u0() || zip64DiskNumber != 0 || zip64CentralDirectoryDisk != 0) {
                                            throw IOException("unsupported zip: spanned")
                                        }
                                        // Skips the 8-byte central directory size. The 64-bit
                                        // count and offset then replace the 32-bit ones, while the
                                        // comment byte count carries over from the first record.
                                        zip64Source.skip(8L)
                                        record = j.Q_2(zip64EntryCount, zip64Source.u0(), record.c)
                                    }
                                }
                            }
                        }

                        val entries = ArrayList<ch.f_2>()
                        app.util3.Q_2.B(fileHandle.c(record.b)).use { centralDirectory ->
                            for (entryIndex in 0L until record.a) {
                                val entry = p7.a_2.i0(centralDirectory)
                                // The central directory is read from the offset in the record,
                                // with one entry per counted record. An entry pointing at or past
                                // that offset is rejected as corrupt.
                                if (entry.g >= record.b) {
                                    throw IOException("bad zip: local file header offset >= central directory offset")
                                }
                                // Only entries passing `A3.j_2.T` on their `a` value are kept for
                                // the archive's entry list.
                                if (A3.j_2.T(entry.a)) {
                                    entries.add(entry)
                                }
                            }
                        }
                        bh.L_2(zipPath, fileSystem, p7.a_2.y(entries)) to ch.e_2.c
                    }
                }
                // Combines the jar roots and the directory roots into the final result.
                return Mc.t_2.U1(jarRoots, fileRoots)
            }
        }
        return Unit
    }
}
