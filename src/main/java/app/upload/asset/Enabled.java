/*
 * Action carrying one boolean, fixed when the instance is built.
 */
package app.upload.asset;

public final class Enabled implements Action {
    public final boolean enabled;

    public Enabled(boolean z) {
        this.enabled = z;
    }
}
