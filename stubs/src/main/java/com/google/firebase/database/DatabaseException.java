// Stand-in for com.google.firebase.database.DatabaseException (firebase-database, not served
// here): thrown when a snapshot can't be mapped to the class asked for.
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {
    public DatabaseException(String message) {
        super(message);
    }
}
