/*
 * Gathers top-level helpers that share no state beyond a few cached icons and the class handle
 * given to CrashGuard. Extension functions on SceneContext and EngineBlockApi query the engine for
 * scene, page, camera, layer and fill data and turn them into UI values such as LayerUiState or
 * fill descriptions. A group of tensor routines on EditableInputConnection (transpose, matrix
 * product, convolution, pooling, softmax, embedding lookup) do nothing once CrashGuard reports
 * this file's class as crashing, and pass any thrown error to it. The rest are Compose building
 * blocks, lazily built vector icons, a drawable-to-bitmap converter with its scaling rule, Flutter
 * channel wiring and an ordered byte encoder for index values.
 */
@file:JvmName("EngineUtilsKt")

package app.editor.engine

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.spring
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Indication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.onLongClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontListFontFamily
import androidx.compose.ui.unit.dp
import androidx.core.net.toFile
import coil.size.Scale
import coil.size.Size
import com.facebook.appevents.ml.Utils
import com.google.firebase.firestore.index.DirectionalIndexByteEncoder
import com.google.firestore.v1.Value
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MessageCodec
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.exp
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import app.crash.CrashGuard
import app.actions2.BlendModeLabels
import app.assets.model.AssetType
import app.wrapped.WrappedAsset
import app.actions2.LayerUiState
import app.fill.ColorSource as FillKind
import app.fill.ConicalGradientFill
import app.fill.LinearGradientFill
import app.fill.RadialGradientFill
import app.fill.SolidFill
import app.scene.assets.FillDesignKind as FillTypes
import app.scene.assets.FillKind as FillType
import app.scene.assets.BlockType
import app.scene.assets.SceneMode
import engine.nativecalls.EngineBlockApi
import ly.img.engine.Color as EngineColor
import ly.img.engine.ColorSpace
import ly.img.engine.RGBAColor

@JvmField
var appContext: Context? = null

// Class handed to the crash guard by the tensor operations below
private val fileClass: Class<*> = object {}.javaClass.enclosingClass

/**
 * Returns the id of the first camera block, not a measured width; getDesignScale passes it as the
 * block whose "camera/pixelRatio" is read. first() throws NoSuchElementException when the scene
 * has no camera block.
 */
fun SceneContext.getCanvasWidth(): Int {
    return block.findByType(BlockType.camera).first().toInt()
}

/**
 * Colors already in RGBA form come back unchanged; any other color is converted by the engine to
 * sRGB and cast, which throws ClassCastException if the engine returns a different color type.
 */
fun EngineColor.toRgbaColor(engine: SceneContext): RGBAColor {
    if (this is RGBAColor) return this
    return engine.editor.convertColorToColorSpace(this, ColorSpace.SRGB) as RGBAColor
}

/**
 * An IllegalArgumentException from getMode is swallowed and reported as false, so callers never
 * see it.
 */
fun SceneContext.isVideo(): Boolean {
    return try {
        scene.getMode() == SceneMode.VIDEO
    } catch (e: IllegalArgumentException) {
        false
    }
}

/**
 * Prefers the page the scene reports as current; when that is null it falls back to the first
 * entry of getPages, which throws if the scene has no pages.
 */
fun SceneContext.getSelectedIndex(): Int {
    return scene.getCurrentPage() ?: getIntValueAt(0, this)
}

/**
 * Divides value times the camera pixel ratio by the design unit's size in pixels times the zoom
 * level. For Millimeter the dpi is divided by 25.4 to get pixels per millimetre, for Inch it is
 * used as is, and any other unit counts as 1. Example: Millimeter at 300 dpi gives 11.81; with
 * pixel ratio 2, value 10 and zoom 1 the result is 20 / 11.81 ≈ 1.69. With another unit, ratio 2,
 * value 10 and zoom 0.5 it is 40.
 */
fun SceneContext.getDesignScale(value: Float): Float {
    val sceneId = getSelectedId()
    val designUnit = block.getString(sceneId, "scene/designUnit")
    var dpi = block.getFloat(getSelectedId(), "scene/dpi")
    if (designUnit == "Millimeter") {
        dpi /= 25.4f
    } else if (designUnit != "Inch") {
        dpi = 1f
    }
    val zoomLevel = scene.getZoomLevel()
    return block.getFloat(getCanvasWidth(), "camera/pixelRatio") * value / (dpi * zoomLevel)
}

/**
 * Returns the first block of type scene; getDesignScale reads the design unit and dpi from it.
 * Throws when no scene block exists.
 */
fun SceneContext.getSelectedId(): Int {
    return block.findByType(BlockType.scene).first().toInt()
}

/**
 * Reads the page id at index from the scene's page list; an index out of range throws.
 */
fun getIntValueAt(index: Int, c: SceneContext): Int {
    return c.scene.getPages()[index].toInt()
}

/**
 * Walks the ids selected at call time and clears the selected flag on each one.
 */
fun SceneContext.deselectAll() {
    for (id in block.findAllSelected()) {
        block.setSelected(id.toInt(), false)
    }
}

/**
 * When the interaction source changes or the composable leaves composition, emits Cancel for the
 * pointer press and for every key press still held, then clears both records, so an indication
 * never keeps its pressed look for a press whose release will not arrive. interactiveModifier is
 * what fills currentKeyPressInteractions.
 */
@Composable
fun HandleKeyPressEffect(
    interactionSource: MutableInteractionSource,
    pressedInteraction: MutableState<PressInteraction.Press?>,
    currentKeyPressInteractions: MutableMap<Key, PressInteraction.Press>
) {
    DisposableEffect(interactionSource) {
        onDispose {
            pressedInteraction.value?.let { interactionSource.tryEmit(PressInteraction.Cancel(it)) }
            pressedInteraction.value = null
            currentKeyPressInteractions.values.forEach { interactionSource.tryEmit(PressInteraction.Cancel(it)) }
            currentKeyPressInteractions.clear()
        }
    }
}

/**
 * Returns the id of the first track block that isBlendable accepts, or null when none does.
 */
fun EngineBlockApi.findFirstVisible(): Int? {
    return findByType(BlockType.track).map { it.toInt() }.firstOrNull { isBlendable(it) }
}

internal fun EngineBlockApi.isBlendable(id: Int): Boolean {
    // A block qualifies only when its type resolves to track and it is always on bottom.
    return BlockTypeResolver.lookup(getType(id)) == BlockType.track && isAlwaysOnBottom(id)
}

/**
 * Suspends until the engine has started and a scene is active. The start wait runs on the
 * context's dispatcher. If a scene already exists the function returns at once. Otherwise it
 * subscribes to active-scene changes and resumes on the first notification; first() cancels the
 * flow after that one item, which runs awaitClose and closes the subscription.
 */
