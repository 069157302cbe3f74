/*
 * A ThreadLocal whose kind picks what each thread creates on its first get. It can be a US-locale
 * SimpleDateFormat, an executor on the thread's Looper, a UI dispatcher with its frame clock, a
 * starting Boolean or Long, an AES Cipher, or a Random. Separate copies per thread matter because
 * SimpleDateFormat and Cipher keep mutable state, and the Looper-bound values belong to the thread
 * that made them.
 */
package util.threadlocal

import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import com.google.crypto.tink.subtle.EngineFactory
import executor.HandlerScheduledExecutor
import platform.UiDispatcher
import java.security.GeneralSecurityException
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Random
import javax.crypto.Cipher

class ThreadLocalResource(
    private val kind: Int,
) : ThreadLocal<Any?>() {

    companion object {
        private const val DATETIME: Int = 0

        private const val TIME: Int = 1

        private const val DATETIMEX: Int = 2

        private const val HANDLER: Int = 3

        private const val AND_CHOREOGRAPHER: Int = 4

        private const val BOOLEAN: Int = 5

        private const val INTEGER: Int = 6

        private const val AES: Int = 7

        private const val AES_1: Int = 8

        private const val AES_2: Int = 9

        private const val AES_3: Int = 10

        private const val INDEX: Int = 11

        private const val INSTANCE: Int = 12
    }

    /**
     * Kinds 7 to 10 get their own transformation strings, and every other kind, including INDEX,
     * gets AES/CTR/NOPADDING. A GeneralSecurityException, such as an unsupported mode, is rethrown
     * as IllegalStateException, so the first get on that thread fails.
     */
    fun createCipher(): Cipher {
        return try {
            val cipher: Cipher = EngineFactory.CIPHER.getInstance(
                when (kind) {
                    ThreadLocalResource.AES -> "AES/GCM/NoPadding"
                    ThreadLocalResource.AES_1 -> "AES/GCM-SIV/NoPadding"
                    ThreadLocalResource.AES_2 -> "AES/CTR/NoPadding"
                    ThreadLocalResource.AES_3 -> "AES/ECB/NOPADDING"
                    else -> "AES/CTR/NOPADDING"
                },
            ) as Cipher
            cipher
        } catch (generalSecurityException: GeneralSecurityException) {
            throw IllegalStateException(generalSecurityException)
        }
    }

    /**
     * Kind 0 gives a date-only pattern, kind 1 a time-only pattern, and any other kind date and
     * time. Locale.US keeps the digits and separators independent of the device locale.
     */
    fun createDateFormat(): SimpleDateFormat {
        val simpleDateFormat: SimpleDateFormat =
            when (kind) {
                ThreadLocalResource.DATETIME -> SimpleDateFormat("yyyy:MM:dd", Locale.US)
                ThreadLocalResource.TIME -> SimpleDateFormat("HH:mm:ss", Locale.US)
                else -> SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.US)
            }
        return simpleDateFormat
    }

    override fun initialValue(): Any? {
        // Kinds above 12 or below 0 fall through to a plain java.util.Random.
        val earlierResult: Any? =
            when (kind) {
                ThreadLocalResource.DATETIME -> createDateFormat()
                ThreadLocalResource.TIME -> createDateFormat()
                ThreadLocalResource.DATETIMEX -> createDateFormat()
                // The main thread gets the shared main-thread executor, and another thread with a
                // Looper gets a new executor on that Looper. A thread without a Looper gets null,
                // and ThreadLocal stores that null instead of trying again.
                ThreadLocalResource.HANDLER ->
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        HandlerScheduledExecutor.mainThreadExecutor()
                    } else if (Looper.myLooper() != null) {
                        HandlerScheduledExecutor(Handler(Looper.myLooper()!!))
                    } else {
                        null
                    }
                // Unlike HANDLER, this kind makes get throw on a thread without a Looper. The
                // result is the dispatcher combined through plus with its frame clock, and it
                // posts through an async Handler.
                ThreadLocalResource.AND_CHOREOGRAPHER -> {
                    val instance = Choreographer.getInstance()
                    val looper = Looper.myLooper()
                        ?: throw IllegalStateException("no Looper on this thread")
                    val handler = Handler.createAsync(looper)
                    val dispatcher = UiDispatcher(instance, handler)
                    dispatcher.plus(dispatcher.frameClock)
                }
                ThreadLocalResource.BOOLEAN -> false
                // INTEGER starts as a Long 0, not an Int, so readers must cast it to Long.
                ThreadLocalResource.INTEGER -> 0L
                ThreadLocalResource.AES -> createCipher()
                ThreadLocalResource.AES_1 -> createCipher()
                ThreadLocalResource.AES_2 -> createCipher()
                ThreadLocalResource.AES_3 -> createCipher()
                // INDEX has no case of its own in createCipher, so it gets the AES/CTR/NOPADDING
                // fallback.
                ThreadLocalResource.INDEX -> createCipher()
                ThreadLocalResource.INSTANCE -> {
                    val random: Random = SecureRandom()
                    // Force the generator to seed itself on this thread.
                    random.nextLong()
                    random
                }
                else -> Random()
            }
        return earlierResult
    }
}
