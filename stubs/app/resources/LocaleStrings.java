// Stand-in for Flutter's localization plugin (Flutter's embedding is not served): the app's
// context whose string resources it reads, and the parsing of a Dart locale identifier.
package app.resources;

import android.content.Context;

import java.util.Locale;

public final class LocaleStrings {
    public final Context context;

    public LocaleStrings(Context context) {
        this.context = context;
    }

    /** "en-US", "en_US" or "zh-Hant-TW" as a Locale. */
    public static Locale parseLocale(String localeIdentifier) {
        return Locale.forLanguageTag(localeIdentifier.replace('_', '-'));
    }
}
