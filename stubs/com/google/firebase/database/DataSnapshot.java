// Stand-in for com.google.firebase.database.DataSnapshot (Firebase Realtime Database, not served): a copy of one node of the in-memory tree, mapped to models through Gson.
package com.google.firebase.database;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

public class DataSnapshot {

    private final DatabaseReference ref;
    private final JsonElement value;

    DataSnapshot(DatabaseReference ref, JsonElement value) {
        this.ref = ref;
        this.value = value;
    }

    public String getKey() {
        return ref.getKey();
    }

    public boolean exists() {
        return value != null;
    }

    /** The value as the given class (null when there is none); see JsonTree for the field names. */
    public <T> T getValue(Class<T> valueType) {
        if (value == null) return null;
        try {
            return JsonTree.GSON.fromJson(value, valueType);
        } catch (RuntimeException e) {
            throw new IllegalStateException("Cannot map " + ref.getKey() + " to " + valueType.getName(), e);
        }
    }

    public DataSnapshot child(String path) {
        DatabaseReference childRef = ref.child(path);
        JsonElement node = value;
        for (String key : childRef.path.subList(ref.path.size(), childRef.path.size())) {
            node = node != null && node.isJsonObject() ? node.getAsJsonObject().get(key) : null;
        }
        return new DataSnapshot(childRef, node);
    }

    /** The children in the database's key order. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value != null && value.isJsonObject()) {
            for (String key : JsonTree.sortedKeys(value.getAsJsonObject())) {
                children.add(new DataSnapshot(ref.child(key), value.getAsJsonObject().get(key)));
            }
        }
        return children;
    }
}