internal suspend fun SceneContext.waitForEngine() {
    ensureStarted()
    withContext(dispatcher) { awaitEngineStart() }
    if (scene.get() != null) return
    val currentScene = scene
    callbackFlow<Unit> {
        val subscription = currentScene.onActiveChanged { trySend(Unit) }
        awaitClose { subscription.close() }
    }.first()
}

/**
 * Transposes a row-major [rows, columns] tensor into a new [columns, rows] one: element (i, j) at
 * i * columns + j moves to j * rows + i; for a 2×3 input, (0, 1) moves from index 1 to index 2.
 * Like every tensor routine here, it returns at once while CrashGuard flags this file's class, and
 * any Throwable goes to CrashGuard.handle and becomes a null result.
 */
internal fun transpose2D(x: EditableInputConnection): EditableInputConnection? {
    if (CrashGuard.isCrashing(fileClass)) return null
    return try {
        val rows = x.shape[0]
        val columns = x.shape[1]
        EditableInputConnection(intArrayOf(columns, rows)).apply {
            for (i in 0 until rows) {
                for (j in 0 until columns) {
                    data[j * rows + i] = x.data[i * columns + j]
                }
            }
        }
    } catch (e: Throwable) {
        CrashGuard.handle(fileClass, e)
        null
    }
}

/**
 * Reorders a row-major [h, w, c] tensor into a new [c, w, h] one, swapping the first and last
 * axes: element (i, j, k), read at i*w*c + j*c + k, is written at k*w*h + j*h + i. With shape [2,
 * 3, 4], element (0, 1, 2) moves from index 6 to 2*6 + 1*2 + 0 = 14.
 */
internal fun transpose3D(x: EditableInputConnection): EditableInputConnection? {
    if (CrashGuard.isCrashing(fileClass)) return null
    return try {
        val (h, w, c) = x.shape
        val out = EditableInputConnection(intArrayOf(c, w, h))
        for (i in 0 until h) {
            for (j in 0 until w) {
                for (k in 0 until c) {
                    out.data[j * h + k * h * w + i] = x.data[j * c + i * w * c + k]
                }
            }
        }
        out
    } catch (e: Throwable) {
        CrashGuard.handle(fileClass, e)
        null
    }
}

/**
 * Clamps every negative entry of the tensor's data to zero in place; nothing is allocated or
 * returned.
 */
internal fun relu(x: EditableInputConnection) {
    if (CrashGuard.isCrashing(fileClass)) return
    try {
        val data = x.data
        for (i in data.indices) {
            if (data[i] < 0f) {
                data[i] = 0f
            }
        }
    } catch (e: Throwable) {
        CrashGuard.handle(fileClass, e)
    }
}

/**
 * Multiplies x by w into a new [rows, columns] tensor. The inner length comes from w.shape[0], and
 * x is read row-major with that row length, so x must be [rows, inner]. Each output cell is reset
 * to 0 and then accumulates x[i][k] * w[k][j]; for example [1, 2] times the column [3, 4] gives
 * 1*3 + 2*4 = 11.
 */
internal fun matMul(x: EditableInputConnection, w: EditableInputConnection): EditableInputConnection? {
    if (CrashGuard.isCrashing(fileClass)) return null
    return try {
        val rows = x.shape[0]
        val inner = w.shape[0]
        val columns = w.shape[1]
        EditableInputConnection(intArrayOf(rows, columns)).apply {
            for (i in 0 until rows) {
                for (j in 0 until columns) {
                    val index = i * columns + j
                    data[index] = 0f
                    for (k in 0 until inner) {
                        data[index] = x.data[i * inner + k] * w.data[k * columns + j] + data[index]
                    }
                }
            }
        }
    } catch (e: Throwable) {
        CrashGuard.handle(fileClass, e)
        null
    }
}

/**
 * Computes x times w through matMul and adds bias[j] to column j of every row; a row [11] with
 * bias [1] becomes [12]. If matMul returns null, the !! throws NullPointerException, which is
 * caught here and also produces null.
 */
internal fun linearWithBias(x: EditableInputConnection, w: EditableInputConnection, bias: EditableInputConnection): EditableInputConnection? {
    if (CrashGuard.isCrashing(fileClass)) return null
    return try {
        val b = x.shape[0]
        val outputSize = bias.shape[0]
        matMul(x, w)!!.apply {
            for (i in 0 until b) {
                for (j in 0 until outputSize) {
                    data[i * outputSize + j] += bias.data[j]
                }
            }
        }
    } catch (e: Throwable) {
        CrashGuard.handle(fileClass, e)
        null
    }
}

/**
 * Appends a clickable with default settings to the given modifier.
 */
internal fun clickableModifier(modifier: Modifier, onClick: () -> Unit): Modifier {
    return modifier
        .clickable(onClick = onClick)
}

/**
 * Turns each string into 128 indices via Utils.vectorize and, for each index, copies one row of
 * embeddingSize floats from w into a new [count, 128, embeddingSize] tensor. Row idx starts at idx
 * * embeddingSize in w; the target for string i and position j starts at j * embeddingSize + i *
 * 128 * embeddingSize, so i = 1, j = 2 and embeddingSize 64 give 128 + 8192 = 8320. An index
 * beyond w's rows makes arraycopy throw, which ends in null.
 */
internal fun embeddingLookup(ss: Array<String>, w: EditableInputConnection): EditableInputConnection? {
    if (CrashGuard.isCrashing(fileClass)) return null
    return try {
        val count = ss.size
        val embeddingSize = w.shape[1]
        val seqLength = 128
        EditableInputConnection(intArrayOf(count, seqLength, embeddingSize)).apply {
            for (i in 0 until count) {
                val idx = Utils.vectorize(ss[i], seqLength)
                for (j in 0 until seqLength) {
                    System.arraycopy(w.data, idx[j] * embeddingSize, data, j * embeddingSize + embeddingSize * seqLength * i, embeddingSize)
                }
            }
        }
    } catch (e: Throwable) {
        CrashGuard.handle(fileClass, e)
        null
    }
}

/**
 * Collapses every axis after the first into one, in place: [2, 3, 4] becomes [2, 12]. Tensors of
 * rank 0 or 1 are left untouched. The new data array is sized from the new shape, whose element
 * count equals the old one, and receives min(capacity, newCapacity) values copied from the front.
 */
