package app.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.d0_2;

import common.Preconditions;

import activity.ContextHolder;

import composable.LayoutBuilder;

import app.adapters.ComposeContainer;

public abstract class ComposeViewHelper {
    /**
     * Both dimensions are WRAP_CONTENT.
     */
    public static final ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-2, -2);

    public static void setComposeContent(ContextHolder contextHolder, LayoutBuilder layoutBuilder) {
        View childAt = ((ViewGroup) contextHolder.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        // Only the first child of the content view is checked for reuse.
        ComposeContainer composeContainer = childAt instanceof ComposeContainer ? (ComposeContainer) childAt : null;
        if (composeContainer != null) {
            // An existing container is reused and only gets the new content; no owners are set in
            // this branch.
            composeContainer.setParentCompositionContext(null);
            composeContainer.setContent(layoutBuilder);
        } else {
            ComposeContainer composeContainer2 = new ComposeContainer(contextHolder);
            composeContainer2.setParentCompositionContext(null);
            composeContainer2.setContent(layoutBuilder);
            View decorView = contextHolder.getWindow().getDecorView();
            // Owners are set on the decor view only where none is present, and before
            // setContentView.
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
