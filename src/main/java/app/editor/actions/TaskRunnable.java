/*
 * Runs one deferred action chosen by kind, and payload, extra and host mean different things for
 * each kind. Kind 0 stores an EditorTask under the editor's next request code and starts the
 * intent, and EditorActivity2.onActivityResult later matches the result to it. For permissions, an
 * ActionCallback's onStop runs at once when nothing is missing. Otherwise a PermissionCallback is
 * stored under a free request code and the request goes through the RequestHost's activity,
 * framework fragment or androidx fragment.
 */
package app.editor.actions;

import ly.img.android.pesdk.ui.R;
import app.panel.ActionCallback;
import app.panel.PermissionCallback;
import app.panel.PermissionUtils;
import app.settings.StateHandler;
import app.settings.StateHandler.StateHandlerException;

import app.util3.N_2;

import requests.RequestHost;

import androidx.core.content.ContextCompat;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import java.io.Serializable;
import java.util.HashSet;

import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.utils.Q_2;



// Kind 0 starts an activity for a result, kind 1 shows one or two strings in a TextView,
// any other kind requests the permissions that are not granted yet.
public final class TaskRunnable extends Q_2 {
    /**
     * Casts in run per kind: 0 uses EditorTask, Intent and EditorActivity2; 1 uses String, String
     * and TextView; any other kind uses RequestHost, String[] and ActionCallback, in payload,
     * extra, host order.
     */
    public final int kind;
    public final Object payload;
    public final Object extra;
    public final Object host;

    /**
     * The kind is given by the caller; extra must be Serializable, which holds for both String and
     * String[].
     */
    public TaskRunnable(Object payload, Serializable extra, Object host, int kind) {
        super();
        this.kind = kind;
        this.payload = payload;
        this.extra = extra;
        this.host = host;
    }

    /**
     * Always kind 0: host launches the extra intent and gets the EditorTask payload back on its result.
     */
    public TaskRunnable(EditorActivity2 host, EditorTask payload, Intent extra) {
        this.kind = 0;
        this.host = host;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                EditorActivity2 editor = (EditorActivity2) host;
                // The task is stored before startActivityForResult, so the entry exists when the
                // result comes back. Example: with the counter at 5, the task is stored under 5
                // and the counter becomes 6.
                int seq = editor.requestCounter;
                editor.requestCounter = seq + 1;
                editor.pendingCallbacks.put(seq, (EditorTask) payload);
                editor.startActivityForResult((Intent) extra, seq);
                return;
            }
            case 1: {
                String firstName = (String) payload;
                String lastName = (String) extra;
                // If one string is null the other is shown alone; if both are null the text is set
                // to null.
                if (firstName == null || lastName == null) {
                    ((TextView) host).setText(firstName != null ? firstName : lastName);
                    return;
                }
                TextView textView = (TextView) host;
                // With both strings present they go as format arguments, first then last, into the
                // your_name resource.
                String string = textView.getResources().getString(R.string.your_name, firstName, lastName);
                textView.setText(string);
                return;
            }
            default: {
                RequestHost requestHost = (RequestHost) payload;
                HashSet<String> hashMissingPermissions = new HashSet<>();
                Context context = requestHost.getContext();
                int length = ((String[]) extra).length;
                for (int i = 0; i < length; i++) {
                    String permission = ((String[]) extra)[0 + i];
                    // The HashSet drops duplicates, so each missing permission is requested once;
                    // the array's order is not kept.
                    if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                        hashMissingPermissions.add(permission);
                    }
                }
                // With nothing missing there is no request: onStop runs at once (for a
                // CompositeCallback, this launches its intent).
                if (hashMissingPermissions.size() <= 0) {
                    ((ActionCallback) host).onStop();
                    return;
                } else {
                    // Starts at 42167; if that code is taken, random codes in 0..2147483647 are
                    // drawn until a free one is found.
                    int requestCode = 42167;
                    while (PermissionUtils.pendingRequests.containsKey(requestCode)) {
                        requestCode = (int) Math.round(Math.random() * 2.147483647E9d);
                    }
                    PermissionUtils.pendingRequests.put(requestCode, new PermissionCallback((ActionCallback) host));
                    try {
                        // If no state handler is found, only the stack trace is printed and the
                        // request still goes ahead.
                        StateHandler stateHandler = StateHandler.fromContext(((RequestHost) payload).getContext());
                        EditorShowState requireState = stateHandler.requireState(EditorShowState.class);
                    } catch (StateHandlerException exception) {
                        exception.printStackTrace();
                    }
                    String[] permissions = hashMissingPermissions.toArray(new String[hashMissingPermissions.size()]);
                    N_2.m(permissions, "permissions");
                    // The activity is preferred, then the framework fragment, then the androidx
                    // fragment.
                    Activity activity = (Activity) requestHost.activity;
                    if (activity != null) {
                        activity.requestPermissions(permissions, requestCode);
                        return;
                    }
                    Fragment fragment = (Fragment) requestHost.fragment;
                    if (fragment != null) {
                        fragment.requestPermissions(permissions, requestCode);
                        return;
                    }
                    androidx.fragment.app.Fragment sceneContext = (androidx.fragment.app.Fragment) requestHost.sceneContext;
                    N_2.j(sceneContext);
                    // Throws IllegalStateException while the fragment is not attached to an
                    // activity; the fragment manager queues the request code and launches the
                    // permission request.
                    sceneContext.requestPermissions(permissions, requestCode);
                    return;
                }
            }
        }
    }
}
