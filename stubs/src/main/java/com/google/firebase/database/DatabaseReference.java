// Stand-in for com.google.firebase.database.DatabaseReference (firebase-database, not served
// here): a location of the in-memory tree; writes take effect at once and return a done Task.
package com.google.firebase.database;

import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class DatabaseReference extends Query {
    DatabaseReference(String path) {
        super(path, null, null);
    }

    /**
     * Nothing is checked here; the real child() throws DatabaseException on a key containing '.',
     * '#', '$', '[' or ']'.
     */
    public DatabaseReference child(String pathString) {
        return new DatabaseReference(path.isEmpty() ? pathString : path + "/" + pathString);
    }

    /** A new child named by a chronological push id; nothing is written. */
    public DatabaseReference push() {
        return child(FirebaseDatabase.pushId());
    }

    @Nullable
    public String getKey() {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    /** Writes a value (String, number, Boolean, Map, List or bean); null removes the location. */
    public Task<Void> setValue(@Nullable Object value) {
        FirebaseDatabase.getInstance().write(path, value);
        return Tasks.forResult(null);
    }

    public Task<Void> removeValue() {
        return setValue(null);
    }
}
