// Stand-in for com.google.firebase.database.FirebaseDatabase (not served): an in-memory JSON tree loaded from the file -Dfirebase.database.file names (absent: empty tree), reloaded when the property changes.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseDatabase {

    static final String FILE_PROPERTY = "firebase.database.file";
    private static final String TAG = "FirebaseDatabase";

    private static FirebaseDatabase instance;

    private final String file;
    private JsonElement root;
    private final List<Registration> registrations = new CopyOnWriteArrayList<>();

    private FirebaseDatabase(String file, JsonElement root) {
        this.file = file;
        this.root = root;
    }

    /**
     * The tree is read on the first call, and read again when the property names another file.
     */
    public static synchronized FirebaseDatabase getInstance() {
        String file = System.getProperty(FILE_PROPERTY);
        if (instance == null || !Objects.equals(instance.file, file)) {
            instance = new FirebaseDatabase(file, load(file));
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<>());
    }

    private static JsonElement load(String file) {
        if (file == null || file.isEmpty()) return null;
        try (Reader reader = new InputStreamReader(Files.newInputStream(Paths.get(file)), StandardCharsets.UTF_8)) {
            return JsonTree.normalize(JsonParser.parseReader(reader));
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read the database file " + file, e);
        }
    }

    synchronized JsonElement read(List<String> path) {
        JsonElement node = root;
        for (String key : path) {
            if (node == null || !node.isJsonObject()) return null;
            node = node.getAsJsonObject().get(key);
        }
        return node == null ? null : node.deepCopy();
    }

    Task<Void> write(List<String> path, Object value) {
        JsonElement element;
        try {
            // A value Gson cannot convert gives a failed task here, while Firebase throws
            // DatabaseException from setValue; keys are not checked either, where Firebase rejects
            // those containing '.', '#', '$', '[' or ']'.
            element = JsonTree.normalize(value == null ? null : JsonTree.GSON.toJsonTree(value));
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
        List<Registration> affected = new ArrayList<>();
        List<JsonElement> before = new ArrayList<>();
        for (Registration registration : registrations) {
            if (related(registration.path, path)) {
                affected.add(registration);
                before.add(read(registration.path));
            }
        }
        synchronized (this) {
            // The change stays in memory and is never written back to the file, unlike Firebase,
            // which syncs writes to the server.
            root = put(root, path, 0, element);
        }
        Log.d(TAG, "set /" + String.join("/", path) + " = " + element);
        for (int i = 0; i < affected.size(); i++) {
            Registration registration = affected.get(i);
            JsonElement now = read(registration.path);
            if (!Objects.equals(before.get(i), now)) {
                DataSnapshot snapshot = new DataSnapshot(registration.query.getRef(), now);
                deliver(() -> {
                    if (registrations.contains(registration)) registration.listener.onDataChange(snapshot);
                });
            }
        }
        return Tasks.forResult(null);
    }

    /** Returns the node with value set at path[index..]; empty objects are dropped on the way back. */
    private static JsonElement put(JsonElement node, List<String> path, int index, JsonElement value) {
        if (index == path.size()) return value;
        JsonObject object = node != null && node.isJsonObject() ? node.getAsJsonObject() : new JsonObject();
        String key = path.get(index);
        JsonElement child = put(object.get(key), path, index + 1, value);
        if (child == null) {
            object.remove(key);
        } else {
            object.add(key, child);
        }
        return object.size() == 0 ? null : object;
    }

    private static boolean related(List<String> a, List<String> b) {
        int n = Math.min(a.size(), b.size());
        return a.subList(0, n).equals(b.subList(0, n));
    }

    void addListener(Query query, ValueEventListener listener) {
        Registration registration = new Registration(query, listener);
        registrations.add(registration);
        DataSnapshot snapshot = new DataSnapshot(query.getRef(), read(query.path));
        deliver(() -> {
            if (registrations.contains(registration)) listener.onDataChange(snapshot);
        });
    }

    /** Like Firebase, answers on the main thread, after the call that asked has returned. */
    static void deliver(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    void removeListener(Query query, ValueEventListener listener) {
        for (Registration registration : registrations) {
            if (registration.listener == listener && registration.path.equals(query.path)) {
                registrations.remove(registration);
            }
        }
    }

    private static final class Registration {
        final Query query;
        final List<String> path;
        final ValueEventListener listener;

        Registration(Query query, ValueEventListener listener) {
            this.query = query;
            this.path = query.path;
            this.listener = listener;
        }
    }
}
