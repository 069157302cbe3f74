/*
 * Groups helpers behind one object that also serves as several callback and loader interfaces:
 * typed reads from SharedPreferences, running collected suspend callbacks, encoding a set of byte
 * strings into an int-array trie, reading block data from the editor engine, resolving a media
 * data path, and loading typefaces from a cache directory. preferences must be assigned before
 * readPreference is called. createSelectOptions sorts and prunes its inputs, then calls buildTrie,
 * which recurses into child buffers and appends them after each parent node. loadBlocking and
 * awaitLoad both find the font file through getCacheFileForUri; only awaitLoad has a path for when
 * that file is missing.
 */
package app.fonts

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.database.Cursor
import android.graphics.Typeface
import android.net.Uri
import android.provider.MediaStore
import androidx.cardview.widget.CardView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import bh.C
import bh.b
import bh.d
import bh.f0
import bh.i
import bh.m0
import bh.o
import h0.a
import h0.b
import h0.e
import h0.f
import h0.g
import ly.img.android.pesdk.utils.D_2
import ly.img.engine.RGBAColor
import sg.d
import Hg.C
import Hg.D
import Hg.F
import Hg.J
import Hg.a
import Hg.h
import Hg.p
import Hg.q
import Hg.r
import Hg.v
import Hg.v0
import Hg.x
import app.editor.engine.BlockTypeResolver
import java.io.File
import java.security.MessageDigest
import java.util.concurrent.TimeUnit
import kotlin.math.ceil
import kotlinx.coroutines.withContext

object TypefaceLoader : h2.b_2, k5.k_2, q1.c_2, z6.b_2 {

    /**
     * Accessing this before it is assigned throws UninitializedPropertyAccessException, so every
     * readPreference call depends on setup done elsewhere.
     */
    lateinit var preferences: SharedPreferences

    // The ordinal of the option's type picks the SharedPreferences getter.
    fun readPreference(request: bc.A_2): Any? {
        // request.a is cast to the key and request.b to the default value; if the default's
        // runtime type does not match the branch, the cast throws ClassCastException, and ordinals
        // above 6 throw RuntimeException.
        return when ((request.c as D_2).ordinal) {
            0 ->
                preferences.getBoolean(
                    request.a as String,
                    request.b as Boolean
                )
            1 ->
                preferences.getInt(
                    request.a as String,
                    request.b as Int
                )
            2 ->
                preferences.getLong(
                    request.a as String,
                    request.b as Long
                )
            3 ->
                preferences.getFloat(
                    request.a as String,
                    request.b as Float
                )
            4 ->
                preferences.getString(
                    request.a as String,
                    request.b as String?
                )
            5 ->
                @Suppress("UNCHECKED_CAST")
                preferences.getStringSet(
                    request.a as String,
                    request.b as Set<String>?
                )
            // Enum defaults are stored and read by their name, so this branch returns a String
            // rather than the enum constant.
            6 ->
                preferences.getString(
                    request.a as String,
                    (request.b as Enum<*>).name
                )
            else -> throw RuntimeException("Unsupported Type")
        }
    }

    // Runs every collected clean-up; the first failure is thrown with the others suppressed.
    suspend fun invokeAllSuspending(
        block: List<Any?>,
        api: h2.B_2
    ) {
        // Only callbacks placed into this list during the api.a call below are run, in list order.
        val blocks = mutableListOf<suspend () -> Unit>()
        api.a(h2.g_2(block, blocks, null))

        var exception: Throwable? = null
        blocks.forEach { members ->
            try {
                members()
            } catch (e: Throwable) {
                // Every callback still runs after a failure; the first throwable is kept and later
                // ones are attached to it rather than replacing it.
                if (exception == null) exception = e else exception?.addSuppressed(e)
            }
        }
        exception?.let { throw it }
    }

    fun createBuffer(bufferSize: Int): tc.u_2 {
        // Clamps to the range 4096..1048576, e.g. 100 or any negative value becomes 4096 and
        // 2_000_000 becomes 1048576.
        val preferableBufferSize = bufferSize.coerceAtLeast(4096).coerceAtMost(1048576)
        return tc.u_2(bh.i_2(), preferableBufferSize)
    }

