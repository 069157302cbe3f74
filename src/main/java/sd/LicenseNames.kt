package sd

import android.app.Application
import license.AppContext
import license.Version

// Binding: the licence check's classes under the names that SdkUtils calls them by.

/** The licence's failure. */
typealias g_2 = license.LicenseException

/** The application (`b`) and the SDK's own version (`e`). */
object l_2 {
    fun b(): Application = AppContext.getApplication()

    fun e(): String = AppContext.getSdkVersion()
}

/** A version parsed from its text (`b`); `Version.a` in SdkUtils compares two. */
object m_2 {
    fun b(text: String): Version = Version.parse(text)
}
