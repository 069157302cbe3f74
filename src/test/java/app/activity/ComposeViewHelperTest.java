/*
 * Checks on a Robolectric activity that ComposeViewHelper.setComposeContent places its content in
 * a single ComposeView under the content root. Calling it a second time reuses that view instead
 * of adding another. Each content lambda adds its name to a shared list when it composes, so the
 * list shows which contents ran and in what order. The test also expects the decor view to report
 * the activity as its lifecycle, view model store and saved state registry owner.
 */
package app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ComposeViewHelperTest {
    @Test
    public void contentComposesInOneContainerWithTheActivityAsOwner() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        List<String> composed = new ArrayList<>();
        // The first content composes during this call, so the list already holds "first" before
        // any looper idling.
        ComposeViewHelper.setComposeContent(activity, content(composed, "first"));
        ViewGroup root = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        // Taken before the second call, so the later assertSame shows the very same view was kept
        // rather than replaced.
        View container = root.getChildAt(0);
        assertEquals(List.of("first"), composed);
        ComposeViewHelper.setComposeContent(activity, content(composed, "second"));
        // Runs what Compose posted to the main looper (the recomposition with the new content).
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);

        assertEquals(List.of("first", "second"), composed);
        assertTrue(container instanceof ComposeView);
        assertEquals(1, root.getChildCount());
        assertSame(container, root.getChildAt(0));
        View decorView = activity.getWindow().getDecorView();
        assertSame(activity, ViewTreeLifecycleOwner.get(decorView));
        assertSame(activity, ViewTreeViewModelStoreOwner.get(decorView));
        assertSame(activity, ViewTreeSavedStateRegistryOwner.get(decorView));
        // Drains any work still queued on the main looper so none of it runs during a later test.
        ShadowLooper.idleMainLooper();
    }

    private static ComposableLambda content(List<String> composed, String name) {
        // The name's hash code is the lambda key, so "first" and "second" get different keys.
        return ComposableLambdaKt.composableLambdaInstance(name.hashCode(), true,
                (Function2<Composer, Integer, Unit>) (composer, changed) -> {
                    composed.add(name);
                    return Unit.INSTANCE;
                });
    }
}
