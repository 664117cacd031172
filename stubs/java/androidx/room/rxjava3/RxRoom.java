// Stand-in for androidx.room:room-rxjava3, which no reachable registry serves at any version:
// only what Room's generated DAO code calls for RxJava 3 return types.
package androidx.room.rxjava3;

import io.reactivex.rxjava3.core.Single;

import java.util.concurrent.Callable;

public final class RxRoom {

    private RxRoom() {
    }

    /** Runs the query on subscribe; a null result is an error, as a Single cannot emit null. */
    public static <T> Single<T> createSingle(Callable<? extends T> callable) {
        return Single.fromCallable(() -> {
            T result = callable.call();
            if (result == null) {
                throw new EmptyResultSetException("Query returned empty result set");
            }
            return result;
        });
    }
}