internal fun flatten2D(a: EditableInputConnection) {
    if (CrashGuard.isCrashing(fileClass)) return
    try {
        if (1 >= a.shape.size) return
        var product = 1
        for (i in 1 until a.shape.size) {
            product *= a.shape[i]
        }
        val newShape = intArrayOf(a.shape[0], product)
        a.shape = newShape
        val newCapacity = EditableInputConnection.sizeOf(newShape)
        val newData = FloatArray(newCapacity)
        System.arraycopy(a.data, 0, newData, 0, min(a.capacity, newCapacity))
        a.data = newData
        a.capacity = newCapacity
    } catch (e: Throwable) {
        CrashGuard.handle(fileClass, e)
    }
}

/**
 * Applies softmax to each row of a [b, l] tensor in place. Subtracting the row maximum before exp
 * keeps every exponent at or below zero so it cannot overflow, and the result is unchanged.
 * Example row [1, 2]: exp(-1) ≈ 0.368 and exp(0) = 1, sum 1.368, giving about [0.269, 0.731].
 */
internal fun softmax(x: EditableInputConnection) {
    if (CrashGuard.isCrashing(fileClass)) return
    try {
        val b = x.shape[0]
        val l = x.shape[1]
        x.data.let { c ->
            for (i in 0 until b) {
                var max = Float.NEGATIVE_INFINITY
                for (j in i * l until i * l + l) {
                    if (c[j] > max) {
                        max = c[j]
                    }
                }
                var sum = 0f
                for (j in i * l until i * l + l) {
                    c[j] = exp((c[j] - max).toDouble()).toFloat()
                    sum += c[j]
                }
                for (j in i * l until i * l + l) {
                    c[j] /= sum
                }
            }
        }
    } catch (e: Throwable) {
        CrashGuard.handle(fileClass, e)
    }
}

/**
 * Joins 2D tensors side by side into [b, total columns], with b taken from the first tensor, so
 * every input needs at least b rows. Each output row appends that row of every input in array
 * order. Example: [2, 3] and [2, 1] give [2, 4]; row 1 starts at index 4 and its value from the
 * second tensor sits at index 7. An empty array throws on a_s[0] and yields null.
 */
internal fun concatColumns(a_s: Array<EditableInputConnection>): EditableInputConnection? {
    if (CrashGuard.isCrashing(fileClass)) return null
    return try {
        val b = a_s[0].shape[0]
        var sumColumns = 0
        for (m in a_s) {
            sumColumns += m.shape[1]
        }
        EditableInputConnection(intArrayOf(b, sumColumns)).apply {
            for (i in 0 until b) {
                var columnPointer = i * sumColumns
                for (m in a_s) {
                    val colNum = m.shape[1]
                    System.arraycopy(m.data, i * colNum, data, columnPointer, colNum)
                    columnPointer += colNum
                }
            }
        }
    } catch (e: Throwable) {
        CrashGuard.handle(fileClass, e)
        null
    }
}

/**
 * Slides a window of kernel positions with step 1 along the length axis of a [b, l, c] tensor and
 * keeps the maximum per channel, giving [b, l - kernel + 1, c]; l = 5 and kernel = 3 give length
 * 3. inIdx is the window's first element and p * c steps p positions further along the length
 * axis. Each cell starts at negative infinity so any real value replaces it.
 */
internal fun maxPool(x: EditableInputConnection, kernel: Int): EditableInputConnection? {
    if (CrashGuard.isCrashing(fileClass)) return null
    return try {
        val (b, l, c) = x.shape
        val outLength = l - kernel + 1
        EditableInputConnection(intArrayOf(b, outLength, c)).apply {
            for (i in 0 until b) {
                for (j in 0 until c) {
                    for (k in 0 until outLength) {
                        val idx = i * outLength * c + k * c + j
                        val inIdx = i * l * c + k * c + j
                        data[idx] = Float.NEGATIVE_INFINITY
                        for (p in 0 until kernel) {
                            data[idx] = max(data[idx], x.data[p * c + inIdx])
                        }
                    }
                }
            }
        }
    } catch (e: Throwable) {
        CrashGuard.handle(fileClass, e)
        null
    }
}

/**
 * Adds bias[k] to channel k at every batch entry and position of a [b, l, c] tensor, in place;
 * bias needs at least c entries.
 */
internal fun addInPlace(x: EditableInputConnection, bias: EditableInputConnection) {
    if (CrashGuard.isCrashing(fileClass)) return
    try {
        val (b, l, c) = x.shape
        for (i in 0 until b) {
            for (j in 0 until l) {
                for (k in 0 until c) {
                    x.data[j * c + i * l * c + k] += bias.data[k]
                }
            }
        }
    } catch (e: Throwable) {
        CrashGuard.handle(fileClass, e)
    }
}

/**
 * Computes a one-dimensional convolution with step 1 and no padding: x is [b, inL, inC], w is
 * [outL, inC, outC] with outL as the kernel length, and the result is [b, inL - outL + 1, outC].
 * Each output value sums x over positions k to k + outL - 1 and all input channels, weighted by
 * w[kI][inCI][j]. Example: inL = 10 with a kernel of 3 gives 8 output positions.
 */
internal fun matMulBatch(x: EditableInputConnection, w: EditableInputConnection): EditableInputConnection? {
    if (CrashGuard.isCrashing(fileClass)) return null
    return try {
        val (b, inL, inC) = x.shape
        val outL = w.shape[0]
        val outC = w.shape[2]
        val l = inL - outL + 1
        EditableInputConnection(intArrayOf(b, l, outC)).apply {
            for (i in 0 until b) {
                for (j in 0 until outC) {
                    for (k in 0 until l) {
                        var s = 0f
                        for (kI in 0 until outL) {
                            for (inCI in 0 until inC) {
                                s = x.data[(kI + k) * inC + inL * inC * i + inCI] * w.data[(kI * inC + inCI) * outC + j] + s
                            }
                        }
                        data[k * outC + l * outC * i + j] = s
                    }
                }
            }
        }
    } catch (e: Throwable) {
        CrashGuard.handle(fileClass, e)
        null
    }
}

/**
 * Builds the accessibility, keyboard, indication, hover and focus behaviour of a clickable element
 * around the caller's gesture modifiers. All parts share one interactionSource, so the indication
 * reacts to pointer, key, hover and focus interactions alike. Semantics merge descendants and
 * expose the click and, when given, long-click actions, both reporting success, plus disabled when
 * enabled is false.
 */
