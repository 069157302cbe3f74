/*
 * Base for inspector bar buttons: render casts the editor state to LazyValueScope and calls
 * renderInternal with 64 as change bits. renderInternal computes change bits for the item and this
 * component and, unless it may skip, creates a box node aligned to the top start. Inside the box
 * it casts the item to InspectorButtonItem and this to InspectorBarButton and calls renderButton.
 */
package app.editor.ui;

import app.lazy.ComposeContentLambda;
import scope.EditorContext2;
import androidx.compose.ui.Alignment;
import app.ui.modifier.LayoutModifierDefaults;
import androidx.compose.ui.Modifier;
import app.adapters.CompositionLocals;
import androidx.compose.ui.unit.LayoutDirection;
import app.channel.io.ComponentHost;
import app.channel.io.ReplySender;
import app.tasks.EnumHelpers;
import androidx.compose.runtime.Applier;
import app.ui.compose.ComposeRuntime;
import androidx.compose.runtime.Composer;
import app.ui.compose.ComposerHolder;
import app.ui.compose4.BoxDefaults;
import app.ui.compose4.BoxPolicies;
import kotlin.jvm.internal.Intrinsics;
import layout.FloatFormatter;
import androidx.compose.ui.layout.MeasurePolicy;
import app.ui.node.ComposeNodeKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.text.font.FontFamily;

public abstract class InspectorBarBase extends ComponentBase {

    public final void renderInternal(final LazyValueScope itemsHolder, ComponentHost host, Composer composer, int $changed) {
        Intrinsics.checkNotNullParameter(itemsHolder, "<this>");
        ComposerHolder $composer = ComposerHolder.of(composer);
	$composer.W(-1337489676);
        int $dirty = $changed;
        if (($changed & 14) == 0) {
            $dirty |= ($composer.e(itemsHolder) ? 4 : 2);
        }
        if (($changed & 896) == 0) {
            $dirty |= ($composer.e(this) ? 256 : 128);
        }
        // From render's 64, dirty becomes 194 or 196; only 194 & 651 = 130 allows the skip, and
        // then only when x() returns true.
        if (($dirty & 651) != 130 || !$composer.x()) {
            Modifier modifier = BoxDefaults.n(LayoutModifierDefaults.a, 0f, 0f, 0f,
		    64, 7);
            $composer.V(733328855);
            MeasurePolicy measurePolicy = BoxPolicies.c(Alignment.Companion.getTopStart(),
                    false, $composer);
            $composer.V(-1323940314);
            // Density, font family resolver and layout direction come from CompositionLocals and
            // are written onto the node below.
            Density localDensity = $composer.k(CompositionLocals.e);
            FontFamily.Resolver localFontFamilyResolver = $composer
                    .k(CompositionLocals.k);
            LayoutDirection localLayoutDirection = $composer.k(CompositionLocals.p);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 factory = ComposeNodeKt.b;
            Object materializerOf = androidx.compose.ui.layout.a_2.j(modifier);
            // A composer whose a field is not an Applier goes to ComposeRuntime.C, and throw null
            // raises NullPointerException should that call return.
            if ($composer.a instanceof Applier) {
                $composer.Y();
                if (($composer.L)) {
                    $composer.l(factory);
                } else {
                    $composer.j0();
                }
                $composer.x = false;
                ComposeRuntime.M($composer, measurePolicy, ComposeNodeKt.e);
                ComposeRuntime.M($composer, localDensity, ComposeNodeKt.d);
                ComposeRuntime.M($composer, localFontFamilyResolver,
                        ComposeNodeKt.f);
                EnumHelpers.p(0, materializerOf,
                        FloatFormatter.g($composer, localLayoutDirection, ComposeNodeKt.g, $composer),
                        $composer, 2058660585);
                // Both casts must hold: a scope other than InspectorButtonItem, or a subclass
                // other than InspectorBarButton, fails here with ClassCastException. The forwarded
                // bits keep the item's mask 14 and shift this component's 128/256 to 16/32, so
                // dirty 196 forwards 20.
                InspectorButtonItem buttonItem = (InspectorButtonItem) itemsHolder;
                ((InspectorBarButton) this).renderButton(buttonItem, $composer, $dirty & 14 | $dirty >> 3 & 112);
                
                ReplySender.x($composer, false, true, false, false);
            } else {
                ComposeRuntime.C();
                throw null;
            }
        } else {
            $composer.P();
        }
        ComposerHolder.RestartScope restartScope = $composer.s();
        if (restartScope != null) {
            // A restart scope from s(), when present, gets a ComposeContentLambda holding the
            // original $changed, this, the item and the host.
            restartScope.d = new ComposeContentLambda($changed, 27, this, itemsHolder, host);
        }
    }

    @Override
    public final void render(EditorContext2 state, ComponentHost host, Composer composer) {
	renderInternal((LazyValueScope) state, host, composer, 64);
    }
}