    @Throws(InterruptedException::class)
    fun takeNextNode(): bh.e_2? {
        val head = bh.e_2.l!!

        val next = head.f
        // With nothing after bh.e_2.l, it waits up to bh.e_2.j milliseconds; it returns bh.e_2.l
        // itself only if still nothing follows and at least bh.e_2.k nanoseconds passed, otherwise
        // null.
        if (next == null) {
            val start = System.nanoTime()
            bh.e_2.i.await(bh.e_2.j, TimeUnit.MILLISECONDS)

            return if (bh.e_2.l!!.f == null && System.nanoTime() - start >= bh.e_2.k) {
                bh.e_2.l
            } else null
        }

        val start = System.nanoTime()
        // next.g is compared against System.nanoTime(); a positive difference means waiting that
        // many nanoseconds and returning null, so the caller must call again.
        val waitNanos = next.g - start
        if (waitNanos > 0) {
            bh.e_2.i.await(waitNanos, TimeUnit.NANOSECONDS)
            return null
        }

        // Unlinks next by pointing bh.e_2.l past it and clearing its own link before handing it
        // out.
        bh.e_2.l!!.f = next.f
        next.f = null
        return next
    }

    // Writes the trie node for options[fromIndex until toIndex] at byteStringOffset into trieBuffer.
    fun buildTrie(
        trieBytesLimit: Long,
        trieBuffer: bh.i_2,
        byteStringOffset: Int,
        options: ArrayList<bh.l_2>,
        fromIndex: Int,
        toIndex: Int,
        indexes: ArrayList<Int>
    ) {
        // The range must be non-empty and every option in it must have d() of at least
        // byteStringOffset; the sorted order from createSelectOptions is also assumed.
        require(fromIndex < toIndex)
        for (i in fromIndex until toIndex) {
            val member = options[i]
            require(member.d() >= byteStringOffset)
        }

        var fromIndex = fromIndex
        var from = options[fromIndex]
        val to = options[toIndex - 1]

        var prefixIndex = -1
        // An option whose d() equals the offset ends at this node; its original index is stored as
        // prefixIndex and it is skipped, otherwise prefixIndex stays -1.
        if (byteStringOffset == from.d()) {
            prefixIndex = indexes[fromIndex]
            fromIndex++
            from = options[fromIndex]
        }

        // Because options are sorted, differing first and last values mean several distinct values
        // at this offset, so a select node is written; counting neighbour changes gives that
        // number, e.g. a,a,b,c gives 3.
        if (from.i(byteStringOffset) != to.i(byteStringOffset)) {
            var selectChoiceCount = 1
            for (i in fromIndex + 1 until toIndex) {
                if (options[i - 1].i(byteStringOffset) != options[i].i(byteStringOffset)) {
                    selectChoiceCount++
                }
            }

            // Absolute int position just past this node's two header ints, its value list and its
            // target list, where childBuffer's contents land when appended at the end; e.g. an
            // empty buffer, limit 0 and 3 choices give 8.
            val footerCount = trieBuffer.b / 4 + trieBytesLimit + 2 + selectChoiceCount * 2
            trieBuffer.m0(selectChoiceCount)
            trieBuffer.m0(prefixIndex)

            for (i in fromIndex until toIndex) {
                val singleByte = options[i].i(byteStringOffset)
                if (i == fromIndex || singleByte != options[i - 1].i(byteStringOffset)) {
                    // Values are masked to 0..255 so they are stored unsigned.
                    trieBuffer.m0(singleByte.toInt() and 0xff)
                }
            }

            val childBuffer = bh.i_2()
            var rangeStart = fromIndex
            while (rangeStart < toIndex) {
                val byteChoice = options[rangeStart].i(byteStringOffset)

                var rangeEnd = toIndex
                for (i in rangeStart + 1 until toIndex) {
                    if (byteChoice != options[i].i(byteStringOffset)) {
                        rangeEnd = i
                        break
                    }
                }

                // A lone option that ends right after this value gets its original index written
                // directly, which is non-negative; anything else becomes a child node.
                if (rangeStart + 1 == rangeEnd && byteStringOffset + 1 == options[rangeStart].d()) {
                    trieBuffer.m0(indexes[rangeStart])
                } else {
                    // Child positions are stored negated so readers can tell them from option
                    // indexes; e.g. an empty childBuffer with footerCount 8 writes -8.
                    trieBuffer.m0((childBuffer.b / 4 + footerCount).toInt() * -1)
                    buildTrie(
                        footerCount,
                        childBuffer,
                        byteStringOffset + 1,
                        options,
                        rangeStart,
                        rangeEnd,
                        indexes
                    )
                }

                rangeStart = rangeEnd
            }

            trieBuffer.f0(childBuffer)
        } else {
            // Every option shares the value at this offset, so a scan node is written; since the
            // list is sorted, the run shared by first and last is shared by all, e.g. "abcx" and
            // "abcz" from offset 0 give 3.
            var scanByteCount = 0
            val scanEnd = minOf(from.d(), to.d())

            var i = byteStringOffset
            while (i < scanEnd) {
                if (from.i(i) != to.i(i)) break
                scanByteCount++

                i++
            }
            val infixByteCount = scanByteCount

            // Position after this scan node's two header ints, its run values and its single
            // target int, used as the child's base.
            val headerCount = trieBuffer.b / 4 + trieBytesLimit + 2 + infixByteCount + 1L

            // A negative count marks a scan node, while select nodes store a positive choice
            // count.
            trieBuffer.m0(-scanByteCount)
            trieBuffer.m0(prefixIndex)

            val infixFromIndex = byteStringOffset
            val infixToIndex = infixFromIndex + infixByteCount

            for (j in infixFromIndex until infixToIndex) {
                trieBuffer.m0(from.i(j).toInt() and 0xff)
            }

            // With one option left, the shared run must reach the end of that option, and its
            // index is written as the target.
            if (fromIndex + 1 == toIndex) {
                // We only match 1 option.
                check(infixToIndex == options[fromIndex].d())

                trieBuffer.m0(indexes[fromIndex])
            } else {
                val childBuffer = bh.i_2()
                trieBuffer.m0((childBuffer.b / 4 + headerCount).toInt() * -1)
                buildTrie(
                    headerCount,
                    childBuffer,
                    infixToIndex,
                    options,
                    fromIndex,
                    toIndex,
                    indexes
                )
                trieBuffer.f0(childBuffer)
            }
        }
    }