internal fun Modifier.interactiveModifier(
    gestureModifiers: Modifier,
    interactionSource: MutableInteractionSource,
    indication: Indication?,
    indicationScope: CoroutineScope,
    currentKeyPressInteractions: MutableMap<Key, PressInteraction.Press>,
    keyClickOffset: State<Offset>,
    enabled: Boolean,
    onClickLabel: String?,
    role: Role?,
    onLongClickLabel: String?,
    onLongClick: (() -> Unit)?,
    onClick: () -> Unit,
): Modifier {
    return this
        .semantics(mergeDescendants = true) {
            if (role != null) {
                this.role = role
            }
            onClick(label = onClickLabel) {
                onClick()
                true
            }
            if (onLongClick != null) {
                onLongClick(label = onLongClickLabel) {
                    onLongClick()
                    true
                }
            }
            if (!enabled) {
                disabled()
            }
        }
        .onKeyEvent { keyEvent ->
            when {
                // A key starts at most one Press: repeated key-down events for a key already in
                // the map are not consumed. The Press is placed at keyClickOffset and emitted on
                // indicationScope because emit suspends and this handler does not.
                enabled && keyEvent.isKeyPress() -> {
                    if (!currentKeyPressInteractions.containsKey(keyEvent.key)) {
                        val press = PressInteraction.Press(keyClickOffset.value)
                        currentKeyPressInteractions[keyEvent.key] = press
                        indicationScope.launch { interactionSource.emit(press) }
                        true
                    } else {
                        false
                    }
                }
                // The matching key click removes the stored Press, releases it, then calls
                // onClick. When enabled is false, neither branch applies and the event goes
                // unconsumed to other handlers.
                enabled && keyEvent.isKeyClick() -> {
                    currentKeyPressInteractions.remove(keyEvent.key)?.let {
                        indicationScope.launch { interactionSource.emit(PressInteraction.Release(it)) }
                    }
                    onClick()
                    true
                }
                else -> false
            }
        }
        .indication(interactionSource = interactionSource, indication = indication)
        .hoverable(interactionSource = interactionSource, enabled = enabled)
        .composed { Modifier.focusable(enabled = enabled, interactionSource = interactionSource) }
        .then(gestureModifiers)
}

/**
 * combinedClickable is marked experimental in the foundation library, which the opt-in covers; the
 * tap and long-press callbacks pass straight through.
 */
@OptIn(ExperimentalFoundationApi::class)
internal fun combinedClickableModifier(
    modifier: Modifier,
    onLongClick: () -> Unit,
    onClick: () -> Unit
): Modifier {
    return modifier.combinedClickable(
        onLongClick = onLongClick,
        onClick = onClick
    )
}

/**
 * Collects what the layer panel may show and do for block id. Opacity and blend mode are read only
 * when the block's scope allows them and the engine reports support; otherwise they stay null. The
 * support and value queries suspend, so they run through runBlocking on the calling thread, with
 * checkAlive called on the engine after each. The blend mode is mapped through BlendModeLabels and
 * is null when the map has no entry.
 */
internal fun getLayerState(id: Int, engine: SceneContext): LayerUiState {
    val h = engine.block
    val opacity: Float? = if (h.isAllowedByScope(id, "layer/opacity")) {
        val supportsOpacity = runBlocking(EmptyCoroutineContext) { h.querySupportsOpacity(id) }
        SceneContext.checkAlive(h.engine)
        if (supportsOpacity) {
            val value = runBlocking(EmptyCoroutineContext) { h.queryOpacity(id) }
            SceneContext.checkAlive(h.engine)
            value.toFloat()
        } else {
            null
        }
    } else {
        null
    }
    val blendMode: Int? = if (h.isAllowedByScope(id, "layer/blendMode")) {
        val supportsBlendMode = runBlocking(EmptyCoroutineContext) { h.querySupportsBlendMode(id) }
        SceneContext.checkAlive(h.engine)
        if (supportsBlendMode) {
            BlendModeLabels.labelsByBlendMode[h.getBlendMode(id)] as Int?
        } else {
            null
        }
    } else {
        null
    }

    // Adding is offered only when the scope permits it, canGroup is false for the id, and the
    // block has no parent or its parent fails isBlendable.
    val canAdd = if (h.isAllowedByScope(id, "editor/add") && !id.canGroup(engine)) {
        val parent = h.getParent(id)
        parent == null || !h.isBlendable(parent)
    } else {
        false
    }
    val canDuplicate = h.isAllowedByScope(id, "lifecycle/duplicate") && !id.canGroup(engine)
    val canDestroy = h.isAllowedByScope(id, "lifecycle/destroy") && !id.canGroup(engine)

    // A block can move forward unless it is already last in getZSortedBlocks, and backward unless
    // it is first; siblings [5, 7, 9] give id 7 both moves and id 9 only backward. A block without
    // a parent gets false for both.
    val canMoveForward = h.getParent(id)?.let {
        getZSortedBlocks(it, id, engine).last().toInt() != id
    } ?: false
    val canMoveBackward = h.getParent(id)?.let {
        getZSortedBlocks(it, id, engine).first().toInt() != id
    } ?: false

    return LayerUiState(
        opacity,
        blendMode,
        canAdd,
        canDuplicate,
        canDestroy,
        canMoveForward,
        canMoveBackward
    )
}

/**
 * The children of [parent] that [id] is reordered among, back to front (the engine's child order):
 * those that share its always-on-top and always-on-bottom flags.
 */
internal fun getZSortedBlocks(parent: Int, id: Int, engine: SceneContext): List<Int> {
    val b = engine.block
    val onTop = b.isAlwaysOnTop(id)
    val onBottom = b.isAlwaysOnBottom(id)
    return b.getPropertyValues(parent).map { (it as Number).toInt() }
        .filter { b.isAlwaysOnTop(it) == onTop && b.isAlwaysOnBottom(it) == onBottom }
}

/**
 * Runs block with each listed scope enabled for id, then switches off again only the scopes that
 * were off beforehand, so scopes already on stay on. Example: with "a" on and "b" off, only "b" is
 * switched on and back off.
 */
internal fun SceneContext.setBooleanProperties(
    id: Int,
    vararg properties: String,
    block: (Int) -> Unit
) {
    val values = HashSet<String>()
    for (property in properties) {
        this.block.apply {
            if (!isScopeEnabled(id, property)) {
                setScopeEnabled(id, property, true)
                values.add(property)
            }
        }
    }
    block(id)
    for (property in values) {
        this.block.setScopeEnabled(id, property, false)
    }
}

/**
 * Returns null for blocks without fill support; otherwise looks the kind up from the type string
 * of the block's separate fill block.
 */
internal fun EngineBlockApi.getFillType(id: Int): FillType? {
    return if (!supportsFill(id)) {
        null
    } else {
        FillType.lookup(getType(getFill(id)))
    }
}

/**
 * Builds a Compose sRGB color from the float channels and returns its packed value reinterpreted
 * as a signed Long.
 */
