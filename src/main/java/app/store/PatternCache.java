package app.store;

import com.google.i18n.phonenumbers.internal.RegexCache;

import java.util.regex.Pattern;

/** libphonenumber's {@code RegexCache}: compiled patterns, the least recently used dropped first. */
public class PatternCache extends RegexCache {
    /** {@code kind} is the merged constructor's tag; it picks nothing here. */
    public PatternCache(int size, int kind) {
        super(size);
    }

    public Pattern getPattern(String regex) {
        return getPatternForRegex(regex);
    }
}
