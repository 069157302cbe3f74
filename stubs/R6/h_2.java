// Stand-in for Firebase datatransport's SQLiteEventStore.Function (package-private in the served transport-runtime 3.3.0).
// A step applied to a database or a cursor.
package R6;

public interface h_2 {
    Object applyResult(Object input);
}