fun RGBAColor.toColorLong(): Long {
    return Color(
        red = r,
        green = g,
        blue = b,
        alpha = a,
        colorSpace = ColorSpaces.Srgb
    ).value.toLong()
}

/**
 * Applies the same packing as toColorLong; getFill hands this value to SolidFill.
 */
fun RGBAColor.toArgbLong(): Long {
    return Color(
        red = r,
        green = g,
        blue = b,
        alpha = a,
        colorSpace = ColorSpaces.Srgb
    ).value.toLong()
}

/**
 * Describes the fill of block id, or returns null when fills are unsupported or the kind is not
 * one of the four handled. Solid fills on graphic blocks take the first color from getTextColors,
 * converted to sRGB; other blocks read "fill/solid/color" and cast it, which throws for non-RGBA
 * colors. Gradient branches read geometry and color stops from the fill block returned by getFill,
 * not from id.
 */
internal fun getFill(id: Int, engine: SceneContext): FillKind? {
    val b = engine.block
    if (!b.supportsFill(id)) return null
    return when (b.getFillType(id)) {
        FillTypes.colorFill -> {
            val color = if (BlockTypeResolver.find(b.getType(id)) == BlockType.graphic) {
                getTextColors(b, id).first().toRgbaColor(engine)
            } else {
                b.getColor(id, "fill/solid/color") as RGBAColor
            }
            SolidFill(color.toArgbLong())
        }
        FillTypes.linearGradientFill -> b.getFill(id).let { fillId ->
            LinearGradientFill(
                b.getFloat(fillId, "fill/gradient/linear/startPointX"),
                b.getFloat(fillId, "fill/gradient/linear/startPointY"),
                b.getFloat(fillId, "fill/gradient/linear/endPointX"),
                b.getFloat(fillId, "fill/gradient/linear/endPointY"),
                b.getGradientColorStops(fillId),
            )
        }
        FillTypes.radialGradientFill -> b.getFill(id).let { fillId ->
            RadialGradientFill(
                b.getFloat(fillId, "fill/gradient/radial/centerPointX"),
                b.getFloat(fillId, "fill/gradient/radial/centerPointY"),
                b.getFloat(fillId, "fill/gradient/radial/radius"),
                b.getGradientColorStops(fillId)
            )
        }
        FillTypes.conicalGradientFill -> b.getFill(id).let { fillId ->
            ConicalGradientFill(
                b.getFloat(fillId, "fill/gradient/conical/centerPointX"),
                b.getFloat(fillId, "fill/gradient/conical/centerPointY"),
                b.getGradientColorStops(fillId)
            )
        }
        else -> null
    }
}

// Builds a font family for a font stored in the app assets, in a local file or behind any other uri
@Composable
fun fontFamilyOf(font: FontSource): FontListFontFamily {
    val uri = font.uri
    val uriString = uri.toString()
    val assetPath = if (uriString.startsWith("file:///android_asset/")) {
        uriString.removePrefix("file:///android_asset/")
    } else {
        null
    }
    val weight = font.weight
    val assetFont = if (assetPath == null) {
        null
    } else {
        Font(path = assetPath, assetManager = LocalContext.current.assets, weight = weight)
    }
    val resolvedFont = if (assetFont == null) {
        val file = if (uri.toString().startsWith("file://")) uri.toFile() else null
        val fileFont = if (file != null) Font(file = file, weight = weight) else null
        fileFont ?: UriFont(uri, weight)
    } else {
        assetFont
    }
    return FontFamily(listOf(resolvedFont)) as FontListFontFamily
}

/**
 * Registers or clears handlers on two Flutter message channels. With an api, the registrar's codec
 * is used and each channel gets a WebViewClientMessageHandler built with a different integer (0 or
 * 1). Without one, a default codec is built and both handlers are set to null, so the channels
 * stop answering. Casting api to WebViewClientApiImpl throws for any other implementation.
 */
fun setUpMessageHandlers(binaryMessenger: BinaryMessenger, api: WebViewClientApi?) {
    val registrar = if (api != null) (api as WebViewClientApiImpl).registrar else null
    val codec: MessageCodec<Any?> = if (api != null && registrar != null) {
        registrar.codec
    } else {
        DefaultPigeonCodec(1)
    }
    val constructorChannel = BasicMessageChannel(
        binaryMessenger,
        "dev.flutter.pigeon.webview_flutter_android.WebViewClient.pigeon_defaultConstructor",
        codec,
        null
    )
    if (api != null) {
        constructorChannel.setMessageHandler(WebViewClientMessageHandler(api, 0))
    } else {
        constructorChannel.setMessageHandler(null)
    }
    val overrideUrlLoadingChannel = BasicMessageChannel(
        binaryMessenger,
        "dev.flutter.pigeon.webview_flutter_android.WebViewClient.setSynchronousReturnValueForShouldOverrideUrlLoading",
        codec,
        null
    )
    if (api != null) {
        overrideUrlLoadingChannel.setMessageHandler(WebViewClientMessageHandler(api, 1))
    } else {
        overrideUrlLoadingChannel.setMessageHandler(null)
    }
}

