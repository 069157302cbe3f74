package asyncview;

import android.content.Context;

import androidx.asynclayoutinflater.view.AsyncLayoutInflater;

import asyncinflate.InflateWorker;

/**
 * The panels' name for AndroidX's {@link AsyncLayoutInflater} (served): a forwarder that holds one
 * and the worker whose queue hands each job on to it.
 */
public final class AsyncViewInflater {
    public final AsyncLayoutInflater inflater;
    public final InflateWorker worker = InflateWorker.INSTANCE;

    public AsyncViewInflater(Context context) {
        this.inflater = new AsyncLayoutInflater(context);
    }
}
