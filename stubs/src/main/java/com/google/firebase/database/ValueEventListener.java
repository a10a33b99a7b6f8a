// Stand-in for com.google.firebase.database.ValueEventListener (firebase-database, not served
// here): called on the main thread with the data at a location, at once and on each change.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
