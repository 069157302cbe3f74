// Stand-in for Firebase datatransport's SQLiteEventStore.Function (datatransport is not served): a
// step applied to a database or a cursor.
package R6;

public interface h_2 {
    Object applyResult(Object input);
}
