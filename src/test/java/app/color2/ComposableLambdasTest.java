/*
 * Sets ComposableLambdas.composableLambda as a plain activity's content through ComposeViewHelper.
 * The test then checks that the Compose root's unmerged semantics tree has no children, meaning
 * the content emits nothing.
 */
package app.color2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.compose.ui.node.RootForTest;

import app.activity.ComposeViewHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ComposableLambdasTest {
    @Test
    public void sharedEmptyContentShowsNothing() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        ComposeViewHelper.setComposeContent(activity, ComposableLambdas.composableLambda);
        shadowOf(Looper.getMainLooper()).idle();

        // The content frame's first child is the container the helper added, and its first child
        // is the Compose owner view.
        ViewGroup container = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        View owner = container.getChildAt(0);
        assertEquals(0, ((RootForTest) owner).getSemanticsOwner().getUnmergedRootSemanticsNode().getChildren().size());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
