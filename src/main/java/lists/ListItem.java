package lists;

/** Reads a font entry's weight (getValue) and italic flag (getFlag) for a typeface's best-match search. */
public interface ListItem {
    int getValue(Object entry);

    boolean getFlag(Object entry);
}