// Writes a value in the ordered byte form used for index entries
fun writeIndexValue(value: Value, encoder: DirectionalIndexByteEncoder) {
    // Writes a type label with writeLong and then the payload, choosing the branch by the ordinal
    // of the value type case. Integers and non-NaN doubles share label 15 and are both written as
    // doubles, so equal numbers of either kind give the same bytes. NaN gets its own label and no
    // payload. Negative zero is written as 0.0, so it encodes exactly like positive zero.
    when (EnumSupport.ordinal(value.valueTypeCase)) {
        0 -> encoder.writeLong(5L)
        1 -> {
            encoder.writeLong(10L)
            encoder.writeLong(if (value.booleanValue) 1L else 0L)
        }
        2 -> {
            encoder.writeLong(15L)
            encoder.writeDouble(value.integerValue.toDouble())
        }
        3 -> {
            val doubleValue = value.doubleValue
            if (doubleValue.isNaN()) {
                encoder.writeLong(13L)
            } else {
                encoder.writeLong(15L)
                if (doubleValue == -0.0) {
                    encoder.writeDouble(0.0)
                } else {
                    encoder.writeDouble(doubleValue)
                }
            }
        }
        4 -> {
            val timestamp = value.timestampValue
            encoder.writeLong(20L)
            encoder.writeLong(timestamp.seconds)
            encoder.writeLong(timestamp.nanos.toLong())
        }
        // Strings, bytes, arrays and plain maps end with a trailing writeLong(2L) after their
        // content.
        5 -> {
            val stringValue = value.stringValue
            encoder.writeLong(25L)
            encoder.writeString(stringValue)
            encoder.writeLong(2L)
        }
        6 -> {
            encoder.writeLong(30L)
            encoder.writeBytes(value.bytesValue)
            encoder.writeLong(2L)
        }
        7 -> {
            val reference = value.referenceValue
            encoder.writeLong(37L)
            // Only path segments from index 5 onward are written, each preceded by writeLong(60L);
            // earlier segments of the parsed reference are skipped.
            val path = DocumentPaths.parse(reference)
            for (i in 5 until path.segments.size) {
                val segment = path.getSegment(i)
                encoder.writeLong(60L)
                encoder.writeString(segment)
            }
        }
        8 -> {
            val geoPoint = value.geoPointValue
            encoder.writeLong(45L)
            encoder.writeDouble(geoPoint.latitude)
            encoder.writeDouble(geoPoint.longitude)
        }
        9 -> {
            val arrayValue = value.arrayValue
            encoder.writeLong(50L)
            // Elements are encoded recursively in list order, so nested arrays and maps follow the
            // same rules.
            for (element in arrayValue.valuesList) {
                writeIndexValue(element, encoder)
            }
            encoder.writeLong(2L)
        }
        10 -> {
            // A map whose "__type__" field equals IndexValues.maxValueType is written as the
            // single value Int.MAX_VALUE. Vector values write their dimension count under the
            // number label, then the key "value" as a string and the array recursively, with no
            // trailing 2L. Other maps write each key as a string followed by its value, in the
            // order fieldsMap iterates.
            val type = value.mapValue.fieldsMap["__type__"]
            if (IndexValues.maxValueType == type) {
                encoder.writeLong(Int.MAX_VALUE.toLong())
            } else if (IndexValues.isVectorValue(value)) {
                val fields = value.mapValue.fieldsMap
                encoder.writeLong(53L)
                val dimensions = fields["value"]!!.arrayValue.valuesCount
                encoder.writeLong(15L)
                encoder.writeLong(dimensions.toLong())
                encoder.writeLong(25L)
                encoder.writeString("value")
                writeIndexValue(fields["value"]!!, encoder)
            } else {
                val mapValue = value.mapValue
                encoder.writeLong(55L)
                for ((key, fieldValue) in mapValue.fieldsMap) {
                    encoder.writeLong(25L)
                    encoder.writeString(key)
                    writeIndexValue(fieldValue, encoder)
                }
                encoder.writeLong(2L)
            }
        }
        else -> throw IllegalArgumentException("unknown index value type " + ValueTypeNames.of(value.valueTypeCase))
    }
}

/**
 * Shows one row per asset for audio or text types; for any other assetType the inner column stays
 * empty. The player is wrapped in lazy inside remember, but reading player.value as the
 * DisposableEffect key creates it on the first composition; the effect releases it when the list
 * leaves composition. All audio rows share playingAsset. The outer column animates size changes
 * with a spring.
 */
@Composable
fun AssetLibraryList(
    wrappedAssets: List<WrappedAsset>,
    assetType: AssetType,
    onAssetLongClick: (WrappedAsset) -> Unit,
    onAssetClick: (WrappedAsset) -> Unit,
) {
    val playingAsset = remember { mutableStateOf<WrappedAsset?>(null) }
    val context = LocalContext.current
    val player = remember { lazy { createAudioPlayer(context) } }
    DisposableEffect(player.value) {
        onDispose { player.value.release() }
    }
    Column(modifier = Modifier.animateContentSize(animationSpec = spring())) {
        if (wrappedAssets.isEmpty()) {
            EmptyAssetsContent(assetType)
        } else {
            Column(modifier = Modifier) {
                for (asset in wrappedAssets) {
                    if (assetType == AssetType.Audio) {
                        AudioAssetItem(asset, playingAsset, { player.value }, onAssetClick, onAssetLongClick)
                    } else if (assetType == AssetType.Text) {
                        TextAssetItem(asset as WrappedAsset.TextAsset, onAssetClick, onAssetLongClick)
                    }
                }
            }
        }
        Spacer(Modifier.height(24.dp))
    }
}

/**
 * Paints the theme's scrim color at 75% opacity over whatever area the caller's modifier gives the
 * box.
 */
@Composable
fun Scrim(modifier: Modifier = Modifier) {
    Box(
        modifier.alpha(0.75f)
            .background(MaterialTheme.colorScheme.scrim, RectangleShape)
    )
}

/**
 * Shows one row per adjustment: a slider for Float and Int types and a clickable color row for
 * Color types, each followed by a 16 dp spacer. Callbacks are remembered with onEvent and, where
 * used, the adjustment as keys, so recomposition reuses the same instances. Int ranges are widened
 * to float ranges for the shared PropertySlider, so 0..100 becomes 0f..100f. Each value cast
 * throws if the state holds a different value kind than its type.
 */
@Composable
fun AdjustmentsSheet(
    onBack: () -> Unit,
    onEvent: (Event) -> Unit,
    openColorPicker: (Adjustment) -> Unit,
    title: String,
    adjustments: List<AdjustmentState>,
) {
    val backCallback = remember(onBack) { { onBack() } }
    SheetBackHandler(onBack = backCallback)
    val closeCallback = remember(onEvent) { SheetEventCallback(11, onEvent) }
    SheetHeader(title, onBack, closeCallback)
    Column(sheetContentModifier()) {
        for (state in adjustments) {
            val adjustment = state.adjustment
            val type = adjustment.type
            val value = state.value
            if (type is AdjustmentType.Float) {
                val floatValue = (value as AdjustmentState.Value.Float).value
                val onValueChange = remember(onEvent, adjustment) { AdjustmentChangeCallback(onEvent, adjustment, 1) }
                val onValueChangeFinished = remember(onEvent) { SheetEventCallback(12, onEvent) }
                PropertySlider(adjustment.nameRes, floatValue, onValueChange, onValueChangeFinished, type.valueRange)
            } else if (type is AdjustmentType.Int) {
                val range = type.valueRange
                val valueRange = range.first.toFloat()..range.last.toFloat()
                val intValue = (value as AdjustmentState.Value.Int).value.toFloat()
                val onValueChange = remember(onEvent, adjustment) { AdjustmentChangeCallback(onEvent, adjustment, 2) }
                val onValueChangeFinished = remember(onEvent) { SheetEventCallback(13, onEvent) }
                PropertySlider(adjustment.nameRes, intValue, onValueChange, onValueChangeFinished, valueRange)
            } else if (type is AdjustmentType.Color) {
                val colorValue = value as AdjustmentState.Value.Color
                val colors = propertyItemColors()
                val onClick = remember(openColorPicker, adjustment) { { openColorPicker(adjustment) } }
                PropertyItem(onClick = onClick, colors = colors) {
                    ColorAdjustmentRow(adjustment, colorValue.color)
                }
            }
            Spacer(Modifier.height(16.dp))
        }
    }
}