    fun readBlockProperties(block: Df.a_2, engine: Hg.C_2): jf.b_2 {
        val kind = Hg.s_2.c
        val isSpecialKind = (kind as Any) is Hg.l_2
        val blockApi = engine.h
        val blockId = block.a

        // Only when Hg.s_2.c is an Hg.l_2 is the id taken from blockApi.p, and only if Ng.M0_2
        // yields true and p does not return -1; other kinds get the id from app.coroutine2.H_2.L.
        val targetId: Int? = if (isSpecialKind) {
            val hasTarget = app.util3.N_2.N(Pc.l_2.a, Ng.M0_2(blockApi, null, blockApi, blockId))
            Hg.C_2.h(blockApi.a)
            if (hasTarget as Boolean) {
                val effectId = blockApi.p(blockId)
                if (effectId != -1) effectId else null
            } else {
                null
            }
        } else {
            app.coroutine2.H_2.L(blockApi, blockId, kind)
        }

        // Builds one entry per sf.j_2 value of the same kind, read from the engine by its key when
        // a target id exists, otherwise taken from the entry's default.
        val properties = sf.j_2.values().filter { it.a == kind }.map { entry ->
            val defaultValue = entry.c
            val key = entry.d
            val value: sf.d_2 = when (defaultValue) {
                is sf.h_2 -> sf.c_2(if (targetId != null) blockApi.C(targetId, key) else defaultValue.c)
                is sf.g_2 -> sf.b_2(if (targetId != null) blockApi.x(targetId, key) else defaultValue.c)
                is sf.f_2 -> sf.a_2(
                    if (targetId != null) {
                        // Colors from the engine are cast to RGBAColor and converted through
                        // p7.a_2.o0 before being wrapped.
                        p7.a_2.o0(blockApi.r(targetId, key) as RGBAColor)
                    } else {
                        defaultValue.a
                    }
                )
            }
            sf.e_2(entry, value)
        }
        return jf.b_2(properties)
    }

    fun Wf.l_2.flattenItems(): List<Any?> {
        return when (this) {
            is Wf.k_2 -> c.flatMap { it.b }.distinct()
            is Wf.i_2 -> listOf(c)
        }
    }

