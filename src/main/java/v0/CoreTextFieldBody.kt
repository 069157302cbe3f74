@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE", "UNCHECKED_CAST")

package v0

// Binding (README, "The Compose binding"): what com.bumptech.glide.d_2.g (the core text
// field) names in v0, bound to the served foundation. K0_2(delegate, scope) a new text field state;
// p0_2 a text delegate (defaults-mask form); N_2.b the delegate brought up to date; P0_2.a a visual
// transformation applied with its offsets checked; I0_2 the field's scroller position (f.k() its
// saver), N0_2 its undo manager. The state's q is what its value changes are handed to, t its
// selection paint (f its colour), p its keyboard action runner (a the actions, b the focus manager,
// c the session that the keyboard is hidden through), i its untransformed text, c its edit processor
// (a its value, b its buffer: c() the composition, d and e the composition's ends, f(start, end)
// the selection, e(start, end) the composition), r its value-change handler. A session's b(old, new)
// updates its state; the undo manager's f forces the next snapshot, e is the time of the last one.
// The manager's c, e, f, g, h, i, j and q are its value-change handler, value, clipboard, toolbar,
// haptics, focus requester, editability and touch selection observer. The lambdas (E_2, F_2, J_2,
// t0_2, w0_2, x_2, z0_2, H0_2, C_2) are foundation's own pieces of the core text field.

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.text.KeyboardActionRunner
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.TextDelegate
import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.foundation.text.UndoManager
import androidx.compose.foundation.text.cursor
import androidx.compose.foundation.text.detectDragGesturesAfterLongPressWithObserver
import androidx.compose.foundation.text.filterWithValidation
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.isSelectionHandleInVisibleBound
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.foundation.text.textFieldKeyInput
import androidx.compose.foundation.text.textFieldScrollable
import androidx.compose.foundation.text.updateTextDelegate
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RecomposeScope
import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.TextToolbar
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.EditProcessor
import androidx.compose.ui.text.input.EditingBuffer
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputService
import androidx.compose.ui.text.input.TextInputSession
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

typealias I0_2 = TextFieldScrollerPosition

typealias N0_2 = UndoManager

/** K0_2(textDelegate, recomposeScope): a new text field state (no keyboard controller of its own). */
fun K0_2(textDelegate: Any, recomposeScope: RecomposeScope): LegacyTextFieldState =
    LegacyTextFieldState(textDelegate as TextDelegate, recomposeScope, null)

private fun overflow(value: Int): TextOverflow = when (value) {
    2 -> TextOverflow.Ellipsis
    3 -> TextOverflow.Visible
    else -> TextOverflow.Clip
}

/**
 * p0_2(text, style, maxLines, minLines, softWrap, overflow, density, fontFamilyResolver, defaults): a
 * text delegate; defaults bits 2, 3, 5 and 8 take maxLines, minLines, overflow and the placeholders
 * at their defaults.
 */
fun p0_2(
    text: AnnotatedString, style: TextStyle?, maxLines: Int, minLines: Int, softWrap: Boolean, overflow: Int,
    density: Density, fontFamilyResolver: FontFamily.Resolver, defaults: Int,
): Any = TextDelegate(
    text, style!!,
    if (defaults and 4 != 0) Int.MAX_VALUE else maxLines,
    if (defaults and 8 != 0) 1 else minLines,
    softWrap,
    if (defaults and 0x20 != 0) TextOverflow.Clip else overflow(overflow),
    density, fontFamilyResolver, emptyList(),
)

object N_2 {
    /** The text delegate brought up to date (a new one where anything changed). */
    @JvmStatic
    fun b(
        current: Any, text: AnnotatedString, style: TextStyle?, density: Density,
        fontFamilyResolver: FontFamily.Resolver, softWrap: Boolean, overflow: Int, maxLines: Int, minLines: Int,
        placeholders: List<*>,
    ): Any = updateTextDelegate(current as TextDelegate, text, style!!, density, fontFamilyResolver, softWrap, overflow(overflow),
        maxLines, minLines, placeholders as List<AnnotatedString.Range<androidx.compose.ui.text.Placeholder>>)
}

object P0_2 {
    @JvmStatic
    fun a(visualTransformation: VisualTransformation?, text: AnnotatedString): TransformedText =
        visualTransformation!!.filterWithValidation(text)
}

val TextFieldScrollerPosition.Companion.f: TextFieldScrollerPosition.Companion
    get() = this

fun TextFieldScrollerPosition.Companion.k(): Saver<Any, Any> = this.Saver as Saver<Any, Any>

