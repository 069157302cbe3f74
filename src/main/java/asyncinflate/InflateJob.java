package asyncinflate;

import android.view.ViewGroup;

import asyncview.AsyncViewInflater;

/**
 * One layout to inflate in the background: the inflater, the layout, the parent that the view's
 * layout parameters come from, and who gets the view.
 */
public final class InflateJob {
    public AsyncViewInflater inflater;
    public int layoutResId;
    public ViewGroup parent;
    public InflateCallback callback;
}
