/*
 * Inspector bar button component: it stores the component id, the button item and the provider
 * functions given at construction, and returns them from the ComponentBase getters. renderButton,
 * called from InspectorBarBase.renderInternal, reads the selected flag from selectedProvider and
 * wraps enabledProvider and checkedProvider in remembered ContentLambda builders when they are
 * present. It then reuses or builds an ActionDispatcher for this button and item and passes
 * everything to ToolbarButton.i.
 */
package app.editor.ui;

import scope.EditorContext2;
import app.ui.compose.ComposableFunction3;
import app.ui.compose.ComposeFunction4;
import app.fill.NoneFill;
import androidx.compose.runtime.Composer;
import app.ui.compose.ComposerHolder;
import app.ui.compose.EmptySlot;
import app.ui.compose4.BoxDefaults;
import kotlin.jvm.internal.Intrinsics;
import app.compose.util.AppHelpers;
import app.ui.compose5.ActionDispatcher;
import buttons.ToolbarButton;
import app.ui.modifier.LayoutModifierDefaults;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InspectorBarButton extends InspectorBarBase {
    public static final ly.img.android.pesdk.ui.panels.r_2 defaults = new ly.img.android.pesdk.ui.panels.r_2(25, 0);
    public final String componentId;
    public final InspectorButtonItem buttonItem;
    public final ComposableFunction3 iconProvider;
    public final ComposableFunction3 labelProvider;
    public final ComposableFunction3 tintProvider;
    public final ComposeFunction4 colorProvider;
    /**
     * Despite its name, this Function1 is what getOnClick returns.
     */
    public final Function1 sizeProvider;
    public final ComposableFunction3 enabledProvider;
    public final ComposableFunction3 checkedProvider;
    public final ComposableFunction3 selectedProvider;
    public final NoneFill modifierProvider;

    public InspectorBarButton(String componentId, InspectorButtonItem buttonItem,
            ComposableFunction3 iconProvider, ComposableFunction3 labelProvider,
            ComposableFunction3 tintProvider, ComposeFunction4 colorProvider,
            Function1 sizeProvider, ComposableFunction3 enabledProvider,
            ComposableFunction3 checkedProvider, ComposableFunction3 selectedProvider,
            NoneFill modifierProvider) {
        this.componentId = componentId;
        this.buttonItem = buttonItem;
        this.iconProvider = iconProvider;
        this.labelProvider = labelProvider;
        this.tintProvider = tintProvider;
        this.colorProvider = colorProvider;
        this.sizeProvider = sizeProvider;
        this.enabledProvider = enabledProvider;
        this.checkedProvider = checkedProvider;
        this.selectedProvider = selectedProvider;
        this.modifierProvider = modifierProvider;
    }

    public final void renderButton(final InspectorButtonItem buttonItem, Composer composer, int $changed) {
        Intrinsics.checkNotNullParameter(buttonItem, "<this>");
        ComposerHolder $composer = ComposerHolder.of(composer);
        int $dirty = $changed;
        $composer.W(882847169);
        if (($changed & 14) == 0) {
            $dirty |= ($composer.e(buttonItem) ? 4 : 2);
        }
        if (($changed & 112) == 0) {
            $dirty |= ($composer.e(this) ? 32 : 16);
        }
        // Item bits use mask 14 and this button's bits use mask 112. With the 20 forwarded for a
        // changed item, 20 & 91 = 16, so the button is drawn, while a dirty value masking to 18
        // may skip it when x() returns true.
        if (($dirty & 91) != 18 || !$composer.x()) {
	    Modifier modifier = BoxDefaults.h(
		    BoxDefaults.p(LayoutModifierDefaults.a, 64f, 0f, 2), 64f);
	    // The provider's result is cast to Boolean and unboxed, so a null result throws
	    // NullPointerException and a non-Boolean one throws ClassCastException.
	    boolean selected = (boolean) (selectedProvider.u(buttonItem, $composer, $dirty & 14));
	    // A null enabledProvider or checkedProvider leaves the matching builder null instead of
	    // wrapping it in a ContentLambda.
	    Object enabledBuilder =  enabledProvider != null ? 
		AppHelpers.rememberComposableLambda
		( $composer, -534387404, 
		  new ContentLambda(enabledProvider, buttonItem, $dirty, 0)) : 
		( null );
	    Object checkedBuilder =  checkedProvider != null ? 
		AppHelpers.rememberComposableLambda
		( $composer, -293889657, 
		  new ContentLambda(checkedProvider, buttonItem, $dirty, 1)) : 
		( null );
            $composer.V(511388516);
            // The non-short-circuit | calls e for both this and the item every time, so neither
            // check is skipped when the first one is true.
            boolean invalid = $composer.e(this) | $composer.e(buttonItem);
            Object $inv = $composer.A();
            // The stored value is reused unless either check reported true or A() returned
            // EmptySlot.a; in that case a new ActionDispatcher for this button and item is created
            // and handed to h0.
            if (invalid || $inv == EmptySlot.a) {
                $inv = new ActionDispatcher(8, this, buttonItem);
                $composer.h0($inv);
            }
            $composer.q(false);
	    // ToolbarButton.i receives the action as a Function0, together with the modifier, the two
	    // builders (either may be null) and the selected flag.
	    ToolbarButton.i((Function0) $inv, modifier,
		    enabledBuilder, checkedBuilder, selected, null,
		    $composer, 48, 32);
        } else {
            $composer.P();
        }
        ComposerHolder.RestartScope restartScope = $composer.s();
        if (restartScope != null) {
            // A restart scope from s(), when present, gets a ScreenContentLambda holding this, the
            // item and the original $changed.
            restartScope.d = new ScreenContentLambda(this, buttonItem, $changed, 6);
        }
    }

    @Override
    public final ComposeFunction4 getColorProvider() {
        return colorProvider;
    }

    @Override
    public final ComposableFunction3 getTintProvider() {
        return this.tintProvider;
    }

    @Override
    public final ComposableFunction3 getLabelProvider() {
        return this.labelProvider;
    }

    @Override
    public final EditorContext2 getState() {
        return this.buttonItem;
    }

    @Override
    public final ComposableFunction3 getIconProvider() {
        return this.iconProvider;
    }

    @Override
    public final String toString() {
        // The modifierProvider's text is prefixed without a separator, and componentId is wrapped
        // by EditorComponentId.describe.
        return modifierProvider + "InspectorBar.Button(id=" + EditorComponentId.describe(componentId) + ")";
    }


    /** The click handler (the sizeProvider slot) under the name that its click action (ActionDispatcher) reads it by. */
    public final kotlin.jvm.functions.Function1 getOnClick() {
        return this.sizeProvider;
    }
}
