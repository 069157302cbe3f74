/*
 * Builds the screens and widgets of an asset-library editor on a Compose-style runtime, plus
 * helpers for asset metadata, lazily built vector icons and RSA key handling. Each composable
 * function takes the Composer and a `changed` bitmask, and some also take a `defaults` bitmask.
 * They fold these into a `dirty` value with three bits per argument; most skip their body when
 * every argument reports unchanged, and every one ends by storing a restart block built from its
 * arguments. Layout containers are emitted through a fixed sequence of group starts, node creation
 * or reuse, property setters and matching end calls, which must stay balanced. SourceItemRow
 * places SourceButton, TimelineRuler places TimelineTick, and EditorScreen creates the
 * AssetLibraryViewModel that AssetLibraryPanel looks up without a factory. Shared mutable state
 * here is the top-level nullable fields, two of which cache built icons, and the application
 * context holder that EditorScreen fills once.
 */
package app.assets

import actions.DrillDownAction
import adjustments.AdjustmentState
import adjustments.IntensityAdjustment
import adjustments.ScaleAdjustment
import adjustments.StepAdjustment
import adjustments.StepScaleAdjustment
import anchors.Side
import android.app.Activity
import android.content.Context
import android.os.Parcelable
import android.util.Base64
import android.view.View
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import appcontext.ApplicationContextHolder as AppContext
import assets.AssetLibraryViewModel
import assetlibrary.LibraryEffect
import assetlibrary.LibraryRestart
import assetrow.AssetRowContent
import bridge.Bridges
import callbacks.ItemLambda
import colorpicker.ColorPicker
import androidx.camera.extensions.internal.sessionprocessor.c
import common.Headers
import screens.ViewModels
import composables.SourceItemRestart
import composehelpers.Callbacks
import composeutil.ComposeUtil
import config.ContentDefaults
import config.EditorCallbacks
import app.editor2.EditorConfiguration
import app.editor2.EngineConfiguration
import config.EngineContent
import config.EngineRestart
import config.InspectorDefaults
import config.NavigationDefaults
import config.OverlayDefaults
import config.ThemeMode
import contexts.Contexts
import core.CoreFunctions
import defaults.AssetSourceDefaults
import defaults.TickRestart
import drawing.Drawing
import editor.DockContent
import app.editor.ui.CanvasMenuOverlay
import app.editor.state.EditorViewModel
import editorui.EditorFunctions
import engine.Engine
import engine.INSTANCES
import engine.settings
import engine.getAll
import factories.AssetLibraryFactory
import factories.EditorFactory
import factories.ScreenLambda
import app.fill.FillDefaults
import functions.EditorCallback
import functions.Handler
import functions.UploadCallback
import graphics.Color
import graphics.TRANSPARENT
import graphics.Rectangles
import settings.SolidColor
import helpers.CollectionFunctions
import indicator.IndicatorMeasurePolicy
import indicator.IndicatorRestart
import indicator.IndicatorSettings
import interaction.Interactions
import layout.Arrangements
import layout.CENTER
import layout.SPACE_BETWEEN
import layout.TOP
import layout.BoxChildData
import layout.BoxLayout
import layout.ColumnLayout
import layout.FillInspector
import layout.FillModifier
import layout.RestartBlock
import layout.RowLayout
import layout.RowScopeInstance
import layout.RowScopes
import layout.Sizes
import layout.Spacing
import lazy.BottomContent
import library.AssetType
import app.assets.model.LibraryCategory
import library.SectionSettings
import lists.Lists
import loading.LoadingRestart
import assetgrid.GridState as LoadingState
import loading.ScrollToStartEffect
import ly.img.engine.Asset
import material.CheckboxDefaults
import material.ColorPickerRestart
import androidx.compose.foundation.layout.navigationBarsPadding
import app.swipe.ColorScheme
import app.swipe.onSurfaceVariant
import app.swipe.outline
import app.swipe.primary
import app.swipe.primaryContainer
import material.ColorSchemes
import material.ContentColors
import material.Icons
import material.ShapeSet
import material.ShapeSets
import material.SourceRowRestart
import material.Surfaces
import material.Texts
import material.Typographies
import material.Typography
import measure.MeasurePolicy
import node.NodeProperties
import overlays.TopContent
import panels.PanelPadding
import placeholders.PlaceholderRestart
import platform.AndroidLocals
import app.adapters.CompositionLocals
import platform.ViewConfiguration
import ranges.FloatRange
import app.render.ColorMode as RenderTarget
import resources.Resources
import resources.TickDrawer
import resources.ToggleContent
import roundshapes.Circles
import ruler.RulerRestart
import app.ui.compose.Applier
import app.ui.compose.Composer
import app.ui.compose.ComposerImpl
import app.ui.compose.block
import app.ui.compose.end
import app.ui.compose.reusing
import runtime.ComposerKeys
import runtime.Effects
import runtime.IconPathBuilder
import runtime.ListContent
import app.ui.compose.MutableState
import app.ui.compose.State
import runtime.StructuralEqualityPolicy
import scope.EditorContext2 as EditorScope
import sdk.Sdk
import sdk.domain
import sdk.executor
import settingsui.SettingsUiState
import shared.AssetGridRestart
import shared.ComposeSupport
import shared.EventEffect
import shared.LabelDrawer
import sliderdraw.ThumbDrawer
import sliderdraw.ThumbRestart
import sourcerow.SourceButtons
import sourcerow.SourceClick
import sourcerow.SourceDialogContent
import sourcerow.SourceItem
import sources.AssetSource
import startup.Initializer
import startup.initialize
import app.editor2.EditorUiState
import strings.StringFunctions
import styles.LabelRestart
import styles.LabelStyle
import support.ActionWrapper
import systembars.StatusBarEffect
import systembars.StatusBarRestart
import theme.AppColors
import theme.AppTheme
import theme.ThemeLocals
import themes.Themes
import timeformat.TimeFormats
import timeline.ZoomState
import toggles.CheckboxRestart
import toggles.ToggleRestart
import tokens.ToggleTokens
import ui.Alignments
import ui.Modifier
import ui.ModifierCompanion
import ui.INSTANCE
import ui.START
import ui.TOP
import ui.TOP_START
import ui.CENTER_START
import ui.CENTER_HORIZONTALLY
import unit.Density
import unit.Dp
import app.adapters.LayoutDirection
import util.UtilFunctions
import vector.ClosePath
import vector.INSTANCE
import vector.HorizontalTo
import vector.IconBuilder
import vector.ImageVector
import vector.LineTo
import vector.MoveTo
import vector.VerticalTo
import viewmodel.EmptyExtras
import viewmodel.INSTANCE
import viewmodel.InitializerViewModelFactory
import viewmodel.ViewModelInitializer
import owners.LocalStoreOwners as LocalStoreOwner
import visuals.Visuals
import widgets.Widgets
import work.ComposeHelpers
import work.KeyFetchTask
import java.net.MalformedURLException
import java.net.URL
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.jvm.internal.Ref
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.times
import kotlin.time.toDuration

@JvmField
var cachedIcon: ImageVector? = null

/** Cache for [getLibraryElementsIcon]. */
@JvmField
var libraryElementsIconCache: ImageVector? = null

/** Cache for [getAddIcon]. */
@JvmField
var addIconCache: ImageVector? = null

@JvmField
var spareIcon: ImageVector? = null

@JvmField
var reserveIcon: ImageVector? = null

@JvmField
var executor: ExecutorService? = null

/** Gets a meta value, or the default when absent. */
fun Asset.getMetaOrDefault(key: String, defaultValue: String): String {
    // getMetaValue yields null both when the asset has no meta map and when the key is missing, so
    // the default covers both cases. A stored empty string is returned as is, not replaced by the
    // default.
    val value = getMetaValue(key)
    return value ?: defaultValue
}

/** Parses a PEM encoded RSA public key. */
@Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
fun publicKeyFromString(pubKeyString: String): PublicKey {
    // Every newline is stripped first, then the exact BEGIN and END marker texts, matched
    // case-sensitively, leaving the Base64 body. Other characters, such as carriage returns, are
    // not removed here. Android's Base64.decode throws IllegalArgumentException on input it cannot
    // decode, and this function does not catch it.
    val decoded = Base64.decode(
        StringFunctions.replace(
            StringFunctions.replace(
                StringFunctions.replace(pubKeyString, "\n", "", false),
                "-----BEGIN PUBLIC KEY-----",
                "",
                false,
            ),
            "-----END PUBLIC KEY-----",
            "",
            false,
        ),
        Base64.DEFAULT,
    )
    // The decoded bytes are read as an X.509 SubjectPublicKeyInfo structure, the form carried
    // inside a PEM "PUBLIC KEY" block. A PKCS#1 "RSA PUBLIC KEY" body makes generatePublic throw
    // InvalidKeySpecException.
    val spec = X509EncodedKeySpec(decoded)
    // The key factory is fixed to RSA, so the result is always an RSA public key. A structure
    // holding another key type is rejected rather than converted.
    return KeyFactory.getInstance("RSA").generatePublic(spec)
}

/** Fetches the raw key for [kid] from the OpenID keys endpoint, waiting at most five seconds. */
@Throws(InterruptedException::class, MalformedURLException::class)
fun getRawKeyFromEndPoint(kid: String): String? {
    val host = CoreFunctions.concat(Sdk.domain, "www.")
    // The three-argument URL constructor uses the default https port. A MalformedURLException from
    // it is declared rather than caught.
    val url = URL("https", host, "/.well-known/oauth/openid/keys/")
    // The lock and its condition are handed to KeyFetchTask together with the Ref holder. The
    // waiting thread and the task therefore share one monitor, and the task can fill
    // result.element.
    val lock = ReentrantLock()
    val condition = lock.newCondition()
    val result = Ref.ObjectRef<String>()
    // The lock is taken before the task is submitted and is held until await releases it. Any code
    // in the task that needs this lock in order to signal cannot run that signal before this
    // thread is waiting.
    lock.lock()
    try {
        Sdk.executor().execute(KeyFetchTask(url, result, kid, lock, condition, 2))
        // Waits at most 5000 ms. The boolean that tells a signal from a timeout is ignored, so
        // both cases go on to read result. await can also return on a spurious wakeup. An
        // InterruptedException propagates to the caller after the finally block unlocks.
        condition.await(5000L, TimeUnit.MILLISECONDS)
    } finally {
        lock.unlock()
    }
    // Null when the task has not stored a value by the time await returns. A value stored later is
    // not seen by this call.
    return result.element
}

/** Gets the asset URI, or an empty string. */
fun Asset.getUri(): String {
    // A missing "uri" entry and a missing meta map both give the empty string, so callers cannot
    // tell an absent URI from an empty one.
    return getMetaOrDefault("uri", "")
}

/** Reads the "Greeting" setting of the engine. */
fun Engine.getGreeting(): Int {
    // Only the first of the values stored under "Greeting" is used. An empty result throws
    // IllegalStateException. A first value that is not an Int makes the nullable cast throw
    // ClassCastException.
    val number = CollectionFunctions.firstOrNull(settings.getAll("Greeting")) as Int?
        ?: throw IllegalStateException("Required value was null.")
    return number.toInt()
}

/** Text unit label for an integer unit code. */
fun textUnitName(value: Int): String {
    // Codes 0 to 3 are matched one by one through isSameCode. Every other value, including
    // negatives, gives "Invalid". Example: textUnitName(2) returns "Words" and textUnitName(7)
    // returns "Invalid".
    return if (isSameCode(value, 0)) {
        "None"
    } else if (isSameCode(value, 1)) {
        "Characters"
    } else if (isSameCode(value, 2)) {
        "Words"
    } else if (isSameCode(value, 3)) {
        "Sentences"
    } else {
        "Invalid"
    }
}

/** Verifies an RSA SHA-256 signature (URL-safe Base64) over [data]. */
fun verifySignature(key: PublicKey?, data: String, signature: String): Boolean {
    // Any exception along the way becomes false. A false result can therefore mean a signature
    // that does not match, or a failure such as a null key, a malformed signature string or an
    // unavailable algorithm. Callers cannot tell these cases apart.
    return try {
        val verifier = Signature.getInstance("SHA256withRSA")
        verifier.initVerify(key)
        // The data is verified as its UTF-8 bytes, so the signer must have signed the UTF-8
        // encoding of exactly the same text.
        val bytes = data.toByteArray(Charsets.UTF_8)
        verifier.update(bytes)
        // The signature text must use the URL-safe Base64 alphabet, with '-' and '_' in place of
        // '+' and '/'. Text in the standard alphabet is rejected by this decoder and ends as false
        // through the catch.
        val decoded = Base64.decode(signature, Base64.URL_SAFE)
        verifier.verify(decoded)
    } catch (e: Exception) {
        false
    }
}

