/*
 * Parses and orders dotted version numbers. parse splits the trimmed text on dots into at most
 * three integers, and any absent parts stay 0. compareTo orders versions by major, then minor,
 * then patch.
 */
package license;

import java.text.ParseException;

/**
 * A version "major.minor.patch"; missing parts count as 0.
 */
public final class Version implements Comparable<Version> {
    public final int major;
    public final int minor;
    public final int patch;

    public Version(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
    }

    public static Version parse(String text) throws ParseException {
        // split drops trailing empty strings, so "2.1." gives two parts and parses as 2.1.0. An
        // empty text gives one empty part, which fails parseInt.
        String[] parts = text.trim().split("\\.");
        if (parts.length > 3) {
            throw new ParseException("Not a version: " + text, 0);
        }
        int[] numbers = new int[3];
        for (int i = 0; i < parts.length; i++) {
            try {
                numbers[i] = Integer.parseInt(parts[i]);
            } catch (NumberFormatException e) {
                // The error offset is the index of the failing part, not a character position.
                throw new ParseException("Not a version: " + text, i);
            }
        }
        return new Version(numbers[0], numbers[1], numbers[2]);
    }

    @Override
    public int compareTo(Version other) {
        if (major != other.major) return Integer.compare(major, other.major);
        if (minor != other.minor) return Integer.compare(minor, other.minor);
        return Integer.compare(patch, other.patch);
    }
}
