/*
 * Sets up keyboard text input for one engine view. The constructor follows the view's context
 * chain to its Activity and creates a TextInputView for the same engine view id. It adds that view
 * to the activity's content frame when the frame is a ViewGroup. It then registers an
 * InputDataHandler with the engine, so that text changes for that view id are delivered. If no
 * Activity is found, no input view is created and nothing is registered.
 */
package app.text.input;

import app.scene.assets.EngineInstance;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.RectF;
import android.view.ActionMode;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import ly.img.engine.internal.api.BaseApi;
import ly.img.engine.internal.text.TextInputData;

public final class TextInputOverlay {
    public final int engineViewId;
    public final EngineInstance engine;

    public ActionMode actionMode;
    public int lastSelectionEnd;
    public int lastSelectionStart;

    public RectF selectionRect;

    public final View view;

    public TextInputView textInputView;

    public TextInputOverlay(View view, int engineViewId, EngineInstance engine) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(engine, "engine");
        this.view = view;
        this.engineViewId = engineViewId;
        this.engine = engine;
        // Both start at -1, which is outside any valid text offset.
        this.lastSelectionStart = -1;
        this.lastSelectionEnd = -1;
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "view.context");
        Activity activity = findActivity(context);
        if (activity != null) {
            TextInputView textInputView = new TextInputView(activity, this.engineViewId, this.engine);
            View contentView = activity.findViewById(android.R.id.content);
            // If the content view is not a ViewGroup, the input view is still kept but is never
            // attached to the window.
            ViewGroup viewGroup = null;
            if (contentView instanceof ViewGroup) {
                viewGroup = (ViewGroup) contentView;
            }
            if (viewGroup != null) {
                viewGroup.addView(textInputView);
            }
            this.textInputView = textInputView;
        }
        // Registration depends only on an input view existing, not on whether it was attached.
        if (this.textInputView != null) {
            InputDataHandler inputDataHandler = new InputDataHandler(this, 0);
            // Wraps the handler in a native callback; the handler is built with this overlay as
            // its target.
            BaseApi.NativeCallbackImpl<TextInputData, Unit> nativeCallback = new BaseApi.NativeCallbackImpl<>(null, null, null, inputDataHandler);
            this.engine.getCoreApi().registerTextChanges(this.engineViewId, nativeCallback);
        }
    }

    /**
     * Recurses through ContextWrapper base contexts until it reaches an Activity. It returns null
     * for a plain Context or for a wrapper whose base is null.
     */
    public static Activity findActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (context instanceof ContextWrapper) {
            Context baseContext = ((ContextWrapper) context).getBaseContext();
            if (baseContext != null) {
                return findActivity(baseContext);
            }
        }
        return null;
    }
}