/** Asset section: an empty state or a lazy row of assets, followed by a spacer. */
fun AssetGrid(
    wrappedAssets: List<*>,
    sectionSettings: SectionSettings?,
    onAssetClick: Handler,
    onAssetLongClick: Handler,
    onSeeAllClick: Handler,
    assetType: AssetType,
    composer: Composer,
    changed: Int,
) {
    // Opens the restart group that endRestartGroup at the bottom closes. There is no skip check
    // here, so the whole body runs every time AssetGrid is invoked, whatever the change bits say.
    val impl = composer as ComposerImpl
    impl.startRestartGroup(1799282044)
    // Opens the group of the outer column, a top-arranged, start-aligned vertical layout. It holds
    // either the empty state or the lazy row, followed in both cases by the spacer.
    impl.startReplaceableGroup(-483455358)
    val modifier = ModifierCompanion.INSTANCE
    val measurePolicy = ColumnLayout.measurePolicy(Arrangements.TOP, Alignments.START, impl)
    impl.startReplaceableGroup(-1323940314)
    // Density, layout direction and view configuration are read from composition locals. The
    // emitted node is thus set up with the values in scope at this point of the tree.
    val density = impl.consume(CompositionLocals.LOCAL_DENSITY) as Density
    val layoutDirection = impl.consume(CompositionLocals.LOCAL_LAYOUT_DIRECTION) as LayoutDirection
    val viewConfiguration = impl.consume(CompositionLocals.LOCAL_VIEW_CONFIGURATION) as ViewConfiguration
    val factory = NodeProperties.CONSTRUCTOR
    val content = androidx.compose.ui.layout.a_2.j(modifier)
    // The node can only be emitted through the expected applier type. Any other applier is
    // reported through Effects.invalidApplier, and the function then throws.
    if (impl.applier !is Applier) {
        Effects.invalidApplier()
        throw NullPointerException()
    }
    // On the first composition the composer is inserting and creates a fresh node from the
    // factory; on later passes it reuses the node already recorded. reusing is reset before the
    // setters run.
    impl.startReusableNode()
    if (impl.inserting) {
        impl.createNode(factory)
    } else {
        impl.useNode()
    }
    impl.reusing = false
    // The setters apply the measure policy, density and layout direction to the node just created
    // or reused, before its modifier content is materialised.
    Effects.set(impl, measurePolicy, NodeProperties.SET_MEASURE_POLICY)
    Effects.set(impl, density, NodeProperties.SET_DENSITY)
    Effects.set(impl, layoutDirection, NodeProperties.SET_LAYOUT_DIRECTION)
    // Materialises the modifier-derived content with an updater for the view configuration, then
    // opens the content group under the given key. The end calls below close it.
    ComposeHelpers.materialize(
        0,
        content,
        Bridges.viewConfigurationUpdater(impl, viewConfiguration, NodeProperties.SET_VIEW_CONFIGURATION, impl),
        impl,
        2058660585,
    )
    // An empty list shows Visuals.emptyState instead of the row. Each branch has its own
    // replaceable group key, so switching between them swaps the group contents instead of mixing
    // their slots.
    if (wrappedAssets.isEmpty()) {
        impl.startReplaceableGroup(-1848088460)
        // assetType is this function's sixth argument, and its three change bits sit at 0x70000.
        // Shifting right by 15 and masking with 0xe moves them into the first slot, because
        // assetType is emptyState's first argument. Example: a changed value 4 stored as 0x20000
        // becomes 4.
        Visuals.emptyState(assetType, impl, (changed shr 15) and 0xe)
        impl.end(false)
    } else {
        impl.startReplaceableGroup(-1848088389)
        val listState = com.bumptech.glide.c_2.z(0, impl, 3)
        impl.startReplaceableGroup(1157296644)
        // The effect object is remembered against listState. It is rebuilt only when listState
        // reports a change or nothing is stored yet; otherwise the stored instance is reused.
        // listState is shared by this effect and the lazy row below.
        val stateChanged = impl.changed(listState)
        var scrollEffect = impl.rememberedValue()
        if (stateChanged || scrollEffect === ComposerKeys.EMPTY) {
            scrollEffect = ScrollToStartEffect(listState, null)
            impl.updateRememberedValue(scrollEffect)
        }
        impl.end(false)
        // launchedEffect is keyed on wrappedAssets, so the remembered ScrollToStartEffect block is
        // started again whenever a different asset list arrives.
        Effects.launchedEffect(wrappedAssets, scrollEffect as Function2<*, *, *>, impl)
        // Row height in dp depends on the enum position, not on its name. Ordinals 1 and 6 give
        // 216, ordinals 0, 2, 3, 8, 9 and 10 give 96, and any other ordinal gives 80. Reordering
        // AssetType changes these heights. AssetPlaceholder uses the same table for its tile size,
        // so the two must change together.
        val rowHeight = when (assetType.ordinal) {
            0 -> 96
            1 -> 216
            2, 3 -> 96
            6 -> 216
            8, 9, 10 -> 96
            else -> 80
        }
        // The lazy row gets a fixed height from rowHeight and Spacing(4) between items.
        // AssetRowContent builds the items; it receives every argument of this call, including the
        // raw changed bits.
        Lists.lazyRow(
            Sizes.height(modifier, rowHeight.toFloat()),
            listState,
            com.bumptech.glide.e_2.c(16f, 0.0f, 2),
            false,
            Spacing(4),
            null,
            null,
            false,
            AssetRowContent(changed, wrappedAssets, onAssetClick, onAssetLongClick, onSeeAllClick, assetType, sectionSettings),
            impl,
            24960,
            232,
        )
        impl.end(false)
    }
    // The 24 dp spacer follows either branch, so the section keeps the same bottom gap when it is
    // empty.
    Widgets.spacer(Sizes.height(modifier, 24f), impl, 6)
    // These four end calls close, in reverse order, the content group, the node (the call passing
    // true) and the two replaceable groups opened above. Every start needs its end, or the
    // composer's group structure falls out of step.
    impl.end(false)
    impl.end(true)
    impl.end(false)
    impl.end(false)
    // endRestartGroup returns null when nothing read inside the group can trigger a re-run.
    // Otherwise the block stored here lets the composer call AssetGrid again with the same
    // arguments and the original changed bits.
    impl.endRestartGroup()?.block =
        AssetGridRestart(changed, wrappedAssets, onAssetClick, onAssetLongClick, onSeeAllClick, assetType, sectionSettings)
}

/** Loading indicator for the asset type. */
fun LoadingIndicator(assetType: AssetType, composer: Composer, changed: Int) {
    // A single-argument composable, so only assetType's slot (mask 0xe) is examined.
    val impl = composer as ComposerImpl
    impl.startRestartGroup(-1368267721)
    // When the caller left assetType's slot empty, the composer compares the argument with its
    // stored value: 4 means changed and 2 means unchanged. A slot the caller already filled is
    // taken as given.
    val dirty = if ((changed and 0xe) == 0) {
        (if (impl.changed(assetType)) 4 else 2) or changed
    } else {
        changed
    }
    // Mask 0xb keeps bit 0 and two bits of the slot. A result of 2 means no forced recomposition
    // and assetType unchanged, so if the composer can skip, the stored output is kept. Example:
    // dirty 2 skips, while dirty 4 (changed) or 3 (bit 0 set) runs the body.
    if ((dirty and 0xb) == 2 && impl.skipping) {
        impl.skipToGroupEnd()
    } else {
        // assetType is loadingGrid's second argument, so its slot is shifted left by 3 into 0x70
        // and combined with the constant bits 0x186. The grid is requested in its loading state
        // with the flag true, where AssetLoadingState passes false.
        ComposeUtil.loadingGrid(LoadingState.Loading, assetType, true, impl, ((dirty shl 3) and 0x70) or 0x186, 0)
    }
    // This LoadingRestart gets 0 as its second argument; AssetLoadingState builds the same type
    // with 2.
    impl.endRestartGroup()?.block = LoadingRestart(changed, 0, assetType)
}

/** Draws a slider thumb for [value] with the given widths and color. */
fun FloatSlider(
    value: Float,
    modifier: Modifier?,
    startWidth: Float,
    endWidth: Float,
    color: Long,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    // Bits of defaults mark omitted arguments: 1 value, 2 modifier, 4 startWidth, 8 endWidth and
    // 0x10 color. An omitted argument's slot is filled with 3 (for example 0x30 for modifier),
    // which passes the skip test below as unchanged: 0x30 masked by 0x50 gives the expected 16.
    val impl = composer as ComposerImpl
    impl.startRestartGroup(743301469)
    var actualStartWidth = startWidth
    var actualEndWidth = endWidth
    var actualColor = color
    var dirty: Int = if ((defaults and 1) != 0) {
        changed or 6
    } else if ((changed and 0xe) == 0) {
        (if (impl.changed(value)) 4 else 2) or changed
    } else {
        changed
    }
    val modifierDefault = defaults and 2
    var actualModifier = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (impl.changed(modifier)) 32 else 16)
    }
    val startDefault = defaults and 4
    if (startDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (impl.changed(startWidth)) 256 else 128)
    }
    val endDefault = defaults and 8
    if (endDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (impl.changed(endWidth)) 2048 else 1024)
    }
    // color is handled differently. Its slot is never filled with 3: it is marked unchanged (8192)
    // when omitted or equal to the stored value, and changed (16384) only when it was supplied and
    // differs.
    if ((0xe000 and changed) == 0) {
        val colorFlag = if ((defaults and 0x10) == 0 && impl.changed(color)) 16384 else 8192
        dirty = dirty or colorFlag
    }
    // 0xb6db keeps bit 0 and two bits of each of the five slots, and 9362 is 2 + 16 + 128 + 1024 +
    // 8192, the unchanged value in every slot. The body is skipped only when no argument changed,
    // no recomposition is forced and the composer allows skipping.
    if ((0xb6db and dirty) == 9362 && impl.skipping) {
        impl.skipToGroupEnd()
    } else {
        // Defaults are resolved inside their own group, so that group can be skipped on a re-entry
        // whose arguments are already resolved.
        impl.startDefaults()
        // Bit 0 of changed set with valid stored defaults means the arguments already hold
        // resolved values, so nothing is recomputed. The color slot is still cleared when color
        // was omitted, as in the other branch.
        if ((changed and 1) != 0 && !impl.defaultsInvalid) {
            impl.skipToGroupEnd()
            if ((defaults and 0x10) != 0) {
                dirty = dirty and 0xe000.inv()
            }
        } else {
            // On first composition, or when the stored defaults are invalid, omitted arguments
            // become the modifier companion, 1.25 for each width and the theme palette's primary
            // color.
            if (modifierDefault != 0) {
                actualModifier = ModifierCompanion.INSTANCE
            }
            if (startDefault != 0) {
                actualStartWidth = 1.25f
            }
            if (endDefault != 0) {
                actualEndWidth = 1.25f
            }
            if ((defaults and 0x10) != 0) {
                actualColor = (impl.consume(ThemeLocals.COLORS) as AppColors).palette.primary
                // After the theme color is taken, its slot is cleared from dirty, so dirty no
                // longer reports anything about the caller's color. Later uses of dirty in this
                // function read only the modifier slot.
                dirty = dirty and 0xe000.inv()
            }
        }
        impl.endDefaults()
        // The thumb drawer is remembered against four keys: both widths boxed as Dp, the value and
        // the boxed color. A change in any one of them, such as a new value while dragging, builds
        // a new ThumbDrawer; otherwise the stored drawer is reused.
        val keys = arrayOf<Any?>(Dp(actualStartWidth), Dp(actualEndWidth), value, Color(actualColor))
        impl.startReplaceableGroup(-568225417)
        var invalid = false
        // The Boolean `or` does not short-circuit, so changed is called for every key even after
        // one reports true. The composer compares and records each key in turn, and an early stop
        // would leave later keys out of step.
        for (index in 0 until 4) {
            invalid = invalid or impl.changed(keys[index])
        }
        var drawer = impl.rememberedValue()
        if (invalid || drawer === ComposerKeys.EMPTY) {
            drawer = ThumbDrawer(actualStartWidth, actualEndWidth, value, actualColor)
            impl.updateRememberedValue(drawer)
        }
        impl.end(false)
        // The modifier's slot (0x70) is shifted right by 3 into the first slot, because the
        // modifier is canvas's first argument.
        Drawing.canvas(actualModifier, drawer as Handler, impl, (dirty shr 3) and 0xe)
    }
    // The block stores the resolved modifier, widths and color together with the original defaults
    // bits, so a restart re-enters with concrete values.
    impl.endRestartGroup()?.block =
        ThumbRestart(value, actualModifier, actualStartWidth, actualEndWidth, actualColor, changed, defaults)
}

/** Draws a label in the given style and color. */
fun StyledLabel(
    style: LabelStyle,
    modifier: Modifier?,
    color: Long,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    // Bits of defaults: 1 style, 2 modifier, 4 color. Only modifier and color get substitute
    // values.
    val impl = composer as ComposerImpl
    impl.startRestartGroup(-456440151)
    var actualColor = color
    var dirty: Int = if ((defaults and 1) != 0) {
        changed or 6
    } else if ((changed and 0xe) == 0) {
        (if (impl.changed(style)) 4 else 2) or changed
    } else {
        changed
    }
    val modifierDefault = defaults and 2
    var actualModifier = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (impl.changed(modifier)) 32 else 16)
    }
    // As in FloatSlider, color's slot is not filled with 3 when omitted. It is marked unchanged
    // (128) unless it was supplied and differs from the stored value (256).
    if ((changed and 0x380) == 0) {
        val colorFlag = if ((defaults and 4) == 0 && impl.changed(color)) 256 else 128
        dirty = dirty or colorFlag
    }
    // 0x2db keeps bit 0 and two bits of each of the three slots, and 146 is 2 + 16 + 128: all
    // three arguments unchanged.
    if ((dirty and 0x2db) == 146 && impl.skipping) {
        impl.skipToGroupEnd()
    } else {
        impl.startDefaults()
        // A re-entry with valid defaults keeps the arguments as given. Otherwise an omitted
        // modifier becomes the companion and an omitted color becomes the color scheme's primary.
        if ((changed and 1) != 0 && !impl.defaultsInvalid) {
            impl.skipToGroupEnd()
        } else {
            if (modifierDefault != 0) {
                actualModifier = ModifierCompanion.INSTANCE
            }
            if ((defaults and 4) != 0) {
                actualColor = (impl.consume(ColorSchemes.LOCAL) as ColorScheme).primary()
            }
        }
        impl.endDefaults()
        // The canvas modifier is the caller's modifier passed through Sizes.sizeRange with the
        // bounds 4 and 12.
        val labelModifier = Sizes.sizeRange(actualModifier, 4f, 12f)
        val boxedColor = Color(actualColor)
        impl.startReplaceableGroup(511388516)
        val styleChanged = impl.changed(style)
        // Both changed calls run before their results are combined, so each key keeps its slot.
        // The LabelDrawer is rebuilt when either the style or the color differs from the stored
        // one.
        val invalid = impl.changed(boxedColor) or styleChanged
        var drawer = impl.rememberedValue()
        if (invalid || drawer === ComposerKeys.EMPTY) {
            drawer = LabelDrawer(style, actualColor, 2)
            impl.updateRememberedValue(drawer)
        }
        impl.end(false)
        // Change bits are passed as 0, so canvas receives no slot information from this call.
        Drawing.canvas(labelModifier, drawer as Handler, impl, 0)
    }
    impl.endRestartGroup()?.block = LabelRestart(style, actualModifier, actualColor, changed, defaults)
}

