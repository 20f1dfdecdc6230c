// Stand-in for com.google.firebase.database.DatabaseReference (Firebase Realtime Database, not served): child paths and writes into the in-memory tree.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;

public class DatabaseReference extends Query {

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        super(database, path);
    }

    /** A path relative to this one; "a/b" walks two levels. */
    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<>(path);
        for (String key : pathString.split("/")) {
            if (!key.isEmpty()) childPath.add(key);
        }
        return new DatabaseReference(database, childPath);
    }

    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    /** Stores the value (an object is written as its JSON form, null deletes); the task is complete on return. */
    public Task<Void> setValue(Object value) {
        return database.write(path, value);
    }
}
