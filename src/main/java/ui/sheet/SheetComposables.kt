@file:OptIn(ExperimentalFoundationApi::class)
@file:Suppress("UNCHECKED_CAST")

package ui.sheet

import android.content.res.Resources
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.exponentialDecay
import androidx.compose.animation.core.snap
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

// The editor's sheet as composables (ModalSheet hands them the composer).

/** A sheet state resting at [initial]; without [animated] the sheet jumps to its anchors. */
fun createSheetState(spec: AnimationSpec<*>, confirmValueChange: Function1<*, *>, initial: SheetValue, animated: Boolean): SheetState {
    val density = Density(Resources.getSystem().displayMetrics.density)
    return ValueHolder(
        AnchoredDraggableState(
            initial,
            positionalThreshold = { SheetStateSaver.positionalThreshold.invoke(density, it) as Float },
            // The fling speed (125 dp a second) from which a drag's end goes on to the next anchor.
            velocityThreshold = { with(density) { 125.dp.toPx() } },
            snapAnimationSpec = if (animated) spec as AnimationSpec<Float> else snap(),
            decayAnimationSpec = exponentialDecay(),
            confirmValueChange = confirmValueChange as (SheetValue) -> Boolean,
        ),
    )
}

/** What the sheet's state is saved as (its settled value) and restored from. */
fun sheetStateSaver(spec: AnimationSpec<*>, confirmValueChange: Function1<*, *>, animated: Boolean): Saver<SheetState, SheetValue> =
    Saver(
        save = { SheetStateSaver.save.invoke(this, it) as SheetValue },
        restore = { createSheetState(spec, confirmValueChange, it, animated) },
    )

/** The sheet's state, made hidden by SheetStateFactory and kept across saved instance states. */
@Composable
fun rememberSheetState(spec: AnimationSpec<*>, confirmValueChange: Function1<*, *>, animated: Boolean): SheetState =
    rememberSaveable(saver = sheetStateSaver(spec, confirmValueChange, animated)) {
        SheetStateFactory(spec, confirmValueChange, animated).invoke() as SheetState
    }

/** The screen's content under a scrim, and the sheet over it (SheetLayout) at its anchors. */
@Composable
fun SheetLayoutContent(
    content: Function3<*, *, *, *>,
    modifier: Modifier,
    sheetState: SheetState,
    shape: Shape,
    elevation: Float,
    containerColor: Long,
    contentColor: Long,
    dismissible: Boolean,
    title: String,
    header: Function2<Composer, Int, Unit>,
) {
    val scope = rememberCoroutineScope()
    val strategy = remember(sheetState, scope) { SheetAnchorsStrategy(sheetState, scope) }
    BoxWithConstraints(modifier.fillMaxSize()) {
        SheetLayout(
            sheetState, strategy, shape, containerColor, contentColor, elevation, 0,
            header, title, dismissible, scope, content,
        ).invoke(this, currentComposer, 0)
    }
}

/** The sheet's own content, a column. */
@Composable
fun SheetColumn(content: Function3<ColumnScope, Composer, Int, Unit>) {
    Column {
        content.invoke(this, currentComposer, 0)
    }
}

/** The scrim over the screen's content: shown while [visible], a tap on it runs [onDismiss]. */
@Composable
fun SheetScrim(color: Long, description: String, onDismiss: () -> Any?, visible: Boolean) {
    val alpha by animateFloatAsState(if (visible) 1f else 0f, label = "scrim")
    val dismiss = if (visible) {
        Modifier.pointerInput(onDismiss) { SheetDragCoroutine(onDismiss).run(this) }
            .semantics(mergeDescendants = true) {
                contentDescription = description
                onClick {
                    onDismiss()
                    true
                }
            }
    } else {
        Modifier
    }
    Canvas(Modifier.fillMaxSize().then(dismiss)) {
        drawRect(Color(color.toULong()), alpha = alpha)
    }
}

/** The sheet's colour where its caller leaves it to the default: the theme's bottom sheet container colour. */
@Composable
fun sheetContainerColor(): Long = BottomSheetDefaults.ContainerColor.value.toLong()

/** The sheet's content colour where its caller leaves it to the default: the theme's colour for [container]. */
@Composable
fun sheetContentColor(container: Long): Long = contentColorFor(Color(container.toULong())).value.toLong()
