// Stand-in for Firestore's DocumentViewChange (firebase-firestore is not served): how a document
// changed in a query's view.
package app.view;

import app.model.Doc;

public final class ViewChange {
    public final ChangeKind type;
    public final Doc document;

    public ViewChange(ChangeKind type, Doc document) {
        this.type = type;
        this.document = document;
    }
}