/**
 * Shows ErrorRetryParts.message in the surface-variant content color with a retry text button
 * under it, centred in a padded full-width column.
 */
@Composable
fun ErrorRetryContent(onRetryClick: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(32.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CompositionLocalProvider(
            LocalContentColor provides MaterialTheme.colorScheme.onSurfaceVariant,
            content = ErrorRetryParts.message
        )
        TextButton(onClick = onRetryClick, content = ErrorRetryParts.retryLabel)
    }
}

@Composable
fun MessageSizeItem(
    messageSize: MessageSize,
    currentMessageSize: MessageSize,
    changeMessageSize: (MessageSize) -> Unit,
) {
    // The option is selected when both sizes are equal; onSelect ignores its Boolean and always
    // reports messageSize.
    val selected = currentMessageSize == messageSize
    val onSelect: (Boolean) -> Unit = remember(changeMessageSize, messageSize) { { changeMessageSize(messageSize) } }
    SelectableOption(selected = selected, onSelect = onSelect) {
        MessageSizeLabel(messageSize)
    }
}

/**
 * Hosts the timeline content in a box as tall as the state's height, with two pointer handlers,
 * one for zoom gestures and one for taps. Both pointerInput calls use Unit as their key, so their
 * gesture coroutines start once and recomposition does not restart them.
 */
@Composable
fun TimelineContainer(
    timelineState: TimelineState,
    onEvent: (Event) -> Unit,
    content: @Composable BoxWithConstraintsScope.() -> Unit,
) {
    val zoomState = timelineState.zoomState
    val modifier = Modifier.fillMaxWidth()
        .padding(top = TimelineConfiguration.topPadding)
        .height(timelineState.height.value)
        .pointerInput(Unit) { handleTimelineZoom(zoomState, timelineState) }
    val tapHandler: suspend androidx.compose.ui.input.pointer.PointerInputScope.() -> Unit =
        remember(onEvent) { { handleTimelineTap(onEvent) } }
    BoxWithConstraints(modifier = modifier.pointerInput(Unit, tapHandler)) {
        content()
    }
}

/**
 * Builds the speaker icon on first use and caches it in volumeHighIcon, so later calls return the
 * same ImageVector.
 */
fun getVolumeHighIcon(): ImageVector {
    if (volumeHighIcon != null) {
        return volumeHighIcon!!
    }
    volumeHighIcon = ImageVector.Builder(
        name = "Volumehigh",
        defaultWidth = 24.0.dp,
        defaultHeight = 24.0.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f
    ).apply {
        path(
            fill = SolidColor(Color(0xFF46464F)), stroke = null, strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero
        ) {
            moveTo(14.0f, 3.2305f)
            verticalLineTo(5.2905f)
            curveTo(16.89f, 6.1505f, 19.0f, 8.8305f, 19.0f, 12.0005f)
            curveTo(19.0f, 15.1705f, 16.89f, 17.8405f, 14.0f, 18.7005f)
            verticalLineTo(20.7705f)
            curveTo(18.0f, 19.8605f, 21.0f, 16.2805f, 21.0f, 12.0005f)
            curveTo(21.0f, 7.7205f, 18.0f, 4.1405f, 14.0f, 3.2305f)
            close()
            moveTo(16.5f, 12.0005f)
            curveTo(16.5f, 10.2305f, 15.5f, 8.7105f, 14.0f, 7.9705f)
            verticalLineTo(16.0005f)
            curveTo(15.5f, 15.2905f, 16.5f, 13.7605f, 16.5f, 12.0005f)
            close()
            moveTo(3.0f, 9.0005f)
            verticalLineTo(15.0005f)
            horizontalLineTo(7.0f)
            lineTo(12.0f, 20.0005f)
            verticalLineTo(4.0005f)
            lineTo(7.0f, 9.0005f)
            horizontalLineTo(3.0f)
            close()
        }
    }.build()
    return volumeHighIcon!!
}

/**
 * Module-level caches for lazily built icons; audioIcon is public, so code outside this file can
 * read or replace it.
 */
private var imageIcon: ImageVector? = null
private var videoIcon: ImageVector? = null
var audioIcon: ImageVector? = null
private var volumeHighIcon: ImageVector? = null

private var duplicateIcon: ImageVector? = null
/**
 * Builds the duplicate icon on first read and caches it. The first path draws a rounded frame with
 * a dashed outline below and left of it, the second one more dash on the bottom edge, and the
 * third a plus sign inside the frame.
 */
