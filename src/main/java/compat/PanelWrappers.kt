package compat

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconToggleButton
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

// The inspector panels' pieces that app.ui.content.ComposeContentLambda places (PanelCalls calls them
// in compiled form): a divider, a slider, an option selector, a header, a text row, an icon toggle,
// an icon text button and a box that a tap hands on.

/** A horizontal divider; bit 1 of [defaults] keeps the default thickness, bit 2 the default colour. */
@Composable
fun PanelDividerCall(modifier: Modifier?, thickness: Float, color: Long, defaults: Int) {
    HorizontalDivider(
        modifier ?: Modifier,
        thickness = if (defaults and 2 != 0) DividerDefaults.Thickness else thickness.dp,
        color = if (defaults and 4 != 0) DividerDefaults.color else Color(color.toULong()),
    )
}

/** material3's Slider over [range]; a move goes to [onValueChange], the end of a move to [onValueChangeFinished]. */
@Composable
fun PanelSliderCall(
    value: Float,
    onValueChange: (Float) -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    range: ClosedFloatingPointRange<Float>,
    steps: Int,
    onValueChangeFinished: (() -> Unit)?,
    interactionSource: MutableInteractionSource?,
    colors: SliderColors?,
) {
    Slider(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        valueRange = range,
        steps = steps,
        onValueChangeFinished = onValueChangeFinished,
        colors = colors ?: SliderDefaults.colors(),
        interactionSource = interactionSource ?: remember { MutableInteractionSource() },
    )
}

/** A labelled option selector: a chip per option, the current one selected; a tap hands its option to [onSelect]. */
@Composable
fun PanelSelectorCall(label: String, selection: Any?, enabled: Boolean, options: List<*>, onSelect: (Any?) -> Any?) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        Text(label)
        Row {
            for (option in options) {
                FilterChip(
                    selected = option == selection,
                    onClick = { onSelect(option) },
                    label = { Text(option.toString()) },
                    enabled = enabled,
                    modifier = Modifier.padding(end = 8.dp),
                )
            }
        }
    }
}

/** A panel's header: its title over its subtitle; a tap runs [onClick]. */
@Composable
fun PanelHeaderCall(title: String, subtitle: String, onClick: () -> Any?) {
    Column(Modifier.fillMaxWidth().clickable { onClick() }.padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(title)
        Text(subtitle)
    }
}

/** A full-width row of [text]; a tap runs [onClick]. */
@Composable
fun PanelTextRowCall(modifier: Modifier?, text: String, onClick: () -> Any?) {
    Box((modifier ?: Modifier).fillMaxWidth().clickable { onClick() }.padding(horizontal = 16.dp, vertical = 12.dp)) {
        Text(text)
    }
}

/** An icon toggle (its icon's name as its description): a tap hands the new checked state to [onCheckedChange]. */
@Composable
fun PanelToggleCall(checked: Boolean, onCheckedChange: (Boolean) -> Any?, enabled: Boolean, icon: ImageVector) {
    IconToggleButton(checked = checked, onCheckedChange = { onCheckedChange(it) }, enabled = enabled) {
        Icon(icon, contentDescription = icon.name)
    }
}

/** A text button with [icon] before its label (a string resource); a tap runs [onClick]. */
@Composable
fun PanelIconTextButtonCall(label: Int, modifier: Modifier, icon: ImageVector, onClick: () -> Any?) {
    TextButton(onClick = { onClick() }, modifier = modifier) {
        Icon(icon, contentDescription = null)
        Text(stringResource(label), Modifier.padding(start = 8.dp))
    }
}

/** The provider's first item in a box that a tap hands on through [onClick]. */
@Composable
fun PanelProviderItemCall(provider: app.ui5.ItemSlotProvider, onClick: () -> Any?) {
    Box(Modifier.clickable { onClick() }) {
        provider.f(0, currentComposer, 0)
    }
}

/** A cell of [modifier]: the provider's first item, then [content] over it. */
@Composable
fun PanelCellCall(modifier: Modifier, provider: app.ui5.ItemSlotProvider, content: Function2<*, *, *>) {
    Box(modifier) {
        provider.f(0, currentComposer, 0)
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(currentComposer, 0)
    }
}
