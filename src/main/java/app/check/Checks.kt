package app.check

import com.google.android.gms.common.internal.Preconditions

/** Binding: Play services' null check (Preconditions.checkNotNull). */
object Checks {
    @JvmStatic
    fun <T> requireNonNull(value: T?): T = Preconditions.checkNotNull(value)
}
