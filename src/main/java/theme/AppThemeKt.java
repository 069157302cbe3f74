/*
 * Builds the light and dark ColorSchemes once from ColorPalette swatches and exposes AppTheme, a
 * Compose restart group. AppTheme settles darkTheme, falling back to the system night mode when it
 * is defaulted. It then provides four composition locals and composes content through
 * ScreenContentLambda with the chosen scheme. It launches ThemeViewEffect keyed on darkTheme
 * unless the view is in edit mode, and always calls SystemBarsTint. The three get*Color helpers
 * read the scheme from ColorSchemeLocals.localColorScheme, not from their receiver.
 */
package theme;

import android.content.res.Configuration;
import android.view.View;

import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.InfiniteRepeatableSpec;
import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.jvm.internal.Intrinsics;

import app.util3.N_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import restart.RestartLambda;
import app.editor.ui.ScreenContentLambda;
import style.GradientParams;
import style.GradientPresets;
import style.ThemeStyle;
import style.ThemeStyleKind;
import app.assets.AssetsUiKt;
import app.util.AppUtils;

import app.swipe.ColorSchemeKt;
import material.ColorSchemeLocals;

public abstract class AppThemeKt {
    /**
     * Despite the names, AppTheme provides darkTheme through LocalLightColors and the ThemeStyle through
     * LocalDarkColors.
     */
    public static final StaticProvidableCompositionLocal LocalDarkColors;
    public static final StaticProvidableCompositionLocal LocalLightColors;
    public static final ColorScheme darkColorScheme;
    public static final ColorScheme lightColorScheme;

    static {
        long jSwatch27 = ColorPalette.swatch27;
        long jSwatch16 = ColorPalette.swatch16;
        long jSwatch14 = ColorPalette.swatch14;
        long jSwatch15 = ColorPalette.swatch15;
        long jSwatch12 = ColorPalette.swatch12;
        long jSwatch10 = ColorPalette.swatch10;
        long jSwatch11 = ColorPalette.swatch11;
        long jSwatch09 = ColorPalette.swatch09;
        long jSwatch13 = ColorPalette.swatch13;
        long jSwatch17 = ColorPalette.swatch17;
        long jSwatch28 = ColorPalette.swatch28;
        long jSwatch19 = ColorPalette.swatch19;
        long jSwatch18 = ColorPalette.swatch18;
        long jSwatch25 = ColorPalette.swatch25;
        long jSwatch24 = ColorPalette.swatch24;
        long jSwatch23 = ColorPalette.swatch23;
        long jSwatch21 = ColorPalette.swatch21;
        long jSwatch22 = ColorPalette.swatch22;
        long jSwatch20 = ColorPalette.swatch20;
        long jSwatch08 = ColorPalette.swatch08;
        long jSwatch06 = ColorPalette.swatch06;
        long jSwatch07 = ColorPalette.swatch07;
        long jSwatch05 = ColorPalette.swatch05;
        long jSwatch26 = ColorPalette.swatch26;
        long jSwatch04 = ColorPalette.swatch04;
        long jSwatch02 = ColorPalette.swatch02;
        long jSwatch03 = ColorPalette.swatch03;
        long jSwatch01 = ColorPalette.swatch01;
        long jSwatch29 = ColorPalette.swatch29;
        ProvidableCompositionLocal localColorScheme = ColorSchemeLocals.localColorScheme;
        // ThemeColors.scheme takes 29 colors by position, so order matters: swatch26 is fifth,
        // swatch18 to swatch23 come before swatch27, swatch24 and swatch25, and swatch13 to
        // swatch17 follow them.
        lightColorScheme = ThemeColors.scheme(jSwatch01, jSwatch02, jSwatch03, jSwatch04, jSwatch26, jSwatch05, jSwatch06, jSwatch07, jSwatch08, jSwatch09, jSwatch10, jSwatch11, jSwatch12, jSwatch18, jSwatch19, jSwatch20, jSwatch21, jSwatch22, jSwatch23, jSwatch27, jSwatch24, jSwatch25, jSwatch13, jSwatch14, jSwatch15, jSwatch16, jSwatch17, jSwatch28, jSwatch29);
        long jSwatch56 = ColorPalette.swatch56;
        long jSwatch45 = ColorPalette.swatch45;
        long jSwatch43 = ColorPalette.swatch43;
        long jSwatch44 = ColorPalette.swatch44;
        long jSwatch41 = ColorPalette.swatch41;
        long jSwatch39 = ColorPalette.swatch39;
        long jSwatch40 = ColorPalette.swatch40;
        long jSwatch38 = ColorPalette.swatch38;
        long jSwatch42 = ColorPalette.swatch42;
        long jSwatch46 = ColorPalette.swatch46;
        long jSwatch57 = ColorPalette.swatch57;
        long jSwatch48 = ColorPalette.swatch48;
        long jSwatch47 = ColorPalette.swatch47;
        long jSwatch54 = ColorPalette.swatch54;
        long jSwatch53 = ColorPalette.swatch53;
        long jSwatch52 = ColorPalette.swatch52;
        long jSwatch50 = ColorPalette.swatch50;
        long jSwatch51 = ColorPalette.swatch51;
        long jSwatch49 = ColorPalette.swatch49;
        long jSwatch37 = ColorPalette.swatch37;
        long jSwatch35 = ColorPalette.swatch35;
        long jSwatch36 = ColorPalette.swatch36;
        long jSwatch34 = ColorPalette.swatch34;
        long jSwatch55 = ColorPalette.swatch55;
        long jSwatch33 = ColorPalette.swatch33;
        long jSwatch31 = ColorPalette.swatch31;
        long jSwatch32 = ColorPalette.swatch32;
        long jSwatch30 = ColorPalette.swatch30;
        long jSwatch58 = ColorPalette.swatch58;
        // Follows the light call's layout with every swatch number raised by 29, so swatch30 takes
        // swatch01's slot, swatch55 takes swatch26's and swatch58 takes swatch29's.
        darkColorScheme = ThemeColors.scheme(jSwatch30, jSwatch31, jSwatch32, jSwatch33, jSwatch55, jSwatch34, jSwatch35, jSwatch36, jSwatch37, jSwatch38, jSwatch39, jSwatch40, jSwatch41, jSwatch47, jSwatch48, jSwatch49, jSwatch50, jSwatch51, jSwatch52, jSwatch56, jSwatch53, jSwatch54, jSwatch42, jSwatch43, jSwatch44, jSwatch45, jSwatch46, jSwatch57, jSwatch58);
        // Code outside any AppTheme reads these defaults, because a CompositionLocal falls back to
        // the value it was created with when nothing provides one.
        LocalLightColors = new StaticProvidableCompositionLocal(CompositionLocalDefaults.darkThemeDefault);
        LocalDarkColors = new StaticProvidableCompositionLocal(CompositionLocalDefaults.themeStyleDefault);
    }

