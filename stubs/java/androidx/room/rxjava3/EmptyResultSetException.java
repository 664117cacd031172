// Stand-in for androidx.room:room-rxjava3 (not served at any version): the error a Room Single
// query gives when it finds no row.
package androidx.room.rxjava3;

public final class EmptyResultSetException extends RuntimeException {

    public EmptyResultSetException(String message) {
        super(message);
    }
}
