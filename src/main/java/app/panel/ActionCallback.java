/*
 * Two-hook callback; PermissionUtils calls exactly one of the hooks for each request result.
 */
package app.panel;

public interface ActionCallback {
    void onStart();

    void onStop();
}