    /**
     * changed carries Compose's per-parameter change bits after bit 0: darkTheme uses mask 14 and
     * content uses mask 112. In defaults, bit 1 means darkTheme was left out and bit 2 means
     * content was.
     */
    public static final void AppTheme(boolean darkTheme, Function2 content, Composer composer, int changed, int defaults) {
        N_2.m(content, "content");
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-823354436);
        int dirty;
        // Bits 14 of changed belong to darkTheme. When they are unset, darkTheme is marked 4 if not defaulted and
        // f(darkTheme) holds, otherwise 2.
        if ((changed & 14) == 0) {
            dirty = changed | (((defaults & 1) == 0 && composerImpl.changed(darkTheme)) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // A defaulted content gets 48, both its 16 and 32 bits, in place of the changedInstance
        // result.
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composerImpl.changedInstance(content) ? 32 : 16;
        }
        // 18 is 2 plus 16, and the mask 91 keeps the values 1, 2, 8, 16 and 64. The body is
        // skipped only when bit 0 is clear, darkTheme's slot reads 2 without 8, content's slot
        // reads 16 without 64, and the composer is skipping. For example, darkTheme 2 with content
        // 48 gives 18.
        if ((dirty & 91) == 18 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            composerImpl.startDefaults();
            // With bit 1 of changed set and w() false, P() runs and darkTheme is not recomputed, even when
            // defaulted.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                if ((defaults & 1) != 0) {
                    dirty &= -15;
                }
            } else if ((defaults & 1) != 0) {
                // Without an explicit value, follow the system night mode.
                darkTheme = (((Configuration) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())).uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
                // -15 is ~14,
                // which clears darkTheme's bits because darkTheme now comes from the configuration.
                dirty &= -15;
            }
            composerImpl.endDefaults();
            // Chosen after the defaults block, so a defaulted darkTheme already reflects the
            // configuration's night flag.
            ColorScheme colorScheme = darkTheme ? darkColorScheme : lightColorScheme;
            View view = (View) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalView());
            // The replaceable group gives the composer a fixed group whether or not the effect is
            // emitted.
            composerImpl.startReplaceableGroup(-650832561);
            if (!view.isInEditMode()) {
                // LaunchedEffect restarts ThemeViewEffect whenever darkTheme changes value and
                // cancels the previous run; in edit mode, as in layout previews, it is never
                // launched.
                EffectsKt.LaunchedEffect(Boolean.valueOf(darkTheme), new ThemeViewEffect(view, darkTheme, null), composerImpl, 0);
            }
            composerImpl.endReplaceableGroup();
            // Reads the scheme already provided above this call rather than colorScheme, which
            // reaches only content through ScreenContentLambda; this call also runs in edit mode.
            AssetsUiKt.SystemBarsTint(ThemeColors.error((ColorScheme) composerImpl.consume(ColorSchemeLocals.localColorScheme)), composerImpl, 0);
            ThemeStyle themeStyle = AppUtils.rememberThemeStyle(ThemeStyleKind.STANDARD, composerImpl);
            ProvidedValue[] providedValueArr = new ProvidedValue[4];
            providedValueArr[0] = LocalLightColors.provides(darkTheme);
            ProvidableCompositionLocal gradientLocal = GradientPresets.gradientLocal;
            GradientParams gradientParams = GradientPresets.gradientParams;
            // Built again on every run of this body, since nothing here remembers it.
            InfiniteRepeatableSpec brushAnimation = ThemeColors.infiniteRepeatable(M5.h_2.E(800, 200, EasingKt.getLinearEasing()), 1);
            int tileMode = gradientParams.tileMode;
            float alpha = gradientParams.opacity;
            List colorStops = gradientParams.colorStops;
            float angle = gradientParams.angle;
            List shaderColors = gradientParams.shaderColors;
            N_2.m(shaderColors, "shaderColors");
            // Only the preset's animation is replaced. The other fields are copied and passed in
            // the order tileMode, opacity, shaderColors, colorStops, angle, which differs from the
            // order they are read.
            providedValueArr[1] = gradientLocal.provides(new GradientParams(brushAnimation, tileMode, alpha, shaderColors, colorStops, angle));
            providedValueArr[2] = LocalDarkColors.provides(themeStyle);
            // Dark uses an inline ExtendedColorScheme and light a fresh one from
            // createExtendedColors. Both give yellow the same three literals, and ColorFamily
            // takes each triple as color, onColor, colorContainer.
            providedValueArr[3] = ExtendedColors.LocalExtendedColors.provides(darkTheme ? new ExtendedColorScheme(new ColorFamily(androidx.compose.ui.graphics.a_2.e(4294367743L), androidx.compose.ui.graphics.a_2.e(4293440511L), androidx.compose.ui.graphics.a_2.e(4285661602L)), new ColorFamily(androidx.compose.ui.graphics.a_2.e(4288730490L), androidx.compose.ui.graphics.a_2.e(4290572947L), androidx.compose.ui.graphics.a_2.e(4280635650L)), new ColorFamily(androidx.compose.ui.graphics.a_2.e(4293379118L), androidx.compose.ui.graphics.a_2.e(4282068736L), androidx.compose.ui.graphics.a_2.e(4283778304L))) : ExtendedColors.createExtendedColors());
            // dirty goes to ScreenContentLambda so content receives the change bits worked out
            // above rather than the raw changed.
            CompositionLocalKt.CompositionLocalProvider(providedValueArr, (Function2) Y0.c_2.u(composerImpl, 968970364, new ScreenContentLambda(colorScheme, content, dirty, 8)), composerImpl, 56);
        }
        // When the composer returns a scope, the RestartLambda replays AppTheme with the original
        // changed and defaults. A defaulted darkTheme is therefore looked up again from the
        // configuration rather than kept from this run.
        ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new RestartLambda(darkTheme, content, changed, defaults, 2));
        }
    }

    /**
     * The receiver only goes to N_2.m; the color comes from ColorSchemeLocals.localColorScheme in
     * the current composition, through ColorSchemeKt.primary.
     */
    public static final long getPrimaryColor(ColorScheme colorScheme, Composer composer) {
        N_2.m(colorScheme, "<this>");
        return ColorSchemeKt.primary((ColorScheme) composer.consume(ColorSchemeLocals.localColorScheme));
    }

    /**
     * As with getPrimaryColor, the passed scheme is not the source; ThemeColors.secondary gets the
     * provided one.
     */
    public static final long getSecondaryColor(ColorScheme colorScheme, Composer composer) {
        N_2.m(colorScheme, "<this>");
        return ThemeColors.secondary((ColorScheme) composer.consume(ColorSchemeLocals.localColorScheme));
    }

    /**
     * Same pattern, through ThemeColors.tertiary.
     */
    public static final long getTertiaryColor(ColorScheme colorScheme, Composer composer) {
        N_2.m(colorScheme, "<this>");
        return ThemeColors.tertiary((ColorScheme) composer.consume(ColorSchemeLocals.localColorScheme));
    }
}
