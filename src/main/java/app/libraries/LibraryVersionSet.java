/*
 * Builds a space-separated "name/version" string from a fixed set once at construction and, in
 * describe, appends the versions currently held in a shared Set inside a holder, copying that set
 * while holding its lock.
 */
package app.libraries;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public final class LibraryVersionSet {

    public final String libraryVersionsString;
    public final DelegatingHolder versionsHolder;

    public LibraryVersionSet(Set<LibraryVersion> libVers, DelegatingHolder holder) {
        libraryVersionsString = formatVersions(libVers);
        versionsHolder = holder;
    }

    /**
     * Pairs are joined in the set's iteration order with one space between them; {("a","1"),
     * ("b","2")} gives "a/1 b/2", and an empty set gives "".
     */
    public static String formatVersions(Set<LibraryVersion> libVers) {
        StringBuilder sb = new StringBuilder();
        Iterator<LibraryVersion> it = libVers.iterator();
        while (it.hasNext()) {
            LibraryVersion version = it.next();
            sb.append(version.libraryName);
            sb.append('/');
            sb.append(version.version);
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    public final String describe() {
        DelegatingHolder holder = versionsHolder;
        Set<LibraryVersion> libVers;
        // Copies into a LinkedHashSet under the set's own lock, so formatting reads a snapshot in
        // the shared set's order while other threads keep changing the original.
        synchronized ((Set) holder.delegate) {
            libVers = Collections.unmodifiableSet(
                    new LinkedHashSet<LibraryVersion>((Set<LibraryVersion>) holder.delegate));
        }

        // With nothing in the shared set the fixed string is returned alone, without a trailing
        // space.
        if (libVers.isEmpty()) {
            return libraryVersionsString;
        }
        StringBuilder sb = new StringBuilder().append(libraryVersionsString).append(' ');
        Set<LibraryVersion> current;
        synchronized ((Set) holder.delegate) {
            current = libVers;
        }
        return sb.append(formatVersions(current)).toString();
    }
}