/** Whether IME options ask for one line (a). */
val ImeOptions.a: Boolean
    get() = singleLine

val TransformedText.a: AnnotatedString
    get() = text

val TransformedText.b: OffsetMapping
    get() = offsetMapping

/** A text field value's composition (c); a range's a its packed value (start high, end low). */
val TextFieldValue.c: TextRange?
    get() = this.composition

val TextRange.a: Long
    get() = (start.toLong() shl 32) or (end.toLong() and 0xffffffffL)

val TextSelectionColors.b: Long
    get() = backgroundColor.value.toLong()

var LegacyTextFieldState.q: Function1<*, *>
    get() = getPrivateField(this, "onValueChangeOriginal") as Function1<*, *>
    set(value) = setPrivateField(this, "onValueChangeOriginal", value)

/** The state's selection paint: f sets its colour (the selection background that the field draws). */
class SelectionPaint(private val state: LegacyTextFieldState) {
    fun f(color: Long) {
        state.selectionBackgroundColor = Color(color.toULong())
        state.highlightPaint.color = Color(color.toULong())
    }
}

val LegacyTextFieldState.t: SelectionPaint
    get() = SelectionPaint(this)

/** The state's keyboard action runner, as a view (its class is Kotlin-internal). */
val LegacyTextFieldState.p: ActionRunner
    get() = ActionRunner(getPrivateField(this, "keyboardActionRunner") as KeyboardActionRunner)

var LegacyTextFieldState.i: AnnotatedString?
    get() = untransformedText
    set(value) {
        untransformedText = value
    }

val LegacyTextFieldState.c: EditProcessor
    get() = processor

val LegacyTextFieldState.r: (TextFieldValue) -> Unit
    get() = onValueChange

/** A keyboard action runner: a its actions, b its focus manager, c the session that it hides and shows the keyboard through. */
class ActionRunner(private val runner: KeyboardActionRunner) {
    var a: KeyboardActions?
        get() = runner.keyboardActions
        set(value) {
            runner.keyboardActions = value!!
        }

    var b: FocusManager?
        get() = runner.focusManager
        set(value) {
            runner.focusManager = value!!
        }

    var c: TextInputSession?
        get() = (getPrivateField(runner, "keyboardController") as? SessionKeyboard)?.session
        set(value) = setPrivateField(runner, "keyboardController", SessionKeyboard(value))
}

private class SessionKeyboard(@JvmField val session: TextInputSession?) : SoftwareKeyboardController {
    override fun show() {
        session?.showSoftwareKeyboard()
    }

    override fun hide() {
        session?.hideSoftwareKeyboard()
    }
}

var EditProcessor.a: TextFieldValue
    get() = mBufferState
    set(value) = setPrivateField(this, "mBufferState", value)

var EditProcessor.b: EditingBuffer
    get() = mBuffer
    set(value) = setPrivateField(this, "mBuffer", value)

fun EditingBuffer.c(): TextRange? = this.composition

var EditingBuffer.d: Int
    get() = compositionStart
    set(value) = setPrivateField(this, "compositionStart", value)

var EditingBuffer.e: Int
    get() = compositionEnd
    set(value) = setPrivateField(this, "compositionEnd", value)

fun EditingBuffer.f(start: Int, end: Int) = setSelection(start, end)

fun EditingBuffer.e(start: Int, end: Int) = setComposition(start, end)

fun TextInputSession.b(oldValue: TextFieldValue?, newValue: TextFieldValue) = updateState(oldValue, newValue)

val UndoManager.f: Boolean
    get() = getPrivateField(this, "forceNextSnapshot") as Boolean

var UndoManager.e: Long?
    get() = getPrivateField(this, "lastSnapshot") as Long?
    set(value) = setPrivateField(this, "lastSnapshot", value)

fun UndoManager.a(value: TextFieldValue) = makeSnapshot(value)

var TextFieldSelectionManager.c: Function1<*, *>
    get() = onValueChange
    set(value) {
        onValueChange = value as (TextFieldValue) -> Unit
    }

val TextFieldSelectionManager.e: MutableState<TextFieldValue>
    get() = getPrivateField(this, "value\$delegate") as MutableState<TextFieldValue>

var TextFieldSelectionManager.f: ClipboardManager?
    get() = clipboardManager
    set(value) {
        clipboardManager = value
    }

var TextFieldSelectionManager.g: TextToolbar?
    get() = textToolbar
    set(value) {
        textToolbar = value
    }