    fun createSelectOptions(vararg byteStrings: bh.l_2): bh.y_2 {
        if (byteStrings.isEmpty()) {
            // With no options the trie is a select node with zero choices and no prefix index.
            return bh.y_2(arrayOf<bh.l_2>(), intArrayOf(0, -1))
        }

        val sortedByteStrings = arrayListOf(*byteStrings)
        sortedByteStrings.sort()

        // indexMap[k] will hold the original position of the k-th sorted entry; entries start at
        // -1.
        val indexMap = arrayListOf(*byteStrings.map { -1 }.toTypedArray())

        byteStrings.forEachIndexed { index, byteString ->
            val i = sortedByteStrings.binarySearch(byteString)
            indexMap[i] = index
        }

        // Sorting puts the smallest entry first, so checking index 0 rejects an empty option if
        // any was given.
        require(sortedByteStrings[0].d() > 0) {
            "the empty byte string is not a supported option"
        }

        // A longer option that starts with a shorter one is dropped when it was given later.
        var i = 0
        while (i < sortedByteStrings.size) {
            val a = sortedByteStrings[i]

            var j = i + 1
            while (j < sortedByteStrings.size) {
                val b = sortedByteStrings[j]

                // Once o(a) fails for b, no later sorted entry is checked against a.
                if (!b.o(a)) break

                require(b.d() != a.d()) { "duplicate option: $b" }

                // For inputs ["ab","abc"], indexMap is [0,1], so "abc" is removed; for
                // ["abc","ab"] it is [1,0] and both stay. j is not advanced because removal shifts
                // the next entry into place.
                if (indexMap[j] > indexMap[i]) {
                    sortedByteStrings.removeAt(j)
                    indexMap.removeAt(j)

                    continue
                }

                j++
            }

            i++
        }

        val trieBuffer = bh.i_2()
        buildTrie(
            0L,
            trieBuffer,
            0,
            sortedByteStrings,
            0,
            sortedByteStrings.size,
            indexMap
        )

        // Four bytes per int, so the array exactly holds what buildTrie wrote; readInt is repeated
        // until C() reports the buffer done.
        val trieBytes = IntArray((trieBuffer.b / 4).toInt())
        var k = 0
        while (!trieBuffer.C()) {
            trieBytes[k++] = trieBuffer.readInt()
        }

        // The returned options keep the caller's order, including entries pruned from the trie, so
        // the trie's stored indexes point into this copy.
        return bh.y_2(byteStrings.copyOf(), trieBytes)
    }

    @Composable
    fun rememberOptionItem(
        id: String,
        arrowVector: Qf.e_2,
        showMoreIcon: (@Composable () -> Unit)?,
        pushToCalendar: (@Composable () -> Unit)?,
        moreOptions: (@Composable () -> Unit)?,
        customNavigateToChannel: (@Composable Qf.e_2.() -> Unit)?,
        onClick: Qf.e_2.() -> Unit,
        a11yLabel: (@Composable () -> Unit)?,
        iconResource: (@Composable () -> Unit)?,
        iconLineWidth: (@Composable () -> Unit)?,
        content: (@Composable () -> Unit)?,
        localConfiguration: Rf.l_2?
    ): Qf.d_2 {
        // Wraps the label and icon so that iconLineWidth, when given, is composed after each of
        // them.
        val wrappedLabel = a11yLabel?.let { label ->
            @Composable {
                label()
                iconLineWidth?.invoke()
            }
        }
        val wrappedIcon = iconResource?.let { icon ->
            @Composable {
                icon()
                iconLineWidth?.invoke()
            }
        }
        // id, customNavigateToChannel and localConfiguration are not keys, so a change to only
        // those keeps the earlier Qf.d_2.
        return remember(
            arrowVector,
            showMoreIcon,
            pushToCalendar,
            moreOptions,
            onClick,
            wrappedLabel,
            wrappedIcon,
            content
        ) {
            Qf.d_2(
                id, arrowVector, showMoreIcon, pushToCalendar, moreOptions, customNavigateToChannel,
                onClick, wrappedLabel, wrappedIcon, content, localConfiguration
            )
        }
    }

    @JvmStatic
    fun setTimeoutSeconds(timeoutInMilliseconds: Double) {
        val from = TimeUnit.SECONDS
        val to = TimeUnit.MICROSECONDS
        // oneSecond is 1_000_000 microseconds; e.g. an argument of 500.0 passes 2000.0 to D.d_2.T.
        val oneSecond = if (from != to) to.convert(1L, from) else 1L
        D.d_2.T(oneSecond / timeoutInMilliseconds)
    }

