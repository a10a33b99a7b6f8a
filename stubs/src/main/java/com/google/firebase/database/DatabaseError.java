// Stand-in for com.google.firebase.database.DatabaseError (firebase-database, not served here).
// The in-memory database never cancels a listener, so none is ever made.
package com.google.firebase.database;

public class DatabaseError {
    private DatabaseError() {}

    public DatabaseException toException() {
        return new DatabaseException("Listener cancelled");
    }
}
