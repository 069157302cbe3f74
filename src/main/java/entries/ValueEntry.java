package entries;

/** A font entry as a typeface's best-match search reads it: its weight (value) and whether it is italic (flag). */
public class ValueEntry {
    public int value;
    public boolean flag;
}