    fun getDataPathFromUri(
        activity: Activity,
        uri: Uri,
        selection: String?,
        selectionArgs: Array<String>?
    ): String? {
        val projection = arrayOf(MediaStore.Images.Media.DATA)
        var cursor: Cursor? = null
        try {
            // Returns the DATA column of the first row only; null if the query gives no cursor or
            // no rows.
            cursor = activity.contentResolver.query(uri, projection, selection, selectionArgs, null)
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))
            }
        } finally {
            // Runs even when getColumnIndexOrThrow throws for a missing column, so the cursor is
            // always closed.
            cursor?.close()
        }
        return null
    }

    fun loadStickerInfo(selectedId: Int, engine: Hg.C_2): Rf.o_2 {
        val media = engine.h
        val parent = media.D(selectedId)
        val layer = BlockTypeResolver.lookup(media.J(selectedId)) as Hg.r_2
        // A fill kind is looked up only when v0 reports one for the block, otherwise fill is null.
        val fill = if (media.v0(selectedId)) {
            app.scene.assets.FillKind.lookup(media.J(media.v(selectedId))) as Hg.L_2
        } else {
            null
        }
        // Each N_2.N call is followed by Hg.C_2.h(media.a) before its result is cast.
        val orderResult = app.util3.N_2.N(Pc.l_2.a, Ng.X_2(media, null, media, selectedId))
        Hg.C_2.h(media.a)
        val order = orderResult as String
        // -1 when the block has no parent.
        val indexInParent = parent?.let { media.q(it).indexOf(selectedId) } ?: -1
        val bounds = media.F(listOf(selectedId))
        val visibleResult = app.util3.N_2.N(Pc.l_2.a, Ng.a1_2(media, null, media, selectedId))
        Hg.C_2.h(media.a)
        val visible = visibleResult as Boolean

        return Rf.o_2(
            selectedId,
            parent,
            layer,
            fill,
            order,
            indexInParent,
            bounds,
            visible
        )
    }

    // Remote (http/https) fonts are cached under the cache directory by their URI path.
    fun getCacheFileForUri(sourceInfo: q1.d_2): File? {
        if (sourceInfo !is sg.d_2) {
            return null
        }
        val schemeInner = sourceInfo.d.scheme == "http"
        val uri = sourceInfo.d
        if (!schemeInner && uri.scheme != "https") {
            return null
        }

        val appContextCacheDir = checkNotNull(app.editor.engine.appContext).cacheDir
        val cachePath = File(appContextCacheDir, "ly.img.editor")
        // The file mirrors the URI path under cacheDir/ly.img.editor; a URI without a path throws
        // IllegalArgumentException.
        val cacheFile = File(cachePath, requireNotNull(uri.path))
        // Canonical paths are compared, so a path such as "/../x" that resolves outside the cache
        // folder yields null.
        if (!cacheFile.canonicalFile.startsWith(cachePath.canonicalFile)) {
            return null
        }
        return cacheFile
    }

    override fun a(needPermissions: List<String>) {
    }

    override fun loadBlocking(context: Context, fontRequest: q1.d_2): Typeface? {
        val file = getCacheFileForUri(fontRequest) ?: return null
        return Typeface.createFromFile(file)
    }

    override fun update(keyBytes: ByteArray, value: Any, messageDigest: MessageDigest) {
    }

    override fun d(corruption: h2.a_2): Any? {
        // Whatever is passed in is thrown unchanged; this method never returns.
        throw corruption
    }

    override suspend fun awaitLoad(context: Context, font: q1.d_2): Typeface? {
        if (font !is sg.d_2) {
            return null
        }

        val file = getCacheFileForUri(font) ?: return null
        // An existing cached file is loaded directly; otherwise sg.e_2 with the file and font runs
        // in the app.coroutine2.Q_2.b context and its result is returned.
        if (file.exists()) {
            return Typeface.createFromFile(file)
        }

        return withContext(app.coroutine2.Q_2.b, sg.e_2(file, font, null))
    }

    override fun f(
        deniedPermissions: List<String>,
        grantedPermissions: List<String>,
        needPermissions: List<String>
    ) {
    }

    fun setCardRadius(
        sheetType: h0.a_2,
        prompt: Float,
    ) {
        val background = sheetType.b as h0.b_2
        val currentCompat = (sheetType.c as CardView).useCompatPadding
        val currentOverlap = (sheetType.c as CardView).preventCornerOverlap

        // Stores the new radius and the card's current padding flags, and redraws only when at
        // least one of the three changed.
        if (prompt != background.e || background.f != currentCompat || background.g != currentOverlap) {
            background.e = prompt
            background.f = currentCompat
            background.g = currentOverlap

            background.b(null)
            background.invalidateSelf()
        }

        // Without compat padding the padding is zeroed; with it, both sides are computed from the
        // drawable and rounded up, e.g. 3.2 becomes 4.
        if (!(sheetType.c as CardView).useCompatPadding) {
            sheetType.S(0, 0, 0, 0)
        } else {
            val drawable = sheetType.b as h0.b_2
            val padding = drawable.e
            val radius = drawable.a
            val horizontal = ceil(
                h0.c_2.a(padding, radius, (sheetType.c as CardView).preventCornerOverlap).toDouble()
            ).toInt()
            val vertical = ceil(
                h0.c_2.b(padding, radius, (sheetType.c as CardView).preventCornerOverlap).toDouble()
            ).toInt()
            sheetType.S(horizontal, vertical, horizontal, vertical)
        }
    }
}
