package scroll;

/** A handler that is given an int and a packed value (an Offset) and gives the packed value that it consumed. */
public interface RefHolder {
    long handle(int i, long j);
}
