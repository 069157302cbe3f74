package ly.img.android.pesdk.ui.panels;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.editor.actions.EditorActivity2;
import app.editor.actions.EditorContext;
import app.editor.actions.EditorContextWrapper;
import asyncinflate.InflateCallback;
import asyncinflate.InflateJob;
import asyncinflate.InflateWorker;
import asyncview.AsyncViewInflater;

/**
 * This view is filled with an asynchronously inflated view. You can access the panel object itself via {@link AsyncPanelLayout#getPanel()}.
 */
public final class AsyncPanelLayout extends RelativeLayout implements InflateCallback
{
    public final AbstractToolPanel panel;

    /**
     * currentToolId is used as the layout resource to inflate; the view arrives later through the
     * callback. Throws IllegalArgumentException unless the context is an EditorContext.
     */
    public AsyncPanelLayout(AbstractToolPanel panel, Context context, int currentToolId)
    {
        super(context);

        this.panel = panel;

        Context viewContext = getContext();
        int editorFlags = EditorActivity2.EDITOR_FLAGS;
        if (!(viewContext instanceof EditorContext))
        {
            throw new IllegalArgumentException("Context needs to be an ImgLyContext");
        }
        EditorContextWrapper editorContext = ((EditorContext) viewContext).getThemeWrapper();
        AsyncViewInflater dialogInflater = new AsyncViewInflater(editorContext);

        // Reuse a pooled inflate job if there is one
        InflateJob request = (InflateJob) ((InflateWorker) dialogInflater.worker).jobPool.obtain();
        if (request == null)
        {
            request = new InflateJob();
        }
        request.inflater = dialogInflater;
        request.layoutResId = currentToolId;
        request.parent = this;
        request.callback = this;

        InflateWorker worker = (InflateWorker) dialogInflater.worker;
        try
        {
            // put may block until the queue has room; an interrupt becomes a RuntimeException.
            worker.queue.put(request);
        }
        catch (InterruptedException e)
        {
            throw new RuntimeException("Failed to enqueue async inflate request", e);
        }
    }

    /**
     * The inflated view arrives on the main thread: it fills this layout, the panel is attached to
     * it and its show animation starts.
     */
    @Override
    public final void onInflateFinished(View view, int layoutResId, ViewGroup parent)
    {
        addView(view);
        panel.preAttach(getContext(), view);
        panel.onAttached(getContext(), view);
        panel.createShowAnimator(view).start();
    }

    @Override
    public final void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        // onDetached runs before toolView and parentView are cleared.
        panel.onDetached();
        panel.toolView = null;
        panel.parentView = null;
    }

    /**
     * @return the tool panel of this layout.
     */
    public AbstractToolPanel getPanel()
    {
        return panel;
    }
}
