/*
 * Passes start and stop events on to the callback stored in a RequestHost. On stop it also
 * launches the owner's intent through that host with the stored request code, after the host's
 * callback has been told.
 */
package app.editor.actions;

import requests.RequestHost;

import app.panel.ActionCallback;

public final class CompositeCallback implements ActionCallback {
    public final RequestHost holder;
    public final LaunchParams owner;
    public final int requestCode;

    public CompositeCallback(RequestHost host, LaunchParams owner, int requestCode) {
        this.holder = host;
        this.owner = owner;
        this.requestCode = requestCode;
    }

    @Override
    public final void onStart() {
        // A null host callback is skipped; onStop still launches the intent in that case.
        ActionCallback strategy = (ActionCallback) holder.callback;
        if (strategy != null) {
            strategy.onStart();
        }
    }

    @Override
    public final void onStop() {
        RequestHost requestHost = holder;
        ActionCallback strategy = (ActionCallback) requestHost.callback;
        if (strategy != null) {
            strategy.onStop();
        }
        requestHost.startActivityForResult(owner.intent, requestCode);
    }
}
