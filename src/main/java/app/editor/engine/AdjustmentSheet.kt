package app.editor.engine

import adjustments.AdjustmentValue
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.event.CloseSheetEvent
import kotlin.math.roundToInt

// The adjustments sheet's model and parts (AdjustmentsSheet in EngineUtilsKt).

/** The editor events the sheets send (EditorController.onEvent's type). */
typealias Event = app.upload.asset.Action

/** One adjustment that a sheet offers, with its label and the kind of value it takes: a block property of the property model. */
typealias Adjustment = sf.j_2

/** The kind of value an adjustment takes: a float or an int in a range, or a colour. */
sealed class AdjustmentType {
    class Float(val valueRange: ClosedFloatingPointRange<kotlin.Float>) : AdjustmentType()

    class Int(val valueRange: IntRange) : AdjustmentType()

    object Color : AdjustmentType()
}

/** An adjustment with its current value (the property model's sf.e_2, read by TypefaceLoader.readBlockProperties). */
class AdjustmentState(val adjustment: Adjustment, val value: Value) {
    /** An adjustment's value, as an effect-settings change carries it. */
    sealed class Value : AdjustmentValue {
        class Float(val value: kotlin.Float) : Value()

        class Int(val value: kotlin.Int) : Value()

        class Boolean(val value: kotlin.Boolean) : Value()

        /** A colour value: [a] the packed Compose colour. */
        class Color(@JvmField val a: Long) : Value() {
            val color: androidx.compose.ui.graphics.Color get() = androidx.compose.ui.graphics.Color(a.toULong())
        }
    }
}

/** The event of an adjustment's new value, while its slider moves: the editor's effect-settings change. */
typealias OnAdjustmentChange = app.editor.ChangeEffectSettings

/** The event of a slider let go: the change is complete. */
object OnAdjustmentChangeFinished : Event

/** A slider's value callback: kind 1 sends the float value, kind 2 the value rounded to an int. */
class AdjustmentChangeCallback(
    private val onEvent: (Event) -> Unit,
    private val adjustment: Adjustment,
    private val kind: Int,
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        when (kind) {
            1 -> onEvent(OnAdjustmentChange(adjustment, AdjustmentState.Value.Float(value)))
            else -> onEvent(OnAdjustmentChange(adjustment, AdjustmentState.Value.Int(value.roundToInt())))
        }
    }
}

/** A sheet's event without payload: kind 11 closes the sheet, 12 and 13 end a slider change. */
class SheetEventCallback(private val kind: Int, private val onEvent: (Event) -> Unit) : () -> Unit {
    override fun invoke() {
        when (kind) {
            11 -> onEvent(CloseSheetEvent(true))
            else -> onEvent(OnAdjustmentChangeFinished)
        }
    }
}

/** Back closes the sheet's page while the sheet is shown. */
@Composable
fun SheetBackHandler(onBack: () -> Unit) {
    BackHandler(onBack = onBack)
}

/** The sheet's title row: back, the title, close. */
@Composable
fun SheetHeader(title: String, onBack: () -> Unit, onClose: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onBack) { Icon(Icons.Filled.ArrowBack, contentDescription = null) }
        Text(title, Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
        IconButton(onClick = onClose) { Icon(Icons.Filled.Close, contentDescription = null) }
    }
}

/** The sheet's content area: full width, scrolling, with side padding. */
@Composable
fun sheetContentModifier(): Modifier =
    Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(horizontal = 16.dp)

/** A labelled slider for one adjustment. */
@Composable
fun PropertySlider(
    nameRes: Int,
    value: Float,
    onValueChange: (Float) -> Unit,
    onValueChangeFinished: () -> Unit,
    valueRange: ClosedFloatingPointRange<Float>,
) {
    Column(Modifier.fillMaxWidth()) {
        Text(stringResource(nameRes), style = MaterialTheme.typography.labelLarge)
        Slider(
            value = value,
            onValueChange = onValueChange,
            valueRange = valueRange,
            onValueChangeFinished = onValueChangeFinished,
        )
    }
}

/** The container and content colours of a property row. */
class PropertyItemColors(val containerColor: Color, val contentColor: Color)

@Composable
fun propertyItemColors(): PropertyItemColors =
    PropertyItemColors(MaterialTheme.colorScheme.surfaceVariant, MaterialTheme.colorScheme.onSurfaceVariant)

/** A clickable property row. */
@Composable
fun PropertyItem(onClick: () -> Unit, colors: PropertyItemColors, content: @Composable () -> Unit) {
    Surface(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.medium,
        color = colors.containerColor,
        contentColor = colors.contentColor,
    ) {
        Box(Modifier.padding(16.dp)) { content() }
    }
}

/** A colour adjustment's row: its label and a swatch of its colour. */
@Composable
fun ColorAdjustmentRow(adjustment: Adjustment, color: Color) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(stringResource(adjustment.nameRes), Modifier.weight(1f))
        Box(Modifier.size(24.dp).background(color, CircleShape))
    }
}
