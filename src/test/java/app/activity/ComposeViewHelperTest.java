package app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.ViewTreeLifecycleOwner;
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
        ComposeViewHelper.setComposeContent(activity, content(composed, "first"));
        ComposeViewHelper.setComposeContent(activity, content(composed, "second"));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);

        ViewGroup root = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        assertEquals(1, root.getChildCount());
        assertTrue(root.getChildAt(0) instanceof ComposeView);
        assertEquals(List.of("first", "second"), composed);
        View decorView = activity.getWindow().getDecorView();
        assertSame(activity, ViewTreeLifecycleOwner.get(decorView));
        assertSame(activity, ViewTreeSavedStateRegistryOwner.get(decorView));
    }

    private static androidx.compose.runtime.internal.ComposableLambda content(List<String> composed, String name) {
        return ComposableLambdaKt.composableLambdaInstance(name.hashCode(), true,
                (Function2<Composer, Integer, Unit>) (composer, changed) -> {
                    composed.add(name);
                    return Unit.INSTANCE;
                });
    }
}
