/*
 * Calls validateLicense with a fresh OkHttpClient and two null arguments, then expects a
 * LicenseException with exactly the message shown and checks that the unlock callback never ran.
 */
package app.jalvodex

import kotlinx.coroutines.runBlocking
import ly.img.engine.LicenseException
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class LicenseValidatorTest {
    @Test
    fun anEngineWithoutALicenceIsRefused() {
        var unlocked = false
        val error = assertThrows(LicenseException::class.java) {
            runBlocking { LicenseValidator.validateLicense(OkHttpClient(), null, null) { unlocked = true } }
        }
        assertEquals("License is missing. Make sure you provide a valid license when calling engine.start().", error.message)
        assertEquals(false, unlocked)
    }
}
