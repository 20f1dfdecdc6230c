// Part of the Firebase Realtime Database stand-in: JSON storage form, key order and the Gson mapping to the app's models.
package com.google.firebase.database;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class JsonTree {

    /**
     * Maps JSON to objects and back: @SerializedName first (Gson), then @PropertyName on the field or
     * its getter, else the field name. Lists are read from arrays or from objects keyed "0","1",...
     */
    static final Gson GSON = new GsonBuilder()
            .setFieldNamingStrategy(new PropertyNameStrategy())
            .registerTypeAdapterFactory(new ListFromObjectFactory())
            .create();

    /** Firebase's key order: keys that are 32-bit integers first, by value, then the rest as strings. */
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer ia = asIndex(a), ib = asIndex(b);
        if (ia != null && ib != null) return Integer.compare(ia, ib);
        if (ia != null) return -1;
        if (ib != null) return 1;
        return a.compareTo(b);
    };

    private JsonTree() {
    }

    static Integer asIndex(String key) {
        if (!key.matches("-?(0|[1-9][0-9]{0,9})")) return null;
        long value = Long.parseLong(key);
        return value == (int) value ? (int) value : null;
    }

    /**
     * The stored form, as the real database keeps it: arrays become objects keyed by index, null
     * leaves and empty objects disappear. Returns null for "no value".
     */
    static JsonElement normalize(JsonElement value) {
        if (value == null || value.isJsonNull()) return null;
        if (value.isJsonPrimitive()) return value;
        JsonObject result = new JsonObject();
        if (value.isJsonArray()) {
            JsonArray array = value.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                JsonElement child = normalize(array.get(i));
                if (child != null) result.add(String.valueOf(i), child);
            }
        } else {
            for (Map.Entry<String, JsonElement> entry : value.getAsJsonObject().entrySet()) {
                JsonElement child = normalize(entry.getValue());
                if (child != null) result.add(entry.getKey(), child);
            }
        }
        return result.size() == 0 ? null : result;
    }

    static List<String> sortedKeys(JsonObject object) {
        List<String> keys = new ArrayList<>(object.keySet());
        keys.sort(KEY_ORDER);
        return keys;
    }

    /** An object read as a list: integer keys give positions (gaps are null), other keys their order. */
    static JsonArray toArray(JsonObject object) {
        JsonArray array = new JsonArray();
        List<String> keys = sortedKeys(object);
        boolean indexed = true;
        for (String key : keys) {
            Integer index = asIndex(key);
            if (index == null || index < 0) indexed = false;
        }
        for (String key : keys) {
            if (indexed) {
                while (array.size() < asIndex(key)) array.add(JsonNull.INSTANCE);
            }
            array.add(object.get(key));
        }
        return array;
    }

    private static final class PropertyNameStrategy implements FieldNamingStrategy {
        @Override
        public String translateName(Field field) {
            PropertyName name = field.getAnnotation(PropertyName.class);
            if (name != null) return name.value();
            String suffix = Character.toUpperCase(field.getName().charAt(0)) + field.getName().substring(1);
            for (String getter : new String[]{"get" + suffix, "is" + suffix, field.getName()}) {
                try {
                    Method method = field.getDeclaringClass().getDeclaredMethod(getter);
                    name = method.getAnnotation(PropertyName.class);
                    if (name != null) return name.value();
                } catch (NoSuchMethodException ignored) {
                    // no such getter
                }
            }
            return field.getName();
        }
    }

    private static final class ListFromObjectFactory implements TypeAdapterFactory {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            if (!Collection.class.isAssignableFrom(type.getRawType())) return null;
            TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
            TypeAdapter<JsonElement> elements = gson.getAdapter(JsonElement.class);
            return new TypeAdapter<T>() {
                @Override
                public void write(JsonWriter out, T value) throws IOException {
                    delegate.write(out, value);
                }

                @Override
                public T read(JsonReader in) throws IOException {
                    if (in.peek() != JsonToken.BEGIN_OBJECT) return delegate.read(in);
                    return delegate.fromJsonTree(toArray(elements.read(in).getAsJsonObject()));
                }
            };
        }
    }
}
