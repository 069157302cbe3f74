/*
 * Holds the slot lambdas that the editor's scoped layouts call to place their content. Most of
 * them pass the content through unchanged, and their receiver scope only limits where each one can
 * be called. column0 and column1 wrap the content in a full-width bar with a panelBackground
 * colour at 95% opacity. row23 draws a toolbar with a back button whose click calls onBack from
 * the ToolbarScope receiver. barStyle takes untyped scope and content arguments and draws the same
 * bar as column0 around that content.
 */
package app.editor.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.editor.theme.panelBackground

// Slot lambdas that place the given content inside a scope
internal object ComposableSlot {
    /**
     * Draws no wrapper: the PanelScope receiver is never read, so it only restricts callers to
     * code that has that scope in hand.
     */
    val box0: @Composable PanelScope.(@Composable () -> Unit) -> Unit = { content -> content() }
    val box1: @Composable PanelScope.(@Composable () -> Unit) -> Unit = { content -> content() }

    // Full-width translucent bar around the content
    val column0: @Composable BarScope.(@Composable () -> Unit) -> Unit = { content ->
        Box(
            Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.panelBackground.copy(alpha = 0.95f))
                .padding(PaddingValues(vertical = 10.dp))
        ) {
            // Because Box places children at its top start by default, content that is narrower
            // than the bar sits at the left, inside the 10dp vertical padding.
            content()
        }
    }
    /**
     * Repeats column0's modifier chain exactly, and InspectorBarStyle repeats it a third time, so
     * a change to the bar's colour, opacity or padding has to be made in all three places to keep
     * them matching.
     */
    val column1: @Composable BarScope.(@Composable () -> Unit) -> Unit = { content ->
        Box(
            Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.panelBackground.copy(alpha = 0.95f))
                .padding(PaddingValues(vertical = 10.dp))
        ) {
            content()
        }
    }
    /**
     * Unlike column0 and column1, this BarScope slot draws no bar, so content passed here gets no
     * background or padding from the slot.
     */
    val column2: @Composable BarScope.(@Composable () -> Unit) -> Unit = { content -> content() }

    /**
     * row0 through row22 each compose the content unchanged; the only difference among them is the
     * receiver, which is SlotScope for all of them except row20.
     */
    val row0: @Composable SlotScope.(@Composable () -> Unit) -> Unit = { content -> content() }
    val row1: @Composable SlotScope.(@Composable () -> Unit) -> Unit = { content -> content() }
    val row2: @Composable SlotScope.(@Composable () -> Unit) -> Unit = { content -> content() }
    val row3: @Composable SlotScope.(@Composable () -> Unit) -> Unit = { content -> content() }
    val row4: @Composable SlotScope.(@Composable () -> Unit) -> Unit = { content -> content() }
    val row5: @Composable SlotScope.(@Composable () -> Unit) -> Unit = { content -> content() }
    val row6: @Composable SlotScope.(@Composable () -> Unit) -> Unit = { content -> content() }
    val row7: @Composable SlotScope.(@Composable () -> Unit) -> Unit = { content -> content() }
    val row8: @Composable SlotScope.(@Composable () -> Unit) -> Unit = { content -> content() }
    val row9: @Composable SlotScope.(@Composable () -> Unit) -> Unit = { content -> content() }
    val row10: @Composable SlotScope.(@Composable () -> Unit) -> Unit = { content -> content() }
    val row11: @Composable SlotScope.(@Composable () -> Unit) -> Unit = { content -> content() }
    val row12: @Composable SlotScope.(@Composable () -> Unit) -> Unit = { content -> content() }
    val row13: @Composable SlotScope.(@Composable () -> Unit) -> Unit = { content -> content() }
    val row14: @Composable SlotScope.(@Composable () -> Unit) -> Unit = { content -> content() }
    val row15: @Composable SlotScope.(@Composable () -> Unit) -> Unit = { content -> content() }
    val row16: @Composable SlotScope.(@Composable () -> Unit) -> Unit = { content -> content() }
    val row17: @Composable SlotScope.(@Composable () -> Unit) -> Unit = { content -> content() }
    val row18: @Composable SlotScope.(@Composable () -> Unit) -> Unit = { content -> content() }
    val row19: @Composable SlotScope.(@Composable () -> Unit) -> Unit = { content -> content() }
    /**
     * Takes OptionScope instead of SlotScope, so it can only be called where an OptionScope
     * receiver is available.
     */
    val row20: @Composable OptionScope.(@Composable () -> Unit) -> Unit = { content -> content() }
    val row21: @Composable SlotScope.(@Composable () -> Unit) -> Unit = { content -> content() }
    val row22: @Composable SlotScope.(@Composable () -> Unit) -> Unit = { content -> content() }

    // Toolbar with a back button in front of the content
    val row23: @Composable ToolbarScope.(@Composable () -> Unit) -> Unit = { content ->
        Box(
            Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.surface)
                .padding(PaddingValues(start = 16.dp, top = 10.dp, bottom = 10.dp))
        ) {
            // Stacks the Row and the fade strip in one Box; the strip is declared after the Row,
            // so it draws on top of whatever content lies beneath it.
            Box {
                // Centring vertically lines the content up with the 64dp-tall back button,
                // whatever the content's own height.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The 48 by 64dp size is applied before the padding, so the visible button is
                    // 40dp wide (48 - 4 - 4) and 56dp tall (64 - 2 - 6), and the leftover space is
                    // the gap around its shadow.
                    Surface(
                        onClick = { onBack() },
                        modifier = Modifier
                            .size(width = 48.dp, height = 64.dp)
                            .padding(start = 4.dp, top = 2.dp, end = 4.dp, bottom = 6.dp)
                            .semantics { role = Role.Button },
                        shape = ButtonDefaults.shape,
                        color = MaterialTheme.colorScheme.surfaceVariant,
                        contentColor = MaterialTheme.colorScheme.onSurfaceVariant,
                        shadowElevation = 3.dp,
                    ) {
                        // A null contentDescription gives the arrow icon no spoken label of its
                        // own.
                        Icon(Icons.Filled.ArrowBack, contentDescription = null)
                    }
                    // Placed after the button in the Row, so the content starts 48dp from the
                    // toolbar's 16dp start padding.
                    content()
                }
                // Read from the theme so that the fade starts in exactly the toolbar's background
                // colour.
                val surface = MaterialTheme.colorScheme.surface
                // Gradient edge right of the back button, fading the content beneath it
                val fade = remember(surface) {
                    // Remembered per surface colour, so the brush is rebuilt only when the theme's
                    // surface changes. It runs from the opaque colour at its left edge to fully
                    // transparent at its right edge.
                    Brush.horizontalGradient(listOf(surface, surface.copy(alpha = 0f)))
                }
                // The offset moves the strip without taking layout space, so it covers x = 48dp to
                // 64dp: directly right of the button slot, over the first 16dp of the content, and
                // at the button's 64dp height.
                Box(
                    Modifier
                        .offset(x = 48.dp)
                        .size(width = 16.dp, height = 64.dp)
                        .background(fade)
                )
            }
        }
    }
    /**
     * Composes the content unchanged with no back button, even though it has the same ToolbarScope
     * receiver as row23.
     */
    val row24: @Composable ToolbarScope.(@Composable () -> Unit) -> Unit = { content -> content() }

    // The inspector's style slots that InspectorStyles makes composable lambdas of (slot30-34). No
    // file composes those lambdas or says what they draw: none is written, and composing one fails.
    @JvmField val slot30: (androidx.compose.runtime.Composer, Int) -> Unit = { _, _ -> throw IllegalStateException("ComposableSlot.slot30 is not written") }
    @JvmField val slot31: (androidx.compose.runtime.Composer, Int) -> Unit = { _, _ -> throw IllegalStateException("ComposableSlot.slot31 is not written") }
    @JvmField val slot32: (androidx.compose.runtime.Composer, Int) -> Unit = { _, _ -> throw IllegalStateException("ComposableSlot.slot32 is not written") }
    @JvmField val slot33: (androidx.compose.runtime.Composer, Int) -> Unit = { _, _ -> throw IllegalStateException("ComposableSlot.slot33 is not written") }
    @JvmField val slot34: (androidx.compose.runtime.Composer, Int) -> Unit = { _, _ -> throw IllegalStateException("ComposableSlot.slot34 is not written") }

    // The text and button styles' slots (TextStyles' slot5-24, ButtonStyles2's firstContent-
    // fifthContent), which those classes make composable lambdas of. No file composes those lambdas
    // or says what they draw: none is written, and composing one fails.
    @JvmField val slot5: (androidx.compose.runtime.Composer, Int) -> Unit = notWritten("slot5")
    @JvmField val slot6: (androidx.compose.runtime.Composer, Int) -> Unit = notWritten("slot6")
    @JvmField val slot7: (androidx.compose.runtime.Composer, Int) -> Unit = notWritten("slot7")
    @JvmField val slot8: (androidx.compose.runtime.Composer, Int) -> Unit = notWritten("slot8")
    @JvmField val slot9: (androidx.compose.runtime.Composer, Int) -> Unit = notWritten("slot9")
    @JvmField val slot10: (androidx.compose.runtime.Composer, Int) -> Unit = notWritten("slot10")
    @JvmField val slot11: (androidx.compose.runtime.Composer, Int) -> Unit = notWritten("slot11")
    @JvmField val slot12: (androidx.compose.runtime.Composer, Int) -> Unit = notWritten("slot12")
    @JvmField val slot13: (androidx.compose.runtime.Composer, Int) -> Unit = notWritten("slot13")
    @JvmField val slot14: (androidx.compose.runtime.Composer, Int) -> Unit = notWritten("slot14")
    @JvmField val slot15: (androidx.compose.runtime.Composer, Int) -> Unit = notWritten("slot15")
    @JvmField val slot16: (androidx.compose.runtime.Composer, Int) -> Unit = notWritten("slot16")
    @JvmField val slot17: (androidx.compose.runtime.Composer, Int) -> Unit = notWritten("slot17")
    @JvmField val slot18: (androidx.compose.runtime.Composer, Int) -> Unit = notWritten("slot18")
    @JvmField val slot19: (androidx.compose.runtime.Composer, Int) -> Unit = notWritten("slot19")
    @JvmField val slot20: (androidx.compose.runtime.Composer, Int) -> Unit = notWritten("slot20")
    @JvmField val slot21: (androidx.compose.runtime.Composer, Int) -> Unit = notWritten("slot21")
    @JvmField val slot22: (androidx.compose.runtime.Composer, Int) -> Unit = notWritten("slot22")
    @JvmField val slot23: (androidx.compose.runtime.Composer, Int) -> Unit = notWritten("slot23")
    @JvmField val slot24: (androidx.compose.runtime.Composer, Int) -> Unit = notWritten("slot24")
    @JvmField val firstContent: (androidx.compose.runtime.Composer, Int) -> Unit = notWritten("firstContent")
    @JvmField val secondContent: (androidx.compose.runtime.Composer, Int) -> Unit = notWritten("secondContent")
    @JvmField val thirdContent: (androidx.compose.runtime.Composer, Int) -> Unit = notWritten("thirdContent")
    @JvmField val fourthContent: (androidx.compose.runtime.Composer, Int) -> Unit = notWritten("fourthContent")
    @JvmField val fifthContent: (androidx.compose.runtime.Composer, Int) -> Unit = notWritten("fifthContent")

    /**
     * The inspector bar's decoration (ButtonStyles2.barStyle: scope, content, composer, changed): the
     * bar's content in the bars' full-width translucent bar (as [column0]), whatever scope the bar is
     * drawn in.
     */
    @JvmField val barStyle: (Any?, Any?, androidx.compose.runtime.Composer, Int) -> Unit = InspectorBarStyle

    /**
     * Implements the four-argument function type directly, so barStyle can be handed to callers
     * that pass scope and content as untyped values.
     */
    private object InspectorBarStyle : (Any?, Any?, androidx.compose.runtime.Composer, Int) -> Unit {
        /**
         * Both scope and changed are ignored, so the bar looks the same in every scope, and the
         * caller's change flags are not forwarded.
         */
        override fun invoke(scope: Any?, content: Any?, composer: androidx.compose.runtime.Composer, changed: Int) {
            // The content argument must be a function taking a Composer and an Int; anything else
            // throws ClassCastException here, before any bar is drawn.
            @Suppress("UNCHECKED_CAST")
            val barContent = content as (androidx.compose.runtime.Composer, Int) -> Unit
            // Builds the same full-width bar as column0: panelBackground at 95% opacity with 10dp
            // vertical padding.
            val bar: @Composable () -> Unit = {
                Box(
                    Modifier
                        .fillMaxWidth()
                        .background(MaterialTheme.colorScheme.panelBackground.copy(alpha = 0.95f))
                        .padding(PaddingValues(vertical = 10.dp))
                ) {
                    // Uses the composer that is current while the bar runs, which is the one
                    // passed in at the call below, and passes 0 as the change flags.
                    barContent(androidx.compose.runtime.currentComposer, 0)
                }
            }
            // Calls the bar with the caller's composer so that it composes into the caller's
            // composition, and passes 0 as the change flags instead of the caller's changed value.
            @Suppress("UNCHECKED_CAST")
            (bar as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer, 0)
        }
    }

    private fun notWritten(name: String): (androidx.compose.runtime.Composer, Int) -> Unit =
        { _, _ -> throw IllegalStateException("ComposableSlot.$name is not written") }
}

/** ButtonStyles' slot: no file composes ButtonStyles.buttonStyle or says what it draws; composing it fails. */
internal object AnimatedContentSlot : (androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int): Unit =
        throw IllegalStateException("AnimatedContentSlot is not written")
}
