/*
 * Lays out up to four buttons in a Compose lambda over RowScope. invoke forwards to render, which
 * runs one of two branches by kind. Each branch keeps the same order: optional navigation and
 * second buttons, then a toggle, then a trailing button. Every click target is remembered in its
 * own group keyed only on onBack. Kind 0 takes its adapters and icons from CallbackFactory,
 * ToggleLambda and TopBarSingletons. Any other kind takes them from ToolbarCallbacks,
 * ToggleCallback and VariantTopBarSingletons, with identical layout and flag handling.
 */
package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import app.ui2.TopBarToggle as AssetsUiKt
import app.buttons.IconButtons
import app.callbacks.CallbackFactory
import app.icons.IconLambda
import app.toggle.ToggleCallback
import app.toolbar.ToggleLambda
import app.toolbar.ToolbarCallbacks
import app.util.AppUtils
import app.variant.VariantTopBarSingletons
import kotlin.jvm.internal.Lambda

// Actions row of a top app bar
class TopBarContent(
   val flags: Int,
   val kind: Int,
   val onBack: Function1<*, *>,
   val visible: Boolean,
   val navEnabled: Boolean,
   val actionEnabled: Boolean
) : Lambda<Unit>(3), (RowScope, Composer, Int) -> Unit {

   fun render(rowScope: RowScope, composer: Composer, changed: Int) {
      val empty = Composer.Empty
      when (kind) {
         0 -> {
            // A match while the composer is skipping skips the entire row, so none of the
            // remembered adapters is looked up.
            if ((changed and 0x51) == 16 && composer.skipping) {
               composer.skipToGroupEnd()
               return
            }
            // The conditional buttons sit in their own replaceable group. Showing or hiding them
            // therefore does not shift the slots of the toggle and trailing remembers that follow.
            composer.startReplaceableGroup(464249233)
            // When visible is true, both buttons are left out and only the toggle and the trailing
            // button are drawn.
            if (!this.visible) {
               composer.startReplaceableGroup(1157296644)
               val navChanged = composer.changed(this.onBack)
               val navRemembered = composer.rememberedValue()
               // A new adapter is made when onBack changed or nothing is remembered yet. All four
               // remembers in this branch use that same key, so they are rebuilt together whenever
               // onBack changes.
               val navAction = if (navChanged || navRemembered === empty) CallbackFactory.create(2, this.onBack, composer) else navRemembered
               composer.endReplaceableGroup()
               // Enabled state comes from navEnabled. Bits of flags shifted right by 3 and masked
               // with 896 are ORed with 196608. For flags 0x1000 this gives 0x200 here, while the
               // shift by 6 used for the second button gives 0.
               IconButtons.IconButton(
                  navAction as Function0<*>,
                  null,
                  this.navEnabled,
                  null,
                  null,
                  TopBarSingletons.primaryAction,
                  composer,
                  this.flags shr 3 and 896 or 196608,
                  26
               )

               composer.startReplaceableGroup(1157296644)
               val secondChanged = composer.changed(this.onBack)
               val secondRemembered = composer.rememberedValue()
               val secondAction = if (secondChanged || secondRemembered === empty) CallbackFactory.create(3, this.onBack, composer) else secondRemembered
               composer.endReplaceableGroup()
               // The second button takes its enabled state from actionEnabled and a different bit
               // group of flags.
               IconButtons.IconButton(
                  secondAction as Function0<*>,
                  null,
                  this.actionEnabled,
                  null,
                  null,
                  TopBarSingletons.secondaryAction,
                  composer,
                  this.flags shr 6 and 896 or 196608,
                  26
               )
            }
            composer.endReplaceableGroup()

            val selected = this.visible
            composer.startReplaceableGroup(1157296644)
            val toggleChanged = composer.changed(this.onBack)
            var toggle = composer.rememberedValue()
            if (toggleChanged || toggle === empty) {
               // The toggle callback is stored with updateRememberedValue, so later compositions
               // reuse it until onBack changes.
               toggle = ToggleLambda(21, this.onBack)
               composer.updateRememberedValue(toggle)
            }
            composer.endReplaceableGroup()
            // selected mirrors visible, and the icon content also captures visible. The toggle's
            // state and the presence of the two buttons above therefore always change together.
            AssetsUiKt.ToggleButton(
               selected,
               toggle as Function1<*, *>,
               false,
               AppUtils.composableLambda(composer, 1994526713, IconLambda(2, this.visible)),
               composer,
               this.flags shr 6 and 14 or 3072,
               4
            )

            composer.startReplaceableGroup(1157296644)
            val trailingChanged = composer.changed(this.onBack)
            val trailingRemembered = composer.rememberedValue()
            val trailingAction = if (trailingChanged || trailingRemembered === empty) CallbackFactory.create(4, this.onBack, composer) else trailingRemembered
            composer.endReplaceableGroup()
            // The trailing button is always drawn. It passes false where the optional buttons pass
            // navEnabled or actionEnabled, and uses fixed bits instead of values from flags.
            IconButtons.IconButton(
               trailingAction as Function0<*>,
               null,
               false,
               null,
               null,
               TopBarSingletons.trailingAction,
               composer,
               196608,
               30
            )
            return
         }

         else -> {
            if ((changed and 0x51) == 16 && composer.skipping) {
               composer.skipToGroupEnd()
               return
            }
            // Same structure and flag handling as kind 0, with its own group key, adapters from
            // ToolbarCallbacks numbers 25, 26 and 27, and ToggleCallback 4.
            composer.startReplaceableGroup(-152820362)
            if (!this.visible) {
               composer.startReplaceableGroup(1157296644)
               val navChanged = composer.changed(this.onBack)
               val navRemembered = composer.rememberedValue()
               val navAction = if (navChanged || navRemembered === empty) ToolbarCallbacks.create(25, this.onBack, composer) else navRemembered
               composer.endReplaceableGroup()
               IconButtons.IconButton(
                  navAction as Function0<*>,
                  null,
                  this.navEnabled,
                  null,
                  null,
                  VariantTopBarSingletons.primaryAction,
                  composer,
                  this.flags shr 3 and 896 or 196608,
                  26
               )

               composer.startReplaceableGroup(1157296644)
               val secondChanged = composer.changed(this.onBack)
               val secondRemembered = composer.rememberedValue()
               val zVar = if (secondChanged || secondRemembered === empty) ToolbarCallbacks.create(26, this.onBack, composer) else secondRemembered
               composer.endReplaceableGroup()
               IconButtons.IconButton(
                  zVar as Function0<*>,
                  null,
                  this.actionEnabled,
                  null,
                  null,
                  VariantTopBarSingletons.secondaryAction,
                  composer,
                  this.flags shr 6 and 896 or 196608,
                  26
               )
            }
            composer.endReplaceableGroup()

            val selected = this.visible
            composer.startReplaceableGroup(1157296644)
            val toggleChanged = composer.changed(this.onBack)
            var toggle = composer.rememberedValue()
            if (toggleChanged || toggle === empty) {
               toggle = ToggleCallback(4, this.onBack)
               composer.updateRememberedValue(toggle)
            }
            composer.endReplaceableGroup()
            AssetsUiKt.ToggleButton(
               selected,
               toggle as Function1<*, *>,
               false,
               AppUtils.composableLambda(composer, 1435921152, IconLambda(5, this.visible)),
               composer,
               this.flags shr 6 and 14 or 3072,
               4
            )

            composer.startReplaceableGroup(1157296644)
            val trailingChanged = composer.changed(this.onBack)
            val trailingRemembered = composer.rememberedValue()
            val trailingAction = if (trailingChanged || trailingRemembered === empty) ToolbarCallbacks.create(27, this.onBack, composer) else trailingRemembered
            composer.endReplaceableGroup()
            IconButtons.IconButton(
               trailingAction as Function0<*>,
               null,
               false,
               null,
               null,
               VariantTopBarSingletons.trailingAction,
               composer,
               196608,
               30
            )
            return
         }
      }
   }

   override fun invoke(columnScope: RowScope, m: Composer, i: Int) {
      render(columnScope, m, i)
   }
}
