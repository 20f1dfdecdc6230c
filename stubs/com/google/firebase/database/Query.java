// Stand-in for com.google.firebase.database.Query (Firebase Realtime Database, not served): a path in the in-memory tree; listeners fire on the main thread with the current value, then on each change under it.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;

public class Query {

    final FirebaseDatabase database;
    final List<String> path;

    Query(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = path;
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.addListener(this, listener);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        DataSnapshot snapshot = new DataSnapshot(getRef(), database.read(path));
        FirebaseDatabase.deliver(() -> listener.onDataChange(snapshot));
    }

    public void removeEventListener(ValueEventListener listener) {
        database.removeListener(this, listener);
    }

    public DatabaseReference getRef() {
        return new DatabaseReference(database, new ArrayList<>(path));
    }
}
