/*
 * Checks that content nested under a provider reads the activity from
 * DefaultStateHolder.defaultState once the outer composition provides it.
 * AlternateStateHolder.alternateState is left unprovided and reads null. The outer content wraps
 * the inner lambda in a CompositionLocalProvider, and the inner lambda records both consumed
 * values in order.
 */
package app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OwnerLocalsTest {
    @Test
    public void aProvidedOwnerReachesTheContentAndTheOtherLocalReadsNone() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        List<Object> read = new ArrayList<>();
        // Records each local's current value in a fixed order, the provided one first, so the
        // assertions can index the list.
        Function2<Composer, Integer, Unit> inner = (composer, changed) -> {
            read.add(composer.consume(DefaultStateHolder.defaultState));
            read.add(composer.consume(AlternateStateHolder.alternateState));
            return Unit.INSTANCE;
        };
        ComposeViewHelper.setComposeContent(activity, ComposableLambdaKt.composableLambdaInstance(1, true,
                (Function2<Composer, Integer, Unit>) (composer, changed) -> {
                    CompositionLocalKt.CompositionLocalProvider(
                            new ProvidedValue[] {DefaultStateHolder.defaultState.provides(activity)},
                            (Function2) ComposableLambdaKt.composableLambda(composer, 2, true, inner), composer, 48);
                    return Unit.INSTANCE;
                }));

        // Composition ran during setComposeContent, so both reads are present without idling the
        // looper.
        assertEquals(2, read.size());
        assertEquals(activity, read.get(0));
        assertNull(read.get(1));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
