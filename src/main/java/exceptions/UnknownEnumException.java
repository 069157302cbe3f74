package exceptions;

/** errors.UnknownEnumException under the name that EditorActivity throws it by. */
public class UnknownEnumException extends errors.UnknownEnumException {
    public UnknownEnumException(int marker) {
        super(marker);
    }
}
