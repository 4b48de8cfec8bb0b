// Stand-in for room-rxjava2 2.2.x's androidx.room.RxRoom (no registry serves that version):
// only createSingle, the one member Room's generated DAOs and LiveCategoryDaoImpl call.
package androidx.room;

import io.reactivex.Single;

import java.util.concurrent.Callable;

public class RxRoom {

    public static <T> Single<T> createSingle(final Callable<T> callable) {
        return Single.fromCallable(callable);
    }
}