var TextFieldSelectionManager.h: HapticFeedback?
    get() = hapticFeedBack
    set(value) {
        hapticFeedBack = value
    }

var TextFieldSelectionManager.i: FocusRequester?
    get() = focusRequester
    set(value) {
        focusRequester = value
    }

val TextFieldSelectionManager.j: MutableState<Boolean>
    get() = getPrivateField(this, "editable\$delegate") as MutableState<Boolean>

val TextFieldSelectionManager.q: Any
    get() = touchSelectionObserver

private fun coreTextFieldLambda(name: String, vararg args: Any?): Any {
    val constructor = Class.forName("androidx.compose.foundation.text.CoreTextFieldKt\$CoreTextField\$$name")
        .declaredConstructors.single()
    constructor.isAccessible = true
    return constructor.newInstance(*args)
}

/** E_2(...): the field's focus change (starts or ends the input session where a text input service is given). */
fun E_2(
    state: LegacyTextFieldState, textInputService: TextInputService?, value: TextFieldValue, imeOptions: ImeOptions?,
    offsetMapping: OffsetMapping, manager: TextFieldSelectionManager, coroutineScope: CoroutineScope,
    bringIntoViewRequester: BringIntoViewRequester,
): (FocusState) -> Unit = coreTextFieldLambda("focusModifier\$1\$1", state, textInputService != null, false,
    textInputService, value, imeOptions, offsetMapping, manager, coroutineScope, bringIntoViewRequester) as (FocusState) -> Unit

/** F_2(state, focusRequester, readOnly, manager, offsetMapping): the field's tap (focus, cursor, selection). */
fun F_2(
    state: LegacyTextFieldState, focusRequester: FocusRequester, readOnly: Boolean, manager: TextFieldSelectionManager,
    offsetMapping: OffsetMapping,
): (Offset) -> Unit = coreTextFieldLambda("pointerModifier\$2\$1", state, focusRequester, readOnly, true, manager,
    offsetMapping) as (Offset) -> Unit

/**
 * F_2(state, manager, offsetMapping, value, enabled): the field placed on screen. It keeps its
 * coordinates and, when enabled, shows or hides the toolbar and the handles and tells the input
 * session where the focused rect is.
 */
fun F_2(
    state: LegacyTextFieldState, manager: TextFieldSelectionManager, offsetMapping: OffsetMapping, value: TextFieldValue,
    enabled: Boolean,
): (LayoutCoordinates) -> Unit = { coordinates ->
    state.layoutCoordinates = coordinates
    state.layoutResult?.innerTextFieldCoordinates = coordinates
    if (enabled) {
        if (state.handleState == androidx.compose.foundation.text.HandleState.Selection) {
            if (state.showFloatingToolbar) manager.showSelectionToolbar() else manager.hideSelectionToolbar()
            state.showSelectionHandleStart = manager.isSelectionHandleInVisibleBound(true)
            state.showSelectionHandleEnd = manager.isSelectionHandleInVisibleBound(false)
            state.showCursorHandle = value.selection.collapsed
        } else if (state.handleState == androidx.compose.foundation.text.HandleState.Cursor) {
            state.showCursorHandle = manager.isSelectionHandleInVisibleBound(true)
        }
        com.bumptech.glide.d_2.Q(state, value, offsetMapping)
    }
    val layoutResult = state.layoutResult
    val session = state.inputSession
    if (layoutResult != null && session != null && state.hasFocus) {
        androidx.compose.foundation.text.TextFieldDelegate.updateTextLayoutResult(session, value, offsetMapping, layoutResult)
    }
}

/** J_2(...): the field's semantics (text, selection, editing actions). */
fun J_2(
    imeOptions: ImeOptions?, transformed: TransformedText, value: TextFieldValue, enabled: Boolean, readOnly: Boolean,
    state: LegacyTextFieldState, offsetMapping: OffsetMapping, manager: TextFieldSelectionManager,
    focusRequester: FocusRequester,
): (SemanticsPropertyReceiver) -> Unit = semanticsLambda(transformed, value, enabled, readOnly, imeOptions, state,
    offsetMapping, manager, focusRequester)

private fun semanticsLambda(
    transformed: TransformedText, value: TextFieldValue, enabled: Boolean, readOnly: Boolean, imeOptions: ImeOptions?,
    state: LegacyTextFieldState, offsetMapping: OffsetMapping, manager: TextFieldSelectionManager,
    focusRequester: FocusRequester,
): (SemanticsPropertyReceiver) -> Unit {
    // The served block's flags are, in its field order: enabled, isPassword (not given here: false), readOnly.
    return coreTextFieldLambda("semanticsModifier\$1\$1", transformed, value, enabled, false, readOnly,
        imeOptions, state, offsetMapping, manager, focusRequester) as (SemanticsPropertyReceiver) -> Unit
}

