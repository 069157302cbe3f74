/*
 * Canvas menu divider component: it keeps the divider item and the provider functions given at
 * construction and returns them from ComponentBase's getters. CanvasMenuComponent.renderInternal
 * reaches the drawing through renderContent, which only casts the scope and calls renderDivider.
 * Drawing takes a Modifier from sizeProvider and a StrokeColor from paddingProvider for the same
 * item and passes both to ZipUtils.d.
 */
package app.editor.ui;

import scope.EditorContext2;
import app.ui.compose.ComposableFunction3;
import app.ui.compose.ComposeFunction4;
import app.fill.NoneFill;
import settings.StrokeColor;
import androidx.compose.runtime.Composer;
import app.ui.compose.ComposerHolder;
import app.util3.N_2;
import androidx.compose.ui.Modifier;
import widgets.ZipUtils;

public final class CanvasMenuDivider extends CanvasMenuComponent {
    public final CanvasMenuDividerItem state;
    public final ComposableFunction3 iconProvider;
    public final ComposableFunction3 tintProvider;
    public final ComposableFunction3 labelProvider;
    public final ComposeFunction4 colorProvider;
    public final ComposableFunction3 sizeProvider;
    public final ComposableFunction3 paddingProvider;
    /**
     * modifierProvider is read only as the text prefix in toString.
     */
    public final NoneFill modifierProvider;

    public CanvasMenuDivider(CanvasMenuDividerItem state, ComposableFunction3 iconProvider,
            ComposableFunction3 tintProvider, ComposableFunction3 labelProvider,
            ComposeFunction4 colorProvider, ComposableFunction3 sizeProvider,
            ComposableFunction3 paddingProvider, NoneFill modifierProvider) {
        this.state = state;
        this.iconProvider = iconProvider;
        this.tintProvider = tintProvider;
        this.labelProvider = labelProvider;
        this.colorProvider = colorProvider;
        this.sizeProvider = sizeProvider;
        this.paddingProvider = paddingProvider;
        this.modifierProvider = modifierProvider;
    }

    /**
     * Item bits sit in mask 14 (2 or 4) and this component's in mask 112 (16 or 32). The 20 that
     * renderInternal forwards for a changed state gives 20 & 91 = 16, not 18, so the divider is
     * drawn; only a dirty value masking to 18 may skip it, and only when x() returns true.
     */
    public final void renderDivider(final CanvasMenuDividerItem state, Composer composer, int $changed) {
        N_2.m(state, "<this>");
        ComposerHolder $composer = ComposerHolder.of(composer);
        int $dirty = $changed;
        $composer.W(-695816021);
        if (($changed & 14) == 0) {
            $dirty |= ($composer.e(state) ? 4 : 2);
        }
        if (($changed & 112) == 0) {
            $dirty |= ($composer.e(this) ? 32 : 16);
        }
        if (($dirty & 91) != 18 || !$composer.x()) {
	    // Both providers get the same item and only its change bits ($dirty & 14); sizeProvider
	    // must return a Modifier and paddingProvider a StrokeColor, or the casts throw
	    // ClassCastException.
	    Modifier modifier =
		    (Modifier) sizeProvider.u(state, $composer, $dirty & 14);
	    ZipUtils.d(modifier, 0f, ((StrokeColor) paddingProvider.u(state,
		    $composer, $dirty & 14)).a, $composer, 0, 2);
        } else {
            $composer.P();
        }
        ComposerHolder.RestartScope $this$updateScope = $composer.s();
        if ($this$updateScope != null) {
            // A restart scope from s(), when present, gets a ScreenContentLambda holding this, the
            // item and the original $changed.
            $this$updateScope.d = new ScreenContentLambda(this, state, $changed, 1);
        }
    }

    @Override
    public final void renderContent(CanvasMenuScopeBase state, Composer composer, int $changed) {
        // A scope that is not a CanvasMenuDividerItem fails this cast with ClassCastException.
        renderDivider((CanvasMenuDividerItem) state, composer, $changed);
    }

    @Override
    public final ComposeFunction4 getColorProvider() {
        return this.colorProvider;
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
        return this.state;
    }

    @Override
    public final ComposableFunction3 getIconProvider() {
        return this.iconProvider;
    }

    @Override
    public final String toString() {
        return this.modifierProvider + "CanvasMenu.Divider(id=" + EditorComponentId.describe("ly.img.component.canvasMenu.divider") + ")";
    }

}
