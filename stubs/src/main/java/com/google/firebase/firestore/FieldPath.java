// Stand-in for com.google.firebase.firestore.FieldPath (firebase-firestore, not served here): only
// documentId(), for whereIn on document ids.
package com.google.firebase.firestore;

public final class FieldPath {
    private static final FieldPath DOCUMENT_ID = new FieldPath();

    private FieldPath() {}

    public static FieldPath documentId() {
        return DOCUMENT_ID;
    }
}
