/*
 * Puts Compose content into an activity. If the first child of the activity's content frame is
 * already a ComposeView, its content is replaced in place. Otherwise a new ComposeView is created,
 * the decor view is given any owner it lacks, and the new view becomes the content view at
 * wrap-content size. Either way the parent composition context is cleared before the content is
 * set.
 */
package app.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.platform.ComposeView;

import androidx.lifecycle.d0_2;

import common.Preconditions;

import kotlin.jvm.functions.Function2;

public abstract class ComposeViewHelper {
    /**
     * -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height.
     */
    public static final ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-2, -2);

    public static void setComposeContent(ComponentActivity contextHolder, ComposableLambda layoutBuilder) {
        // Only the first child is checked, so a ComposeView placed elsewhere in the content frame
        // is not reused.
        View childAt = ((ViewGroup) contextHolder.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeView composeContainer = childAt instanceof ComposeView ? (ComposeView) childAt : null;
        if (composeContainer != null) {
            composeContainer.setParentCompositionContext(null);
            composeContainer.setContent((Function2) layoutBuilder);
        } else {
            ComposeView composeContainer2 = new ComposeView(contextHolder, null, 0);
            composeContainer2.setParentCompositionContext(null);
            composeContainer2.setContent((Function2) layoutBuilder);
            View decorView = contextHolder.getWindow().getDecorView();
            // Each owner is set on the decor view only when none is present, so owners assigned
            // earlier are kept.
            if (d0_2.N(decorView) == null) {
                d0_2.w0(decorView, contextHolder);
            }
            if (d0_2.O(decorView) == null) {
                d0_2.x0(decorView, contextHolder);
            }
            if (Preconditions.getOwner(decorView) == null) {
                Preconditions.setOwner(decorView, contextHolder);
            }
            contextHolder.setContentView(composeContainer2, layoutParams);
        }
    }
}