val DuplicateIcon: ImageVector
    get() {
        if (duplicateIcon != null) return duplicateIcon!!
        duplicateIcon = ImageVector.Builder(
            name = "Duplicate",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF46464F)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero
            ) {
                moveTo(4f, 22f)
                curveTo(3.45f, 22f, 2.979f, 21.8043f, 2.587f, 21.413f)
                curveTo(2.1957f, 21.021f, 2f, 20.55f, 2f, 20f)
                horizontalLineTo(4f)
                verticalLineTo(22f)
                close()
                moveTo(2f, 18.5f)
                verticalLineTo(16.5f)
                horizontalLineTo(4f)
                verticalLineTo(18.5f)
                horizontalLineTo(2f)
                close()
                moveTo(2f, 15f)
                verticalLineTo(13f)
                horizontalLineTo(4f)
                verticalLineTo(15f)
                horizontalLineTo(2f)
                close()
                moveTo(2f, 11.5f)
                verticalLineTo(9.5f)
                horizontalLineTo(4f)
                verticalLineTo(11.5f)
                horizontalLineTo(2f)
                close()
                moveTo(2f, 8f)
                curveTo(2f, 7.45f, 2.1957f, 6.9793f, 2.587f, 6.588f)
                curveTo(2.979f, 6.196f, 3.45f, 6f, 4f, 6f)
                verticalLineTo(8f)
                horizontalLineTo(2f)
                close()
                moveTo(5.5f, 22f)
                verticalLineTo(20f)
                horizontalLineTo(7.5f)
                verticalLineTo(22f)
                horizontalLineTo(5.5f)
                close()
                moveTo(8f, 18f)
                curveTo(7.45f, 18f, 6.9793f, 17.8043f, 6.588f, 17.413f)
                curveTo(6.196f, 17.021f, 6f, 16.55f, 6f, 16f)
                verticalLineTo(4f)
                curveTo(6f, 3.45f, 6.196f, 2.979f, 6.588f, 2.587f)
                curveTo(6.9793f, 2.1957f, 7.45f, 2f, 8f, 2f)
                horizontalLineTo(20f)
                curveTo(20.55f, 2f, 21.021f, 2.1957f, 21.413f, 2.587f)
                curveTo(21.8043f, 2.979f, 22f, 3.45f, 22f, 4f)
                verticalLineTo(16f)
                curveTo(22f, 16.55f, 21.8043f, 17.021f, 21.413f, 17.413f)
                curveTo(21.021f, 17.8043f, 20.55f, 18f, 20f, 18f)
                horizontalLineTo(8f)
                close()
                moveTo(8f, 16f)
                horizontalLineTo(20f)
                verticalLineTo(4f)
                horizontalLineTo(8f)
                verticalLineTo(16f)
                close()
                moveTo(9f, 22f)
                verticalLineTo(20f)
                horizontalLineTo(11f)
                verticalLineTo(22f)
                horizontalLineTo(9f)
                close()
                moveTo(16f, 22f)
                verticalLineTo(20f)
                horizontalLineTo(18f)
                curveTo(18f, 20.55f, 17.8043f, 21.021f, 17.413f, 21.413f)
                curveTo(17.021f, 21.8043f, 16.55f, 22f, 16f, 22f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF46464F)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero
            ) {
                moveTo(12.5f, 20f)
                verticalLineTo(22f)
                horizontalLineTo(14.5f)
                verticalLineTo(20f)
                horizontalLineTo(12.5f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF46464F)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f, pathFillType = PathFillType.NonZero
            ) {
                moveTo(15f, 14f)
                horizontalLineTo(13f)
                verticalLineTo(11f)
                horizontalLineTo(10f)
                verticalLineTo(9f)
                horizontalLineTo(13f)
                verticalLineTo(6f)
                horizontalLineTo(15f)
                verticalLineTo(9f)
                horizontalLineTo(18f)
                verticalLineTo(11f)
                horizontalLineTo(15f)
                verticalLineTo(14f)
                close()
            }
        }.build()
        return duplicateIcon!!
    }

/**
 * Returns a bitmap for drawable, sized by sizeSpec and scale. A BitmapDrawable's own bitmap is
 * reused when its config equals the requested one, with null or hardware requests counting as
 * ARGB_8888.
 */
fun drawableToBitmap(
    drawable: Drawable,
    bitmapConfigParam: Bitmap.Config?,
    sizeSpec: Size,
    scale: Scale,
    allowInexactSize: Boolean,
): Bitmap {
    if (drawable is BitmapDrawable) {
        val bitmap = drawable.bitmap
        val bitmapConfig = if (bitmapConfigParam != null && !bitmapConfigParam.isHardware) bitmapConfigParam else Bitmap.Config.ARGB_8888
        if (bitmap.config == bitmapConfig) {
            if (allowInexactSize) {
                return bitmap
            }
            // When inexact sizes are not allowed, the bitmap is reused only if the scale factor is
            // exactly 1.0; with Size.ORIGINAL the target equals the bitmap size, which always
            // gives 1.0.
            if (computeSizedImageScale(
                    bitmap.width,
                    bitmap.height,
                    if (sizeSpec == Size.ORIGINAL) bitmap.width else toPx(sizeSpec.width, scale),
                    if (sizeSpec == Size.ORIGINAL) bitmap.height else toPx(sizeSpec.height, scale),
                    scale
                ) == 1.0
            ) {
                return bitmap
            }
        }
    }
    val mutatedDrawable = drawable.mutate()
    // Sizes of zero or less, as with drawables that report no intrinsic size, fall back to 512.
    // Example: a 100×50 drawable with target 200×200 and FIT gives factor min(2, 4) = 2 and a
    // 200×100 bitmap; FILL gives 4 and 400×200.
    val intrinsicWidth = ((mutatedDrawable as? BitmapDrawable)?.bitmap?.width ?: mutatedDrawable.intrinsicWidth)
        .takeIf { it > 0 } ?: 512
    val intrinsicHeight = ((mutatedDrawable as? BitmapDrawable)?.bitmap?.height ?: mutatedDrawable.intrinsicHeight)
        .takeIf { it > 0 } ?: 512
    val multiplier = computeSizedImageScale(
        intrinsicWidth,
        intrinsicHeight,
        if (sizeSpec == Size.ORIGINAL) intrinsicWidth else toPx(sizeSpec.width, scale),
        if (sizeSpec == Size.ORIGINAL) intrinsicHeight else toPx(sizeSpec.height, scale),
        scale
    )
    val bitmapWidth = (intrinsicWidth * multiplier).roundToInt()
    val bitmapHeight = (multiplier * intrinsicHeight).roundToInt()
    // Hardware configs are replaced because a software Canvas cannot draw into a hardware bitmap.
    val bitmapConfig = if (bitmapConfigParam == null || bitmapConfigParam.isHardware) {
        Bitmap.Config.ARGB_8888
    } else {
        bitmapConfigParam
    }
    val bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, bitmapConfig)
    // The drawable's bounds are saved, set to the bitmap size for drawing, then restored, so the
    // caller's drawable keeps its own bounds.
    val bounds = mutatedDrawable.bounds
    val left = bounds.left
    val top = bounds.top
    val right = bounds.right
    val bottom = bounds.bottom
    mutatedDrawable.setBounds(0, 0, bitmapWidth, bitmapHeight)
    mutatedDrawable.draw(Canvas(bitmap))
    mutatedDrawable.setBounds(left, top, right, bottom)
    return bitmap
}

fun computeSizedImageScale(
    sourceWidth: Int,
    sourceHeight: Int,
    targetImageWidth: Int,
    targetImageHeight: Int,
    scale: Scale
): Double {
    // FILL takes the larger ratio so the image covers the whole target, FIT the smaller so it fits
    // inside. A zero source dimension gives an infinite ratio in double arithmetic. Example:
    // 100×50 onto 300×300 gives ratios 3 and 6, so FILL returns 6 and FIT returns 3.
    val widthScale = targetImageWidth.toDouble() / sourceWidth
    val heightScale = targetImageHeight.toDouble() / sourceHeight
    return when (scale) {
        Scale.FILL -> max(widthScale, heightScale)
        Scale.FIT -> min(widthScale, heightScale)
    }
}

/**
 * Whether block id is a track of the scene's video (TimelineController: a block whose parent is
 * one lies in the background track).
 */
fun EngineBlockApi.isVisibleVideo(id: Int): Boolean = getType(id) == "//ly.img.ubq/track"