/** Color picker screen with a title bar and back handling. */
fun ColorPickerScreen(
    color: Long,
    title: String,
    showAlpha: Boolean,
    onBack: Function0<*>,
    onColorChange: Handler,
    onEvent: Handler,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    // Six arguments, with defaults bits 1, 2, 4, 8, 0x10 and 0x20 in parameter order. Only
    // showAlpha gets a substitute value (true); for the others a set bit merely marks the slot as
    // unchanged.
    val impl = composer as ComposerImpl
    impl.startRestartGroup(-1362578434)
    var actualShowAlpha = showAlpha
    var dirty: Int = if ((defaults and 1) != 0) {
        changed or 6
    } else if ((changed and 0xe) == 0) {
        (if (impl.changed(color)) 4 else 2) or changed
    } else {
        changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (impl.changed(title)) 32 else 16)
    }
    val alphaDefault = defaults and 4
    if (alphaDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (impl.changed(showAlpha)) 256 else 128)
    }
    if ((defaults and 8) != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        // Callbacks are compared with changedInstance, that is by identity, while the value
        // arguments are compared with changed.
        dirty = dirty or (if (impl.changedInstance(onBack)) 2048 else 1024)
    }
    if ((defaults and 0x10) != 0) {
        dirty = dirty or 0x6000
    } else if ((0xe000 and changed) == 0) {
        dirty = dirty or (if (impl.changedInstance(onColorChange)) 16384 else 8192)
    }
    if ((defaults and 0x20) != 0) {
        dirty = dirty or 196608
    } else if ((0x70000 and changed) == 0) {
        dirty = dirty or (if (impl.changedInstance(onEvent)) 131072 else 65536)
    }
    // 0x5b6db with 74898, which is 9362 + 65536, tests all six slots for the unchanged value 2
    // with bit 0 clear.
    if ((0x5b6db and dirty) == 74898 && impl.skipping) {
        impl.skipToGroupEnd()
    } else {
        if (alphaDefault != 0) {
            actualShowAlpha = true
        }
        impl.startReplaceableGroup(1157296644)
        // The back wrapper is remembered against onBack and passed to Interactions.backHandler
        // with false as its first argument. The same wrapper instance is reused until onBack
        // changes.
        val backChanged = impl.changed(onBack)
        var backHandler = impl.rememberedValue()
        val empty = ComposerKeys.EMPTY
        if (backChanged || backHandler === empty) {
            backHandler = ActionWrapper(14, onBack)
            impl.updateRememberedValue(backHandler)
        }
        impl.end(false)
        Interactions.backHandler(false, backHandler as Function0<*>, impl, 0, 1)
        impl.startReplaceableGroup(1157296644)
        // Three separate handlers are built from onEvent, each in its own group keyed on onEvent:
        // tag 15 for the title-bar call, 16 for the picker and 22 for the disposable effect. All
        // three are rebuilt when onEvent changes.
        val closeChanged = impl.changed(onEvent)
        val storedClose = impl.rememberedValue()
        val onClose = if (closeChanged || storedClose === empty) {
            Callbacks.storeEventHandler(15, onEvent, impl)
        } else {
            storedClose
        }
        impl.end(false)
        val closeHandler = onClose as Function0<*>
        val shifted = dirty shr 3
        // Flags for this call are rearranged to its argument order title, onBack. (dirty shr 3)
        // and 0xe moves title's slot from 0x70 into the first slot, and (dirty shr 6) and 0x70
        // moves onBack's slot from 0x1c00 into the second. The closing handler gets no slot bits.
        androidx.camera.extensions.internal.sessionprocessor.e_2.c(
            title,
            onBack,
            closeHandler,
            impl,
            (shifted and 0xe) or ((dirty shr 6) and 0x70),
        )
        val vertical = 0f
        val modifier = ModifierCompanion.INSTANCE
        val horizontal = 16f
        // k_2.m: foundation-layout's one-argument insets padding (navigationBarsPadding), mended in place.
        val contentModifier =
            com.bumptech.glide.e_2.M(modifier, horizontal, vertical, horizontal, vertical).navigationBarsPadding()
        // A second column below the title bar holds the picker. Its node is emitted by the same
        // sequence as the other layouts in this file.
        impl.startReplaceableGroup(-483455358)
        val measurePolicy = ColumnLayout.measurePolicy(Arrangements.TOP, Alignments.START, impl)
        impl.startReplaceableGroup(-1323940314)
        val density = impl.consume(CompositionLocals.LOCAL_DENSITY) as Density
        val layoutDirection = impl.consume(CompositionLocals.LOCAL_LAYOUT_DIRECTION) as LayoutDirection
        val viewConfiguration = impl.consume(CompositionLocals.LOCAL_VIEW_CONFIGURATION) as ViewConfiguration
        val factory = NodeProperties.CONSTRUCTOR
        val content = androidx.compose.ui.layout.a_2.j(contentModifier)
        if (impl.applier !is Applier) {
            Effects.invalidApplier()
            throw NullPointerException()
        }
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(factory)
        } else {
            impl.useNode()
        }
        impl.reusing = false
        Effects.set(impl, measurePolicy, NodeProperties.SET_MEASURE_POLICY)
        Effects.set(impl, density, NodeProperties.SET_DENSITY)
        Effects.set(impl, layoutDirection, NodeProperties.SET_LAYOUT_DIRECTION)
        ComposeHelpers.materialize(
            0,
            content,
            Bridges.viewConfigurationUpdater(impl, viewConfiguration, NodeProperties.SET_VIEW_CONFIGURATION, impl),
            impl,
            2058660585,
        )
        impl.startReplaceableGroup(1157296644)
        val pickChanged = impl.changed(onEvent)
        val storedPick = impl.rememberedValue()
        val onPick = if (pickChanged || storedPick === empty) {
            Callbacks.storeEventHandler(16, onEvent, impl)
        } else {
            storedPick
        }
        impl.end(false)
        // Picker flags: (dirty and 0x380) keeps showAlpha in the third slot, and (dirty shl 3) and
        // 0x70 moves color from the first slot to the second. (dirty shr 3) and 0x1c00 moves
        // onColorChange from the fifth slot to the fourth, matching the picker's argument order.
        ColorPicker.picker(
            null,
            color,
            actualShowAlpha,
            onColorChange,
            onPick as Function0<*>,
            impl,
            (dirty and 0x380) or ((dirty shl 3) and 0x70) or (shifted and 0x1c00),
            1,
        )
        // disposableEffect is keyed on Unit, a key that never changes between recompositions. The
        // disposer passed to it is the EventEffect remembered against onEvent.
        val unit = Unit
        impl.startReplaceableGroup(1157296644)
        val effectChanged = impl.changed(onEvent)
        var disposer = impl.rememberedValue()
        if (effectChanged || disposer === empty) {
            disposer = EventEffect(22, onEvent)
            impl.updateRememberedValue(disposer)
        }
        impl.end(false)
        Effects.disposableEffect(unit, disposer as Handler, impl)
        // These four end calls close the content group, the node and the two groups of the inner
        // column, in reverse order of opening.
        impl.end(false)
        impl.end(true)
        impl.end(false)
        impl.end(false)
    }
    // The block carries the resolved showAlpha together with the original defaults bits.
    impl.endRestartGroup()?.block =
        ColorPickerRestart(color, title, actualShowAlpha, onBack, onColorChange, onEvent, changed, defaults)
}

/** Editor screen: initialises the engine context once and wires the view models into the editor. */
fun EditorScreen(
    initialExternalState: Parcelable,
    renderTarget: RenderTarget,
    editorScope: EditorScope,
    onCreate: Function2<*, *, *>,
    onExport: Function2<*, *, *>,
    onUpload: UploadCallback,
    onClose: EditorCallback,
    onError: EditorCallback,
    onEvent: EditorCallback,
    close: Handler,
    composer: Composer,
    changed: Int,
) {
    // There is no skip check, so every call runs the whole body. The body resolves the activity,
    // performs one-time application setup and obtains the library and editor view models in that
    // order. It then passes both, with the collected UI state, to EditorFunctions.editor.
    val impl = composer as ComposerImpl
    impl.startRestartGroup(-415863573)
    // The context in scope must lead to an Activity through Contexts.findActivity. If none is
    // found, composition fails with IllegalArgumentException.
    val activity = Contexts.findActivity(impl.consume(AndroidLocals.LOCAL_CONTEXT) as Context)
        ?: throw IllegalArgumentException("Required value was null.")
    // Remembered without a key, so this block runs only while the slot is empty, that is on the
    // first composition of this call site. The stored mutable state of Unit only marks the slot as
    // filled.
    impl.startReplaceableGroup(-492369756)
    if (impl.rememberedValue() === ComposerKeys.EMPTY) {
        val application = activity.application
        // The global context holder is set, and Initializer.initialize run, only while no context
        // is stored. Any later EditorScreen, including this one re-entering composition, skips the
        // setup once the holder is set.
        if (AppContext.context == null) {
            val applicationContext = application.applicationContext
            AppContext.context = applicationContext
            val engines = Engine.INSTANCES
            Initializer.initialize(application)
        }
        impl.updateRememberedValue(Effects.mutableStateOf(Unit, StructuralEqualityPolicy.INSTANCE))
    }
    impl.end(false)
    // The library factory wraps editorScope and onUpload. It must be used before the editor
    // factory is built, because that factory takes the resulting AssetLibraryViewModel.
    val libraryFactory = AssetLibraryFactory(editorScope, onUpload, 1)
    impl.startReplaceableGroup(419377738)
    // A view model store owner must be in scope; without one, composition fails with
    // IllegalStateException.
    val libraryOwner = LocalStoreOwner.current(impl)
        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    // The factory has a single initializer, tied to AssetLibraryViewModel's class.
    val libraryInitializers = ArrayList<ViewModelInitializer>()
    val libraryClass = AssetLibraryViewModel::class
    libraryInitializers.add(ViewModelInitializer(libraryClass.java, libraryFactory))
    val libraryViewModelFactory = InitializerViewModelFactory(*libraryInitializers.toTypedArray())
    // Owners that offer default creation extras pass them on; any other owner gets empty extras.
    val libraryExtras = if (libraryOwner is HasDefaultViewModelProviderFactory) {
        libraryOwner.defaultViewModelCreationExtras
    } else {
        EmptyExtras.INSTANCE
    }
    // ViewModels.get receives the class, owner, factory and extras. The object it returns is cast
    // to AssetLibraryViewModel below.
    val libraryViewModel = ViewModels.get(
        AssetLibraryViewModel::class.java,
        libraryOwner,
        libraryViewModelFactory,
        libraryExtras,
        impl,
    )
    impl.end(false)
    val assetLibrary = libraryViewModel as AssetLibraryViewModel
    // The editor factory receives the library view model obtained just above, so the editor view
    // model is built around that library.
    val editorFactory = EditorFactory(editorScope, onCreate, onExport, onClose, onError, assetLibrary, 1)
    impl.startReplaceableGroup(419377738)
    val editorOwner = LocalStoreOwner.current(impl)
        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    val editorInitializers = ArrayList<ViewModelInitializer>()
    val editorClass = EditorViewModel::class
    editorInitializers.add(ViewModelInitializer(editorClass.java, editorFactory))
    val editorViewModelFactory = InitializerViewModelFactory(*editorInitializers.toTypedArray())
    val editorExtras = if (editorOwner is HasDefaultViewModelProviderFactory) {
        editorOwner.defaultViewModelCreationExtras
    } else {
        EmptyExtras.INSTANCE
    }
    val editorViewModelInstance = ViewModels.get(
        EditorViewModel::class.java,
        editorOwner,
        editorViewModelFactory,
        editorExtras,
        impl,
    )
    impl.end(false)
    val editorViewModel = editorViewModelInstance as EditorViewModel
    // collectAsState turns the editor's uiState stream into composition state. Reading
    // uiState.value below makes this call site re-run when new state arrives.
    val uiState = Effects.collectAsState(editorViewModel.uiState, impl)
    val editorContext = editorScope.context
    // uiState.value is cast to app.editor.state.AudioReader, so a different state type throws
    // ClassCastException. The flags re-map this call's bits to editor's argument order.
    // renderTarget stays at 0x70, editorScope moves from 0x380 to 0x1c00 (shl 3) and onEvent from
    // 0xe000000 to 0x70000 (shr 9). In the second word, close moves from bits 28 to 30 down to
    // 0x70 (shr 24).
    EditorFunctions.editor(
        initialExternalState,
        renderTarget,
        uiState.value as app.editor.state.AudioReader,
        editorScope,
        editorContext,
        onEvent,
        ComposeUtil.composableLambda(impl, 1540171895, TopContent(editorContext, editorViewModel, uiState, 4)),
        ComposeUtil.composableLambda(impl, -1090154806, DockContent(editorContext, uiState, editorScope, changed, 0)),
        ComposeUtil.composableLambda(impl, 1093587745, CanvasMenuOverlay(editorScope, editorViewModel)),
        ComposeUtil.composableLambda(impl, 1498682888, BottomContent(3, editorViewModel, uiState)),
        editorViewModel,
        close,
        impl,
        (changed and 0x70) or 0x30d80008 or ((changed shl 3) and 0x1c00) or ((changed shr 9) and 0x70000),
        ((changed shr 24) and 0x70) or 8,
        0,
    )
    // The restart block holds all ten arguments and the original changed bits.
    impl.endRestartGroup()?.block = ScreenLambda(
        initialExternalState,
        renderTarget,
        editorScope,
        onCreate,
        onExport,
        onUpload,
        onClose,
        onError,
        onEvent,
        close,
        changed,
        1,
    )
}

