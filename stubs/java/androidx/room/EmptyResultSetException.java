// Stand-in for room-rxjava2 2.2.x's androidx.room.EmptyResultSetException (not served):
// Room's generated Single<Entity> queries throw it when no row matches.
package androidx.room;

public class EmptyResultSetException extends RuntimeException {

    public EmptyResultSetException(String message) {
        super(message);
    }
}