/** t0_2(cursorBrush, state, value, offsetMapping, 0): the blinking cursor, as a composed modifier's factory. */
fun t0_2(
    cursorBrush: Brush?, state: LegacyTextFieldState, value: TextFieldValue, offsetMapping: OffsetMapping, kind: Int,
): (Modifier, Composer, Int) -> Modifier {
    check(kind == 0) { "no cursor kind $kind" }
    return { _, _, _ -> Modifier.cursor(state, value, offsetMapping, cursorBrush!!, true) }
}

/** w0_2(observer, continuation): the touch selection's long-press drag gestures. */
@Suppress("UNUSED_PARAMETER")
fun w0_2(observer: Any, continuation: Any?): suspend PointerInputScope.() -> Unit = {
    detectDragGesturesAfterLongPressWithObserver(observer as androidx.compose.foundation.text.TextDragObserver)
}

/**
 * x_2(state, 0): the effect that ends the input session of a focused field when it leaves the
 * composition (app.activity.ReleaseTask kind 4); x_2(state, 1): the decoration box placed on screen.
 */
fun x_2(state: LegacyTextFieldState, kind: Int): Function1<*, *> = when (kind) {
    0 -> { _: DisposableEffectScope -> app.activity.ReleaseTask(state, 4) as DisposableEffectResult }
    1 -> coreTextFieldLambda("decorationBoxModifier\$1", state) as Function1<*, *>
    else -> error("no kind $kind")
}

/** z0_2(...): the field's hardware key input, as a composed modifier's factory. */
fun z0_2(
    state: LegacyTextFieldState, manager: TextFieldSelectionManager, value: TextFieldValue, editable: Boolean,
    singleLine: Boolean, offsetMapping: OffsetMapping, undoManager: UndoManager, onValueChange: (TextFieldValue) -> Unit,
): (Modifier, Composer, Int) -> Modifier = { _, _, _ ->
    Modifier.textFieldKeyInput(state, manager, value, onValueChange, editable, singleLine, offsetMapping, undoManager,
        ImeAction.Default)
}

/** H0_2(scrollerPosition, enabled, interactionSource): the field's scrolling, as a composed modifier's factory. */
fun H0_2(
    scrollerPosition: TextFieldScrollerPosition, enabled: Boolean, interactionSource: MutableInteractionSource?,
): (Modifier, Composer, Int) -> Modifier = { _, _, _ ->
    Modifier.textFieldScrollable(scrollerPosition, interactionSource, enabled)
}

/** C_2(...): the field's inner content (the decoration box around the laid-out text, cursor and handles). */
fun C_2(
    decorationBox: Function3<*, *, *, *>?, changed1: Int, state: LegacyTextFieldState, textStyle: TextStyle?, minLines: Int,
    maxLines: Int, scrollerPosition: TextFieldScrollerPosition, value: TextFieldValue,
    visualTransformation: VisualTransformation?, cursorModifier: Modifier, drawModifier: Modifier,
    onPositionedModifier: Modifier, magnifierModifier: Modifier, bringIntoViewRequester: BringIntoViewRequester,
    manager: TextFieldSelectionManager, showHandleAndMagnifier: Boolean, readOnly: Boolean, onTextLayout: Function1<*, *>?,
    offsetMapping: OffsetMapping, density: Density,
): kotlin.jvm.functions.Function2<Composer, Int, Unit> = coreTextFieldLambda("5", decorationBox, state, textStyle, minLines, maxLines, scrollerPosition,
    value, visualTransformation, cursorModifier, drawModifier, onPositionedModifier, magnifierModifier, bringIntoViewRequester,
    manager, showHandleAndMagnifier, readOnly, onTextLayout, offsetMapping, density) as kotlin.jvm.functions.Function2<Composer, Int, Unit>

/** t0_2(pagesState, cellHeight, page, requested, 3): a page cell's card content, the page's thumbnail (app.editor.PagesGridCells). */
@Suppress("UNUSED_PARAMETER")
fun t0_2(
    state: app.editor.EditorPagesState, height: androidx.compose.runtime.MutableState<Any?>, item: Any?,
    requested: androidx.compose.runtime.MutableState<Any?>, kind: Int,
): Any = app.editor.PagesGridCells(kind, item, height)
