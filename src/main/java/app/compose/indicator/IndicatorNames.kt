package app.compose.indicator

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Binding (README, "The Compose binding"): the names that the indicator's compiled-form
// pieces call: a an interaction source's interactions, d a flow's collect, ElevationAnimator the
// elevation animation (CategoryGroup; a target in dp as a Float), StyledContent material3's chip
// content (label, its style and colour, leading icon, avatar, trailing icon, the icons' colours,
// min height, padding), private in material3 and reached through its synthetic accessor;
// ComponentContent material3's text field layout (its field, label, placeholder on a PathUtils
// modifier, leading and trailing icons, prefix, suffix, single line, label progress, container,
// supporting text, padding).

fun InteractionSource.a(): Flow<Interaction> = interactions

val InteractionSource.a: Flow<Interaction>
    get() = interactions

suspend fun <T> Flow<T>.d(collector: FlowCollector<T>) = collect(collector)

typealias ElevationAnimator = CategoryGroup

suspend fun CategoryGroup.animateElevation(animatable: Animatable<Dp, AnimationVector1D>, target: Float, from: Interaction?, to: Interaction?) =
    animateElevation(animatable, Dp(target), from, to)

private val chipContent by lazy {
    val slot = Function2::class.java
    val long = Long::class.javaPrimitiveType
    Class.forName("androidx.compose.material3.ChipKt").getMethod(
        "access\$ChipContent-fe0OD_I", slot, TextStyle::class.java, long, slot, slot, slot, long, long,
        Float::class.javaPrimitiveType, PaddingValues::class.java, Composer::class.java, Int::class.javaPrimitiveType,
    )
}

fun StyledContent(
    label: Function2<Composer, Int, Unit>,
    labelTextStyle: TextStyle,
    labelColor: Color,
    leadingIcon: Function2<Composer, Int, Unit>?,
    avatar: Function2<Composer, Int, Unit>?,
    trailingIcon: Function2<Composer, Int, Unit>?,
    leadingIconColor: Color,
    trailingIconColor: Color,
    minHeight: Dp,
    paddingValues: PaddingValues,
    composer: Composer,
    changed: Int,
) {
    chipContent.invoke(
        null, label, labelTextStyle, labelColor.value.toLong(), leadingIcon, avatar, trailingIcon,
        leadingIconColor.value.toLong(), trailingIconColor.value.toLong(), minHeight.value, paddingValues, composer, changed,
    )
}

typealias PathUtils = Modifier

fun ComponentContent(
    modifier: Modifier,
    onClick: Function2<Composer, Int, Unit>?,
    labelContent: Function2<Composer, Int, Unit>?,
    interactions: Function3<PathUtils, Composer, Int, Unit>?,
    toggles: Function2<Composer, Int, Unit>?,
    outcomes: Function2<Composer, Int, Unit>?,
    isChecked: Function2<Composer, Int, Unit>?,
    `$this$Switch`: Function2<Composer, Int, Unit>?,
    enabled: Boolean,
    borderSize: Float,
    tabs: Function2<Composer, Int, Unit>?,
    isHovered: Function2<Composer, Int, Unit>?,
    height: PaddingValues,
    composer: Composer,
    changed: Int,
    changed1: Int,
) = TextFieldCalls.textFieldLayout(
    modifier, onClick, labelContent, interactions, toggles, outcomes, isChecked, `$this$Switch`, enabled, borderSize, tabs, isHovered,
    height, composer, changed, changed1,
)
