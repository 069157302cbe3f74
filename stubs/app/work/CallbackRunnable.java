// Stand-in for Firestore's lambda that builds the document overlays inside the migration's
// transaction (firebase-firestore is not served): no documents or mutations are stored here, so
// there are no overlays to build. owner is the migration that made it, kind its lambda's tag.
package app.work;

public final class CallbackRunnable implements Runnable {
    public final Object owner;
    public final int kind;

    public CallbackRunnable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
