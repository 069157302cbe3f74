/*
 * ArrayList of strings with helpers for text layout: building a list from an index function,
 * producing converted copies, spreading the words over a set number of lines, and summing their
 * lengths. The lookup and remove overrides answer directly for non-String arguments.
 */
package app.paths;

import format.FloatFormatter;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Collection;

public final class StringList extends ArrayList<String> {

    public StringList() {

    }

    public StringList(final Collection collection) {
        super(collection);
    }

    /**
     * Adds exactly size elements by calling init with each index from 0 upward. The result is cast
     * to String, so a non-String value throws ClassCastException, and a negative size throws from
     * the ArrayList constructor.
     */
    public StringList(int size, Function1 init) {
        super(size);
        for (int i = 0; i < size; i += 1) {
            add((String) init.invoke(i));
        }
    }

    public final StringList lowercaseAll() {
        // Builds a new list of the same size, with each element i supplied by CaseConverter in
        // mode 0 over this list.
        return new StringList(super.size(), new CaseConverter(0, this));
    }

    public final StringList uppercaseAll() {
        // Same as above with CaseConverter in mode 1.
        return new StringList(super.size(), new CaseConverter(1, this));
    }

    /** {@link #lowercaseAll()} under the text layouts' name: the words as the script fonts set them. */
    public final StringList forScriptFont() {
        return lowercaseAll();
    }

    /** {@link #totalLength()} under the text layouts' name. */
    public final int textLength() {
        return totalLength();
    }

    public final ArrayList splitIntoLines(int numLines) {
        // For example, 7 words into 3 lines gives avg 2 and extra 1, so the first line takes 3
        // words and the next two take 2 each. With more lines than words the surplus lines are
        // empty strings. A numLines of 0 throws ArithmeticException at the division, and a
        // negative one throws from the ArrayList constructor.
        ArrayList lines = new ArrayList(numLines);
        int number = super.size();
        int avg = number / numLines;
        int extra = number % numLines;
        int start = 0;

        for (int i = 0; i < numLines; i++) {
            int wordCount;
            if (i < extra) {
                wordCount = avg + 1;
            } else {
                wordCount = avg;
            }
            // Caps the slice at the end of the list; the counts add up to the list size, so this
            // only guards the bounds.
            int upperBound = Math.min(start + wordCount, number);
            String line = "";

            for (int j = start; j < upperBound; j++) {
                String word = this.get(j);
                // Every word after the first in a line gets a leading space, so the words of a
                // line are joined by single spaces.
                line = FloatFormatter.builderOf(line).append(j == start ? word : " " + word).toString();
            }
            lines.add(line);
            start = upperBound;
        }
        return lines;
    }

    public final int totalLength() {
        // Counts characters only, with no spaces between words, e.g. "ab" and "cde" give 5.
        int sum = 0;
        for (var elem : this) {
            sum += elem.length();
        }
        return sum;
    }

    @Override
    public final boolean contains(Object value) {
        // Non-String arguments give false without reaching ArrayList; null is not a String
        // instance, so contains(null) is false as well.
        return (value instanceof String str) ? super.contains(str) : false;
    }

    @Override
    public final int indexOf(Object value) {
        // Returns -1 for non-String arguments, null included.
        return (value instanceof String str ) ? super.indexOf(str) : -1;
    }

    @Override
    public final int lastIndexOf(Object value) {
        // Returns -1 for non-String arguments, null included.
        return (value instanceof String str ) ? super.lastIndexOf(str) : -1;
    }

    @Override
    public final boolean remove(Object value) {
        // Returns false and leaves the list unchanged for non-String arguments.
        return (value instanceof String str ) ? super.remove(str) : false;
    }
}