/** Asset library panel for a category. */
fun AssetLibraryPanel(
    libraryCategory: LibraryCategory,
    onAssetClick: Handler,
    onUriPick: Function2<*, *, *>,
    onClose: Function0<*>,
    onCloseAssetDetails: Function0<*>,
    onSearchFocus: Function0<*>,
    showAnyComposable: Handler,
    launchGetContent: Function2<*, *, *>,
    launchCamera: Handler,
    composer: Composer,
    changed: Int,
) {
    // Nine arguments and no defaults. Every argument except libraryCategory is a callback and is
    // compared by identity.
    val impl = composer as ComposerImpl
    impl.startRestartGroup(-225791773)
    var flags = if ((changed and 0xe) == 0) {
        (if (impl.changed(libraryCategory)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x70) == 0) {
        flags = flags or (if (impl.changedInstance(onAssetClick)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        flags = flags or (if (impl.changedInstance(onUriPick)) 256 else 128)
    }
    if ((changed and 0x1c00) == 0) {
        flags = flags or (if (impl.changedInstance(onClose)) 2048 else 1024)
    }
    if ((0xe000 and changed) == 0) {
        flags = flags or (if (impl.changedInstance(onCloseAssetDetails)) 16384 else 8192)
    }
    if ((0x70000 and changed) == 0) {
        flags = flags or (if (impl.changedInstance(onSearchFocus)) 131072 else 65536)
    }
    if ((0x380000 and changed) == 0) {
        flags = flags or (if (impl.changedInstance(showAnyComposable)) 1048576 else 524288)
    }
    if ((0x1c00000 and changed) == 0) {
        flags = flags or (if (impl.changedInstance(launchGetContent)) 8388608 else 4194304)
    }
    val dirty = if ((0xe000000 and changed) == 0) {
        flags or (if (impl.changedInstance(launchCamera)) 67108864 else 33554432)
    } else {
        flags
    }
    // 0xb6db6db with 38347922 tests all nine slots for the unchanged value 2, and bit 0 for a
    // forced recomposition, before skipping.
    if ((dirty and 0xb6db6db) == 38347922 && impl.skipping) {
        impl.skipToGroupEnd()
    } else {
        impl.startReplaceableGroup(1729797275)
        // As in EditorScreen, a store owner is required, and its default extras are used when it
        // offers them.
        val owner = LocalStoreOwner.current(impl)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val extras = if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            EmptyExtras.INSTANCE
        }
        // No factory is passed here, unlike EditorScreen, which registers an initializer for this
        // same class. The lookup relies on whatever the owner and extras can supply.
        val viewModel = ViewModels.get(AssetLibraryViewModel::class.java, owner, null, extras, impl)
        impl.end(false)
        val libraryViewModel = viewModel as AssetLibraryViewModel
        // A full-size surface hosts the panel content lambda. The lambda receives the view model,
        // every callback and the dirty bits computed above.
        Surfaces.surface(
            Sizes.fillMaxSize(ModifierCompanion.INSTANCE),
            null,
            0L,
            0L,
            0.0f,
            0.0f,
            null,
            ComposeUtil.composableLambda(
                impl,
                -1711894040,
                ScreenLambda(
                    libraryViewModel,
                    libraryCategory,
                    onSearchFocus,
                    onAssetClick,
                    onClose,
                    dirty,
                    onUriPick,
                    showAnyComposable,
                    onCloseAssetDetails,
                    launchGetContent,
                    launchCamera,
                ),
            ),
            impl,
            12582918,
            126,
        )
        // The disposable effect is keyed on Unit, a key that never changes, and its LibraryEffect
        // holds the library view model.
        Effects.disposableEffect(Unit, LibraryEffect(libraryViewModel, 1), impl)
    }
    // The restart block holds all nine arguments and the original changed bits.
    impl.endRestartGroup()?.block = LibraryRestart(
        libraryCategory,
        onAssetClick,
        onUriPick,
        onClose,
        onCloseAssetDetails,
        onSearchFocus,
        showAnyComposable,
        launchGetContent,
        launchCamera,
        changed,
    )
}

/** Asset loading state: a loading grid followed by a spacer. */
fun AssetLoadingState(assetType: AssetType, composer: Composer, changed: Int) {
    // Same single-slot check as LoadingIndicator. The body lays out a column that holds the
    // loading grid and a 24 dp spacer.
    val impl = composer as ComposerImpl
    impl.startRestartGroup(-1756875696)
    val dirty = if ((changed and 0xe) == 0) {
        (if (impl.changed(assetType)) 4 else 2) or changed
    } else {
        changed
    }
    if ((dirty and 0xb) == 2 && impl.skipping) {
        impl.skipToGroupEnd()
    } else {
        impl.startReplaceableGroup(-483455358)
        val modifier = ModifierCompanion.INSTANCE
        val measurePolicy = ColumnLayout.measurePolicy(Arrangements.TOP, Alignments.START, impl)
        impl.startReplaceableGroup(-1323940314)
        val density = impl.consume(CompositionLocals.LOCAL_DENSITY) as Density
        val layoutDirection = impl.consume(CompositionLocals.LOCAL_LAYOUT_DIRECTION) as LayoutDirection
        val viewConfiguration = impl.consume(CompositionLocals.LOCAL_VIEW_CONFIGURATION) as ViewConfiguration
        val factory = NodeProperties.CONSTRUCTOR
        val content = androidx.compose.ui.layout.a_2.j(modifier)
        if (impl.applier !is Applier) {
            Effects.invalidApplier()
            throw NullPointerException()
        }
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(factory)
        } else {
            impl.useNode()
        }
        impl.reusing = false
        Effects.set(impl, measurePolicy, NodeProperties.SET_MEASURE_POLICY)
        Effects.set(impl, density, NodeProperties.SET_DENSITY)
        Effects.set(impl, layoutDirection, NodeProperties.SET_LAYOUT_DIRECTION)
        ComposeHelpers.materialize(
            0,
            content,
            Bridges.viewConfigurationUpdater(impl, viewConfiguration, NodeProperties.SET_VIEW_CONFIGURATION, impl),
            impl,
            2058660585,
        )
        // assetType moves into loadingGrid's second slot as in LoadingIndicator. This call passes
        // false and a trailing 4 where LoadingIndicator passes true and 0.
        ComposeUtil.loadingGrid(LoadingState.Loading, assetType, false, impl, ((dirty shl 3) and 0x70) or 6, 4)
        Widgets.spacer(Sizes.height(modifier, 24f), impl, 6)
        impl.end(false)
        // Callbacks.endColumn closes what the column opened and the end call above left open.
        Callbacks.endColumn(impl, true, false, false)
    }
    impl.endRestartGroup()?.block = LoadingRestart(changed, 2, assetType)
}

/** Row for one source item: title, optional source button and optional drill-down button. */
fun SourceItemRow(
    item: SourceItem,
    onDrillDown: Handler,
    launchGetContent: Function2<*, *, *>,
    launchCamera: Handler,
    composer: Composer,
    changed: Int,
) {
    val impl = composer as ComposerImpl
    // There is no skip check, so the row is rebuilt on every call. It lays out a full-width row
    // with space between its children: the title, then an optional source button and an optional
    // drill-down button.
    impl.startRestartGroup(-802479229)
    val modifier = ModifierCompanion.INSTANCE
    val endPadding = 8f
    val rowModifier = Sizes.fillMaxWidth(com.bumptech.glide.e_2.N(modifier, 16f, 0.0f, endPadding, 0.0f, 10))
    val arrangement = Arrangements.SPACE_BETWEEN
    val alignment = Alignments.TOP
    impl.startReplaceableGroup(693286680)
    val measurePolicy = RowLayout.measurePolicy(arrangement, alignment, impl)
    impl.startReplaceableGroup(-1323940314)
    val density = impl.consume(CompositionLocals.LOCAL_DENSITY) as Density
    val layoutDirection = impl.consume(CompositionLocals.LOCAL_LAYOUT_DIRECTION) as LayoutDirection
    val viewConfiguration = impl.consume(CompositionLocals.LOCAL_VIEW_CONFIGURATION) as ViewConfiguration
    val factory = NodeProperties.CONSTRUCTOR
    val content = androidx.compose.ui.layout.a_2.j(rowModifier)
    if (impl.applier !is Applier) {
        Effects.invalidApplier()
        throw NullPointerException()
    }
    impl.startReusableNode()
    if (impl.inserting) {
        impl.createNode(factory)
    } else {
        impl.useNode()
    }
    impl.reusing = false
    Effects.set(impl, measurePolicy, NodeProperties.SET_MEASURE_POLICY)
    Effects.set(impl, density, NodeProperties.SET_DENSITY)
    Effects.set(impl, layoutDirection, NodeProperties.SET_LAYOUT_DIRECTION)
    ComposeHelpers.materialize(
        0,
        content,
        Bridges.viewConfigurationUpdater(impl, viewConfiguration, NodeProperties.SET_VIEW_CONFIGURATION, impl),
        impl,
        2058660585,
    )
    val rowScope = RowScopeInstance.INSTANCE
    // The title comes from the item's string resource. It is drawn in titleMedium, with its
    // modifier passed through RowScopes.weighted on the row scope.
    val title = Resources.stringResource(item.titleRes, impl)
    val titleStyle = (impl.consume(Typographies.LOCAL) as Typography).titleMedium
    Texts.text(
        title,
        RowScopes.weighted(rowScope, modifier),
        0L,
        0L,
        null,
        null,
        null,
        0L,
        null,
        null,
        0L,
        2,
        false,
        1,
        0,
        null,
        titleStyle,
        impl,
        0,
        3120,
        55292,
    )
    // This group opens even when source is null, so the slot layout stays the same whether or not
    // the button is shown.
    impl.startReplaceableGroup(-1653518210)
    val source = item.source
    if (source != null) {
        val mimeType = source.mimeType
        val buttonModifier = com.bumptech.glide.e_2.N(modifier, 0.0f, 0.0f, endPadding, 0.0f, 11)
        // changed shr 3 moves launchGetContent's slot from 0x380 to 0x70 and launchCamera's slot
        // from 0x1c00 to 0x380, their places in SourceButton's argument list. source and mimeType
        // are read off the item and carry no slot bits from this call.
        val shifted = changed shr 3
        SourceButton(
            source,
            launchGetContent,
            launchCamera,
            mimeType,
            buttonModifier,
            impl,
            (shifted and 0x380) or ((shifted and 0x70) or 0x6000),
        )
    }
    impl.end(false)
    // The drill-down button is composed only when item.drillDown is set. Its click runs a
    // DrillDownAction holding onDrillDown and the item, and its content lambda is built from the
    // item.
    impl.startReplaceableGroup(1845973070)
    if (item.drillDown != null) {
        com.bumptech.glide.d_2.q(
            DrillDownAction(13, onDrillDown, item),
            null,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            ComposeUtil.composableLambda(impl, 796623216, ItemLambda(item, 19)),
            impl,
            805306368,
            510,
        )
    }
    ComposeSupport.endGroups(impl, false, false, true, false)
    impl.end(false)
    // The restart block holds the four arguments and the original changed bits.
    impl.endRestartGroup()?.block =
        SourceRowRestart(changed, 13, item, onDrillDown, launchGetContent, launchCamera)
}

/** Hosts the engine UI in the app theme, creating a default editor configuration when none is given. */
fun EngineScreen(
    engineConfiguration: EngineConfiguration,
    editorConfiguration: EditorConfiguration?,
    onClose: Handler,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    // There is no skip check. Defaults bit 2 means editorConfiguration was omitted; no other
    // defaults bit is read in the body.
    val impl = composer as ComposerImpl
    impl.startRestartGroup(732345027)
    val actualConfiguration: EditorConfiguration?
    val dirty: Int
    // When the argument is omitted, a configuration is assembled from the stock defaults. These
    // are system theme mode, the default theme, the default asset sources, overlay, dock,
    // navigation and inspector settings, an empty fill and fresh EditorCallbacks. Nothing here
    // remembers the result, so it is built again on every call that omits the argument.
    if ((defaults and 2) != 0) {
        impl.startReplaceableGroup(1850780615)
        val themeMode = ThemeMode.SYSTEM
        val theme = Themes.defaultTheme()
        val library = ly.img.android.pesdk.ui.panels.r_2.i()
        val sources = AssetSourceDefaults.LIST
        val overlay = OverlayDefaults.INSTANCE
        val dock = ContentDefaults.DOCK_CONTENT
        val navigationBar = NavigationDefaults.INSTANCE
        val inspectorBar = InspectorDefaults.INSTANCE
        val fill = FillDefaults.EMPTY
        actualConfiguration = ly.img.android.pesdk.ui.panels.y_2.m(
            EditorCallbacks(),
            themeMode,
            theme,
            library,
            sources,
            overlay,
            dock,
            null,
            navigationBar,
            inspectorBar,
            fill,
            impl,
            128,
        )
        impl.end(false)
        // editorConfiguration's slot (0x70) is cleared, because the configuration now in use did
        // not come from the caller.
        dirty = changed and 0x70.inv()
    } else {
        actualConfiguration = editorConfiguration
        dirty = changed
    }
    // actualConfiguration!! throws NullPointerException when a caller passes null with defaults
    // bit 2 clear. The theme is resolved from the configuration's uiMode.
    AppTheme.apply(
        CoreFunctions.resolveTheme(actualConfiguration!!.uiMode, impl),
        ComposeUtil.composableLambda(
            impl,
            1841423219,
            EngineContent(engineConfiguration, actualConfiguration, onClose, dirty, 3),
        ),
        impl,
        48,
        0,
    )
    // The block stores the configuration in use together with the original changed and defaults
    // bits.
    impl.endRestartGroup()?.block =
        EngineRestart(engineConfiguration, actualConfiguration, onClose, changed, defaults, 3)
}

/** Adjustment options: a header and sliders for the current adjustment state. */
fun AdjustmentOptions(uiState: AdjustmentState, onEvent: Handler, composer: Composer, changed: Int) {
    val impl = composer as ComposerImpl
    impl.startRestartGroup(2006833779)
    val dirty = if ((changed and 0xe) == 0) {
        (if (impl.changed(uiState)) 4 else 2) or changed
    } else {
        changed
    }
    val checkFlags = if ((changed and 0x70) == 0) {
        dirty or (if (impl.changedInstance(onEvent)) 32 else 16)
    } else {
        dirty
    }
    // Two slots: uiState is compared by equality and onEvent by identity. 18 is 2 + 16, meaning
    // both are unchanged.
    if ((checkFlags and 0x5b) == 18 && impl.skipping) {
        impl.skipToGroupEnd()
    } else {
        // The outer column holds a header and an inner column made scrollable by
        // UtilFunctions.scrollModifier. Both columns share the top arrangement, start alignment
        // and node factory.
        impl.startReplaceableGroup(-483455358)
        val modifier = ModifierCompanion.INSTANCE
        val arrangement = Arrangements.TOP
        val alignment = Alignments.START
        val measurePolicy = ColumnLayout.measurePolicy(arrangement, alignment, impl)
        impl.startReplaceableGroup(-1323940314)
        val densityLocal = CompositionLocals.LOCAL_DENSITY
        val density = impl.consume(densityLocal) as Density
        val layoutDirectionLocal = CompositionLocals.LOCAL_LAYOUT_DIRECTION
        val layoutDirection = impl.consume(layoutDirectionLocal) as LayoutDirection
        val viewConfigurationLocal = CompositionLocals.LOCAL_VIEW_CONFIGURATION
        val viewConfiguration = impl.consume(viewConfigurationLocal) as ViewConfiguration
        val factory = NodeProperties.CONSTRUCTOR
        val content = androidx.compose.ui.layout.a_2.j(modifier)
        // The applier check is computed once and reused for the inner column below.
        val validApplier = impl.applier is Applier
        if (!validApplier) {
            Effects.invalidApplier()
            throw NullPointerException()
        }
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(factory)
        } else {
            impl.useNode()
        }
        impl.reusing = false
        val setMeasurePolicy = NodeProperties.SET_MEASURE_POLICY
        Effects.set(impl, measurePolicy, setMeasurePolicy)
        val setDensity = NodeProperties.SET_DENSITY
        Effects.set(impl, density, setDensity)
        val setLayoutDirection = NodeProperties.SET_LAYOUT_DIRECTION
        Effects.set(impl, layoutDirection, setLayoutDirection)
        val setViewConfiguration = NodeProperties.SET_VIEW_CONFIGURATION
        ComposeHelpers.materialize(
            0,
            content,
            Bridges.viewConfigurationUpdater(impl, viewConfiguration, setViewConfiguration, impl),
            impl,
            2058660585,
        )
        // The header title is a string resource. Its back action is an onEvent handler with tag
        // 10, remembered against onEvent.
        val title = Resources.stringResource(2131886604, impl)
        impl.startReplaceableGroup(1157296644)
        val backChanged = impl.changed(onEvent)
        val storedBack = impl.rememberedValue()
        val empty = ComposerKeys.EMPTY
        val onBack = if (backChanged || storedBack === empty) {
            ComposeSupport.storeHandler(10, onEvent, impl)
        } else {
            storedBack
        }
        impl.end(false)
        Headers.header(title, onBack as Function0<*>, null, null, impl, 0, 12)
        val panelModifier = UtilFunctions.scrollModifier()
        impl.startReplaceableGroup(-483455358)
        val panelMeasurePolicy = ColumnLayout.measurePolicy(arrangement, alignment, impl)
        impl.startReplaceableGroup(-1323940314)
        val panelDensity = impl.consume(densityLocal) as Density
        val panelLayoutDirection = impl.consume(layoutDirectionLocal) as LayoutDirection
        val panelViewConfiguration = impl.consume(viewConfigurationLocal) as ViewConfiguration
        val panelContent = androidx.compose.ui.layout.a_2.j(panelModifier)
        if (!validApplier) {
            Effects.invalidApplier()
            throw NullPointerException()
        }
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(factory)
        } else {
            impl.useNode()
        }
        impl.reusing = false
        Effects.set(impl, panelMeasurePolicy, setMeasurePolicy)
        Effects.set(impl, panelDensity, setDensity)
        Effects.set(impl, panelLayoutDirection, setLayoutDirection)
        ComposeHelpers.materialize(
            0,
            panelContent,
            Bridges.viewConfigurationUpdater(impl, panelViewConfiguration, setViewConfiguration, impl),
            impl,
            2058660585,
        )
        // Only one branch runs, chosen by the first matching type in the order StepAdjustment,
        // ScaleAdjustment, StepScaleAdjustment, IntensityAdjustment. A state of none of these
        // types gets an empty group. Each branch has its own group key, so switching the
        // adjustment type replaces the group's slots instead of reusing those of the previous
        // branch.
        if (uiState is StepAdjustment) {
            impl.startReplaceableGroup(874088403)
            val stepsLabel = Resources.stringResource(2131886609, impl)
            // Each slider gets two handlers remembered against onEvent: a value handler from
            // ComposeHelpers.storeValueHandler and a done handler from
            // ComposeSupport.storeHandler, each created with its own numeric tag.
            val steps = uiState.steps
            impl.startReplaceableGroup(1157296644)
            val stepsChanged = impl.changed(onEvent)
            val storedSteps = impl.rememberedValue()
            val stepsHandler = if (stepsChanged || storedSteps === empty) {
                ComposeHelpers.storeValueHandler(12, onEvent, impl)
            } else {
                storedSteps
            }
            impl.end(false)
            val onStepsChange = stepsHandler as Handler
            impl.startReplaceableGroup(1157296644)
            val stepsDoneChanged = impl.changed(onEvent)
            val storedStepsDone = impl.rememberedValue()
            val stepsDone = if (stepsDoneChanged || storedStepsDone === empty) {
                ComposeSupport.storeHandler(13, onEvent, impl)
            } else {
                storedStepsDone
            }
            impl.end(false)
            // The steps slider covers 3 to 12 and gets the extra argument 8; the intensity slider
            // below covers 0 to 1.
            CoreFunctions.labeledSlider(
                stepsLabel,
                steps,
                onStepsChange,
                stepsDone as Function0<*>,
                FloatRange(3.0f, 12.0f),
                8,
                impl,
                196608,
                0,
            )
            // An 8 dp gap separates the two sliders of this branch.
            Widgets.spacer(Sizes.height(modifier, 8f), impl, 6)
            val intensityLabel = Resources.stringResource(2131886598, impl)
            val intensity = uiState.intensity
            impl.startReplaceableGroup(1157296644)
            val intensityChanged = impl.changed(onEvent)
            val storedIntensity = impl.rememberedValue()
            val intensityHandler = if (intensityChanged || storedIntensity === empty) {
                ComposeHelpers.storeValueHandler(14, onEvent, impl)
            } else {
                storedIntensity
            }
            impl.end(false)
            val onIntensityChange = intensityHandler as Handler
            impl.startReplaceableGroup(1157296644)
            val intensityDoneChanged = impl.changed(onEvent)
            val storedIntensityDone = impl.rememberedValue()
            val intensityDone = if (intensityDoneChanged || storedIntensityDone === empty) {
                ComposeSupport.storeHandler(14, onEvent, impl)
            } else {
                storedIntensityDone
            }
            impl.end(false)
            CoreFunctions.labeledSlider(
                intensityLabel,
                intensity,
                onIntensityChange,
                intensityDone as Function0<*>,
                FloatRange(0.0f, 1.0f),
                0,
                impl,
                0,
                32,
            )
            impl.end(false)
        } else if (uiState is ScaleAdjustment) {
            impl.startReplaceableGroup(874089401)
            val scaleLabel = Resources.stringResource(2131886570, impl)
            val scale = uiState.scale
            impl.startReplaceableGroup(1157296644)
            val scaleChanged = impl.changed(onEvent)
            val storedScale = impl.rememberedValue()
            val scaleHandler = if (scaleChanged || storedScale === empty) {
                ComposeHelpers.storeValueHandler(15, onEvent, impl)
            } else {
                storedScale
            }
            impl.end(false)
            val onScaleChange = scaleHandler as Handler
            impl.startReplaceableGroup(1157296644)
            val scaleDoneChanged = impl.changed(onEvent)
            val storedScaleDone = impl.rememberedValue()
            val scaleDone = if (scaleDoneChanged || storedScaleDone === empty) {
                ComposeSupport.storeHandler(15, onEvent, impl)
            } else {
                storedScaleDone
            }
            impl.end(false)
            CoreFunctions.labeledSlider(
                scaleLabel,
                scale,
                onScaleChange,
                scaleDone as Function0<*>,
                FloatRange(0.1f, 30.0f),
                0,
                impl,
                0,
                32,
            )
            impl.end(false)
        } else if (uiState is StepScaleAdjustment) {
            impl.startReplaceableGroup(874089879)
            val stepsLabel = Resources.stringResource(2131886586, impl)
            val steps = uiState.steps
            impl.startReplaceableGroup(1157296644)
            val stepsChanged = impl.changed(onEvent)
            val storedSteps = impl.rememberedValue()
            val stepsHandler = if (stepsChanged || storedSteps === empty) {
                ComposeHelpers.storeValueHandler(16, onEvent, impl)
            } else {
                storedSteps
            }
            impl.end(false)
            val onStepsChange = stepsHandler as Handler
            impl.startReplaceableGroup(1157296644)
            val stepsDoneChanged = impl.changed(onEvent)
            val storedStepsDone = impl.rememberedValue()
            val stepsDone = if (stepsDoneChanged || storedStepsDone === empty) {
                ComposeSupport.storeHandler(16, onEvent, impl)
            } else {
                storedStepsDone
            }
            impl.end(false)
            CoreFunctions.labeledSlider(
                stepsLabel,
                steps,
                onStepsChange,
                stepsDone as Function0<*>,
                FloatRange(3.0f, 12.0f),
                8,
                impl,
                196608,
                0,
            )
            Widgets.spacer(Sizes.height(modifier, 8f), impl, 6)
            val scaleLabel = Resources.stringResource(2131886558, impl)
            val scale = uiState.scale
            impl.startReplaceableGroup(1157296644)
            val scaleChanged = impl.changed(onEvent)
            var scaleHandler = impl.rememberedValue()
            if (scaleChanged || scaleHandler === empty) {
                scaleHandler = ComposeHelpers.storeValueHandler(17, onEvent, impl)
            }
            impl.end(false)
            val onScaleChange = scaleHandler as Handler
            impl.startReplaceableGroup(1157296644)
            val scaleDoneChanged = impl.changed(onEvent)
            val storedScaleDone = impl.rememberedValue()
            val scaleDone = if (scaleDoneChanged || storedScaleDone === empty) {
                ComposeSupport.storeHandler(11, onEvent, impl)
            } else {
                storedScaleDone
            }
            impl.end(false)
            CoreFunctions.labeledSlider(
                scaleLabel,
                scale,
                onScaleChange,
                scaleDone as Function0<*>,
                FloatRange(0.1f, 1.0f),
                0,
                impl,
                0,
                32,
            )
            impl.end(false)
        } else if (uiState is IntensityAdjustment) {
            impl.startReplaceableGroup(874090872)
            val intensityLabel = Resources.stringResource(2131886598, impl)
            val intensity = uiState.intensity
            impl.startReplaceableGroup(1157296644)
            val intensityChanged = impl.changed(onEvent)
            val storedIntensity = impl.rememberedValue()
            val intensityHandler = if (intensityChanged || storedIntensity === empty) {
                ComposeHelpers.storeValueHandler(13, onEvent, impl)
            } else {
                storedIntensity
            }
            impl.end(false)
            val onIntensityChange = intensityHandler as Handler
            impl.startReplaceableGroup(1157296644)
            val intensityDoneChanged = impl.changed(onEvent)
            val storedIntensityDone = impl.rememberedValue()
            val intensityDone = if (intensityDoneChanged || storedIntensityDone === empty) {
                ComposeSupport.storeHandler(12, onEvent, impl)
            } else {
                storedIntensityDone
            }
            impl.end(false)
            CoreFunctions.labeledSlider(
                intensityLabel,
                intensity,
                onIntensityChange,
                intensityDone as Function0<*>,
                FloatRange(0.0f, 1.0f),
                0,
                impl,
                0,
                32,
            )
            impl.end(false)
        } else {
            impl.startReplaceableGroup(874091643)
            impl.end(false)
        }
        // The two endGroups calls close the inner scrollable column first, then the outer column.
        ComposeSupport.endGroups(impl, false, true, false, false)
        ComposeSupport.endGroups(impl, false, true, false, false)
    }
    // RestartBlock is shared with SettingsList; this call passes 23 and SettingsList passes 24.
    impl.endRestartGroup()?.block = RestartBlock(uiState, onEvent, changed, 23)
}

