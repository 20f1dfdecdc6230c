// Stand-in for durdinapps.rxfirebase2.DataSnapshotMapper (RxFirebase, not served): maps a snapshot to a model or to a list of its children.
package durdinapps.rxfirebase2;

import com.google.firebase.database.DataSnapshot;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSnapshotMapper<T, U> implements Function<T, U> {

    /**
     * Package-private in this stub, so only code in this package can call it, while RxFirebase
     * makes of public.
     */
    static <U> DataSnapshotMapper<DataSnapshot, U> of(Class<U> clazz) {
        return new DataSnapshotMapper<DataSnapshot, U>() {
            @Override
            public U apply(DataSnapshot snapshot) {
                return typedValue(snapshot, clazz);
            }
        };
    }

    public static <U> DataSnapshotMapper<DataSnapshot, List<U>> listOf(Class<U> clazz) {
        return new DataSnapshotMapper<DataSnapshot, List<U>>() {
            @Override
            public List<U> apply(DataSnapshot snapshot) {
                List<U> items = new ArrayList<>();
                for (DataSnapshot child : snapshot.getChildren()) {
                    items.add(typedValue(child, clazz));
                }
                return items;
            }
        };
    }

    private static <U> U typedValue(DataSnapshot snapshot, Class<U> clazz) {
        U value = snapshot.getValue(clazz);
        if (value == null) {
            // Throws a plain IllegalStateException here, where RxFirebase throws its own
            // RxFirebaseDataCastException with this message.
            throw new IllegalStateException("unable to cast firebase data response to " + clazz.getSimpleName());
        }
        return value;
    }
}
