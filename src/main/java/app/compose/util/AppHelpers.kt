/*
 * Gathers the app's shared static helpers. The composables build the asset library screen, grid
 * placeholders, boxes, clickable text, dialogs, a lifecycle-event effect and a timeline panel
 * directly against ComposerImpl. The rest convert annotated text into Android spans, resolve
 * up-navigation intents, cache vector icons, pack pairs of floats into a Long, and write a
 * captured file to its destination. Each composable that opens a restart group ends by storing a
 * restarter holding its arguments on the returned scope; the ones that take changed/defaults masks
 * first fold them into per-parameter flags, and most of them test those flags to skip unchanged
 * calls. Media output runs createTempFile first and then saveToUri, which sends the temp file to
 * MediaStore, a stream or a target file and always deletes it afterwards. The nullable icon fields
 * in the companion are lazily filled, process-wide caches.
 */
package app.compose.util

import android.app.Activity
import android.content.ComponentName
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.text.style.ScaleXSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.TtsSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.Window
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewmodel.CreationExtras
import appcompat.DrawableManager
import assetgrid.GridComposables
import assetgrid.GridRestarter
import assetgrid.GridState
import assetgrid.GridStyles
import assetgrid.HeaderRestarter
import assetheader.HeaderKt
import assets.AssetLibraryRestarter
import assets.AssetLibraryViewModel
import assets.BackAction
import assets.DetailsEffect
import assets.ViewModelEventSink
import boxes.DialogLayoutRestarter
import callbacks.TernaryCallback
import callbacks.UnaryCallback
import clicks.ClickLambda
import colorpicker.ColorItemRestarter
import colors.ColorValue
import compat.ComposeCompat
import compat.Transitions
import content.TimelineContent
import coroutines.DispatcherSet
import coroutines.Shared
import coroutinescope.Scopes
import datastore.CorruptionHandler
import decor.DecorFits
import dialog.DialogContentLambda
import dialog.DialogDisposer
import dialog.DialogIds
import dialog.DialogMeasurePolicy
import dialog.DialogProperties
import dialog.DialogWrapper
import drawing.LineDrawBlock
import drawing.LineRestarter
import easing.Easings
import effects.ObserverLambda
import entries.Entry
import errors.UnexpectedBranchException
import font.FontFamilyResolver
import font.FontWeight
import fonts.FontStyles
import foundation.ClickTapHandler
import foundation.ClickableTextRestarter
import foundation.ComposeFunctions
import foundation.CursorDefaults
import foundation.LayoutResultRecorder
import foundation.NoOpTextLayout
import geometry.Offsets
import geometry.Rect
import graphics.Color
import graphics.Shapes
import graphics.SolidBrush
import grid.FixedCells
import groups.GroupEnds
import input.Keys
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.OutputStream
import java.util.Objects
import java.util.UUID
import lambdas.ComposableLambdaImpl
import lambdas.update
import layout.Arrangements
import layout.BoxChildData
import layout.BoxContentLambda
import layout.BoxRestarter
import layout.Boxes
import layout.ColumnScopeInstance
import layout.Columns
import layout.Paddings
import layout.Sizes
import layout.SpacedBy
import layouthelpers.LayoutEnds
import lazy.ItemContentFactory
import lazy.PrefetchState
import lazy.Prefetcher
import lazy.PrefetcherRestarter
import lazy.RestartLambda
import lists.EmptyList
import ly.img.android.pesdk.utils.M_2
import app.swipe.ColorScheme
import material.ColorSchemeLocals
import material.ListItems
import material.Texts
import material.TimelineRestarter
import material.Typography
import material.TypographyLocals
import measure.MeasureScope
import measure.SubcomposeState
import media.CaptureException
import media.LazyLists
import media.OutputFileOptions
import node.NodeSetters
import nodes.NodeUpdates
import options.OptionData
import owners.LocalStoreOwners
import picker.AssetPickerUiState
import platform.AndroidLocals
import platform.InspectorInfos
import platform.Locals
import platform.ViewConfiguration
import pointer.PointerInputs
import preferences.DataStoreDelegate
import preferences.DefaultMigrations
import progress.RangeInfoSetter
import ranges.ValueRange
import rows.RowRestarter
import app.ui.compose.Applier
import app.ui.compose.Composer
import app.ui.compose.ComposerImpl
import app.ui.compose.defaultsInvalid
import app.ui.compose.end
import app.ui.compose.isSkipping
import app.ui.compose.nodeExpected
import runtime.Composers
import runtime.Effects
import app.ui.compose.MutableState
import runtime.PathBuilder
import runtime.RecomposeScope
import runtime.RecomposeScopeImpl
import runtime.StructuralEqualityPolicy
import screens.AssetScreens
import screens.Specs
import screens.ViewModels
import scrolling.TitleRestarter
import semantics.SemanticsConfig
import semantics.SemanticsKey
import shimmer.ShimmerModifier
import spacing.Spacers
import spans.LocaleSpanFactory
import style.ColorStyle
import style.ForegroundStyle
import style.UnspecifiedStyle
import support.SupportKt
import text.AnnotatedRange
import text.AnnotatedString
import text.Ranges
import text.SpanStyle
import text.TextLayoutResult
import text.TextStyle
import text.TtsAnnotation
import text.UrlAnnotation
import androidx.compose.ui.text.VerbatimTtsAnnotation
import theme.Surfaces
import timeline.TimelineState
import timelineeffects.ScrollSyncEffect
import transform.TransformedText
import app.assets.model.AssetType
import ui.Alignment
import ui.Alignments
import ui.Modifier
import ui.ModifierCompanion
import ui.INSTANCE
import ui.center
import ui.start
import ui.topStart
import layout.top
import runtime.EMPTY
import unit.Density
import unit.Dp
import app.adapters.LayoutDirection
import updates.DialogUpdater
import util.Helpers
import vector.ImageVector
import vector.ImageVectorBuilder
import wrappers.ComposeSteps
import app.ui.compose.updateBlock
import lambdas.composableLambdaInstance
import app.swipe.secondaryText
import app.swipe.dividerColor
import material.bodyStyle
import style.foreground
import text.annotations
import text.cursorRect
import text.DEFAULT
import semantics.props
import transform.mapping
import transform.toTransformed
import geometry.copyWith
import geometry.ZERO
import font.NORMAL
import graphics.UNSPECIFIED
import graphics.equalsValue
import compat.combine
import measure.roundToPx
import style.geometricTransform

