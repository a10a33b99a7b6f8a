// Stand-in for com.google.firebase.firestore.FirebaseFirestoreException (firebase-firestore, not
// served here): the failure of an in-memory Firestore task (e.g. update of a missing document).
package com.google.firebase.firestore;

public class FirebaseFirestoreException extends Exception {
    public FirebaseFirestoreException(String message) {
        super(message);
    }
}