/** Tints the system bars of the hosting window with [color]. */
fun SystemBarsTint(color: Long, composer: Composer, changed: Int) {
    val impl = composer as ComposerImpl
    impl.startRestartGroup(591939223)
    val dirty = if ((changed and 0xe) == 0) {
        (if (impl.changed(color)) 4 else 2) or changed
    } else {
        changed
    }
    // Single slot for color; the body is skipped when its slot holds 2 and the composer can skip.
    if ((dirty and 0xb) == 2 && impl.skipping) {
        impl.skipToGroupEnd()
    } else {
        // The hosting view's context is cast to Activity, so a context that is not an Activity
        // throws ClassCastException here.
        val view = impl.consume(AndroidLocals.LOCAL_VIEW) as View
        val context = view.context
        val window = (context as Activity).window
        // The disposable effect is keyed on Unit and built with the window. The launched effect is
        // keyed on the boxed color, so StatusBarEffect starts again whenever color changes.
        Effects.disposableEffect(Unit, ly.img.android.pesdk.utils.M_2(window, 22), impl)
        Effects.launchedEffect(Color(color), StatusBarEffect(view, window, color, null), impl)
    }
    impl.endRestartGroup()?.block = StatusBarRestart(changed, color)
}

/** Timeline tick marker. */
fun TimelineTick(changed: Int, defaults: Int, color: Long, composer: Composer, modifier: Modifier) {
    // The parameters start with changed and defaults, but the slots keep the logical order:
    // modifier at 0xe, then color at 0x70. Defaults bit 1 stands for modifier and bit 2 for color.
    val impl = composer as ComposerImpl
    impl.startRestartGroup(667781431)
    var actualColor = color
    val dirty = if ((defaults and 1) != 0) {
        changed or 6
    } else if ((changed and 0xe) == 0) {
        (if (impl.changed(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    val checkFlags = if ((changed and 0x70) == 0) {
        dirty or (if ((defaults and 2) == 0 && impl.changed(color)) 32 else 16)
    } else {
        dirty
    }
    if ((checkFlags and 0x5b) == 18 && impl.skipping) {
        impl.skipToGroupEnd()
    } else {
        impl.startDefaults()
        // A re-entry with valid defaults keeps color as given. An omitted modifier gets no
        // substitute; only color is replaced.
        if ((changed and 1) != 0 && !impl.defaultsInvalid) {
            impl.skipToGroupEnd()
            val colorDefaulted = defaults and 2
        } else if ((defaults and 2) != 0) {
            // The outline color from the color scheme replaces an omitted color. Example:
            // TimelineRuler calls TimelineTick(0, 2, 0L, impl, modifier), where defaults 2 marks
            // color as omitted, so 0L is ignored and the outline color is used.
            actualColor = (impl.consume(ColorSchemes.LOCAL) as ColorScheme).outline()
        }
        impl.endDefaults()
        // The given modifier is sized with 3 before any further wrapping.
        val tickModifier = androidx.compose.ui.draw.a_2.a(Sizes.size(modifier, 3f), 0.5f)
        val boxedColor = Color(actualColor)
        impl.startReplaceableGroup(1157296644)
        // The TickDrawer is remembered against the boxed color, so only a color change rebuilds
        // it.
        val colorChanged = impl.changed(boxedColor)
        var drawer = impl.rememberedValue()
        if (colorChanged || drawer === ComposerKeys.EMPTY) {
            drawer = TickDrawer(6, actualColor)
            impl.updateRememberedValue(drawer)
        }
        impl.end(false)
        Drawing.canvas(tickModifier, drawer as Handler, impl, 0)
    }
    // The block stores the resolved color with the original defaults bits.
    impl.endRestartGroup()?.block = TickRestart(modifier, actualColor, changed, defaults)
}

/** Timeline ruler with time labels and minor ticks, spaced by the zoom level. */
fun TimelineRuler(
    totalDuration: Duration,
    zoomState: ZoomState,
    height: Float,
    endPadding: Float,
    composer: Composer,
    changed: Int,
) {
    val impl = composer as ComposerImpl
    impl.startRestartGroup(980257261)
    var dirty = if ((changed and 0xe) == 0) {
        (if (impl.changed(totalDuration as Any?)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (impl.changed(zoomState)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (impl.changed(height)) 256 else 128)
    }
    val checkFlags = if ((changed and 0x1c00) == 0) {
        dirty or (if (impl.changed(endPadding)) 2048 else 1024)
    } else {
        dirty
    }
    // Four slots; 1170 is 2 + 16 + 128 + 1024, all four unchanged.
    if ((checkFlags and 0x16db) == 1170 && impl.skipping) {
        impl.skipToGroupEnd()
    } else {
        val modifier: Modifier = ModifierCompanion.INSTANCE
        // A top-start box of the given height hosts every label and tick. Each one is placed by
        // its own time-based offset rather than by the box's alignment.
        val boxModifier = Sizes.height(modifier, height)
        impl.startReplaceableGroup(733328855)
        val measurePolicy = BoxLayout.measurePolicy(Alignments.TOP_START, false, impl)
        impl.startReplaceableGroup(-1323940314)
        val density = impl.consume(CompositionLocals.LOCAL_DENSITY) as Density
        val layoutDirection = impl.consume(CompositionLocals.LOCAL_LAYOUT_DIRECTION) as LayoutDirection
        val viewConfiguration = impl.consume(CompositionLocals.LOCAL_VIEW_CONFIGURATION) as ViewConfiguration
        val factory = NodeProperties.CONSTRUCTOR
        val content = androidx.compose.ui.layout.a_2.j(boxModifier)
        if (impl.applier !is Applier) {
            Effects.invalidApplier()
            throw NullPointerException()
        }
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(factory)
        } else {
            impl.useNode()
        }
        impl.reusing = false
        Effects.set(impl, measurePolicy, NodeProperties.SET_MEASURE_POLICY)
        Effects.set(impl, density, NodeProperties.SET_DENSITY)
        Effects.set(impl, layoutDirection, NodeProperties.SET_LAYOUT_DIRECTION)
        ComposeHelpers.materialize(
            0,
            content,
            Bridges.viewConfigurationUpdater(impl, viewConfiguration, NodeProperties.SET_VIEW_CONFIGURATION, impl),
            impl,
            2058660585,
        )
        // Remembered without a key, so the derived interval state is built once, from the
        // zoomState passed on first composition, and kept across recompositions. Its value is read
        // as a whole number of seconds.
        impl.startReplaceableGroup(-492369756)
        var intervalState = impl.rememberedValue()
        val empty = ComposerKeys.EMPTY
        if (intervalState === empty) {
            intervalState = Effects.derivedStateOf(ly.img.android.pesdk.ui.panels.item.Y_2(zoomState, 12))
            impl.updateRememberedValue(intervalState)
        }
        impl.end(false)
        val interval = intervalState as State<*>
        // intervalSeconds and intervalDuration feed only the half-interval tick below; the loop
        // step and the 5 s test read interval.value directly.
        val intervalSeconds = (interval.value as Number).toInt()
        val unit = DurationUnit.SECONDS
        val intervalDuration = intervalSeconds.toDuration(unit)
        val boxedDuration: Any = totalDuration
        val boxedPadding = Dp(endPadding)
        val zoom = zoomState.zoom
        impl.startReplaceableGroup(1618982084)
        // The last tick is remembered against the total duration, the boxed end padding and
        // zoomState.zoom, not the zoomState object itself. All three changed calls run before
        // their results are combined.
        val invalid = impl.changed(boxedDuration) or impl.changed(boxedPadding) or impl.changed(zoom)
        var lastTickSeconds = impl.rememberedValue()
        // Example: a total of 43 s, with durationFor(endPadding) giving 5 s, makes 48 s. 48 / 10
        // is 4.8, ceil gives 5, and times 10 puts the last tick at 50 s.
        if (invalid || lastTickSeconds === empty) {
            // Round the visible length up to whole tens of seconds.
            lastTickSeconds =
                (Math.ceil((totalDuration + zoomState.durationFor(endPadding)).toDouble(unit) / 10.0) * 10).toInt()
            impl.updateRememberedValue(lastTickSeconds)
        }
        impl.end(false)
        val lastTick = (lastTickSeconds as Number).toInt()
        val lastTickDuration = lastTick.toDuration(unit)
        // Labels run from 0 to lastTick inclusive in steps of the interval. With lastTick 50 and
        // an interval of 10 they sit at 0, 10, 20, 30, 40 and 50. An interval of 0 or less makes
        // step throw IllegalArgumentException.
        impl.startReplaceableGroup(643495817)
        (IntRange(0, lastTick) step (interval.value as Number).toInt()).forEach { second ->
            val tickTime = second.toDuration(DurationUnit.SECONDS)
            // Each label is placed as a center-start box child and then offset to
            // zoomState.offsetFor(tickTime), so its position depends on the zoom and not on layout
            // order.
            val labelAlignment = Alignments.CENTER_START
            val labelData = BoxChildData(labelAlignment, false)
            modifier.then(labelData)
            val positioned = com.bumptech.glide.d_2.S(labelData, zoomState.offsetFor(tickTime))
            val side = Side.Left
            val labelModifier = androidx.compose.ui.draw.a_2.a(
                androidx.compose.ui.layout.a_2.h(positioned, ItemLambda(side, 13)),
                0.5f,
            )
            // Times below 60 s use formatSeconds and times of 60 s or more use formatMinutes, both
            // drawn in labelSmall.
            Texts.text(
                if (tickTime < 60.toDuration(DurationUnit.SECONDS)) {
                    TimeFormats.formatSeconds(tickTime, false)
                } else {
                    TimeFormats.formatMinutes(tickTime)
                },
                labelModifier,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                (impl.consume(Typographies.LOCAL) as Typography).labelSmall,
                impl,
                0,
                0,
                65532,
            )
            // With a 5 s interval, minor ticks go at every whole second between labels, leaving
            // out any past lastTick. Example: with lastTick 20, the label at 15 gets ticks at 16,
            // 17, 18 and 19, and the label at 20 gets none.
            if ((interval.value as Number).toInt() == 5) {
                impl.startReplaceableGroup(-2002995348)
                IntRange(1, 4).forEach { step ->
                    val offset = step.toDuration(DurationUnit.SECONDS)
                    if (tickTime + offset <= lastTickDuration) {
                        val minorData = BoxChildData(labelAlignment, false)
                        modifier.then(minorData)
                        val minorModifier = com.bumptech.glide.d_2.S(minorData, zoomState.offsetFor(tickTime + offset))
                        // defaults 2 marks color as omitted, so every minor tick takes the theme's
                        // outline color.
                        TimelineTick(0, 2, 0L, impl, minorModifier)
                    }
                }
                impl.end(false)
            } else {
                impl.startReplaceableGroup(-2002994850)
                // For other intervals, a single tick is placed at tickTime + interval / 2, only
                // when that is not beyond lastTick. With a 10 s interval, the label at 20 gets a
                // tick at 25.
                if (tickTime + intervalDuration / 2 <= lastTickDuration) {
                    val minorData = BoxChildData(labelAlignment, false)
                    modifier.then(minorData)
                    // Duration division keeps fractions, so with a 15 s interval the tick lands at
                    // tickTime plus 7.5 s.
                    TimelineTick(
                        0,
                        2,
                        0L,
                        impl,
                        com.bumptech.glide.d_2.S(minorData, zoomState.offsetFor(tickTime + intervalDuration / 2)),
                    )
                }
                impl.end(false)
            }
        }
        ComposeSupport.endGroups(impl, false, false, true, false)
        impl.end(false)
    }
    // The block stores the four arguments and the original changed bits.
    impl.endRestartGroup()?.block = RulerRestart(totalDuration, zoomState, height, endPadding, changed)
}

/** Checkbox row with content. */
fun ToggleRow(
    checked: Boolean,
    onCheckedChange: Handler,
    enabled: Boolean,
    content: Function2<*, *, *>,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val impl = composer as ComposerImpl
    impl.startRestartGroup(1416800957)
    var actualEnabled = enabled
    var dirty: Int = if ((defaults and 1) != 0) {
        changed or 6
    } else if ((changed and 0xe) == 0) {
        (if (impl.changed(checked)) 4 else 2) or changed
    } else {
        changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (impl.changedInstance(onCheckedChange)) 32 else 16)
    }
    val enabledDefault = defaults and 4
    if (enabledDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (impl.changed(enabled)) 256 else 128)
    }
    if ((defaults and 8) != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (impl.changedInstance(content)) 2048 else 1024)
    }
    // Four slots are checked. Defaults bits 1 to 8 follow parameter order, and only enabled gets a
    // substitute, true.
    if ((dirty and 0x16db) == 1170 && impl.skipping) {
        impl.skipToGroupEnd()
    } else {
        if (enabledDefault != 0) {
            actualEnabled = true
        }
        // CheckboxDefaults.colors receives transparent for two of its colors and the current
        // content color for the third.
        val transparent = Color.TRANSPARENT
        // Flags: checked and onCheckedChange keep slots 0 and 1. enabled moves from 0x380 to
        // 0x1c00 (shl 3) and content from 0x1c00 to 0x1c00000 (shl 12), their places 3 and 7 in
        // checkbox's argument list.
        Widgets.checkbox(
            checked,
            onCheckedChange,
            null,
            actualEnabled,
            null,
            CheckboxDefaults.colors(
                transparent,
                (impl.consume(ContentColors.LOCAL) as Color).value,
                transparent,
                impl,
                390,
                56,
            ),
            null,
            content,
            impl,
            (dirty and 0xe) or (dirty and 0x70) or ((dirty shl 3) and 0x1c00) or ((dirty shl 12) and 0x1c00000),
            84,
        )
    }
    // The block stores the resolved enabled value with the original defaults bits.
    impl.endRestartGroup()?.block =
        CheckboxRestart(checked, onCheckedChange, actualEnabled, content, changed, defaults)
}

/** Toggle button whose colors follow the checked and enabled state. */
fun ToggleButton(
    modifier: Modifier,
    checked: Boolean,
    onCheckedChange: Handler,
    enabled: Boolean,
    checkedColor: Long,
    content: Function2<*, *, *>,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val impl = composer as ComposerImpl
    impl.startRestartGroup(1437370293)
    var actualEnabled = enabled
    var actualColor = checkedColor
    var dirty: Int = if ((defaults and 1) != 0) {
        changed or 6
    } else if ((changed and 0xe) == 0) {
        (if (impl.changed(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (impl.changed(checked)) 32 else 16)
    }
    if ((defaults and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (impl.changedInstance(onCheckedChange)) 256 else 128)
    }
    val enabledDefault = defaults and 8
    if (enabledDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (impl.changed(enabled)) 2048 else 1024)
    }
    if ((0xe000 and changed) == 0) {
        val colorFlag = if ((defaults and 0x10) == 0 && impl.changed(checkedColor)) 16384 else 8192
        dirty = dirty or colorFlag
    }
    if ((defaults and 0x20) != 0) {
        dirty = dirty or 196608
    } else if ((0x70000 and changed) == 0) {
        dirty = dirty or (if (impl.changedInstance(content)) 131072 else 65536)
    }
    // Six slots are checked. Omitted arguments give enabled true and checkedColor the color
    // scheme's primaryContainer; the other defaults bits only mark slots as unchanged.
    if ((0x5b6db and dirty) == 74898 && impl.skipping) {
        impl.skipToGroupEnd()
    } else {
        impl.startDefaults()
        if ((changed and 1) != 0 && !impl.defaultsInvalid) {
            impl.skipToGroupEnd()
            if ((defaults and 0x10) != 0) {
                dirty = dirty and 0xe000.inv()
            }
        } else {
            if (enabledDefault != 0) {
                actualEnabled = true
            }
            if ((defaults and 0x10) != 0) {
                actualColor = (impl.consume(ColorSchemes.LOCAL) as ColorScheme).primaryContainer()
                dirty = dirty and 0xe000.inv()
            }
        }
        impl.endDefaults()
        // The shape is resolved through ShapeSets.resolve with 5, inside its own group.
        impl.startReplaceableGroup(1265841879)
        val toggleCorner = ToggleTokens.CORNER
        val shape = ShapeSets.resolve(5, impl)
        impl.end(false)
        // The container takes the checked color only when the button is both enabled and checked;
        // otherwise it is transparent. Example: enabled false and checked true gives a transparent
        // container.
        val containerColor = if (actualEnabled && checked) actualColor else Color.TRANSPARENT
        val contentColor: Long
        // The content color follows the same rule: primary when enabled and checked, otherwise the
        // current content color. Each branch has its own group key, so switching state swaps
        // groups.
        if (actualEnabled && checked) {
            impl.startReplaceableGroup(-1163502445)
            contentColor = (impl.consume(ColorSchemes.LOCAL) as ColorScheme).primary()
            impl.end(false)
        } else {
            impl.startReplaceableGroup(-1163502393)
            contentColor = (impl.consume(ContentColors.LOCAL) as Color).value.toLong()
            impl.end(false)
        }
        // The content lambda captures the modifier, the dirty bits and the caller's content.
        val toggleContent = ComposeUtil.composableLambda(impl, -1855867425, ToggleContent(modifier, dirty, content))
        val shifted = dirty shr 3
        // Flags: dirty shr 3 moves checked from 0x70 to 0xe and onCheckedChange from 0x380 to
        // 0x70. enabled stays at 0x1c00, its place in toggleButton's argument list.
        Surfaces.toggleButton(
            checked,
            onCheckedChange,
            null,
            actualEnabled,
            shape,
            containerColor,
            contentColor,
            null,
            toggleContent,
            impl,
            (shifted and 0x70) or (shifted and 0xe) or (dirty and 0x1c00),
            48,
            1924,
        )
    }
    // The block stores the resolved enabled value and color with the original defaults bits.
    impl.endRestartGroup()?.block =
        ToggleRestart(modifier, checked, onCheckedChange, actualEnabled, actualColor, content, changed, defaults)
}

/** Source button; for non-audio sources it also hosts a dialog whose visibility is remembered. */
fun SourceButton(
    source: AssetSource,
    launchGetContent: Function2<*, *, *>,
    launchCamera: Handler,
    mimeType: String,
    modifier: Modifier,
    composer: Composer,
    changed: Int,
) {
    val impl = composer as ComposerImpl
    impl.startRestartGroup(-407797603)
    var flags = if ((changed and 0xe) == 0) {
        (if (impl.changed(source)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x70) == 0) {
        flags = flags or (if (impl.changedInstance(launchGetContent)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        flags = flags or (if (impl.changedInstance(launchCamera)) 256 else 128)
    }
    if ((changed and 0x1c00) == 0) {
        flags = flags or (if (impl.changed(mimeType)) 2048 else 1024)
    }
    val dirty = if ((0xe000 and changed) == 0) {
        flags or (if (impl.changed(modifier)) 16384 else 8192)
    } else {
        flags
    }
    // Five slots, and 9362 is the all-unchanged value, as in FloatSlider.
    if ((dirty and 0xb6db) == 9362 && impl.skipping) {
        impl.skipToGroupEnd()
    } else {
        // A case-sensitive substring test: "audio/mpeg" counts as audio, while "Audio/mpeg" and
        // "image/png" do not.
        val isAudio = StringFunctions.includes(mimeType, "audio", false)
        impl.startReplaceableGroup(-492369756)
        // The dialog flag is remembered without a key, starts false and lasts across
        // recompositions of this call site. The click action, the dismiss handler and the dialog
        // content all share this one state object.
        var dialogState = impl.rememberedValue()
        val empty = ComposerKeys.EMPTY
        if (dialogState === empty) {
            dialogState = Effects.mutableStateOf(false, StructuralEqualityPolicy.INSTANCE)
            impl.updateRememberedValue(dialogState)
        }
        impl.end(false)
        val dialogShown = dialogState as MutableState<Any?>
        impl.startReplaceableGroup(733328855)
        val boxModifier = ModifierCompanion.INSTANCE
        val measurePolicy = BoxLayout.measurePolicy(Alignments.TOP_START, false, impl)
        impl.startReplaceableGroup(-1323940314)
        val density = impl.consume(CompositionLocals.LOCAL_DENSITY) as Density
        val layoutDirection = impl.consume(CompositionLocals.LOCAL_LAYOUT_DIRECTION) as LayoutDirection
        val viewConfiguration = impl.consume(CompositionLocals.LOCAL_VIEW_CONFIGURATION) as ViewConfiguration
        val factory = NodeProperties.CONSTRUCTOR
        val content = androidx.compose.ui.layout.a_2.j(boxModifier)
        if (impl.applier !is Applier) {
            Effects.invalidApplier()
            throw NullPointerException()
        }
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(factory)
        } else {
            impl.useNode()
        }
        impl.reusing = false
        Effects.set(impl, measurePolicy, NodeProperties.SET_MEASURE_POLICY)
        Effects.set(impl, density, NodeProperties.SET_DENSITY)
        Effects.set(impl, layoutDirection, NodeProperties.SET_LAYOUT_DIRECTION)
        content.invoke(
            Bridges.viewConfigurationUpdater(impl, viewConfiguration, NodeProperties.SET_VIEW_CONFIGURATION, impl),
            impl,
            0,
        )
        impl.startReplaceableGroup(2058660585)
        // The click is a SourceClick built from isAudio, launchGetContent, mimeType, source and
        // the dialog flag. (dirty shr 9) and 0x70 moves modifier from the fifth slot to the
        // second, its place in this call.
        com.bumptech.glide.d_2.q(
            SourceClick(isAudio, launchGetContent, mimeType, source, dialogShown),
            modifier,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            SourceButtons.ICON,
            impl,
            ((dirty shr 9) and 0x70) or 0x30000000,
            508,
        )
        impl.startReplaceableGroup(440984721)
        // The dialog is never composed for audio sources. For other sources it is composed with
        // the current flag value, and its dismiss handler is remembered against the flag's state
        // object.
        if (!isAudio) {
            val showDialog = dialogShown.value as Boolean
            impl.startReplaceableGroup(1157296644)
            val stateChanged = impl.changed(dialogShown)
            val storedDismiss = impl.rememberedValue()
            val onDismiss = if (stateChanged || storedDismiss === empty) {
                Bridges.storeToggleHandler(dialogShown, 24, impl)
            } else {
                storedDismiss
            }
            impl.end(false)
            com.bumptech.glide.c_2.b(
                showDialog,
                onDismiss as Function0<*>,
                null,
                0L,
                null,
                ComposeUtil.composableLambda(
                    impl,
                    1199372464,
                    SourceDialogContent(mimeType, dialogShown, launchCamera, dirty, launchGetContent, source),
                ),
                impl,
                196608,
                28,
            )
        }
        ComposeSupport.endGroups(impl, false, false, true, false)
        impl.end(false)
    }
    // The block stores the five arguments and the original changed bits.
    impl.endRestartGroup()?.block =
        SourceItemRestart(changed, 3, source, launchGetContent, launchCamera, mimeType, modifier)
}

/** Indicator dot that fades with [visible], padded and sized from [settings]. */
fun IndicatorDot(
    widthFraction: Float,
    spacing: Float,
    visible: Boolean,
    settings: IndicatorSettings,
    modifier: Modifier?,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val impl = composer as ComposerImpl
    impl.startRestartGroup(1498701789)
    var dirty: Int = if ((defaults and 1) != 0) {
        changed or 6
    } else if ((changed and 0xe) == 0) {
        (if (impl.changed(widthFraction)) 4 else 2) or changed
    } else {
        changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (impl.changed(spacing)) 32 else 16)
    }
    if ((defaults and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (impl.changed(visible)) 256 else 128)
    }
    if ((defaults and 8) != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (impl.changed(settings)) 2048 else 1024)
    }
    val modifierDefault = defaults and 0x10
    var actualModifier = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((0xe000 and changed) == 0) {
        dirty = dirty or (if (impl.changed(modifier)) 16384 else 8192)
    }
    // Five slots are checked; only modifier gets a substitute when omitted.
    if ((0xb6db and dirty) == 9362 && impl.skipping) {
        impl.skipToGroupEnd()
    } else {
        val modifierCompanion = ModifierCompanion.INSTANCE
        if (modifierDefault != 0) {
            actualModifier = modifierCompanion
        }
        val shifted = dirty shr 6
        // dirty shr 6 moves visible from 0x380 to 0xe and settings from 0x1c00 to 0x70, their
        // places in animateIndicator's argument list. The returned animation supplies the dot's
        // alpha.
        val animation = Lists.animateIndicator(visible, settings, impl, (shifted and 0x70) or (shifted and 0xe))
        val boxedSpacing: Float? = spacing
        // The measure policy is remembered against the boxed spacing, so a new spacing value
        // builds a new IndicatorMeasurePolicy for this node.
        impl.startReplaceableGroup(1157296644)
        val spacingChanged = impl.changed(boxedSpacing)
        var storedPolicy = impl.rememberedValue()
        if (spacingChanged || storedPolicy === ComposerKeys.EMPTY) {
            storedPolicy = IndicatorMeasurePolicy(spacing, 1)
            impl.updateRememberedValue(storedPolicy)
        }
        impl.end(false)
        val measurePolicy = storedPolicy as MeasurePolicy
        impl.startReplaceableGroup(-1323940314)
        val density = impl.consume(CompositionLocals.LOCAL_DENSITY) as Density
        val layoutDirection = impl.consume(CompositionLocals.LOCAL_LAYOUT_DIRECTION) as LayoutDirection
        val viewConfiguration = impl.consume(CompositionLocals.LOCAL_VIEW_CONFIGURATION) as ViewConfiguration
        val factory = NodeProperties.CONSTRUCTOR
        val content = androidx.compose.ui.layout.a_2.j(actualModifier)
        val contentChanged = ((((dirty shr 9) and 0x70) shl 9) and 0x1c00) or 6
        if (impl.applier !is Applier) {
            Effects.invalidApplier()
            throw NullPointerException()
        }
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(factory)
        } else {
            impl.useNode()
        }
        Effects.set(impl, measurePolicy, NodeProperties.SET_MEASURE_POLICY)
        Effects.set(impl, density, NodeProperties.SET_DENSITY)
        Effects.set(impl, layoutDirection, NodeProperties.SET_LAYOUT_DIRECTION)
        ComposeHelpers.materialize(
            (contentChanged shr 3) and 0x70,
            content,
            ComposeHelpers.updaterOf(impl, viewConfiguration, NodeProperties.SET_VIEW_CONFIGURATION, impl),
            impl,
            2058660585,
        )
        val defaultFill = Sizes.FILL_DEFAULT
        // A width fraction of exactly 1.0 uses the shared FILL_WHOLE_WIDTH modifier. Any other
        // value builds a FillModifier with that fraction, for example 0.5 for half the width.
        val fill = if (widthFraction == 1.0f) {
            Sizes.FILL_WHOLE_WIDTH
        } else {
            FillModifier(1, widthFraction, FillInspector(widthFraction, 1))
        }
        modifierCompanion.then(fill)
        // The dot's modifier starts from the fill with end padding of settings.padding. It is then
        // wrapped with the current animated alpha and with settings.shape.
        val dotModifier = androidx.compose.ui.draw.a_2.b(
            androidx.compose.ui.draw.a_2.a(
                com.bumptech.glide.e_2.N(fill, 0f, 0.0f, settings.padding, 0.0f, 10),
                (animation.alpha.value as Number).toFloat(),
            ),
            settings.shape,
        )
        // The first box is the dot, settings.size wide and filled with settings.color. The second
        // box fills the height and is padding * 2 + size wide. Example: a padding of 4 and a size
        // of 8 give a second box 16 wide.
        val dotSize = settings.size
        val sizedDot = Sizes.width(dotModifier, dotSize)
        val rectangle = Rectangles.RECTANGLE
        BoxLayout.box(com.bumptech.glide.e_2.j(sizedDot, settings.color, rectangle), impl, 0)
        BoxLayout.box(Sizes.width(Sizes.fillMaxHeight(modifierCompanion), settings.padding * 2 + dotSize), impl, 0)
        impl.end(false)
        impl.end(true)
        impl.end(false)
    }
    // The block stores the resolved modifier with the original defaults bits.
    impl.endRestartGroup()?.block =
        IndicatorRestart(widthFraction, spacing, visible, settings, actualModifier, changed, defaults, 1)
}

/** Settings list with a header. */
fun SettingsList(uiState: SettingsUiState, onEvent: Handler, composer: Composer, changed: Int) {
    val impl = composer as ComposerImpl
    impl.startRestartGroup(-949301037)
    var dirty = if ((changed and 0xe) == 0) {
        (if (impl.changed(uiState)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (impl.changedInstance(onEvent)) 32 else 16)
    }
    // Two slots; 18 means both are unchanged, as in AdjustmentOptions.
    if ((dirty and 0x5b) == 18 && impl.skipping) {
        impl.skipToGroupEnd()
    } else {
        impl.startReplaceableGroup(-483455358)
        val modifier = ModifierCompanion.INSTANCE
        val measurePolicy = ColumnLayout.measurePolicy(Arrangements.TOP, Alignments.START, impl)
        impl.startReplaceableGroup(-1323940314)
        val density = impl.consume(CompositionLocals.LOCAL_DENSITY) as Density
        val layoutDirection = impl.consume(CompositionLocals.LOCAL_LAYOUT_DIRECTION) as LayoutDirection
        val viewConfiguration = impl.consume(CompositionLocals.LOCAL_VIEW_CONFIGURATION) as ViewConfiguration
        val factory = NodeProperties.CONSTRUCTOR
        val content = androidx.compose.ui.layout.a_2.j(modifier)
        if (impl.applier !is Applier) {
            Effects.invalidApplier()
            throw NullPointerException()
        }
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(factory)
        } else {
            impl.useNode()
        }
        impl.reusing = false
        Effects.set(impl, measurePolicy, NodeProperties.SET_MEASURE_POLICY)
        Effects.set(impl, density, NodeProperties.SET_DENSITY)
        Effects.set(impl, layoutDirection, NodeProperties.SET_LAYOUT_DIRECTION)
        ComposeHelpers.materialize(
            0,
            content,
            Bridges.viewConfigurationUpdater(impl, viewConfiguration, NodeProperties.SET_VIEW_CONFIGURATION, impl),
            impl,
            2058660585,
        )
        // The title comes from a string resource. The back action is an onEvent handler with tag
        // 17, remembered against onEvent.
        val title = Resources.stringResource(2131886651, impl)
        impl.startReplaceableGroup(1157296644)
        val eventChanged = impl.changed(onEvent)
        val storedBack = impl.rememberedValue()
        val onBack = if (eventChanged || storedBack === ComposerKeys.EMPTY) {
            ComposeSupport.storeHandler(17, onEvent, impl)
        } else {
            storedBack
        }
        impl.end(false)
        Headers.header(title, onBack as Function0<*>, null, null, impl, 0, 12)
        // The list body gets a scroll modifier, the panel content padding and a ListContent lambda
        // holding uiState, onEvent and dirty.
        com.bumptech.glide.e_2.a(
            UtilFunctions.scrollModifier(),
            null,
            PanelPadding.contentPadding(impl),
            null,
            null,
            ComposeUtil.composableLambda(impl, -1569124677, ListContent(uiState, onEvent, dirty, 4)),
            impl,
            196608,
            26,
        )
        ComposeSupport.endGroups(impl, false, true, false, false)
    }
    impl.endRestartGroup()?.block = RestartBlock(uiState, onEvent, changed, 24)
}

/** Clickable placeholder tile sized for the asset type. */
fun AssetPlaceholder(assetType: AssetType, onClick: Function0<*>, composer: Composer, changed: Int) {
    val impl = composer as ComposerImpl
    impl.startRestartGroup(523573505)
    val dirty = if ((changed and 0xe) == 0) {
        (if (impl.changed(assetType)) 4 else 2) or changed
    } else {
        changed
    }
    val checkFlags = if ((changed and 0x70) == 0) {
        dirty or (if (impl.changedInstance(onClick)) 32 else 16)
    } else {
        dirty
    }
    // Two slots: assetType is compared by equality and onClick by identity; 18 means both are
    // unchanged.
    if ((checkFlags and 0x5b) == 18 && impl.skipping) {
        impl.skipToGroupEnd()
    } else {
        val modifier = ModifierCompanion.INSTANCE
        // The tile size uses the same ordinal table as AssetGrid's row height. Ordinal 1 or 6
        // gives 216, ordinal 0, 2, 3, 8, 9 or 10 gives 96, and any other gives 80. The two tables
        // must be kept in step.
        val tileSize = when (assetType.ordinal) {
            0 -> 96
            1 -> 216
            2, 3 -> 96
            6 -> 216
            8, 9, 10 -> 96
            else -> 80
        }
        // The square tile is clipped to the current shape set's medium shape before the click
        // modifier is added.
        val clipped = androidx.compose.ui.draw.a_2.b(
            Sizes.size(modifier, tileSize.toFloat()),
            (impl.consume(ShapeSets.LOCAL) as ShapeSet).medium,
        )
        // onClick is wrapped in an ActionWrapper remembered against onClick, so the wrapper
        // changes only when onClick does.
        impl.startReplaceableGroup(1157296644)
        val clickChanged = impl.changed(onClick)
        var clickHandler = impl.rememberedValue()
        if (clickChanged || clickHandler === ComposerKeys.EMPTY) {
            clickHandler = ActionWrapper(22, onClick)
            impl.updateRememberedValue(clickHandler)
        }
        impl.end(false)
        val clickable = Interactions.clickable(clipped, clickHandler as Function0<*>)
        val alignment = Alignments.CENTER_HORIZONTALLY
        val arrangement = Arrangements.CENTER
        // A column centred both ways holds the icon and the label.
        impl.startReplaceableGroup(-483455358)
        val measurePolicy = ColumnLayout.measurePolicy(arrangement, alignment, impl)
        impl.startReplaceableGroup(-1323940314)
        val density = impl.consume(CompositionLocals.LOCAL_DENSITY) as Density
        val layoutDirection = impl.consume(CompositionLocals.LOCAL_LAYOUT_DIRECTION) as LayoutDirection
        val viewConfiguration = impl.consume(CompositionLocals.LOCAL_VIEW_CONFIGURATION) as ViewConfiguration
        val factory = NodeProperties.CONSTRUCTOR
        val content = androidx.compose.ui.layout.a_2.j(clickable)
        if (impl.applier !is Applier) {
            Effects.invalidApplier()
            throw NullPointerException()
        }
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(factory)
        } else {
            impl.useNode()
        }
        impl.reusing = false
        Effects.set(impl, measurePolicy, NodeProperties.SET_MEASURE_POLICY)
        Effects.set(impl, density, NodeProperties.SET_DENSITY)
        Effects.set(impl, layoutDirection, NodeProperties.SET_LAYOUT_DIRECTION)
        content.invoke(
            Bridges.viewConfigurationUpdater(impl, viewConfiguration, NodeProperties.SET_VIEW_CONFIGURATION, impl),
            impl,
            0,
        )
        impl.startReplaceableGroup(2058660585)
        // The placeholder icon is drawn on a circular background tinted from onSurfaceVariant.
        Icons.icon(
            EditorFunctions.placeholderIcon(),
            null,
            com.bumptech.glide.e_2.J(
                Visuals.background(
                    modifier,
                    Widgets.tintColor((impl.consume(ColorSchemes.LOCAL) as ColorScheme).onSurfaceVariant(), 1),
                    Circles.CIRCLE,
                ),
                12f,
            ),
            0L,
            impl,
            48,
            8,
        )
        // The label is a string resource drawn in bodyMedium.
        Texts.text(
            Resources.stringResource(2131886602, impl),
            null,
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            (impl.consume(Typographies.LOCAL) as Typography).bodyMedium,
            impl,
            0,
            0,
            65534,
        )
        ComposeSupport.endGroups(impl, false, true, false, false)
    }
    impl.endRestartGroup()?.block = PlaceholderRestart(assetType, onClick, changed, 12)
}

/** Whether two unit codes are equal. */
fun isSameCode(value: Int, other: Int): Boolean {
    // Plain integer equality; textUnitName relies on it for each code it matches.
    return value == other
}

/** "Add" icon, built once and cached. */
fun getAddIcon(): ImageVector {
    // A lazy cache: the first call builds the icon and stores it in addIconCache, and later calls
    // return the stored instance.
    val cached = addIconCache
    if (cached != null) {
        return cached
    }
    val size = 24.0f
    // Sets up a 24 by 24 icon named "Add" with a 24 by 24 viewport; the path coordinates below are
    // in that viewport.
    val builder = IconBuilder("Add", size, size, 24.0f, 24.0f)
    val fill = SolidColor(androidx.compose.ui.graphics.a_2.e(4280032031L))
    val path = IconPathBuilder(1)
    // The path starts at (20, 13) and runs left to x 13, then down to y 20. The two
    // ComposeHelpers.addSegment calls add the middle runs before the path returns to x 20 and y 13
    // and closes.
    path.moveTo(20.0f, 13.0f)
    path.horizontalLineTo(13.0f)
    path.verticalLineTo(20.0f)
    ComposeHelpers.addSegment(path, 11.0f, 13.0f, 4.0f, 11.0f)
    ComposeHelpers.addSegment(path, 11.0f, 4.0f, 13.0f, 11.0f)
    path.horizontalLineTo(20.0f)
    path.verticalLineTo(13.0f)
    path.close()
    IconBuilder.addPath(builder, path.nodes, 0, fill, 0.0f, 0, 4.0f)
    return builder.build().also { addIconCache = it }
}

/** Duration of an asset in seconds, or null. */
fun Asset.getDuration(): Double? {
    // The "duration" value is parsed as a Double; missing metadata or text that is not a number
    // gives null. Example: "12.5" gives 12.5 and "abc" gives null.
    val durationText = getMetaValue("duration")
    return durationText?.toDoubleOrNull()
}

/** Formats the asset duration as m:ss, or an empty string when unknown. */
fun Asset.getFormattedDuration(): String {
    val duration = getDuration()
    if (duration != null) {
        // toInt drops the fraction, and minutes are not split into hours. Example: 125.9 gives 125
        // seconds, shown as "2:05", and 3725 gives "62:05".
        val totalSeconds = duration.toInt()
        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60
        return String.format("%d:%02d", minutes, seconds)
    }
    // An unknown or unparsable duration gives the empty string.
    return ""
}

/** Library elements icon, built once and cached. */
fun getLibraryElementsIcon(): ImageVector {
    // Same lazy caching as getAddIcon, using libraryElementsIconCache.
    val cached = libraryElementsIconCache
    if (cached != null) {
        return cached
    }
    val size = 24.0f
    // Three filled paths share one color. Two are bars from x 3 to 5 and from x 8 to 10, each
    // spanning y 3 to 21. The third is a four-sided shape from (13, 3) to (21, 6), down to (21,
    // 18) and back to (13, 21).
    val builder = IconBuilder("Library-elements", size, size, 24.0f, 24.0f)
    val leftFill = SolidColor(androidx.compose.ui.graphics.a_2.e(4282795599L))
    val leftPath = ArrayList<Any>()
    leftPath.add(MoveTo(5.0f, 3.0f))
    leftPath.add(HorizontalTo(3.0f))
    leftPath.add(VerticalTo(21.0f))
    leftPath.add(HorizontalTo(5.0f))
    leftPath.add(VerticalTo(3.0f))
    // ClosePath is a single shared instance, added to all three paths.
    val close = ClosePath.INSTANCE
    leftPath.add(close)
    IconBuilder.addPath(builder, leftPath, 0, leftFill, 0.0f, 0, 4.0f)
    val middleFill = SolidColor(androidx.compose.ui.graphics.a_2.e(4282795599L))
    val middlePath = ArrayList<Any>()
    middlePath.add(MoveTo(8.0f, 3.0f))
    middlePath.add(HorizontalTo(10.0f))
    middlePath.add(VerticalTo(21.0f))
    middlePath.add(HorizontalTo(8.0f))
    middlePath.add(VerticalTo(3.0f))
    middlePath.add(close)
    IconBuilder.addPath(builder, middlePath, 0, middleFill, 0.0f, 0, 4.0f)
    val rightFill = SolidColor(androidx.compose.ui.graphics.a_2.e(4282795599L))
    val rightPath = ArrayList<Any>()
    rightPath.add(MoveTo(13.0f, 3.0f))
    rightPath.add(LineTo(21.0f, 5.9998f))
    rightPath.add(VerticalTo(17.9998f))
    rightPath.add(LineTo(13.0f, 21.0f))
    rightPath.add(VerticalTo(3.0f))
    rightPath.add(close)
    IconBuilder.addPath(builder, rightPath, 0, rightFill, 0.0f, 0, 4.0f)
    return builder.build().also { libraryElementsIconCache = it }
}

/** Gets a meta value from the asset, or null. */
fun Asset.getMetaValue(key: String): String? {
    // The meta property is read once into a local. A null map gives null; otherwise the result is
    // the value stored for the key, or null when the key is absent.
    val meta = meta
    return meta?.get(key)
}
