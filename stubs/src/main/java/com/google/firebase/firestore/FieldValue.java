// Stand-in for com.google.firebase.firestore.FieldValue (firebase-firestore, not served here):
// the delete() and increment() sentinels of set(merge) and update().
package com.google.firebase.firestore;

public final class FieldValue {
    /** The amount to add, or null for delete(). */
    final Long increment;

    private FieldValue(Long increment) {
        this.increment = increment;
    }

    public static FieldValue delete() {
        return new FieldValue(null);
    }

    public static FieldValue increment(long l) {
        return new FieldValue(l);
    }
}
