// Stand-in for durdinapps.rxfirebase2.RxFirebaseDatabase (RxFirebase, not served): Rx wrappers over the Firebase Realtime Database stand-in.
package durdinapps.rxfirebase2;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.functions.Function;

public class RxFirebaseDatabase {

    /** One read: the mapped value, or completes empty when the node does not exist. */
    public static <T> Maybe<T> observeSingleValueEvent(Query query, Class<T> clazz) {
        return observeSingleValueEvent(query, DataSnapshotMapper.of(clazz));
    }

    public static <T> Maybe<T> observeSingleValueEvent(Query query, Function<? super DataSnapshot, ? extends T> mapper) {
        return Maybe.<DataSnapshot>create(emitter -> query.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                if (snapshot.exists()) {
                    emitter.onSuccess(snapshot);
                } else {
                    emitter.onComplete();
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
                // Fails with a plain Exception holding only the message, while RxFirebase passes a
                // RxFirebaseDataException that wraps the DatabaseError.
                emitter.onError(new Exception(error.getMessage()));
            }
        })).map(mapper);
    }

    /** The node now and after every change under it, until disposed. */
    public static Flowable<DataSnapshot> observeValueEvent(Query query) {
        return Flowable.create(emitter -> {
            ValueEventListener listener = new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    emitter.onNext(snapshot);
                }

                @Override
                public void onCancelled(DatabaseError error) {
                    emitter.onError(new Exception(error.getMessage()));
                }
            };
            emitter.setCancellable(() -> query.removeEventListener(listener));
            query.addValueEventListener(listener);
        }, BackpressureStrategy.DROP);
    }

    public static <T> Flowable<T> observeValueEvent(Query query, Class<T> clazz) {
        return observeValueEvent(query, DataSnapshotMapper.of(clazz));
    }

    public static <T> Flowable<T> observeValueEvent(Query query, Function<? super DataSnapshot, ? extends T> mapper) {
        return observeValueEvent(query).map(mapper);
    }

    public static Completable setValue(DatabaseReference ref, Object value) {
        return Completable.create(emitter -> {
            // Reads the task's exception at once instead of waiting on it; a Firebase Task gives
            // null while still pending, so this would complete without awaiting the write, whereas
            // RxFirebase completes or fails from the task's listeners.
            Exception error = ref.setValue(value).getException();
            if (error == null) {
                emitter.onComplete();
            } else {
                emitter.onError(error);
            }
        });
    }
}