abstract class AppHelpers(
) {

	abstract fun accept(value: Entry): Boolean

	abstract fun isReady(): Boolean

	companion object {

		@JvmField
		var pendingCount: Int = 0

		/**
		 * Cache for getVisibilityIcon: null until the first call builds the icon, then returned
		 * unchanged by every later call.
		 */
		@JvmField
		var visibilityIcon: ImageVector? = null

		/**
		 * Cache for getEffectIcon, filled on its first call the same way.
		 */
		@JvmField
		var cachedIconA: ImageVector? = null

		@JvmField
		var cachedIconB: ImageVector? = null

		@JvmField
		var cachedIconC: ImageVector? = null

		/**
		 * Appends to modifier a modifier built from GridStyles.placeholderBrush and
		 * GridStyles.placeholderShape. AssetGridPlaceholder applies it to its inner lists only
		 * when the grid is not loading; while loading, the outer box gets the shimmer modifier
		 * instead.
		 */
		@JvmStatic
		fun applyPadding(modifier: Modifier): Modifier =
    modifier.then(
        androidx.compose.ui.draw.a_2.f(
            androidx.compose.ui.graphics.a_2.p(modifier, GridStyles.placeholderBrush),
            GridStyles.placeholderShape
        )
    )

		/**
		 * Builds a DataStoreDelegate whose optional parts are chosen by bits of mask: bit 2 drops
		 * corruptionHandler, bit 4 supplies DefaultMigrations.INSTANCE, and bit 8 creates a
		 * coroutine scope on the IO dispatcher plus a new supervisor job. The final call asserts
		 * that both migrations and scope are non-null, so a mask without bits 4 and 8 throws
		 * NullPointerException. For example, mask 12 keeps the handler and builds both parts, and
		 * mask 14 does the same but passes a null handler.
		 */
		@JvmStatic
		fun createDataStore(
    name: String,
    corruptionHandler: CorruptionHandler?,
    mask: Int,
): DataStoreDelegate {
    var handler = corruptionHandler
    // Stays null unless bit 8 is set.
    var scope: Any? = null
    if ((mask and 2) != 0) {
        handler = null
    }
    val produceMigrations: DefaultMigrations? = if ((mask and 4) != 0) DefaultMigrations.INSTANCE else null
    if ((mask and 8) != 0) {
        val io = DispatcherSet.io
        val job = Helpers.newSupervisorJob()
        scope = Scopes.create(SupportKt.plusContext(io, job))
    }
    return DataStoreDelegate(name, handler, produceMigrations!!, scope!!)
}

		/**
		 * Chooses where a capture is written before saveToUri moves it. When options names a
		 * target file, the temp file is placed next to it, named from a fixed prefix, a random
		 * UUID and the target's extension, so the later rename in moveFileToTarget stays within
		 * one directory. Without a target, File.createTempFile makes a .tmp file in the default
		 * temp directory. IOException from either route is wrapped in CaptureException.
		 */
		@JvmStatic
		@Throws(CaptureException::class)
		fun createTempFile(options: OutputFileOptions): File =
    try {
        options.file?.let { outputFile ->
            val outputFileName = outputFile.name
            // lastIndexOf finds the final dot: for photo.final.jpg it is 11 and the extension is
            // .jpg; with no dot it is -1 and no extension is kept. A name whose only dot is its
            // first character, such as .hidden, gives index 0, so the whole name becomes the
            // extension.
            val extensionStartIndex = outputFileName.lastIndexOf('.')
            val extension = if (extensionStartIndex >= 0) outputFileName.substring(extensionStartIndex) else ""
            val tempFileName = "CameraX" + UUID.randomUUID().toString() + extension
            // A target given without a parent directory has a null parent, and File then resolves
            // the new name relative to the working directory.
            File(outputFile.parent, tempFileName)
        } ?: File.createTempFile("CameraX", ".tmp")
    } catch (e: IOException) {
        // The IOException is kept as the cause, so callers see why creation failed.
        throw CaptureException("Failed to create temp file.", e)
    }

		/**
		 * Resolves resId against context through the shared DrawableManager instance; the nullable
		 * result is passed through unchanged.
		 */
		@JvmStatic
		fun getIconDrawable(
    context: Context,
    resId: Int,
): Drawable? = DrawableManager.get().getDrawable(context, resId)

		/**
		 * Packs two floats into one Long: the raw bits of f2 fill the high 32 bits and those of f3
		 * the low 32. The 0xFFFFFFFF mask is needed because toLong sign-extends: for f3 = -1.0f
		 * (bits 0xBF800000) the unmasked value is 0xFFFFFFFFBF800000, which would overwrite f2's
		 * half. With f2 = 1.0f the result is 0x3F800000BF800000. lerpOffset repacks with this the
		 * values it reads through Offsets.x and Offsets.y.
		 */
		@JvmStatic
		fun packFloatPair(
    f2: Float,
    f3: Float,
): Long =
    (
        (f2.toBits().toLong() shl 32) or
            (f3.toBits().toLong() and 0xFFFFFFFF)
    )

		/**
		 * Tests the lower bound first: clampInt(7, 0, 5) is 5 and clampInt(-3, 0, 5) is 0. If i
		 * exceeds i2 nothing throws: clampInt(4, 5, 3) returns 5, and clampInt(6, 5, 3) returns 3.
		 */
		@JvmStatic
		fun clampInt(
    value: Int,
    i: Int,
    i2: Int,
): Int =
    when {
        value < i -> i
        value > i2 -> i2
        else -> value
    }

		/**
		 * Shifts value left by (i % 10) * 3 + 1 bits, so i and i + 10 give the same shift. For i =
		 * 2 or 12 the shift is 7, turning 1 into 128; i = 9 gives 28. Position 3k + 1 is the
		 * lowest of the three flag bits per parameter that the composables below read from
		 * changed. A negative i keeps a negative remainder, and shl uses only the low five bits of
		 * the count, so i = -1 gives -2 and thus a shift of 30.
		 */
		@JvmStatic
		fun shiftLeftBy(value: Int, i: Int): Int = value shl (i % 10 * 3 + 1)

		/**
		 * Hands the value f, its valueRange and i to a RangeInfoSetter, and returns the modifier
		 * the helper builds from modifier, the true flag and that setter; nothing here checks that
		 * f lies inside valueRange.
		 */
		@JvmStatic
		fun applyValueRange(
    modifier: Modifier,
    f: Float,
    valueRange: ValueRange,
    i: Int,
): Modifier =
    com.bumptech.glide.c_2.C(modifier, true, RangeInfoSetter(f, valueRange, i))

		/**
		 * Converts an AnnotatedString into a SpannableString over the same characters in three
		 * passes. First each span style becomes Android spans over its own start and end, then
		 * verbatim TTS annotations become TtsSpans, then URL annotations become URLSpans. Spans
		 * are only ever added, so overlapping styles each keep their own span objects. density is
		 * passed along with every font size so the size helper can convert units.
		 */
		@JvmStatic
		fun toSpannableString(
    text: AnnotatedString,
    density: Density,
    fontFamilyResolver: FontFamilyResolver,
): SpannableString {
    val plainChars = text.text
    val spannable = SpannableString(plainChars)
    // A null span-style list skips straight to the annotation passes.
    val spanStyles: List<*>? = text.spanStyles
    if (spanStyles != null) {
        for (index in 0 until spanStyles.size) {
            // Each element is an AnnotatedRange holding a SpanStyle; its start and end are used
            // unchanged for every span made from it.
            val range = spanStyles[index] as AnnotatedRange
            val style = range.item as SpanStyle
            val start = range.start
            val end = range.end
            val color = style.foreground.color()
            val fontSize = style.fontSize
            var foreground: ForegroundStyle = style.foreground
            if (!Color.equalsValue(color, foreground.color())) {
                foreground = if (color != Color.UNSPECIFIED) {
                    ColorStyle(color)
                } else {
                    UnspecifiedStyle.INSTANCE
                }
            }
            // Colour and font size are handed to the Shared helpers for every range; any filtering
            // of unspecified values happens inside those helpers.
            Shared.setColorSpan(spannable, foreground.color(), start, end)
            Shared.setFontSizeSpan(spannable, fontSize, density, start, end)
            var fontWeight = style.fontWeight
            val fontStyle = style.fontStyle
            // A StyleSpan is added when either weight or style is set, and the missing half is
            // filled in. For example, an italic range with no weight becomes FontWeight.NORMAL
            // combined with that style's value in FontStyles.toTypefaceStyle, and a missing style
            // counts as value 0.
            if (fontWeight != null || fontStyle != null) {
                if (fontWeight == null) {
                    fontWeight = FontWeight.NORMAL
                }
                val styleValue = if (fontStyle != null) fontStyle.value else 0
                spannable.setSpan(StyleSpan(FontStyles.toTypefaceStyle(fontWeight, styleValue)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            val decoration = style.textDecoration
            if (decoration != null) {
                val mask = decoration.mask
                // (mask or 1) == mask holds only when bit 1 is already set, and the next test does
                // the same for bit 2. So mask 3 adds both an UnderlineSpan and a
                // StrikethroughSpan, mask 2 adds only the strikethrough, and mask 0 adds neither.
                if ((mask or 1) == mask) {
                    spannable.setSpan(UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                if ((mask or 2) == mask) {
                    spannable.setSpan(StrikethroughSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            // Only transform.scaleX is read, as a ScaleXSpan.
            val transform = style.geometricTransform
            if (transform != null) {
                spannable.setSpan(ScaleXSpan(transform.scaleX), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // The locale span comes from LocaleSpanFactory and is attached through setSpanSafe,
            // like the background span below.
            val localeList = style.localeList
            if (localeList != null) {
                Shared.setSpanSafe(spannable, LocaleSpanFactory.INSTANCE.create(localeList), start, end)
            }
            // A background span is added only when the background differs from Color.UNSPECIFIED;
            // the colour value is converted before it reaches BackgroundColorSpan.
            val unspecified = Color.UNSPECIFIED
            val background = style.background
            if (background != unspecified) {
                Shared.setSpanSafe(
                    spannable,
                    BackgroundColorSpan(androidx.compose.ui.graphics.a_2.y(background)),
                    start,
                    end
                )
            }
        }
    }

    // TTS pass: keeps only annotations whose item is a TtsAnnotation and whose range intersects 0
    // until the text length, as judged by Ranges.intersect; the rest never reach setSpan.
    val length = plainChars.length
    // Starts as the shared empty list. It also serves as the TTS list when annotations is null,
    // and then stays empty for the URL pass.
    var urlAnnotations: List<*> = EmptyList.INSTANCE
    val annotations: List<*>? = text.annotations
    val ttsAnnotations: List<*>
    if (annotations != null) {
        val filtered = ArrayList<Any?>(annotations.size)
        ttsAnnotations = filtered
        for (index in 0 until annotations.size) {
            val element = annotations[index]
            val range = element as AnnotatedRange
            if (range.item is TtsAnnotation && Ranges.intersect(0, length, range.start, range.end)) {
                filtered.add(element)
            }
        }
    } else {
        ttsAnnotations = urlAnnotations
    }

    for (index in 0 until ttsAnnotations.size) {
        val range = ttsAnnotations[index] as AnnotatedRange
        val ttsAnnotation = range.item as TtsAnnotation
        // Only VerbatimTtsAnnotation is handled. Any other TtsAnnotation subtype throws
        // UnexpectedBranchException(12), which ends the whole conversion; the spannable already
        // holding the style spans is never returned.
        if (ttsAnnotation !is VerbatimTtsAnnotation) {
            throw UnexpectedBranchException(12)
        }
        val ttsSpan = TtsSpan.VerbatimBuilder(ttsAnnotation.verbatim).build()
        spannable.setSpan(ttsSpan, range.start, range.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    // URL pass: same filter as the TTS pass, but with UrlAnnotation; the length read here equals
    // length above.
    val urlLength = plainChars.length
    if (annotations != null) {
        val filtered = ArrayList<Any?>(annotations.size)
        urlAnnotations = filtered
        for (index in 0 until annotations.size) {
            val element = annotations[index]
            val range = element as AnnotatedRange
            if (range.item is UrlAnnotation && Ranges.intersect(0, urlLength, range.start, range.end)) {
                filtered.add(element)
            }
        }
    }

    for (index in 0 until urlAnnotations.size) {
        val range = urlAnnotations[index] as AnnotatedRange
        val urlAnnotation = range.item as UrlAnnotation
        spannable.setSpan(URLSpan(urlAnnotation.url), range.start, range.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return spannable
}

		/**
		 * Interpolates each coordinate separately through Shared.lerp with fraction f, x first and
		 * then y, and repacks them with packFloatPair, x in the high half. f is passed through
		 * without clamping.
		 */
		@JvmStatic
		fun lerpOffset(
    f: Float,
    a: Long,
    b: Long,
): Long =
    packFloatPair(
        Shared.lerp(Offsets.x(a), Offsets.x(b), f),
        Shared.lerp(Offsets.y(a), Offsets.y(b), f)
    )

		/**
		 * Reads key straight from the config's props map; no default is supplied, so an absent key
		 * yields whatever that map's get returns.
		 */
		@JvmStatic
		fun getValueOrNull(config: SemanticsConfig, key: SemanticsKey): Any? = config.props.get(key)

		/**
		 * Sends the temp file to the first destination set in quality, checked in this order:
		 * MediaStore (collection, resolver and values all set), then outputStream, then a target
		 * file. Returns the MediaStore Uri or the moved file's Uri. The stream route, and a
		 * quality with no destination, return null. The finally block deletes the temp file on
		 * every path; after a successful rename nothing is left at that path for it to delete.
		 */
		@JvmStatic
		@Throws(CaptureException::class)
		fun saveToUri(
    file: File,
    quality: OutputFileOptions,
): Uri? {
    try {
        // A quality that has both the MediaStore fields and a stream goes to MediaStore, and the
        // stream is left untouched.
        if (quality.saveCollection != null && quality.contentResolver != null && quality.contentValues != null) {
            return insertIntoMediaStore(file, quality)
        } else if (quality.outputStream != null) {
            copyFileToStream(file, quality.outputStream)
        } else if (quality.file != null) {
            return moveFileToTarget(file, quality.file)
        }
    } catch (e: IOException) {
        throw CaptureException("Failed to write to OutputStream.", null)
    } finally {
        file.delete()
    }

    return null
}

		/**
		 * Replaces targetFile with sourceFile by renaming. An existing target is deleted first,
		 * because File.renameTo is not guaranteed to replace an existing file. A failed rename,
		 * for example across file systems, throws CaptureException naming the target path. On
		 * success it returns a file Uri for the target.
		 */
		@JvmStatic
		@Throws(CaptureException::class)
		fun moveFileToTarget(
    sourceFile: File,
    targetFile: File,
): Uri {
    if (targetFile.exists()) {
        targetFile.delete()
    }

    if (!sourceFile.renameTo(targetFile)) {
        throw CaptureException("Failed to overwrite the file: ${targetFile.absolutePath}", null)
    }

    return Uri.fromFile(targetFile)
}

		/**
		 * Inserts a MediaStore row into saveCollection and copies the file's bytes into it.
		 * contentValues is copied, so the caller's values are never changed. From API 29 the row
		 * is inserted with is_pending = 1, which keeps it hidden from other apps, and the flag is
		 * set to 0 only after the copy. If anything fails after a Uri exists, the flag is cleared
		 * before the throwable is rethrown.
		 */
		@JvmStatic
		@Throws(CaptureException::class)
		fun insertIntoMediaStore(
    sourceFile: File,
    quality: OutputFileOptions,
): Uri? {
    // saveToUri calls this only when the resolver is set, so requireNonNull only re-checks it.
    val contentResolver = Objects.requireNonNull(quality.contentResolver)
    val contentValues =
        if (quality.contentValues != null) ContentValues(quality.contentValues) else ContentValues()
    // The SDK level read here is reused after the copy to decide whether to clear the flag.
    val sdk = Build.VERSION.SDK_INT
    // Add pending flag if available.
    if (sdk >= 29) {
        contentValues.put("is_pending", 1)
    }
    var savedUri: Uri? = null

    // The outer catch sees every Throwable from both inner blocks, including the CaptureExceptions
    // created there. So the pending flag is cleared whenever savedUri was assigned before the
    // failure; the insert-failure handlers reset savedUri to null, so nothing is updated for a row
    // that was never created.
    try {
        try {
            savedUri = contentResolver.insert(quality.saveCollection, contentValues)
        } catch (e: IOException) {
            savedUri = null
            throw CaptureException("Failed to write to MediaStore URI: $savedUri", e)
        } catch (e: SecurityException) {
            savedUri = null
            throw CaptureException("Failed to write to MediaStore URI: $savedUri", e)
        }
        try {
            // A null insert result means no row exists; it becomes CaptureException here, and
            // because savedUri is null the outer catch has nothing to update.
            val insertedUri = savedUri ?: throw CaptureException("Failed to insert a MediaStore URI.", null)
            copyFileToUri(sourceFile, insertedUri, contentResolver)
        } catch (e: IOException) {
            throw CaptureException("Failed to write to MediaStore URI: $savedUri", e)
        } catch (e: SecurityException) {
            throw CaptureException("Failed to write to MediaStore URI: $savedUri", e)
        }
    } catch (e: Throwable) {
        // Clear pending flag if available.
        if (savedUri != null) {
            val currentSdk = Build.VERSION.SDK_INT
            if (currentSdk >= 29) {
                val value = ContentValues()
                if (currentSdk >= 29) {
                    value.put("is_pending", 0)
                }
                contentResolver.update(savedUri, value, null, null)
            }
        }
        throw e
    }
    // Clear pending flag if available.
    if (sdk >= 29) {
        val value = ContentValues()
        if (sdk >= 29) {
            value.put("is_pending", 0)
        }
        contentResolver.update(savedUri!!, value, null, null)
    }
    return savedUri
}

		/**
		 * Copies the file into outputStream in 1024-byte chunks until read returns -1; an empty
		 * file writes nothing. use closes only the input stream. outputStream stays open after
		 * return, and its owner must close it: copyFileToUri does this with use, while the stream
		 * route of saveToUri leaves it to whoever supplied it.
		 */
		@JvmStatic
		@Throws(IOException::class)
		fun copyFileToStream(
    sourceFile: File,
    outputStream: OutputStream,
) {
    sourceFile.inputStream().use { inputStream ->
        val buf = ByteArray(1024)
        var len: Int
        // The also block stores the count read before the loop compares it, so each write uses
        // exactly the bytes of the latest read.
        while (inputStream.read(buf).also { len = it } > 0) {
            outputStream.write(buf, 0, len)
        }
    }
}

		/**
		 * Opens an output stream for targetUri through the resolver, copies the file into it and
		 * closes it through use, even when the copy throws. A null stream from the resolver
		 * becomes FileNotFoundException naming the Uri; insertIntoMediaStore catches it as an
		 * IOException and wraps it in CaptureException.
		 */
		@JvmStatic
		@Throws(IOException::class)
		fun copyFileToUri(
    sourceFile: File,
    targetUri: Uri,
    contentResolver: ContentResolver,
) {
    val outputStream = contentResolver.openOutputStream(targetUri)
        ?: throw FileNotFoundException("$targetUri cannot be resolved.")
    outputStream.use {
        copyFileToStream(sourceFile, outputStream)
    }
}

		/**
		 * From Android R the call goes to DecorFits.setDecorFitsSystemWindows. Below R it edits
		 * the decor view's systemUiVisibility: the 0x700 bits are cleared when fitsSystemWindows
		 * is true and set when it is false. Every other bit is kept, so calling it twice with the
		 * same argument gives the same value.
		 */
		@JvmStatic
		fun setSystemBarsLight(window: Window, fitsSystemWindows: Boolean) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        DecorFits.setDecorFitsSystemWindows(window, fitsSystemWindows)
    } else {
        val decorView = window.decorView
        val systemUiVisibility = decorView.systemUiVisibility
        decorView.systemUiVisibility = if (fitsSystemWindows) {
            systemUiVisibility and 0x700.inv()
        } else {
            systemUiVisibility or 0x700
        }
    }
}

		/**
		 * Resolves the Up destination for activity. The activity's own parentActivityIntent wins;
		 * otherwise its parent name is read from the manifest. A NameNotFoundException for the
		 * activity itself becomes IllegalArgumentException. No declared parent gives null, and so
		 * does a parent name that cannot be looked up, after it is logged.
		 */
		@JvmStatic
		fun getNavigationUpIntent(activity: Activity): Intent? {
    activity.parentActivityIntent?.let {
        return it
    }
    val parentName: String = try {
        getParentActivityName(activity, activity.componentName)
    } catch (e: PackageManager.NameNotFoundException) {
        throw IllegalArgumentException(e)
    } ?: return null
    // ComponentName(Context, String) takes its package from the activity context, so the parent is
    // resolved within the activity's own package.
    val target = ComponentName(activity, parentName)
    // The second lookup, on the parent, only decides between the two intent forms; its failure is
    // logged rather than thrown.
    try {
        return if (getParentActivityName(activity, target) == null) {
            // A parent without a parent of its own is started as a main activity.
            Intent.makeMainActivity(target)
        } else {
            Intent().setComponent(target)
        }
    } catch (e: PackageManager.NameNotFoundException) {
        Log.e("NavUtils", "getParentActivityIntent: bad parentActivityName '$parentName' in manifest")
        return null
    }
}

		/**
		 * Same resolution as the manifest branch of getNavigationUpIntent, but for any component.
		 * The parent is placed in activity.packageName, and a NameNotFoundException from either
		 * lookup propagates to the caller instead of being logged.
		 */
		@JvmStatic
		@Throws(PackageManager.NameNotFoundException::class)
		fun makeUpIntent(context: Context, activity: ComponentName): Intent? {
    val parent = getParentActivityName(context, activity) ?: return null
    val target = ComponentName(activity.packageName, parent)
    return if (getParentActivityName(context, target) == null) {
        Intent.makeMainActivity(target)
    } else {
        Intent().setComponent(target)
    }
}

		/**
		 * Reads the parent of activity from the manifest, with lookup flags chosen by SDK level.
		 * The platform's parentActivityName field is used when set; otherwise the
		 * android.support.PARENT_ACTIVITY meta-data entry is used. Missing meta-data, or a missing
		 * key, returns null.
		 */
		@JvmStatic
		@Throws(PackageManager.NameNotFoundException::class)
		fun getParentActivityName(context: Context, activity: ComponentName): String? {
    val packageManager = context.packageManager
    val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) 269222528 else 787072
    val info = packageManager.getActivityInfo(activity, flags)
    if (info.parentActivityName != null) {
        return info.parentActivityName
    }
    val metaData = info.metaData ?: return null
    var parentActivity = metaData.getString("android.support.PARENT_ACTIVITY") ?: return null
    // A value starting with '.' is relative. It is prefixed with context.packageName, the calling
    // context's package rather than the component's, so .ui.Parent becomes that package name
    // followed by .ui.Parent.
    if (parentActivity[0] == '.') {
        parentActivity = context.packageName + parentActivity
    }
    return parentActivity
}

		/**
		 * A packed offset is finite only when neither x nor y is NaN or infinite; y is not read
		 * when x already fails.
		 */
		@JvmStatic
		fun isFiniteOffset(offset: Long): Boolean {
    val x = Offsets.x(offset)
    if (java.lang.Float.isInfinite(x) || java.lang.Float.isNaN(x)) return false
    val y = Offsets.y(offset)
    if (java.lang.Float.isInfinite(y) || java.lang.Float.isNaN(y)) return false
    return true
}

		/**
		 * Compares the packed bits, so only a value bit-for-bit equal to Offsets.UNSPECIFIED
		 * counts as unspecified.
		 */
		@JvmStatic
		fun isSpecified(offset: Long): Boolean = offset != Offsets.UNSPECIFIED

		/**
		 * Decides for scope paired with current. A null scope gives true, and a scope that is not
		 * a RecomposeScopeImpl gives false. An implementation scope gives true when it has no
		 * owner, has no anchor or an invalid one, is current itself, or shares current's anchor;
		 * otherwise false.
		 */
		@JvmStatic
		fun shouldInvalidate(scope: RecomposeScope?, current: RecomposeScopeImpl): Boolean {
    if (scope != null) {
        if (scope is RecomposeScopeImpl) {
            if (scope.owner == null) {
                return true
            }
            val anchor = scope.anchor
            if (anchor == null || !anchor.isValid() || scope == current || scope.anchor == current.anchor) {
                return true
            }
        }
        return false
    }
    return true
}

		/**
		 * Builds the 24-by-24 Effect vector on the first call and returns the cached instance
		 * afterwards. It has two filled paths with the same colour. The first mixes lines and
		 * cubic curves and is closed into two subpaths. The second starts from
		 * ComposeCompat.pathWithLine and continues with straight segments only. All coordinates
		 * are in the 24-unit viewport given to the builder.
		 */
		@JvmStatic
		fun getEffectIcon(): ImageVector {
    val cached = cachedIconA
    if (cached != null) {
        return cached
    }
    val width = 24.0f
    val img = ImageVectorBuilder("Effect", width, width, 24.0f, 24.0f)
    val fill = SolidBrush(androidx.compose.ui.graphics.a_2.e(4282795599L))
    // PathBuilder(1) collects the drawing commands, and its nodes are handed to addPath together
    // with the fill brush.
    val path = PathBuilder(1).apply {
        moveTo(7.7705f, 18.9999f)
        horizontalLineTo(5.1147f)
        lineTo(7.186f, 6.8797f)
        curveTo(7.2886f, 6.0868f, 7.5278f, 5.3998f, 7.9038f, 4.8187f)
        curveTo(8.2798f, 4.2308f, 8.7754f, 3.7796f, 9.3906f, 3.4652f)
        curveTo(10.0059f, 3.1439f, 10.7236f, 2.9901f, 11.5439f, 3.0038f)
        curveTo(11.8037f, 3.0106f, 12.0601f, 3.0345f, 12.313f, 3.0755f)
        curveTo(12.5659f, 3.1097f, 12.8154f, 3.1542f, 13.0615f, 3.2088f)
        lineTo(12.8257f, 5.2904f)
        curveTo(12.6821f, 5.2562f, 12.5317f, 5.2289f, 12.3745f, 5.2084f)
        curveTo(12.2241f, 5.1878f, 12.0737f, 5.1742f, 11.9233f, 5.1673f)
        curveTo(11.561f, 5.1673f, 11.2363f, 5.2357f, 10.9492f, 5.3724f)
        curveTo(10.6621f, 5.5091f, 10.4229f, 5.704f, 10.2314f, 5.9569f)
        curveTo(10.0469f, 6.2098f, 9.9238f, 6.5174f, 9.8623f, 6.8797f)
        lineTo(7.7705f, 18.9999f)
        close()
        moveTo(11.8926f, 7.9051f)
        lineTo(11.5439f, 9.8534f)
        horizontalLineTo(5.084f)
        lineTo(5.4224f, 7.9051f)
        horizontalLineTo(11.8926f)
        close()
    }
    ImageVectorBuilder.addPath(img, path.nodes, 0, fill, 0.0f, 0, 4.0f)
    val arr2 = SolidBrush(androidx.compose.ui.graphics.a_2.e(4282795599L))
    // The second path starts from pathWithLine with two coordinate pairs and is closed after a run
    // of lineTo and horizontalLineTo calls.
    val path2 = ComposeCompat.pathWithLine(1, 13.4302f, 7.9051f, 14.7837f, 11.412f).apply {
        lineTo(17.2856f, 7.9051f)
        horizontalLineTo(20.29f)
        lineTo(16.1885f, 13.4628f)
        lineTo(18.5469f, 18.9999f)
        horizontalLineTo(15.8193f)
        lineTo(14.3325f, 15.3085f)
        lineTo(11.7075f, 18.9999f)
        horizontalLineTo(8.7031f)
        lineTo(12.9585f, 13.2167f)
        lineTo(10.7026f, 7.9051f)
        horizontalLineTo(13.4302f)
        close()
    }
    ImageVectorBuilder.addPath(img, path2.nodes, 0, arr2, 0.0f, 0, 4.0f)
    // The built icon is stored before it is returned, so every later call returns at the cache
    // check without rebuilding.
    return img.build().also { cachedIconA = it }
}

		/**
		 * Converts only the platform key code into the Long used by Keys; meta state and action
		 * are ignored.
		 */
		@JvmStatic
		fun keyEventToKey(keyEvent: KeyEvent): Long = Keys.fromKeyCode(keyEvent.keyCode)

		/**
		 * Any other action, such as ACTION_MULTIPLE, maps to 0.
		 */
		@JvmStatic
		fun getKeyActionType(keyEvent: KeyEvent): Int = when (keyEvent.action) {
    0 -> 2 // Key is pressed.
    1 -> 1 // Key is released.
    else -> 0
}

		/**
		 * Builds the 24-by-24 Visibility vector once and caches it in visibilityIcon. Its single
		 * path holds three closed subpaths: a curve of radius 4.5 around (12, 11.5), a smaller one
		 * of radius 2.7 around the same point, and an outer contour reaching x = 1 and x = 23 at y
		 * = 11.5. How the nested contours fill is set by the arguments given to addPath.
		 */
		@JvmStatic
		fun getVisibilityIcon(): ImageVector {
    val cached = visibilityIcon
    if (cached != null) {
        return cached
    }
    val width = 24.0f
    val img = ImageVectorBuilder("Visibility", width, width, 24.0f, 24.0f)
    val fill = SolidBrush(androidx.compose.ui.graphics.a_2.e(4282991951L))
    val path = ComposeSteps.pathFrom(1, 12.0f, 16.0f).apply {
        curveTo(13.25f, 16.0f, 14.3127f, 15.5627f, 15.188f, 14.688f)
        curveTo(16.0627f, 13.8127f, 16.5f, 12.75f, 16.5f, 11.5f)
        curveTo(16.5f, 10.25f, 16.0627f, 9.1873f, 15.188f, 8.312f)
        curveTo(14.3127f, 7.4373f, 13.25f, 7.0f, 12.0f, 7.0f)
        curveTo(10.75f, 7.0f, 9.6873f, 7.4373f, 8.812f, 8.312f)
        curveTo(7.9373f, 9.1873f, 7.5f, 10.25f, 7.5f, 11.5f)
        curveTo(7.5f, 12.75f, 7.9373f, 13.8127f, 8.812f, 14.688f)
        curveTo(9.6873f, 15.5627f, 10.75f, 16.0f, 12.0f, 16.0f)
        close()
        moveTo(12.0f, 14.2f)
        curveTo(11.25f, 14.2f, 10.6127f, 13.9373f, 10.088f, 13.412f)
        curveTo(9.5627f, 12.8873f, 9.3f, 12.25f, 9.3f, 11.5f)
        curveTo(9.3f, 10.75f, 9.5627f, 10.1123f, 10.088f, 9.587f)
        curveTo(10.6127f, 9.0623f, 11.25f, 8.8f, 12.0f, 8.8f)
        curveTo(12.75f, 8.8f, 13.3877f, 9.0623f, 13.913f, 9.587f)
        curveTo(14.4377f, 10.1123f, 14.7f, 10.75f, 14.7f, 11.5f)
        curveTo(14.7f, 12.25f, 14.4377f, 12.8873f, 13.913f, 13.412f)
        curveTo(13.3877f, 13.9373f, 12.75f, 14.2f, 12.0f, 14.2f)
        close()
        moveTo(12.0f, 19.0f)
        curveTo(9.5667f, 19.0f, 7.35f, 18.3207f, 5.35f, 16.962f)
        curveTo(3.35f, 15.604f, 1.9f, 13.7833f, 1.0f, 11.5f)
        curveTo(1.9f, 9.2167f, 3.35f, 7.3957f, 5.35f, 6.037f)
        curveTo(7.35f, 4.679f, 9.5667f, 4.0f, 12.0f, 4.0f)
        curveTo(14.4333f, 4.0f, 16.65f, 4.679f, 18.65f, 6.037f)
        curveTo(20.65f, 7.3957f, 22.1f, 9.2167f, 23.0f, 11.5f)
        curveTo(22.1f, 13.7833f, 20.65f, 15.604f, 18.65f, 16.962f)
        curveTo(16.65f, 18.3207f, 14.4333f, 19.0f, 12.0f, 19.0f)
        close()
    }
    ImageVectorBuilder.addPath(img, path.nodes, 0, fill, 0.0f, 0, 4.0f)
    // The result is cached before it is returned, in the same way as getEffectIcon.
    return img.build().also { visibilityIcon = it }
}

		/**
		 * Composes the asset library: a column holding the header and the content, driven by
		 * uiState and the view model, plus two back handlers and a details effect. changed carries
		 * three flag bits for parameter k at bits 3k+1 to 3k+3, and defaults carries one bit per
		 * parameter; 0x200 marks viewModel as omitted. There is no skip test, so every call emits
		 * the column and its children again.
		 */
		@JvmStatic
		fun AssetLibraryScreen(
    uiState: AssetPickerUiState,
    onSearchFocus: Function0<*>,
    onAssetClick: UnaryCallback,
    onUriPick: Function2<*, *, *>,
    showAnyComposable: UnaryCallback,
    onClose: Function0<*>,
    onCloseAssetDetails: Function0<*>,
    launchGetContent: Function2<*, *, *>,
    launchCamera: UnaryCallback,
    viewModel: AssetLibraryViewModel?,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(916600733)
    val flags: Int
    val resolvedViewModel: AssetLibraryViewModel?
    if ((defaults and 0x200) != 0) {
        composerImpl.startReplaceableGroup(1729797275)
        val owner = LocalStoreOwners.current(composerImpl)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val extras = if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
        val created = ViewModels.obtain(AssetLibraryViewModel::class.java, owner, null, extras, composerImpl)
        composerImpl.end(false)
        resolvedViewModel = created as AssetLibraryViewModel
        // Clears viewModel's flag bits 28 to 30 (3 * 9 + 1 = 28), because the caller's flags for
        // the omitted argument do not describe the instance obtained here; the mask 0x8fffffff
        // keeps every other bit.
        flags = changed and 0x8fffffff.toInt()
    } else {
        resolvedViewModel = viewModel
        flags = changed
    }
    // The effect is keyed on Unit only, so a changed view model or callback does not restart it by
    // itself.
    Effects.launchedEffect(
        Unit,
        DetailsEffect(resolvedViewModel, showAnyComposable, onCloseAssetDetails, flags, null),
        composerImpl
    )
    // Emits the column node. Replaceable groups are opened for the column and its layout, the
    // density, layout direction and view configuration locals are read, the node is created or
    // reused, and then its properties are set.
    composerImpl.startReplaceableGroup(-483455358)
    val modifier = ModifierCompanion.INSTANCE
    val measurePolicy = Columns.measurePolicy(Arrangements.top, Alignments.start, composerImpl)
    composerImpl.startReplaceableGroup(-1323940314)
    val density = composerImpl.consume(Locals.localDensity) as Density
    val layoutDirection = composerImpl.consume(Locals.localLayoutDirection) as LayoutDirection
    val viewConfiguration = composerImpl.consume(Locals.localViewConfiguration) as ViewConfiguration
    val factory = NodeSetters.constructor
    val materializer = androidx.compose.ui.layout.a_2.j(modifier)
    // A composer whose applier is not an Applier cannot hold layout nodes. invalidApplier reports
    // this, and the NullPointerException ends the call if it returns.
    if (composerImpl.applier !is Applier) {
        Effects.invalidApplier()
        throw NullPointerException()
    }
    composerImpl.startNode()
    // On the first composition at this position the node is created from factory; later passes
    // reuse the existing node and only update it.
    if (composerImpl.inserting) {
        composerImpl.createNode(factory)
    } else {
        composerImpl.useNode()
    }
    composerImpl.nodeExpected = false
    Effects.updateNode(composerImpl, measurePolicy, NodeSetters.setMeasurePolicy)
    Effects.updateNode(composerImpl, density, NodeSetters.setDensity)
    Effects.updateNode(composerImpl, layoutDirection, NodeSetters.setLayoutDirection)
    // The materializer applies the modifier to the node after the measure policy, density and
    // direction have been set on it.
    materializer.invoke(
        NodeUpdates.applyViewConfiguration(composerImpl, viewConfiguration, NodeSetters.setViewConfiguration, composerImpl),
        composerImpl,
        0
    )
    composerImpl.startReplaceableGroup(2058660585)
    // The header and the content each get their own ViewModelEventSink over the same view model,
    // told apart by the integer 0 or 1.
    val headerSink = ViewModelEventSink(resolvedViewModel, 0)
    val shiftedBy9 = flags shr 9
    // Header's flags are rebuilt from this call's. onClose (parameter 5, bits 16 to 18) shifted
    // right by 9 lands in Header's slot 2 (mask 0x380). onSearchFocus (parameter 1, bits 4 to 6)
    // shifted left by 6 lands in slot 3 (mask 0x1c00). 8 is set within slot 0's range.
    HeaderKt.Header(
        uiState,
        headerSink,
        onClose,
        onSearchFocus,
        composerImpl,
        (shiftedBy9 and 0x380) or 8 or ((flags shl 6) and 0x1c00)
    )
    val contentSink = ViewModelEventSink(resolvedViewModel, 1)
    val shiftedBy3 = flags shr 3
    // Same remapping for AssetContent. After a shift right by 3, onAssetClick moves from slot 2 to
    // slot 1 (0x70) and onUriPick from slot 3 to slot 2 (0x380). After a shift right by 9,
    // launchGetContent moves from slot 7 to slot 4 (0xe000) and launchCamera from slot 8 to slot 5
    // (0x70000).
    AssetScreens.AssetContent(
        uiState,
        onAssetClick,
        onUriPick,
        contentSink,
        launchGetContent,
        launchCamera,
        composerImpl,
        (shiftedBy3 and 0x380) or ((shiftedBy3 and 0x70) or 8) or (shiftedBy9 and 0xe000) or (shiftedBy9 and 0x70000)
    )
    // Two back handlers built from BackAction with different tags: the first is enabled while the
    // list is not at its top, the second while details are open; both can be enabled at the same
    // time.
    Shared.BackHandler(!uiState.isAtTop, BackAction(resolvedViewModel, uiState, 0), composerImpl, 0, 0)
    val detailsBack = BackAction(resolvedViewModel, uiState, 1)
    Shared.BackHandler(uiState.isDetailsOpen, detailsBack, composerImpl, 0, 0)
    // These four ends close, innermost first, the 2058660585 group, the node (true), the
    // -1323940314 group and the -483455358 column group. Dropping or reordering any of them
    // unbalances the composer's groups.
    composerImpl.end(false)
    composerImpl.end(true)
    composerImpl.end(false)
    composerImpl.end(false)
    // The restarter gets the resolved view model but the original changed and defaults, so a
    // restart repeats the same default handling.
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = AssetLibraryRestarter(
            uiState, onSearchFocus, onAssetClick, onUriPick, showAnyComposable, onClose,
            onCloseAssetDetails, launchGetContent, launchCamera, resolvedViewModel, changed, defaults
        )
    }
}

		/**
		 * Placeholder for an asset section: a full-width box that shimmers while state is Loading.
		 * It holds three audio or three text list items, or a grid, or a horizontal row, chosen by
		 * assetType and showGrid, plus a centred message when state is Empty. defaults bits 1, 2
		 * and 4 mark state, assetType and showGrid as omitted; only showGrid has a default value,
		 * false.
		 */
		@JvmStatic
		fun AssetGridPlaceholder(
    state: GridState,
    assetType: AssetType,
    showGrid: Boolean,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    var showAsGrid = showGrid
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(1721389767)
    var flags: Int
    // Per-parameter flags: 6 when the argument is omitted, otherwise 4 if the composer reports a
    // change and 2 if not. Bits the caller already set for the slot (changed and 0xe nonzero) are
    // kept as they are.
    if ((defaults and 1) != 0) {
        flags = changed or 6
    } else if ((changed and 0xe) == 0) {
        flags = (if (composerImpl.changed(state)) 4 else 2) or changed
    } else {
        flags = changed
    }
    if ((defaults and 2) != 0) {
        flags = flags or 0x30
    } else if ((changed and 0x70) == 0) {
        flags = flags or (if (composerImpl.changed(assetType)) 32 else 16)
    }
    val showGridDefault = defaults and 4
    if (showGridDefault != 0) {
        flags = flags or 0x180
    } else if ((changed and 0x380) == 0) {
        flags = flags or (if (composerImpl.changed(showAsGrid)) 256 else 128)
    }
    // 0x2db selects bit 0 and the low and high bit of each of the three slots. 146 means each slot
    // shows only its low bit, so every value is 2 (unchanged) or 6 (omitted), never 4. When the
    // composer is also skipping, the previous output stays and nothing below runs.
    if ((flags and 0x2db) == 146 && composerImpl.isSkipping()) {
        composerImpl.skipToGroupEnd()
    } else {
        if (showGridDefault != 0) {
            showAsGrid = false
        }
        // Loading puts the shimmer on the outer box, and the inner lists then leave out
        // applyPadding, so only non-loading placeholders carry the placeholder brush.
        val isLoading = state == GridState.Loading
        val base = ModifierCompanion.INSTANCE
        var modifier: Modifier = Sizes.fillMaxWidth(base)
        if (isLoading) {
            modifier = Helpers.composedModifier(modifier, InspectorInfos.noInspectorInfo, ShimmerModifier.INSTANCE)
        }
        composerImpl.startReplaceableGroup(733328855)
        val boxPolicy = Boxes.measurePolicy(Alignments.topStart, false, composerImpl)
        composerImpl.startReplaceableGroup(-1323940314)
        val densityLocal = Locals.localDensity
        val density = composerImpl.consume(densityLocal) as Density
        val directionLocal = Locals.localLayoutDirection
        val layoutDirection = composerImpl.consume(directionLocal) as LayoutDirection
        val configurationLocal = Locals.localViewConfiguration
        val viewConfiguration = composerImpl.consume(configurationLocal) as ViewConfiguration
        val factory = NodeSetters.constructor
        val materializer = androidx.compose.ui.layout.a_2.j(modifier)
        // Checked once and reused for the nested column, because both nodes go to the same
        // composer.
        val validApplier = composerImpl.applier is Applier
        if (!validApplier) {
            Effects.invalidApplier()
            throw NullPointerException()
        }
        composerImpl.startNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        composerImpl.nodeExpected = false
        val setMeasurePolicy = NodeSetters.setMeasurePolicy
        Effects.updateNode(composerImpl, boxPolicy, setMeasurePolicy)
        val setDensity = NodeSetters.setDensity
        Effects.updateNode(composerImpl, density, setDensity)
        val setLayoutDirection = NodeSetters.setLayoutDirection
        Effects.updateNode(composerImpl, layoutDirection, setLayoutDirection)
        val setViewConfiguration = NodeSetters.setViewConfiguration
        ComposeSteps.materialize(
            0,
            materializer,
            NodeUpdates.applyViewConfiguration(composerImpl, viewConfiguration, setViewConfiguration, composerImpl),
            composerImpl,
            2058660585
        )
        // Audio and Text each build a column of list items; every other type goes to the grid or
        // row branch.
        val audio = AssetType.Audio
        val start = Alignments.start
        if (assetType == audio) {
            composerImpl.startReplaceableGroup(-54157464)
            val columnModifier = if (!isLoading) applyPadding(base) else base
            composerImpl.startReplaceableGroup(-483455358)
            val columnPolicy = Columns.measurePolicy(Arrangements.top, start, composerImpl)
            composerImpl.startReplaceableGroup(-1323940314)
            val columnDensity = composerImpl.consume(densityLocal) as Density
            val columnDirection = composerImpl.consume(directionLocal) as LayoutDirection
            val columnConfiguration = composerImpl.consume(configurationLocal) as ViewConfiguration
            val columnMaterializer = androidx.compose.ui.layout.a_2.j(columnModifier)
            if (!validApplier) {
                Effects.invalidApplier()
                throw NullPointerException()
            }
            composerImpl.startNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            composerImpl.nodeExpected = false
            Effects.updateNode(composerImpl, columnPolicy, setMeasurePolicy)
            Effects.updateNode(composerImpl, columnDensity, setDensity)
            Effects.updateNode(composerImpl, columnDirection, setLayoutDirection)
            ComposeSteps.materialize(
                0,
                columnMaterializer,
                NodeUpdates.applyViewConfiguration(composerImpl, columnConfiguration, setViewConfiguration, composerImpl),
                composerImpl,
                2058660585
            )
            composerImpl.startReplaceableGroup(-54157275)
            // Exactly three placeholder items are emitted; the count is fixed and not tied to any
            // data.
            for (index in 0 until 3) {
                ListItems.listItem(
                    GridComposables.audioHeadline, null, null, null, GridComposables.audioLeading,
                    null, null, 0.0f, 0.0f, composerImpl, 24582, 494
                )
            }
            // endGroups and the two end calls after it must balance the groups and node opened for
            // this branch.
            ComposeCompat.endGroups(composerImpl, false, false, true, false)
            composerImpl.end(false)
            composerImpl.end(false)
        } else if (assetType == AssetType.Text) {
            composerImpl.startReplaceableGroup(-54156645)
            val columnModifier = if (!isLoading) applyPadding(base) else base
            composerImpl.startReplaceableGroup(-483455358)
            val columnPolicy = Columns.measurePolicy(Arrangements.top, start, composerImpl)
            composerImpl.startReplaceableGroup(-1323940314)
            val columnDensity = composerImpl.consume(densityLocal) as Density
            val columnDirection = composerImpl.consume(directionLocal) as LayoutDirection
            val columnConfiguration = composerImpl.consume(configurationLocal) as ViewConfiguration
            val columnMaterializer = androidx.compose.ui.layout.a_2.j(columnModifier)
            if (!validApplier) {
                Effects.invalidApplier()
                throw NullPointerException()
            }
            composerImpl.startNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            composerImpl.nodeExpected = false
            Effects.updateNode(composerImpl, columnPolicy, setMeasurePolicy)
            Effects.updateNode(composerImpl, columnDensity, setDensity)
            Effects.updateNode(composerImpl, columnDirection, setLayoutDirection)
            ComposeSteps.materialize(
                0,
                columnMaterializer,
                NodeUpdates.applyViewConfiguration(composerImpl, columnConfiguration, setViewConfiguration, composerImpl),
                composerImpl,
                2058660585
            )
            composerImpl.startReplaceableGroup(-54156456)
            for (index in 0 until 3) {
                val itemModifier = com.bumptech.glide.e_2.L(base, 16f, 0.0f, 2)
                ListItems.listItem(
                    GridComposables.textHeadline, itemModifier, null, null, null,
                    null, null, 0.0f, 0.0f, composerImpl, 54, 508
                )
            }
            ComposeCompat.endGroups(composerImpl, false, false, true, false)
            composerImpl.end(false)
            composerImpl.end(false)
        } else {
            composerImpl.startReplaceableGroup(-54155930)
            if (showAsGrid) {
                composerImpl.startReplaceableGroup(-54155904)
                // The column count follows assetType's declaration order, not its name. Ordinals
                // 0, 2, 3, 8, 9 and 10 use 3 cells, 1, 6 and 7 use 1, 4 and 5 use 4, and any other
                // ordinal throws UnexpectedBranchException. Reordering or adding AssetType entries
                // changes or breaks this table.
                val columns = when (assetType.ordinal) {
                    0, 2, 3, 8, 9, 10 -> 3
                    1, 6, 7 -> 1
                    4, 5 -> 4
                    else -> throw UnexpectedBranchException(12)
                }
                val cells = FixedCells(columns)
                val verticalArrangement = androidx.camera.extensions.internal.sessionprocessor.e_2.h(assetType)
                val horizontalArrangement = androidx.camera.extensions.internal.sessionprocessor.e_2.g(assetType)
                val spacing = 4f
                val contentPadding = Paddings(spacing, spacing, spacing, spacing)
                val gridModifier = if (!isLoading) applyPadding(base) else base
                // The item callback is remembered and rebuilt only when assetType changes or
                // nothing has been stored yet.
                composerImpl.startReplaceableGroup(1157296644)
                val typeChanged = composerImpl.changed(assetType)
                var itemKey = composerImpl.rememberedValue()
                if (typeChanged || itemKey === Composers.EMPTY) {
                    itemKey = M_2(assetType, 24)
                    composerImpl.updateRememberedValue(itemKey)
                }
                composerImpl.end(false)
                com.bumptech.glide.d_2.n(
                    cells, gridModifier, null, contentPadding, false, verticalArrangement, horizontalArrangement,
                    null, false, itemKey as UnaryCallback, composerImpl, 3072, 404
                )
                composerImpl.end(false)
            } else {
                composerImpl.startReplaceableGroup(-54155119)
                // Row height uses the same ordinal table as AssetTitle: 96 for ordinals 0, 2, 3,
                // 8, 9 and 10, 216 for 1 and 6, and 80 for the rest. So ordinal 7 gets one grid
                // column but the 80 row height.
                val rowHeight = when (assetType.ordinal) {
                    0, 2, 3, 8, 9, 10 -> 96
                    1, 6 -> 216
                    else -> 80
                }
                // The height is applied before applyPadding, so the placeholder brush covers the
                // sized row.
                val sizedModifier = Sizes.height(base, rowHeight.toFloat())
                val rowModifier = if (!isLoading) applyPadding(sizedModifier) else sizedModifier
                val contentPadding = com.bumptech.glide.e_2.c(16f, 0.0f, 2)
                LazyLists.lazyRow(
                    rowModifier, null, contentPadding, false, SpacedBy(4f), null, null, false,
                    GridStyles.rowContent, composerImpl, 113271168, 106
                )
                composerImpl.end(false)
            }
            composerImpl.end(false)
        }
        composerImpl.startReplaceableGroup(-946370910)
        // The empty message is the box's last child, centred through BoxChildData, so it is placed
        // over the placeholder emitted above.
        if (state == GridState.Empty) {
            val message = ComposeFunctions.stringResource(2131886578, composerImpl)
            // Style and colour are read from the current typography and colour scheme, so the
            // message follows theme changes.
            val textStyle = (composerImpl.consume(TypographyLocals.localTypography) as Typography).bodyStyle
            val textColor = (composerImpl.consume(ColorSchemeLocals.localColorScheme) as ColorScheme).secondaryText()
            val center = Alignments.center
            Texts.text(
                message, BoxChildData(center, false), textColor, 0L, null, null, null, 0L, null, null, 0L,
                0, false, 0, 0, null, textStyle, composerImpl, 0, 0, 65528
            )
        }
        ComposeCompat.endGroups(composerImpl, false, false, true, false)
        composerImpl.end(false)
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        // The restarter gets showAsGrid after its default was applied, along with the original
        // defaults, so a restart applies the default again.
        scope.updateBlock = GridRestarter(state, assetType, showAsGrid, changed, defaults)
    }
}

		/**
		 * Box composable. It resolves the defaults for modifier (companion), alignment (top start)
		 * and propagateMinConstraints (false), builds the box measure policy, and hands a
		 * remembered content lambda to the layout call. Only modifier's flags (flags and 0xe) are
		 * passed on.
		 */
		@JvmStatic
		fun BoxLayout(
    modifier: Modifier?,
    contentAlignment: Alignment?,
    propagateMinConstraints: Boolean,
    content: TernaryCallback,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    var propagate = propagateMinConstraints
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(1781813501)
    val modifierDefault = defaults and 1
    var flags: Int
    var boxModifier = modifier
    if (modifierDefault != 0) {
        flags = changed or 6
    } else if ((changed and 0xe) == 0) {
        flags = (if (composerImpl.changed(modifier)) 4 else 2) or changed
    } else {
        flags = changed
    }
    val alignmentDefault = defaults and 2
    var alignment = contentAlignment
    if (alignmentDefault != 0) {
        flags = flags or 0x30
    } else if ((changed and 0x70) == 0) {
        flags = flags or (if (composerImpl.changed(contentAlignment)) 32 else 16)
    }
    val propagateDefault = defaults and 4
    if (propagateDefault != 0) {
        flags = flags or 0x180
    } else if ((changed and 0x380) == 0) {
        flags = flags or (if (composerImpl.changed(propagate)) 256 else 128)
    }
    if ((defaults and 8) != 0) {
        flags = flags or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        flags = flags or (if (composerImpl.changed(content)) 2048 else 1024)
    }
    // Four slots: 0x16db masks bit 0 plus the low and high bit of slots 0 to 3, and 1170 = 2 + 16
    // + 128 + 1024 means every slot is unchanged or omitted.
    if ((flags and 0x16db) == 1170 && composerImpl.isSkipping()) {
        composerImpl.skipToGroupEnd()
    } else {
        if (modifierDefault != 0) {
            boxModifier = ModifierCompanion.INSTANCE
        }
        if (alignmentDefault != 0) {
            alignment = Alignments.topStart
        }
        if (propagateDefault != 0) {
            propagate = false
        }
        val measurePolicy = Boxes.measurePolicy(alignment, propagate, composerImpl)
        composerImpl.startReplaceableGroup(511388516)
        // The lambda is rebuilt when content or the measure policy object changes; the policy
        // comes from alignment and propagate, so changing those can also rebuild it.
        val inputsChanged = composerImpl.changed(content) or composerImpl.changed(measurePolicy)
        var layoutContent = composerImpl.rememberedValue()
        if (inputsChanged || layoutContent === Composers.EMPTY) {
            // BoxContentLambda captures the flags of the call that created it; later calls reuse
            // the stored lambda, with those old flags, unless content or the policy changed.
            layoutContent = BoxContentLambda(measurePolicy, content, flags, 1)
            composerImpl.updateRememberedValue(layoutContent)
        }
        composerImpl.end(false)
        androidx.compose.ui.layout.a_2.b(
            boxModifier,
            layoutContent as Function2<*, *, *>,
            composerImpl,
            flags and 0xe,
            0
        )
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = BoxRestarter(boxModifier, alignment, propagate, content, changed, defaults)
    }
}

		/**
		 * Text that reports clicks. A remembered MutableState is shared by LayoutResultRecorder,
		 * which is given it with onTextLayout as basicText's layout callback, and ClickTapHandler,
		 * which is given it with onClick for the pointer-input modifier. The defaults are the
		 * companion modifier, TextStyle.DEFAULT, softWrap true, overflow 1, maxLines Int.MAX_VALUE
		 * and NoOpTextLayout.
		 */
		@JvmStatic
		fun ClickableText(
    text: AnnotatedString,
    modifier: Modifier?,
    style: TextStyle?,
    softWrap: Boolean,
    overflow: Int,
    maxLines: Int,
    onTextLayout: UnaryCallback?,
    onClick: UnaryCallback,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    var wrap = softWrap
    var textOverflow = overflow
    var lines = maxLines
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(-246609449)
    var flags: Int
    if ((defaults and 1) != 0) {
        flags = changed or 6
    } else if ((changed and 0xe) == 0) {
        flags = (if (composerImpl.changed(text)) 4 else 2) or changed
    } else {
        flags = changed
    }
    val modifierDefault = defaults and 2
    if (modifierDefault != 0) {
        flags = flags or 0x30
    } else if ((changed and 0x70) == 0) {
        flags = flags or (if (composerImpl.changed(modifier)) 32 else 16)
    }
    val styleDefault = defaults and 4
    if (styleDefault != 0) {
        flags = flags or 0x180
    } else if ((changed and 0x380) == 0) {
        flags = flags or (if (composerImpl.changed(style)) 256 else 128)
    }
    val softWrapDefault = defaults and 8
    if (softWrapDefault != 0) {
        flags = flags or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        flags = flags or (if (composerImpl.changed(wrap)) 2048 else 1024)
    }
    val overflowDefault = defaults and 0x10
    if (overflowDefault != 0) {
        flags = flags or 0x6000
    } else if ((changed and 0xe000) == 0) {
        flags = flags or (if (composerImpl.changed(textOverflow)) 16384 else 8192)
    }
    val maxLinesDefault = defaults and 0x20
    if (maxLinesDefault != 0) {
        flags = flags or 0x30000
    } else if ((changed and 0x70000) == 0) {
        flags = flags or (if (composerImpl.changed(lines)) 131072 else 65536)
    }
    val layoutDefault = defaults and 0x40
    if (layoutDefault != 0) {
        flags = flags or 0x180000
    } else if ((changed and 0x380000) == 0) {
        flags = flags or (if (composerImpl.changedInstance(onTextLayout)) 1048576 else 524288)
    }
    if ((defaults and 0x80) != 0) {
        flags = flags or 12582912
    } else if ((0x1c00000 and changed) == 0) {
        flags = flags or (if (composerImpl.changedInstance(onClick)) 8388608 else 4194304)
    }
    val textModifier: Modifier?
    val textStyle: TextStyle?
    val layoutCallback: UnaryCallback?
    if ((0x16db6db and flags) == 4793490 && composerImpl.isSkipping()) {
        composerImpl.skipToGroupEnd()
        // On skip the caller's values are kept unresolved, so the restarter passes them on as
        // given.
        textModifier = modifier
        textStyle = style
        layoutCallback = onTextLayout
    } else {
        val base = ModifierCompanion.INSTANCE
        textModifier = if (modifierDefault != 0) base else modifier
        textStyle = if (styleDefault != 0) TextStyle.DEFAULT else style
        if (softWrapDefault != 0) {
            wrap = true
        }
        if (overflowDefault != 0) {
            textOverflow = 1
        }
        if (maxLinesDefault != 0) {
            lines = Int.MAX_VALUE
        }
        layoutCallback = if (layoutDefault != 0) NoOpTextLayout.INSTANCE else onTextLayout
        composerImpl.startReplaceableGroup(-492369756)
        var remembered = composerImpl.rememberedValue()
        val empty = Composers.EMPTY
        if (remembered === empty) {
            // Created once at this position and not keyed, so the same state object outlives
            // changes to text or callbacks; both remembered objects below use it as a key.
            remembered = Effects.mutableStateOf(null, StructuralEqualityPolicy.INSTANCE)
            composerImpl.updateRememberedValue(remembered)
        }
        composerImpl.end(false)
        val layoutResult = remembered as MutableState<Any?>
        composerImpl.startReplaceableGroup(511388516)
        // The tap handler is rebuilt when onClick changes; otherwise the remembered handler is
        // reused.
        val clickChanged = composerImpl.changed(layoutResult) or composerImpl.changed(onClick)
        var tapHandler = composerImpl.rememberedValue()
        if (clickChanged || tapHandler === empty) {
            tapHandler = ClickTapHandler(layoutResult, onClick, null)
            composerImpl.updateRememberedValue(tapHandler)
        }
        composerImpl.end(false)
        // textModifier is either the caller's modifier or base. A null modifier passed without its
        // defaults bit makes the non-null assertion throw. The tap modifier is appended after the
        // caller's modifiers.
        val clickModifier = textModifier!!.then(
            PointerInputs.pointerInput(base, onClick, tapHandler as Function2<*, *, *>)
        )
        composerImpl.startReplaceableGroup(511388516)
        val layoutChanged = composerImpl.changed(layoutResult) or composerImpl.changed(layoutCallback)
        var recorder = composerImpl.rememberedValue()
        if (layoutChanged || recorder === empty) {
            recorder = LayoutResultRecorder(layoutResult, layoutCallback, 0)
            composerImpl.updateRememberedValue(recorder)
        }
        composerImpl.end(false)
        // basicText's flags reuse this call's slots. text (slot 0), style (slot 2) and overflow
        // (slot 4) stay in place. softWrap moves from slot 3 to slot 5 through shl 6, and maxLines
        // from slot 5 to slot 6 through shl 3, following basicText's parameter order.
        ComposeFunctions.basicText(
            text, clickModifier, textStyle, recorder as UnaryCallback, textOverflow, wrap, lines, 0, null,
            composerImpl,
            (flags and 0xe) or (flags and 0x380) or (0xe000 and flags) or ((flags shl 6) and 0x70000) or
                ((flags shl 3) and 0x380000),
            384
        )
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = ClickableTextRestarter(
            text, textModifier, textStyle, wrap, textOverflow, lines, layoutCallback, onClick, changed, defaults
        )
    }
}

		/**
		 * Draws lines through Helpers.drawCanvas with a remembered LineDrawBlock built from stroke
		 * width, spacing and colour. spacing defaults to 8, and colour defaults to the colour
		 * scheme's divider colour. Because that default is read from a composition local, defaults
		 * are resolved between startDefaults and endDefaults.
		 */
		@JvmStatic
		fun LineCanvas(
    modifier: Modifier,
    strokeWidth: Float,
    spacing: Float,
    color: Long,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    var lineSpacing = spacing
    var lineColor = color
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(-1437146963)
    var flags: Int
    if ((defaults and 1) != 0) {
        flags = changed or 6
    } else if ((changed and 0xe) == 0) {
        flags = (if (composerImpl.changed(modifier)) 4 else 2) or changed
    } else {
        flags = changed
    }
    if ((defaults and 2) != 0) {
        flags = flags or 0x30
    } else if ((changed and 0x70) == 0) {
        flags = flags or (if (composerImpl.changed(strokeWidth)) 32 else 16)
    }
    val spacingDefault = defaults and 4
    if (spacingDefault != 0) {
        flags = flags or 0x180
    } else if ((changed and 0x380) == 0) {
        flags = flags or (if (composerImpl.changed(lineSpacing)) 256 else 128)
    }
    // Colour's slot is filled only when the caller left it empty: 2048 if it was passed and
    // changed, 1024 otherwise, so an omitted colour counts as unchanged at this point.
    if ((changed and 0x1c00) == 0) {
        val colorFlag = if ((defaults and 8) == 0 && composerImpl.changed(lineColor)) 2048 else 1024
        flags = flags or colorFlag
    }
    // Same four-slot test as BoxLayout: 1170 means every slot reads unchanged or omitted.
    if ((flags and 0x16db) == 1170 && composerImpl.isSkipping()) {
        composerImpl.skipToGroupEnd()
    } else {
        composerImpl.startDefaults()
        // With bit 0 of changed set and defaultsInvalid() false, the default expressions are
        // skipped and the spacing and colour passed in are used as they are.
        if ((changed and 1) != 0 && !composerImpl.defaultsInvalid()) {
            composerImpl.skipToGroupEnd()
            if ((defaults and 8) != 0) {
                flags = flags and 0x1c00.inv()
            }
        } else {
            if (spacingDefault != 0) {
                lineSpacing = 8f
            }
            if ((defaults and 8) != 0) {
                lineColor = (composerImpl.consume(ColorSchemeLocals.localColorScheme) as ColorScheme).dividerColor()
                // Resets colour's three flag bits to 0, because the value now comes from the
                // scheme rather than the caller.
                flags = flags and 0x1c00.inv()
            }
        }
        composerImpl.endDefaults()
        // Stroke width, spacing and colour are wrapped as Dp and Color to serve as remember keys;
        // the draw block is rebuilt only when one of them changes.
        val widthKey = Dp(strokeWidth)
        val spacingKey = Dp(lineSpacing)
        val colorKey = Color(lineColor)
        composerImpl.startReplaceableGroup(1618982084)
        val keysChanged = composerImpl.changed(widthKey) or composerImpl.changed(spacingKey) or composerImpl.changed(colorKey)
        var drawBlock = composerImpl.rememberedValue()
        if (keysChanged || drawBlock === Composers.EMPTY) {
            drawBlock = LineDrawBlock(strokeWidth, lineSpacing, lineColor)
            composerImpl.updateRememberedValue(drawBlock)
        }
        composerImpl.end(false)
        // Only modifier's flags (flags and 0xe) go to drawCanvas; the draw block carries
        // everything else.
        Helpers.drawCanvas(modifier, drawBlock as UnaryCallback, composerImpl, flags and 0xe)
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = LineRestarter(modifier, strokeWidth, lineSpacing, lineColor, changed, defaults)
    }
}

		/**
		 * Colour swatch. It resolves the defaults (not selected, not highlighted, no click action,
		 * size 40, border 2), remembers a ColorValue made from color's value, and passes
		 * everything to Shared.ColorItemContent.
		 */
		@JvmStatic
		fun ColorItem(
    modifier: Modifier?,
    color: Color?,
    isSelected: Boolean,
    isHighlighted: Boolean,
    onClick: Function0<*>?,
    size: Float,
    borderWidth: Float,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    var selected = isSelected
    var highlighted = isHighlighted
    var itemSize = size
    var itemBorder = borderWidth
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(1777865500)
    val modifierDefault = defaults and 1
    var flags: Int
    if (modifierDefault != 0) {
        flags = changed or 6
    } else if ((changed and 0xe) == 0) {
        flags = (if (composerImpl.changed(modifier)) 4 else 2) or changed
    } else {
        flags = changed
    }
    if ((defaults and 2) != 0) {
        flags = flags or 0x30
    } else if ((changed and 0x70) == 0) {
        flags = flags or (if (composerImpl.changed(color)) 32 else 16)
    }
    val selectedDefault = defaults and 4
    if (selectedDefault != 0) {
        flags = flags or 0x180
    } else if ((changed and 0x380) == 0) {
        flags = flags or (if (composerImpl.changed(selected)) 256 else 128)
    }
    val highlightedDefault = defaults and 8
    if (highlightedDefault != 0) {
        flags = flags or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        flags = flags or (if (composerImpl.changed(highlighted)) 2048 else 1024)
    }
    val clickDefault = defaults and 0x10
    var clickAction = onClick
    if (clickDefault != 0) {
        flags = flags or 0x6000
    } else if ((changed and 0xe000) == 0) {
        flags = flags or (if (composerImpl.changedInstance(onClick)) 16384 else 8192)
    }
    val sizeDefault = defaults and 0x20
    if (sizeDefault != 0) {
        flags = flags or 0x30000
    } else if ((changed and 0x70000) == 0) {
        flags = flags or (if (composerImpl.changed(itemSize)) 131072 else 65536)
    }
    val borderDefault = defaults and 0x40
    if (borderDefault != 0) {
        flags = flags or 0x180000
    } else if ((changed and 0x380000) == 0) {
        flags = flags or (if (composerImpl.changed(itemBorder)) 1048576 else 524288)
    }
    val itemModifier: Modifier?
    if ((flags and 0x2db6db) == 599186 && composerImpl.isSkipping()) {
        composerImpl.skipToGroupEnd()
        itemModifier = modifier
    } else {
        itemModifier = if (modifierDefault != 0) ModifierCompanion.INSTANCE else modifier
        if (selectedDefault != 0) {
            selected = false
        }
        if (highlightedDefault != 0) {
            highlighted = false
        }
        // Stays null when color is null, so the remembered value and the content's first argument
        // are null as well.
        var colorValue: ColorValue? = null
        if (clickDefault != 0) {
            clickAction = null
        }
        if (sizeDefault != 0) {
            itemSize = 40f
        }
        if (borderDefault != 0) {
            itemBorder = 2f
        }
        composerImpl.startReplaceableGroup(1157296644)
        val colorChanged = composerImpl.changed(color)
        var remembered = composerImpl.rememberedValue()
        // The ColorValue is rebuilt only when color changes; otherwise the remembered one is
        // reused.
        if (colorChanged || remembered === Composers.EMPTY) {
            if (color != null) {
                colorValue = ColorValue(color.value)
            }
            composerImpl.updateRememberedValue(colorValue)
            remembered = colorValue
        }
        composerImpl.end(false)
        // ColorItemContent takes the remembered value first, so modifier's flags move from slot 0
        // to slot 1 through shl 3 and slot 0 stays 0. Slots 2 to 6 keep their positions.
        Shared.ColorItemContent(
            remembered as ColorValue?, itemModifier, selected, highlighted, clickAction, itemSize, itemBorder,
            composerImpl,
            ((flags shl 3) and 0x70) or (flags and 0x380) or (flags and 0x1c00) or (0xe000 and flags) or
                (0x70000 and flags) or (flags and 0x380000),
            0
        )
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        // The restarter gets the original color rather than the remembered ColorValue, together
        // with the resolved defaults.
        scope.updateBlock = ColorItemRestarter(
            itemModifier, color, selected, highlighted, clickAction, itemSize, itemBorder, changed, defaults
        )
    }
}

		/**
		 * Shows content in a platform dialog owned by a remembered DialogWrapper. The wrapper is
		 * created from the current view, density and layout direction, and is rebuilt only when
		 * view or density changes. onDismissRequest, properties and layout direction reach an
		 * existing wrapper through the DialogUpdater side effect. DialogDisposer is the disposable
		 * effect keyed on the wrapper, so it is set up again whenever the wrapper is replaced.
		 */
		@JvmStatic
		fun ShowDialog(
    onDismissRequest: Function0<*>,
    properties: DialogProperties?,
    content: Function2<*, *, *>,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(-2032877254)
    var flags: Int
    if ((defaults and 1) != 0) {
        flags = changed or 6
    } else if ((changed and 0xe) == 0) {
        flags = (if (composerImpl.changedInstance(onDismissRequest)) 4 else 2) or changed
    } else {
        flags = changed
    }
    val propertiesDefault = defaults and 2
    var dialogProperties = properties
    if (propertiesDefault != 0) {
        flags = flags or 0x30
    } else if ((changed and 0x70) == 0) {
        flags = flags or (if (composerImpl.changed(properties)) 32 else 16)
    }
    if ((defaults and 4) != 0) {
        flags = flags or 0x180
    } else if ((changed and 0x380) == 0) {
        flags = flags or (if (composerImpl.changedInstance(content)) 256 else 128)
    }
    if ((flags and 0x2db) == 146 && composerImpl.isSkipping()) {
        composerImpl.skipToGroupEnd()
    } else {
        if (propertiesDefault != 0) {
            dialogProperties = DialogProperties(7)
        }
        val view = composerImpl.consume(AndroidLocals.localView) as View
        val density = composerImpl.consume(Locals.localDensity) as Density
        val layoutDirection = composerImpl.consume(Locals.localLayoutDirection) as LayoutDirection
        val compositionContext = Effects.rememberCompositionContext(composerImpl)
        // rememberUpdatedState lets the dialog's content lambda read the latest content without
        // recreating the wrapper.
        val currentContent = Effects.rememberUpdatedState(content, composerImpl)
        val dialogId = com.bumptech.glide.c_2.A(arrayOfNulls<Any>(0), null, DialogIds.idInit, composerImpl, 6) as UUID
        composerImpl.startReplaceableGroup(511388516)
        val hostChanged = composerImpl.changed(view) or composerImpl.changed(density)
        var remembered = composerImpl.rememberedValue()
        if (hostChanged || remembered === Composers.EMPTY) {
            val dialogWrapper = DialogWrapper(onDismissRequest, dialogProperties, view, layoutDirection, density, dialogId)
            // A tracked composable lambda that reads currentContent; it is built only together
            // with a new wrapper.
            val dialogContent = composableLambdaInstance(DialogContentLambda(currentContent, 1), true, 488261145)
            val dialogLayout = dialogWrapper.dialogLayout
            // The parent context and content are set before ensureCompositionCreated, which needs
            // either a parent context or a view attached to a window.
            dialogLayout.setParentCompositionContext(compositionContext)
            dialogLayout.contentState.setValue(dialogContent)
            dialogLayout.shouldCreateCompositionOnAttachedToWindow = true
            if (dialogLayout.parentContext == null && !dialogLayout.isAttachedToWindow) {
                throw IllegalStateException(
                    "createComposition requires either a parent reference or the View to be attachedto a window. Attach the View or call setParentCompositionReference."
                )
            }
            dialogLayout.ensureCompositionCreated()
            composerImpl.updateRememberedValue(dialogWrapper)
            remembered = dialogWrapper
        }
        composerImpl.end(false)
        val dialogWrapper = remembered as DialogWrapper
        Effects.disposableEffect(dialogWrapper, DialogDisposer(dialogWrapper, 0), composerImpl)
        Effects.sideEffect(DialogUpdater(dialogWrapper, onDismissRequest, dialogProperties, layoutDirection, 3), composerImpl)
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = RestartLambda(onDismissRequest, dialogProperties, content, changed, defaults, 5)
    }
}

		/**
		 * Remembers one Prefetcher for the current view, prefetch state and subcompose state, and
		 * creates a new one only when one of those three changes. itemContentFactory is captured
		 * at creation but is not a key, so a new factory alone does not replace the Prefetcher.
		 * There is no skip test; changed only goes to the restarter.
		 */
		@JvmStatic
		fun LazyLayoutPrefetcher(
    prefetchState: PrefetchState,
    itemContentFactory: ItemContentFactory,
    subcomposeLayoutState: SubcomposeState,
    composer: Composer,
    changed: Int,
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(1113453182)
    val view = composerImpl.consume(AndroidLocals.localView) as View
    composerImpl.startReplaceableGroup(1618982084)
    val inputsChanged = composerImpl.changed(subcomposeLayoutState) or composerImpl.changed(prefetchState) or
        composerImpl.changed(view)
    val remembered = composerImpl.rememberedValue()
    if (inputsChanged || remembered === Composers.EMPTY) {
        composerImpl.updateRememberedValue(Prefetcher(prefetchState, subcomposeLayoutState, itemContentFactory, view))
    }
    composerImpl.end(false)
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = PrefetcherRestarter(changed, 0, prefetchState, itemContentFactory, subcomposeLayoutState)
    }
}

		/**
		 * Column holding the AssetTitle for assetType with a fixed string resource, followed by a
		 * 24-unit spacer.
		 */
		@JvmStatic
		fun AssetSectionHeader(assetType: AssetType, composer: Composer, changed: Int) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(-56202324)
    val flags = if ((changed and 0xe) == 0) {
        (if (composerImpl.changed(assetType)) 4 else 2) or changed
    } else {
        changed
    }
    // Single-slot skip test: 0xb covers bit 0 and the low and high bit of slot 0, and 2 means
    // assetType is unchanged.
    if ((flags and 0xb) == 2 && composerImpl.isSkipping()) {
        composerImpl.skipToGroupEnd()
    } else {
        composerImpl.startReplaceableGroup(-483455358)
        val modifier = ModifierCompanion.INSTANCE
        val measurePolicy = Columns.measurePolicy(Arrangements.top, Alignments.start, composerImpl)
        composerImpl.startReplaceableGroup(-1323940314)
        val density = composerImpl.consume(Locals.localDensity) as Density
        val layoutDirection = composerImpl.consume(Locals.localLayoutDirection) as LayoutDirection
        val viewConfiguration = composerImpl.consume(Locals.localViewConfiguration) as ViewConfiguration
        val factory = NodeSetters.constructor
        val materializer = androidx.compose.ui.layout.a_2.j(modifier)
        if (composerImpl.applier !is Applier) {
            Effects.invalidApplier()
            throw NullPointerException()
        }
        composerImpl.startNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        composerImpl.nodeExpected = false
        Effects.updateNode(composerImpl, measurePolicy, NodeSetters.setMeasurePolicy)
        Effects.updateNode(composerImpl, density, NodeSetters.setDensity)
        Effects.updateNode(composerImpl, layoutDirection, NodeSetters.setLayoutDirection)
        ComposeSteps.materialize(
            0,
            materializer,
            NodeUpdates.applyViewConfiguration(composerImpl, viewConfiguration, NodeSetters.setViewConfiguration, composerImpl),
            composerImpl,
            2058660585
        )
        // AssetTitle gets assetType's slot bits (flags and 0xe) in its slot 0. titleRes's slot is
        // left 0, so AssetTitle compares it itself.
        AssetTitle(assetType, 2131886452, composerImpl, flags and 0xe)
        Spacers.spacer(Sizes.height(modifier, 24f), composerImpl, 6)
        composerImpl.end(false)
        GroupEnds.end(composerImpl, true, false, false)
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = HeaderRestarter(changed, 3, assetType)
    }
}

		/**
		 * Observes one Lifecycle event on a lifecycle owner and calls onEvent for it; the owner
		 * defaults to the local lifecycle owner. onEvent is wrapped with rememberUpdatedState, so
		 * the observer always calls the latest lambda. The disposable effect is keyed on the
		 * owner, so a different owner disposes the previous effect and starts a new one.
		 */
		@JvmStatic
		fun LifecycleEventEffect(
    event: Lifecycle.Event,
    lifecycleOwner: LifecycleOwner?,
    onEvent: Function0<*>,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    var owner = lifecycleOwner
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(-1778674934)
    var flags: Int
    if ((defaults and 1) != 0) {
        flags = changed or 6
    } else if ((changed and 0xe) == 0) {
        flags = (if (composerImpl.changed(event)) 4 else 2) or changed
    } else {
        flags = changed
    }
    val ownerDefault = defaults and 2
    if (ownerDefault != 0) {
        // An omitted owner only sets 0x10 in its slot, which reads as unchanged.
        flags = flags or 0x10
    }
    if ((defaults and 4) != 0) {
        flags = flags or 0x180
    } else if ((changed and 0x380) == 0) {
        flags = flags or (if (composerImpl.changedInstance(onEvent)) 256 else 128)
    }
    // Skipping also requires the owner to have been omitted (ownerDefault == 2), so with an
    // explicit owner the body runs on every call.
    if (ownerDefault == 2 && (flags and 0x2db) == 146 && composerImpl.isSkipping()) {
        composerImpl.skipToGroupEnd()
    } else {
        composerImpl.startDefaults()
        if ((changed and 1) != 0 && !composerImpl.defaultsInvalid()) {
            composerImpl.skipToGroupEnd()
        } else if (ownerDefault != 0) {
            owner = composerImpl.consume(AndroidLocals.localLifecycleOwner) as LifecycleOwner
        }
        composerImpl.endDefaults()
        if (event == Lifecycle.Event.ON_DESTROY) {
            throw IllegalArgumentException(
                "LifecycleEventEffect cannot be used to listen for Lifecycle.Event.ON_DESTROY, since Compose disposes of the composition before ON_DESTROY observers are invoked."
            )
        }
        // ON_DESTROY was rejected above, so the check happens before any observer is set up.
        val currentOnEvent = Effects.rememberUpdatedState(onEvent, composerImpl)
        Effects.disposableEffect(owner, ObserverLambda(owner, event, currentOnEvent, 9), composerImpl)
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = RestartLambda(event, owner, onEvent, changed, defaults, 14)
    }
}

		/**
		 * Row for one option. The title is read from data.titleRes, and ClickLambda binds onEvent
		 * to data for the click. There is no skip test, so the row is emitted on every call;
		 * changed only goes to the restarter.
		 */
		@JvmStatic
		fun OptionItem(data: OptionData, onEvent: UnaryCallback, composer: Composer, changed: Int) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(-275427863)
    val title = ComposeFunctions.stringResource(data.titleRes, composerImpl)
    val icon = data.icon
    AssetScreens.OptionRow(ClickLambda(15, onEvent, data), null, icon, title, 0L, false, null, composerImpl, 0, 114)
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = RowRestarter(data, onEvent, changed, 17)
    }
}

		/**
		 * Full-width box with a per-type height, showing the titleRes string centred in body style
		 * and secondary text colour. It skips when assetType and titleRes are both unchanged: 0x5b
		 * covers bit 0 and both slots, and 18 = 2 + 16.
		 */
		@JvmStatic
		fun AssetTitle(assetType: AssetType, titleRes: Int, composer: Composer, changed: Int) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(373526598)
    val flags = if ((changed and 0xe) == 0) {
        (if (composerImpl.changed(assetType)) 4 else 2) or changed
    } else {
        changed
    }
    val checkedFlags = if ((changed and 0x70) == 0) {
        flags or (if (composerImpl.changed(titleRes)) 32 else 16)
    } else {
        flags
    }
    if ((checkedFlags and 0x5b) == 18 && composerImpl.isSkipping()) {
        composerImpl.skipToGroupEnd()
    } else {
        val widthModifier = Sizes.fillMaxWidth(ModifierCompanion.INSTANCE)
        // Same ordinal table as the row height in AssetGridPlaceholder; both depend on AssetType's
        // declaration order.
        val titleHeight = when (assetType.ordinal) {
            0, 2, 3, 8, 9, 10 -> 96
            1, 6 -> 216
            else -> 80
        }
        val modifier = Sizes.height(widthModifier, titleHeight.toFloat())
        composerImpl.startReplaceableGroup(733328855)
        val measurePolicy = Boxes.measurePolicy(Alignments.topStart, false, composerImpl)
        composerImpl.startReplaceableGroup(-1323940314)
        val density = composerImpl.consume(Locals.localDensity) as Density
        val layoutDirection = composerImpl.consume(Locals.localLayoutDirection) as LayoutDirection
        val viewConfiguration = composerImpl.consume(Locals.localViewConfiguration) as ViewConfiguration
        val factory = NodeSetters.constructor
        val materializer = androidx.compose.ui.layout.a_2.j(modifier)
        if (composerImpl.applier !is Applier) {
            Effects.invalidApplier()
            throw NullPointerException()
        }
        composerImpl.startNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        composerImpl.nodeExpected = false
        Effects.updateNode(composerImpl, measurePolicy, NodeSetters.setMeasurePolicy)
        Effects.updateNode(composerImpl, density, NodeSetters.setDensity)
        Effects.updateNode(composerImpl, layoutDirection, NodeSetters.setLayoutDirection)
        ComposeSteps.materialize(
            0,
            materializer,
            NodeUpdates.applyViewConfiguration(composerImpl, viewConfiguration, NodeSetters.setViewConfiguration, composerImpl),
            composerImpl,
            2058660585
        )
        val title = ComposeFunctions.stringResource(titleRes, composerImpl)
        val textStyle = (composerImpl.consume(TypographyLocals.localTypography) as Typography).bodyStyle
        val textColor = (composerImpl.consume(ColorSchemeLocals.localColorScheme) as ColorScheme).secondaryText()
        val center = Alignments.center
        Texts.text(
            title, BoxChildData(center, false), textColor, 0L, null, null, null, 0L, null, null, 0L,
            0, false, 0, 0, null, textStyle, composerImpl, 0, 0, 65528
        )
        ComposeCompat.endGroups(composerImpl, false, true, false, false)
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = TitleRestarter(assetType, titleRes, changed, 8)
    }
}

		/**
		 * Column on the panel colour containing the timeline header and a section that is shown or
		 * hidden with animation as expanded changes. A single scroll state is shared by the
		 * content and a ScrollSyncEffect that is keyed on Unit. changed is used directly: there is
		 * no skip test, and argument flags are remapped for the children.
		 */
		@JvmStatic
		fun TimelinePanel(
    modifier: Modifier?,
    timelineState: TimelineState,
    expanded: Boolean,
    onToggleExpand: Function0<*>,
    onEvent: UnaryCallback,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(1166910782)
    // Only bit 1 of defaults is read: an omitted modifier becomes the companion Modifier.
    val panelModifier = if ((defaults and 1) != 0) ModifierCompanion.INSTANCE else modifier
    val backgroundModifier = com.bumptech.glide.e_2.j(
        panelModifier,
        Surfaces.panelColor(composerImpl.consume(ColorSchemeLocals.localColorScheme) as ColorScheme, composerImpl),
        Shapes.RECTANGLE
    )
    composerImpl.startReplaceableGroup(-483455358)
    val measurePolicy = Columns.measurePolicy(Arrangements.top, Alignments.start, composerImpl)
    composerImpl.startReplaceableGroup(-1323940314)
    val density = composerImpl.consume(Locals.localDensity) as Density
    val layoutDirection = composerImpl.consume(Locals.localLayoutDirection) as LayoutDirection
    val viewConfiguration = composerImpl.consume(Locals.localViewConfiguration) as ViewConfiguration
    val factory = NodeSetters.constructor
    val materializer = androidx.compose.ui.layout.a_2.j(backgroundModifier)
    if (composerImpl.applier !is Applier) {
        Effects.invalidApplier()
        throw NullPointerException()
    }
    composerImpl.startNode()
    if (composerImpl.inserting) {
        composerImpl.createNode(factory)
    } else {
        composerImpl.useNode()
    }
    composerImpl.nodeExpected = false
    Effects.updateNode(composerImpl, measurePolicy, NodeSetters.setMeasurePolicy)
    Effects.updateNode(composerImpl, density, NodeSetters.setDensity)
    Effects.updateNode(composerImpl, layoutDirection, NodeSetters.setLayoutDirection)
    ComposeSteps.materialize(
        0,
        materializer,
        NodeUpdates.applyViewConfiguration(composerImpl, viewConfiguration, NodeSetters.setViewConfiguration, composerImpl),
        composerImpl,
        2058660585
    )
    val columnScope = ColumnScopeInstance.INSTANCE
    // Shifting changed right by 3 moves timelineState from slot 1 to slot 0, expanded from slot 2
    // to slot 1 (expandedFlags, 0x70) and onToggleExpand from slot 3 to slot 2 (0x380), following
    // TimelineHeader's parameter order.
    val shifted = changed shr 3
    val expandedFlags = shifted and 0x70
    SupportKt.TimelineHeader(timelineState, expanded, onToggleExpand, composerImpl, (shifted and 0x380) or (expandedFlags or 8))
    // The scroll state is created with Int.MAX_VALUE as its first argument; ScrollSyncEffect and
    // TimelineContent receive the same instance.
    val scrollState = com.bumptech.glide.c_2.z(Int.MAX_VALUE, composerImpl, 2)
    Effects.launchedEffect(Unit, ScrollSyncEffect(timelineState, scrollState, null), composerImpl)
    val easing = Easings.standard
    // Enter combines expandIn and fadeIn tweens, both with 500 as their first argument; exit
    // combines a 250 shrinkOut and a 350 fadeOut, all using Easings.standard. expandedFlags
    // already sits in slot 1, the slot of the visible argument. The content lambda is remembered
    // under its own key, so TimelineContent is swapped in on each call while the lambda instance
    // stays the same.
    ComposeFunctions.animatedVisibility(
        columnScope,
        expanded,
        null,
        Transitions.expandIn(Specs.tween(500, 0, easing, 2), 2)
            .combine(Transitions.fadeIn(Specs.tween(500, 0, easing, 2), 14)),
        Transitions.shrinkOut(Specs.tween(250, 0, easing, 2), 2)
            .combine(Transitions.fadeOut(Specs.tween(350, 0, easing, 2), 14)),
        null,
        rememberComposableLambda(
            composerImpl,
            -336008528,
            TimelineContent(changed, 6, timelineState, scrollState, onEvent)
        ),
        composerImpl,
        0x180006 or expandedFlags,
        18
    )
    composerImpl.end(false)
    composerImpl.end(true)
    composerImpl.end(false)
    composerImpl.end(false)
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = TimelineRestarter(panelModifier, timelineState, expanded, onToggleExpand, onEvent, changed, defaults)
    }
}

		/**
		 * Lays out content under one node with DialogMeasurePolicy; the modifier defaults to the
		 * companion Modifier. Nothing is remembered here, and the node is reused between
		 * compositions.
		 */
		@JvmStatic
		fun DialogLayout(
    modifier: Modifier?,
    content: Function2<*, *, *>,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    var layoutModifier = modifier
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(-1177876616)
    val modifierDefault = defaults and 1
    var flags: Int
    if (modifierDefault != 0) {
        flags = changed or 6
    } else if ((changed and 0xe) == 0) {
        flags = (if (composerImpl.changed(layoutModifier)) 4 else 2) or changed
    } else {
        flags = changed
    }
    if ((defaults and 2) != 0) {
        flags = flags or 0x30
    } else if ((changed and 0x70) == 0) {
        flags = flags or (if (composerImpl.changedInstance(content)) 32 else 16)
    }
    if ((flags and 0x5b) == 18 && composerImpl.isSkipping()) {
        composerImpl.skipToGroupEnd()
    } else {
        if (modifierDefault != 0) {
            layoutModifier = ModifierCompanion.INSTANCE
        }
        val measurePolicy = DialogMeasurePolicy.INSTANCE
        composerImpl.startReplaceableGroup(-1323940314)
        val density = composerImpl.consume(Locals.localDensity) as Density
        val layoutDirection = composerImpl.consume(Locals.localLayoutDirection) as LayoutDirection
        val viewConfiguration = composerImpl.consume(Locals.localViewConfiguration) as ViewConfiguration
        val factory = NodeSetters.constructor
        val materializer = androidx.compose.ui.layout.a_2.j(layoutModifier)
        // nodeFlags swaps the two slots, moving modifier's bits to slot 1 and content's to slot 0.
        // It then shifts everything left by 9 and masks with 0x1c00, which keeps only content's
        // bits, now at bits 10 to 12. For example, content flagged as changed (32) gives 4, then
        // 2048, and the result is 2048 or 6 = 2054.
        val nodeFlags = (((((flags shl 3) and 0x70) or ((flags shr 3) and 0xe)) shl 9) and 0x1c00) or 6
        if (composerImpl.applier !is Applier) {
            Effects.invalidApplier()
            throw NullPointerException()
        }
        composerImpl.startNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        Effects.updateNode(composerImpl, measurePolicy, NodeSetters.setMeasurePolicy)
        Effects.updateNode(composerImpl, density, NodeSetters.setDensity)
        Effects.updateNode(composerImpl, layoutDirection, NodeSetters.setLayoutDirection)
        // (nodeFlags shr 3) and 0x70 is 0 for every flags value: after the shift content's bits
        // sit at 7 to 9, and the 6 drops below bit 4.
        ComposeSteps.materialize(
            (nodeFlags shr 3) and 0x70,
            materializer,
            ComposeSteps.viewConfigurationUpdater(composerImpl, viewConfiguration, NodeSetters.setViewConfiguration, composerImpl),
            composerImpl,
            2058660585
        )
        // (nodeFlags shr 9) and 0xe brings content's bits back to slot 0, so content receives its
        // own flags: 4 in the example above.
        LayoutEnds.invokeContentAndEnd((nodeFlags shr 9) and 0xe, content, composerImpl, false, true)
        composerImpl.end(false)
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = DialogLayoutRestarter(layoutModifier, content, changed, defaults, 2)
    }
}

		/**
		 * Cursor rectangle for offset in a text field. The offset is mapped into transformed text
		 * before the layout is asked for its cursor, and with no layout yet the zero rect is used.
		 * Rect.copyWith then gets two x values: left and left + thickness for left-to-right, or
		 * textFieldWidth - left - thickness and textFieldWidth - left for rtl. For width 200, left
		 * 50 and thickness 2 that gives 50 to 52, or 148 to 150 with rtl.
		 */
		@JvmStatic
		fun cursorRect(
    scope: MeasureScope,
    offset: Int,
    transformedText: TransformedText,
    layoutResult: TextLayoutResult?,
    rtl: Boolean,
    textFieldWidth: Int,
): Rect {
    val cursorRect = if (layoutResult != null) {
        layoutResult.cursorRect(transformedText.mapping.toTransformed(offset))
    } else {
        Rect.ZERO
    }
    val thickness = scope.roundToPx(CursorDefaults.thickness)
    val left = cursorRect.left
    return Rect.copyWith(
        cursorRect,
        if (rtl) textFieldWidth - left - thickness else left,
        if (rtl) textFieldWidth - left else thickness + left,
        0.0f,
        10
    )
}

		/**
		 * Keeps one ComposableLambdaImpl per key at this position in the composition. It is
		 * created tracked on the first call and stored, then updated with the latest block on
		 * every call, so callers get a stable instance whose behaviour follows block. end(false)
		 * closes the group opened with key before returning.
		 */
		@JvmStatic
		fun rememberComposableLambda(composer: Composer, key: Int, block: Function<*>): ComposableLambdaImpl {
    val composerImpl = composer as ComposerImpl
    composerImpl.startReplaceableGroup(key)
    val remembered = composerImpl.rememberedValue()
    val lambda: ComposableLambdaImpl
    if (remembered === Composers.EMPTY) {
        lambda = ComposableLambdaImpl(key, true)
        composerImpl.updateRememberedValue(lambda)
    } else {
        lambda = remembered as ComposableLambdaImpl
    }
    lambda.update(block)
    composerImpl.end(false)
    return lambda
}

		/**
		 * Not remembered: every call makes a new lambda with the given key and tracking flag.
		 * ShowDialog uses it only while building a new wrapper.
		 */
		@JvmStatic
		fun composableLambdaInstance(block: Function<*>, tracked: Boolean, key: Int): ComposableLambdaImpl {
    val lambda = ComposableLambdaImpl(key, tracked)
    lambda.update(block)
    return lambda
}

		/** composableLambdaInstance under the name that CameraActivity calls. */
		@JvmStatic
		fun composableLambda(block: Function<*>, tracked: Boolean, key: Int): ComposableLambdaImpl =
			composableLambdaInstance(block, tracked, key)

		/**
		 * composableLambda for a source-level class whose `@Composable operator fun invoke()` is the
		 * block (EditorActivity's EditorContentComposable): its compiled form, invoke(Composer, int).
		 */
		@JvmStatic
		fun composableLambda(block: Any, tracked: Boolean, key: Int): ComposableLambdaImpl =
			composableLambdaInstance(ComposableInvoke(block), tracked, key)

		/** composableLambda of a FontItem: the item content of a lazy list (LazyColumnContent). */
		@JvmStatic
		fun composableLambda(block: app.font.panel.FontItem, tracked: Boolean, key: Int): ComposableLambdaImpl =
			composableLambdaInstance(FontItemContent(block), tracked, key)

		/** A colour's toggle button in compiled form (app.coroutine2.ColorButtons.ToggleButton). */
		@JvmStatic
		fun ToggleButton(
			modifier: Modifier, color: settings.StrokeColor, enabled: Boolean, selected: Boolean, onClick: () -> Unit,
			elevation: Float, size: Float, composer: Composer, changed: Int, defaults: Int,
		) = app.coroutine2.ColorButtons.ToggleButton(modifier, color, enabled, selected, onClick, elevation, size, composer, changed, defaults)

		/** A tracked composable lambda remembered in the composition (app/ui3's DisabledContentTint): composableLambda(composer, key, true, block). */
		@JvmStatic
		fun lambdaOf(composer: Composer, key: Int, block: Function<*>): androidx.compose.runtime.internal.ComposableLambda =
			androidx.compose.runtime.internal.composableLambda(composer, key, true, block)

		/** A category tab's icon (app.ui3.LabelContent) as a remembered composable lambda: a navigation rail item's icon slot. */
		@JvmStatic
		fun composableLambda(composer: Composer, key: Int, block: app.ui3.LabelContent): ComposableLambdaImpl =
			rememberComposableLambda(composer, key, TabSlotContent(block))

		/** A category tab's title (app.ui3.TitleContent) as a remembered composable lambda: a navigation rail item's label slot. */
		@JvmStatic
		fun composableLambda(composer: Composer, key: Int, block: app.ui3.TitleContent): ComposableLambdaImpl =
			rememberComposableLambda(composer, key, TabSlotContent(block))
	}

	/** A category tab's icon or title slot: draws its LabelContent or TitleContent. */
	private class TabSlotContent(private val content: Any) : (Composer, Int) -> Unit {
		/**
		 * changed is not forwarded. content is drawn as a LabelContent when it is one and is cast
		 * to TitleContent otherwise, so any other type throws ClassCastException.
		 */
		override fun invoke(composer: Composer, changed: Int) {
			if (content is app.ui3.LabelContent) {
				app.ui3.TabContentCalls.label(content, composer)
			} else {
				app.ui3.TabContentCalls.title(content as app.ui3.TitleContent, composer)
			}
		}
	}

	/** A lazy list item's content (LazyItemScope, index) drawn by a FontItem. */
	private class FontItemContent(private val item: app.font.panel.FontItem) :
		(androidx.compose.foundation.lazy.LazyItemScope, Int, Composer, Int) -> Unit {
		/**
		 * Only index is passed on; the item scope and changed flags are dropped.
		 */
		override fun invoke(scope: androidx.compose.foundation.lazy.LazyItemScope, index: Int, composer: Composer, changed: Int) =
			app.font.panel.FontItemCalls.draw(item, index, composer)
	}

	/** Calls [target]'s compiled composable invoke(Composer, int). */
	private class ComposableInvoke(private val target: Any) : (Composer, Int) -> Unit {
		/**
		 * The method is looked up once, at construction. A target without a public
		 * invoke(Composer, int) throws NoSuchMethodException there rather than at first draw.
		 */
		private val method = target.javaClass.getMethod("invoke", Composer::class.java, Int::class.javaPrimitiveType)

		override fun invoke(composer: Composer, changed: Int) {
			// Reflective call: changed is boxed, and any exception thrown by the target arrives
			// wrapped in InvocationTargetException.
			method.invoke(target, composer, changed)
		}
	}
}
