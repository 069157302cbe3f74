/*
 * Action wrapping a Throwable; the constructor stores it without a check, so null is accepted.
 */
package app.upload.asset;

public final class Failure implements Action {
    public final Throwable e;

    public Failure(Throwable th) {
        this.e = th;
    }
}
