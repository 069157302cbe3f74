/*
 * Calls four material3 composables whose JVM names carry a suffix. Each one is looked up once,
 * lazily, with Class.forName and getMethod, and then called as a static method. The parameter
 * class lists must match the compiled signature exactly. Colours, font sizes, letter spacing and
 * line height appear as primitive long, and dp values as primitive float. A missing class or
 * method therefore surfaces only at a wrapper's first call, as ClassNotFoundException or
 * NoSuchMethodException. After that first call the cached Method is reused.
 */
package app.swipe

import androidx.compose.material3.ListItemColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.window.DialogProperties

// Binding (README, "The Compose binding"): material3's AlertDialog and ListItem in
// compiled form, as the swipe package's restart lambdas call them: AlertDialog (ContentSlotLambda)
// and TextFieldDefaults, which is ListItem (ContentLambda; LayoutConfig its ListItemColors), and
// TextButtonComposable, which is Text of a String (ParamsInvoker) or of an AnnotatedString with its
// inline content (StateCallAdapter). Their JVM names are mangled (value-class parameters), so they
// are reached by reflection.
typealias LayoutConfig = ListItemColors

/**
 * A composable lambda in compiled form takes a composer and a changed int, so every content slot
 * is looked up as Function2.
 */
private val slot = Function2::class.java
/**
 * getMethod matches primitive parameters only by their primitive classes (int, long, float), never
 * by the boxed ones, so javaPrimitiveType is needed here.
 */
private val int = Int::class.javaPrimitiveType
private val long = Long::class.javaPrimitiveType
private val float = Float::class.javaPrimitiveType

/**
 * In order: the dismiss callback, confirm slot, modifier, four slots, shape, four colours, tonal
 * elevation, properties, composer, then changed, changed1 and defaults.
 */
private val alertDialog by lazy {
    Class.forName("androidx.compose.material3.AndroidAlertDialog_androidKt").getMethod(
        "AlertDialog-Oix01E0", Function0::class.java, slot, Modifier::class.java, slot, slot, slot, slot, Shape::class.java,
        long, long, long, long, float, DialogProperties::class.java, Composer::class.java, int, int, int,
    )
}

/**
 * The two floats are tonal and shadow elevation. They are followed by the composer, the changed
 * flags and the defaults mask.
 */
private val listItem by lazy {
    Class.forName("androidx.compose.material3.ListItemKt").getMethod(
        "ListItem-HXNGIdc", slot, Modifier::class.java, slot, slot, slot, slot, ListItemColors::class.java, float, float,
        Composer::class.java, int, int,
    )
}

/**
 * The parameter list is shared by both Text overloads and differs only in the text's class. For
 * the annotated form, inlineContent inserts Map between minLines and onTextLayout. The plain form
 * passes no extra classes, so the spread adds nothing.
 */
private fun text(first: Class<*>, name: String, vararg inlineContent: Class<*>) =
    Class.forName("androidx.compose.material3.TextKt").getMethod(
        name, first, Modifier::class.java, long, long, FontStyle::class.java, FontWeight::class.java, FontFamily::class.java, long,
        TextDecoration::class.java, TextAlign::class.java, long, int, Boolean::class.javaPrimitiveType, int, int, *inlineContent,
        Function1::class.java, TextStyle::class.java, Composer::class.java, int, int, int,
    )

/**
 * Each lazy block resolves its overload once, on the first call of the wrapper that uses it.
 */
private val plainText by lazy { text(String::class.java, "Text--4IGK_g") }

private val annotatedText by lazy { text(AnnotatedString::class.java, "Text-IbK3jfQ", Map::class.java) }

/**
 * Kotlin boxes the Long, Int and Boolean arguments for invoke, and reflection unboxes them into
 * the long, int and boolean slots of the lookup.
 */
fun TextButtonComposable(
    text: String, modifier: Modifier, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
    fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long,
    overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Function1<*, *>?, style: TextStyle,
    composer: Composer, changed: Int, changed1: Int, defaults: Int,
) {
    // The receiver is null because the target is a top-level static function. An exception thrown
    // inside the composable reaches the caller wrapped in InvocationTargetException.
    plainText.invoke(
        null, text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight,
        overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults,
    )
}

/**
 * Here inlineContent sits after minLines, the same place where the lookup inserted Map.
 */
fun TextButtonComposable(
    text: AnnotatedString, modifier: Modifier, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
    fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long,
    overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, inlineContent: Map<*, *>, onTextLayout: Function1<*, *>?,
    style: TextStyle, composer: Composer, changed: Int, changed1: Int, defaults: Int,
) {
    annotatedText.invoke(
        null, text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight,
        overflow, softWrap, maxLines, minLines, inlineContent, onTextLayout, style, composer, changed, changed1, defaults,
    )
}

/**
 * The order of arguments must mirror the getMethod list. Swapping two of the colour longs would
 * pass the lookup but draw the wrong colours.
 */
fun AlertDialog(
    onDismissRequest: () -> Unit,
    confirmButton: (Composer, Int) -> Unit,
    modifier: Modifier,
    dismissButton: (Composer, Int) -> Unit,
    icon: (Composer, Int) -> Unit,
    title: (Composer, Int) -> Unit,
    text: (Composer, Int) -> Unit,
    shape: Shape,
    containerColor: Long,
    iconContentColor: Long,
    titleContentColor: Long,
    textContentColor: Long,
    tonalElevation: Float,
    properties: DialogProperties,
    composer: Composer,
    changed: Int,
    changed1: Int,
    defaults: Int,
) {
    // The invoke arguments are in the same order as the method was resolved, with null as the
    // receiver of the static method.
    alertDialog.invoke(
        null, onDismissRequest, confirmButton, modifier, dismissButton, icon, title, text, shape, containerColor, iconContentColor,
        titleContentColor, textContentColor, tonalElevation, properties, composer, changed, changed1, defaults,
    )
}

/**
 * colors is typed as LayoutConfig, which is ListItemColors, so it fits the ListItemColors class in
 * the lookup.
 */
fun TextFieldDefaults(
    headlineContent: (Composer, Int) -> Unit,
    modifier: Modifier,
    overlineContent: (Composer, Int) -> Unit,
    supportingContent: (Composer, Int) -> Unit,
    leadingContent: (Composer, Int) -> Unit,
    trailingContent: (Composer, Int) -> Unit,
    colors: LayoutConfig,
    tonalElevation: Float,
    shadowElevation: Float,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    // The two elevation floats are boxed here and unboxed into the float slots that listItem was
    // resolved with.
    listItem.invoke(
        null, headlineContent, modifier, overlineContent, supportingContent, leadingContent, trailingContent, colors, tonalElevation,
        shadowElevation, composer, changed, defaults,
    )
}

/** The collector of a control's current interactions (z0.t_2), as LoadAndCollect makes it (kind 0). */
typealias SaveState = z0.t_2
