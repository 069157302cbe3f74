/*
 * Converts a Compose locale list into an Android LocaleSpan.
 */
package spans

import android.text.style.LocaleSpan
import androidx.compose.ui.text.intl.LocaleList

/** A LocaleSpan for Compose's locale list. */
object LocaleSpanFactory {
    val INSTANCE
        get() = this

    /**
     * Each locale passes through its language tag into java.util.Locale, in order, and the results
     * build a platform LocaleList.
     */
    fun create(localeList: LocaleList): Any =
        LocaleSpan(android.os.LocaleList(*localeList.map { java.util.Locale.forLanguageTag(it.toLanguageTag()) }.toTypedArray()))
}
