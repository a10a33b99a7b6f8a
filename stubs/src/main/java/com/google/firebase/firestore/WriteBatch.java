// Stand-in for com.google.firebase.firestore.WriteBatch (firebase-firestore, not served here):
// deletes collected and applied together by commit().
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public class WriteBatch {
    private final List<DocumentReference> deletes = new ArrayList<>();

    WriteBatch() {}

    public WriteBatch delete(DocumentReference documentRef) {
        deletes.add(documentRef);
        return this;
    }

    public Task<Void> commit() {
        // Each delete applies and notifies on its own, not as one atomic write as in Firestore.
        for (DocumentReference d : deletes) d.delete();
        return Tasks.forResult(null);
    }
}
