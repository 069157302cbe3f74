package errors;

/** The same exception (a `when` over an enum met a value it has no branch for) under the name that Java callers throw it by. */
public class UnknownEnumException extends UnexpectedBranchException {
    public UnknownEnumException(int marker) {
        super(marker);
    }
}
